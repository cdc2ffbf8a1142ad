/*
 * inflate inflates activity_account, attaches it when asked and passes the root to bind. bind
 * finds back, changePassword and email under the root and builds the binding, or throws naming the
 * first view it could not find. The views are public final fields, and getRoot returns the root.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binds R.layout.activity_account, whose root must be a ConstraintLayout.
 */
public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView email;

  private ActivityAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView changePassword, @NonNull TextView email) {
    this.rootView = rootView;
    this.back = back;
    this.changePassword = changePassword;
    this.email = email;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent and no layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root itself reaches bind.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to that view.
    missingId: {
      id = R.id.back;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.changePassword;
      // A view with this id but of another class fails the cast on this assignment with
      // ClassCastException, not the NullPointerException below.
      TextView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityAccountBinding((ConstraintLayout) rootView, back, changePassword, email);
    }
    // Names the missing view in the exception message rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, the first in lookup order is the one named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
