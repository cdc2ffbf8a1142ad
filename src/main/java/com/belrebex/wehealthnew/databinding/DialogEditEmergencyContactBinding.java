/*
 * Binds the emergency contact editing dialog, exposing the contact name, phone and relationship
 * inputs along with cancel, save and two header views. inflate builds the tree from
 * R.layout.dialog_edit_emergency_contact and passes its root to bind. bind checks the seven ids in
 * turn and constructs the holder only when each one resolves; otherwise it throws, naming the
 * first id not found.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

/**
 * Instances exist only through bind, so holding one means all seven views were present at binding
 * time.
 */
public final class DialogEditEmergencyContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText contactName;

  @NonNull
  public final EditText contactPhone;

  @NonNull
  public final EditText relationship;

  @NonNull
  public final TextView save;

  @NonNull
  public final View textView49;

  @NonNull
  public final TextView textView50;

  private DialogEditEmergencyContactBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancel, @NonNull EditText contactName, @NonNull EditText contactPhone,
      @NonNull EditText relationship, @NonNull TextView save, @NonNull View textView49,
      @NonNull TextView textView50) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
    this.relationship = relationship;
    this.save = save;
    this.textView49 = textView49;
    this.textView50 = textView50;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind returns the inflated root wrapped in this holder, and getRoot gives back that same
    // object.
    View root = inflater.inflate(R.layout.dialog_edit_emergency_contact, parent, false);
    // parent must be non-null when this branch runs, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditEmergencyContactBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, which lets the error path report the right name.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.contact_name;
      EditText contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_phone;
      EditText contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.relationship;
      EditText relationship = ViewBindings.findChildViewById(rootView, id);
      if (relationship == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.textView49;
      View textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      // The root is not searched for; it is cast to FrameLayout, which throws ClassCastException
      // for any other root type.
      return new DialogEditEmergencyContactBinding((FrameLayout) rootView, cancel, contactName,
          contactPhone, relationship, save, textView49, textView50);
    }
    // If relationship is missing, cancel, contact_name and contact_phone have already resolved,
    // and the message ends with :id/relationship.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
