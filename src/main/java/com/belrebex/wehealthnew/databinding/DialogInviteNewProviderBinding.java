/*
 * Binds the dialog_invite_new_provider layout to eight typed views and its LinearLayout root: five
 * input fields (email, firstName, lastName, phone, relationship) and the cancel, invte and title
 * TextViews. Both inflate overloads send the inflated root to bind. bind resolves the children in
 * alphabetical order of their names, cancel through title, and throws naming the first one
 * missing. The private constructor is reached only after all eight are found, so every field of a
 * binding is non-null.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

/**
 * Binding for R.layout.dialog_invite_new_provider, whose root is a LinearLayout.
 */
public final class DialogInviteNewProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Like the other four input fields, this uses the project's customView.EditText; a plain
   * android.widget.EditText under this id would make bind throw ClassCastException.
   */
  @NonNull
  public final EditText email;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final TextView invte;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText relationship;

  @NonNull
  public final TextView title;

  private DialogInviteNewProviderBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText email, @NonNull EditText firstName, @NonNull TextView invte,
      @NonNull EditText lastName, @NonNull EditText phone, @NonNull EditText relationship,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.email = email;
    this.firstName = firstName;
    this.invte = invte;
    this.lastName = lastName;
    this.phone = phone;
    this.relationship = relationship;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteNewProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteNewProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invite_new_provider, parent, false);
    // Requires a non-null parent, since this runs only when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteNewProviderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.firstName;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.invte;
      TextView invte = ViewBindings.findChildViewById(rootView, id);
      if (invte == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.relationship;
      EditText relationship = ViewBindings.findChildViewById(rootView, id);
      if (relationship == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A ClassCastException here means the layout's root is not a LinearLayout, even though all
      // eight children were found.
      return new DialogInviteNewProviderBinding((LinearLayout) rootView, cancel, email, firstName,
          invte, lastName, phone, relationship, title);
    }
    // Example: with cancel, email and firstName present but invte missing, id is R.id.invte, so
    // the message names that resource and lastName, phone, relationship and title are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
