/*
 * Holds typed references to the views of a login layout: two text-entry fields, a login Button, an
 * image view named showPassword, and the text views forgotPassword and signUp. inflate builds the
 * tree and passes its root to bind. bind resolves six ids in a fixed order and only then calls the
 * private constructor, so every public field is non-null once an instance exists. A missing id or
 * a wrong root type ends binding with an exception instead.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

/**
 * Binds R.layout.fragment_login, whose root must be a ConstraintLayout; the e-mail and password
 * fields use the app's own EditText type.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its methods are those of the imported customView class, which is not the android.widget one,
   * so callers importing both need a qualified name.
   */
  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText passwordEdit;

  /**
   * Only the ImageView is exposed; nothing here changes the password field's input type.
   */
  @NonNull
  public final ImageView showPassword;

  @NonNull
  public final TextView signUp;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText emailEdit,
      @NonNull TextView forgotPassword, @NonNull Button loginButton,
      @NonNull EditText passwordEdit, @NonNull ImageView showPassword, @NonNull TextView signUp) {
    this.rootView = rootView;
    this.emailEdit = emailEdit;
    this.forgotPassword = forgotPassword;
    this.loginButton = loginButton;
    this.passwordEdit = passwordEdit;
    this.showPassword = showPassword;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches, so the addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root itself reaches bind.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to that view.
    missingId: {
      id = R.id.emailEdit;
      // If the view with this id is a plain android.widget.EditText rather than the customView
      // type, the cast on assignment throws ClassCastException even though the lookup found it.
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // Fourth in order, so with both passwordEdit and signUp missing, the exception reports
      // passwordEdit.
      id = R.id.passwordEdit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.showPassword;
      ImageView showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.signUp;
      TextView signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, emailEdit, forgotPassword,
          loginButton, passwordEdit, showPassword, signUp);
    }
    // Names the missing view in the exception message rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
