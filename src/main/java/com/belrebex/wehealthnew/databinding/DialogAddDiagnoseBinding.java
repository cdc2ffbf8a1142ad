/*
 * Binds the dialog_add_diagnose layout: a search field, a diagnoses list, and cancel and save
 * texts under a LinearLayout root. Callers get an instance from inflate, which builds the tree and
 * passes it to bind, or from bind on a view they already hold. bind finds every id before the
 * constructor runs, so each public field is set once and is never null afterwards.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for R.layout.dialog_add_diagnose, whose root is a LinearLayout.
 */
public final class DialogAddDiagnoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView diagnoses;

  @NonNull
  public final TextView save;

  @NonNull
  public final EditText search;

  private DialogAddDiagnoseBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView diagnoses, @NonNull TextView save, @NonNull EditText search) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.diagnoses = diagnoses;
    this.save = save;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDiagnoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching happens
    // in the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_add_diagnose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDiagnoseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.diagnoses;
      RecyclerView diagnoses = ViewBindings.findChildViewById(rootView, id);
      if (diagnoses == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class fails here
      // with a ClassCastException.
      return new DialogAddDiagnoseBinding((LinearLayout) rootView, cancel, diagnoses, save, search);
    }
    // This line is reached only through a break, so id holds the first lookup that failed. For
    // example, if cancel is found but diagnoses is absent, the message ends with the name for
    // R.id.diagnoses, in the form package:id/diagnoses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
