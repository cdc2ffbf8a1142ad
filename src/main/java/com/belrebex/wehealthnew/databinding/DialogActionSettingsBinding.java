/*
 * Resolves the settings action dialog's email and password TextViews from its layout. Either
 * inflate overload creates the tree and forwards the root to bind. bind stores each id in id
 * before searching, so breaking out of the labelled block leaves the failed id ready for the error
 * message. A complete match returns the binding.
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

/**
 * Binding for R.layout.dialog_action_settings, whose root is a LinearLayout.
 */
public final class DialogActionSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView password;

  private DialogActionSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView email,
      @NonNull TextView password) {
    this.rootView = rootView;
    this.email = email;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the dialog's own root; attaching, when requested,
    // happens separately.
    View root = inflater.inflate(R.layout.dialog_action_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before the lookup is what lets the exception name this view if the lookup
      // returns null.
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the type getRoot returns.
      return new DialogActionSettingsBinding((LinearLayout) rootView, email, password);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception at bind time instead of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
