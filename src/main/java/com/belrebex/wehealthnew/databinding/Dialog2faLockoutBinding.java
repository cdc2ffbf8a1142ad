/*
 * Binds the 2fa lockout dialog layout, giving callers its message, email and phone TextViews and
 * its OK Button as final fields. inflate turns the layout into views, and bind resolves the four
 * children in declaration order. A missing child stops the search and produces a
 * NullPointerException carrying its resource name. The fields are set only in the private
 * constructor, which only bind calls after every lookup succeeds, so all four are non-null.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.dialog2fa_lockout, whose root is a LinearLayout.
 */
public final class Dialog2faLockoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView phoneTextView;

  private Dialog2faLockoutBinding(@NonNull LinearLayout rootView, @NonNull TextView emailTextView,
      @NonNull TextView messageTextView, @NonNull Button okButton,
      @NonNull TextView phoneTextView) {
    this.rootView = rootView;
    this.emailTextView = emailTextView;
    this.messageTextView = messageTextView;
    this.okButton = okButton;
    this.phoneTextView = phoneTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog2faLockoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller decides where to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog2faLockoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here and addView is called afterwards, inflate returns the layout
    // root, not parent, and that root is what bind requires.
    View root = inflater.inflate(R.layout.dialog2fa_lockout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog2faLockoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Example: with every view present except phoneTextView, id ends as R.id.phoneTextView and
      // that name is reported.
      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new Dialog2faLockoutBinding((LinearLayout) rootView, emailTextView, messageTextView,
          okButton, phoneTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
