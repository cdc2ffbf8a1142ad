/*
 * Gives typed access to eleven views of the fragment_sign_up layout, including three inputs of the
 * app's customView.EditText type, a NestedScrollView, a CheckBox and a Button. The inflate methods
 * inflate the layout and pass its root to bind. bind looks up each id beneath the root in field
 * order and builds the object only when every view is present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id. After construction,
 * every public field refers to a view inside the tree returned by getRoot.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * emailEdit, passwordEdit and phoneEdit all use the imported customView.EditText, which shadows
   * android.widget.EditText in this class.
   */
  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText phoneEdit;

  /**
   * A NestedScrollView, so the layout must use that class under R.id.scroll, not a plain
   * ScrollView, or the assignment in bind throws.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ImageView showPassword;

  @NonNull
  public final Button singUpButton;

  @NonNull
  public final CheckBox tacButton;

  @NonNull
  public final TextView textTAC;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Private. The parameter order must match the argument list in bind exactly, since several
   * parameters share a type and would not be caught if swapped.
   */
  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull EditText emailEdit, @NonNull EditText passwordEdit, @NonNull EditText phoneEdit,
      @NonNull NestedScrollView scroll, @NonNull ImageView showPassword, @NonNull Button singUpButton,
      @NonNull CheckBox tacButton, @NonNull TextView textTAC, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.back = back;
    this.emailEdit = emailEdit;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.scroll = scroll;
    this.showPassword = showPassword;
    this.singUpButton = singUpButton;
    this.tacButton = tacButton;
    this.textTAC = textTAC;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root from bind, already typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given parent-based layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. A supplied parent only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id and leaves the block on the first missing view.
    int id;
    // The first failed lookup breaks out here, so the ids after it are never checked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.emailEdit;
      // The generic lookup result is cast to customView.EditText at this assignment. Another class
      // under R.id.emailEdit throws ClassCastException rather than counting as missing.
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.passwordEdit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.showPassword;
      ImageView showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.singUpButton;
      Button singUpButton = ViewBindings.findChildViewById(rootView, id);
      if (singUpButton == null) {
        break missingId;
      }

      id = R.id.tacButton;
      CheckBox tacButton = ViewBindings.findChildViewById(rootView, id);
      if (tacButton == null) {
        break missingId;
      }

      id = R.id.textTAC;
      TextView textTAC = ViewBindings.findChildViewById(rootView, id);
      if (textTAC == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Runs only when all eleven views were found. The cast requires the root view to be a
      // ConstraintLayout.
      return new FragmentSignUpBinding((ConstraintLayout) rootView, back, emailEdit, passwordEdit,
          phoneEdit, scroll, showPassword, singUpButton, tacButton, textTAC, textView3, textView4);
    }
    // For example, if back through scroll are present but R.id.showPassword is not, id holds
    // R.id.showPassword, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
