/*
 * Binds the dialog_add_patient_to_conversation layout: an approve button, a cancel text, a
 * patientsRecycler list and a search field. inflate inflates the layout, adds it to a parent if
 * asked, then calls bind. bind resolves the four ids in order and either returns a fully filled
 * binding or throws, naming the first id it could not find.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.dialog_add_patient_to_conversation, whose root is a LinearLayout.
 */
public final class DialogAddPatientToConversationBinding implements ViewBinding {
  /**
   * getRoot returns this view, and every field below was found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button approveButton;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView patientsRecycler;

  @NonNull
  public final EditText search;

  private DialogAddPatientToConversationBinding(@NonNull LinearLayout rootView,
      @NonNull Button approveButton, @NonNull TextView cancel,
      @NonNull RecyclerView patientsRecycler, @NonNull EditText search) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.cancel = cancel;
    this.patientsRecycler = patientsRecycler;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPatientToConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPatientToConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it. The
    // next step attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_add_patient_to_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPatientToConversationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below rootView, so an id on the root itself does
      // not satisfy a lookup.
      id = R.id.approveButton;
      Button approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.patientsRecycler;
      RecyclerView patientsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (patientsRecycler == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned non-null. A root that is not a
      // LinearLayout fails the cast with a ClassCastException.
      return new DialogAddPatientToConversationBinding((LinearLayout) rootView, approveButton,
          cancel, patientsRecycler, search);
    }
    // For example, if patientsRecycler is absent, id was last set to R.id.patientsRecycler before
    // the break, and that resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
