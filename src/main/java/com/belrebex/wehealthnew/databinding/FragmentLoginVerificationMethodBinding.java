/*
 * Gives typed access to the views of the fragment_login_verification_method layout, so callers
 * need no id lookups of their own. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up fourteen required children by id in a fixed order and builds the binding
 * only when all of them are present; otherwise it throws a NullPointerException naming the first
 * missing id. An instance holds only the view references it was given and keeps no other state.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentLoginVerificationMethodBinding implements ViewBinding {
  /**
   * The view passed to bind, kept so getRoot can return it. bind casts it to ConstraintLayout, so
   * a layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backButtonLayout;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView emailAddressTextView;

  @NonNull
  public final ConstraintLayout emailOptionLayout;

  @NonNull
  public final RadioButton emailRadioButton;

  @NonNull
  public final TextView emailTitleTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final ConstraintLayout phoneOptionLayout;

  @NonNull
  public final RadioButton phoneRadioButton;

  @NonNull
  public final TextView phoneTitleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RadioGroup verificationRadioGroup;

  /**
   * Private, so instances come only from bind, which checks every argument for null first; each
   * field is therefore non-null for the life of the binding.
   */
  private FragmentLoginVerificationMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backButtonLayout, @NonNull Button continueButton,
      @NonNull TextView emailAddressTextView, @NonNull ConstraintLayout emailOptionLayout,
      @NonNull RadioButton emailRadioButton, @NonNull TextView emailTitleTextView,
      @NonNull ImageView logoImageView, @NonNull TextView phoneNumberTextView,
      @NonNull ConstraintLayout phoneOptionLayout, @NonNull RadioButton phoneRadioButton,
      @NonNull TextView phoneTitleTextView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView, @NonNull RadioGroup verificationRadioGroup) {
    this.rootView = rootView;
    this.backButtonLayout = backButtonLayout;
    this.continueButton = continueButton;
    this.emailAddressTextView = emailAddressTextView;
    this.emailOptionLayout = emailOptionLayout;
    this.emailRadioButton = emailRadioButton;
    this.emailTitleTextView = emailTitleTextView;
    this.logoImageView = logoImageView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.phoneOptionLayout = phoneOptionLayout;
    this.phoneRadioButton = phoneRadioButton;
    this.phoneTitleTextView = phoneTitleTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.verificationRadioGroup = verificationRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must add getRoot() to a view hierarchy
   * itself.
   */
  @NonNull
  public static FragmentLoginVerificationMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginVerificationMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the call returns the layout's root rather than parent;
    // attaching is then done by hand below, and the parent only supplies layout params during
    // inflation.
    View root = inflater.inflate(R.layout.fragment_login_verification_method, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, such as a root inflated elsewhere.
   * Each lookup is cast to the type of the variable it is assigned to, so a view found under an id
   * but of another class fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentLoginVerificationMethodBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss; if both continueButton and
      // logoImageView are absent, only continueButton's id reaches the error message.
      id = R.id.backButtonLayout;
      LinearLayout backButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (backButtonLayout == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.emailAddressTextView;
      TextView emailAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressTextView == null) {
        break missingId;
      }

      id = R.id.emailOptionLayout;
      ConstraintLayout emailOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailOptionLayout == null) {
        break missingId;
      }

      id = R.id.emailRadioButton;
      RadioButton emailRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (emailRadioButton == null) {
        break missingId;
      }

      id = R.id.emailTitleTextView;
      TextView emailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTitleTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.phoneOptionLayout;
      ConstraintLayout phoneOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneOptionLayout == null) {
        break missingId;
      }

      id = R.id.phoneRadioButton;
      RadioButton phoneRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneRadioButton == null) {
        break missingId;
      }

      id = R.id.phoneTitleTextView;
      TextView phoneTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitleTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.verificationRadioGroup;
      RadioGroup verificationRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (verificationRadioGroup == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast of rootView happens
      // here, after the lookups.
      return new FragmentLoginVerificationMethodBinding((ConstraintLayout) rootView,
          backButtonLayout, continueButton, emailAddressTextView, emailOptionLayout,
          emailRadioButton, emailTitleTextView, logoImageView, phoneNumberTextView,
          phoneOptionLayout, phoneRadioButton, phoneTitleTextView, subtitleTextView, titleTextView,
          verificationRadioGroup);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns that
    // number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
