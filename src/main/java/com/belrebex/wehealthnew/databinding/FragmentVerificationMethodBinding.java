/*
 * Gives typed access to the views of the verification-method layout. Callers get an instance from
 * one of the two inflate methods, which build R.layout.fragment_verification_method and hand the
 * new tree to bind, or from bind directly when the tree already exists. bind finds the fourteen
 * required children under the root and passes them, with the root, to the private constructor, so
 * each public field is set once and is non-null from then on. A missing child stops construction
 * with a NullPointerException that names the child's resource ID.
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

/**
 * Instances come only from bind, because the constructor is private; the fields point at views
 * inside the root's tree, so they stay valid only as long as that tree is in use.
 */
public final class FragmentVerificationMethodBinding implements ViewBinding {
/**
 * Kept private and exposed through getRoot; bind casts whatever root it is given to
 * ConstraintLayout, so a tree whose top view is of another type fails there with a
 * ClassCastException.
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
 * Stores references only and does no lookup or null check of its own, relying on bind to have
 * resolved every argument first.
 */
private FragmentVerificationMethodBinding(@NonNull ConstraintLayout rootView,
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
  // Returns the exact root passed to bind; after the one-argument inflate this view has no parent,
  // so the caller is responsible for attaching it.
  return rootView;
}

@NonNull
public static FragmentVerificationMethodBinding inflate(@NonNull LayoutInflater inflater) {
  // With a null parent the root's layout_ attributes are not resolved against any container, and
  // the returned view is detached.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentVerificationMethodBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater is always told not to attach, so the view it returns is the layout's own root
  // rather than the parent; passing parent still lets it build matching layout params for that
  // root.
  View root = inflater.inflate(R.layout.fragment_verification_method, parent, false);
  if (attachToParent) {
    // When attachToParent is true the root is added by hand, so parent must be non-null in that
    // case or this call fails with a NullPointerException.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentVerificationMethodBinding bind(@NonNull View rootView) {
  // Each required child is looked up in turn; the first missing one is reported by its ID.
  int id;
  // The labeled block lets any failed lookup jump past the constructor call; id always holds the
  // ID of the lookup that just ran, so the code after the block can name the one that failed.
  missingId: {
    id = R.id.backButtonLayout;
    // findChildViewById searches below the root and yields null when no view carries the ID; the
    // target type comes from this assignment, so a view of another class under the same ID fails
    // with a ClassCastException instead.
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

    // Reached only when all fourteen lookups returned a view.
    return new FragmentVerificationMethodBinding((ConstraintLayout) rootView, backButtonLayout,
        continueButton, emailAddressTextView, emailOptionLayout, emailRadioButton,
        emailTitleTextView, logoImageView, phoneNumberTextView, phoneOptionLayout,
        phoneRadioButton, phoneTitleTextView, subtitleTextView, titleTextView,
        verificationRadioGroup);
  }
  // Example: if emailRadioButton is absent, the first four lookups succeed, the fifth breaks out
  // with id equal to R.id.emailRadioButton, and getResourceName gives the full name in
  // package:type/entry form ending in id/emailRadioButton.
  String missingId = rootView.getResources().getResourceName(id);
  // Throwing here means callers never receive a partly filled binding.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
