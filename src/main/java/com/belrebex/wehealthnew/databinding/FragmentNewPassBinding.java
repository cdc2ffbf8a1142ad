/*
 * Gives typed access to the views of the fragment_new_pass layout. inflate builds the tree and
 * passes its root to bind. bind finds thirteen required children by id in a fixed order and
 * constructs the binding only if all of them exist; otherwise it throws a NullPointerException
 * that names the first missing id. Both password fields use the app's own customView EditText, not
 * the platform widget.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

public final class FragmentNewPassBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so another root type
   * gives ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button changeButton;

  /**
   * Declared with com.belrebex.wehealthnew.customView.EditText, so a plain android.widget.EditText
   * under this id would fail the cast in bind.
   */
  @NonNull
  public final EditText confirmPasswordEdit;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final EditText passwordEdit;

  /**
   * The androidx NestedScrollView; the layout element under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ImageView showConfirmPassword;

  @NonNull
  public final ImageView showPassword;

  @NonNull
  public final ConstraintLayout successLayout;

  @NonNull
  public final ImageView successLogoImageView;

  @NonNull
  public final TextView successMessageTextView;

  /**
   * Private; bind calls it only after all thirteen lookups succeed, so no field is null.
   */
  private FragmentNewPassBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull Button changeButton, @NonNull EditText confirmPasswordEdit,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull ConstraintLayout mainLayout, @NonNull EditText passwordEdit,
      @NonNull NestedScrollView scroll, @NonNull ImageView showConfirmPassword,
      @NonNull ImageView showPassword, @NonNull ConstraintLayout successLayout,
      @NonNull ImageView successLogoImageView, @NonNull TextView successMessageTextView) {
    this.rootView = rootView;
    this.back = back;
    this.changeButton = changeButton;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
    this.passwordEdit = passwordEdit;
    this.scroll = scroll;
    this.showConfirmPassword = showConfirmPassword;
    this.showPassword = showPassword;
    this.successLayout = successLayout;
    this.successLogoImageView = successLogoImageView;
    this.successMessageTextView = successMessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root; the manual addView below
    // then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPassBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The first missing view ends the block with its id left in id; with back and scroll both
      // absent, only back is reported, since it is looked up first.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.changeButton;
      Button changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEdit;
      // The lookup's type comes from this variable, so the cast to the custom EditText happens on
      // assignment.
      EditText confirmPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEdit == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.passwordEdit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.showConfirmPassword;
      ImageView showConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (showConfirmPassword == null) {
        break missingId;
      }

      id = R.id.showPassword;
      ImageView showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.successLayout;
      ConstraintLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.successLogoImageView;
      ImageView successLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (successLogoImageView == null) {
        break missingId;
      }

      id = R.id.successMessageTextView;
      TextView successMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (successMessageTextView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root cast happens here.
      return new FragmentNewPassBinding((ConstraintLayout) rootView, back, changeButton,
          confirmPasswordEdit, constraintLayout, imageView, mainLayout, passwordEdit, scroll,
          showConfirmPassword, showPassword, successLayout, successLogoImageView,
          successMessageTextView);
    }
    // getResourceName turns the remaining numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
