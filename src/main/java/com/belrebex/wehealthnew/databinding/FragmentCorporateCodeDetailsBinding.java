/*
 * Binds the eleven child views of the fragment_corporate_code_details layout, plus its
 * ConstraintLayout root, to typed public fields. Callers either inflate the layout through one of
 * the two inflate overloads or pass an already inflated root straight to bind. Both paths end in
 * bind, which looks up every view by id and builds the object through the private constructor only
 * after all of them are found. A missing view ends the lookup with a NullPointerException that
 * names its resource id, so any instance that exists holds all eleven views.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentCorporateCodeDetailsBinding implements ViewBinding {
  /**
   * Holds the root given to bind; it stays private and is reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView admin;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageView59;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView textView153;

  @NonNull
  public final TextView textView156;

  @NonNull
  public final TextView textView158;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only way to create an instance; bind has already checked every
   * argument for null, and since all fields are final they never change afterwards.
   */
  private FragmentCorporateCodeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView admin, @NonNull ImageView back, @NonNull TextView code,
      @NonNull TextView date, @NonNull ImageView imageView59, @NonNull LinearLayout linearLayout12,
      @NonNull TextView name, @NonNull TextView textView153, @NonNull TextView textView156,
      @NonNull TextView textView158, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.admin = admin;
    this.back = back;
    this.code = code;
    this.date = date;
    this.imageView59 = imageView59;
    this.linearLayout12 = linearLayout12;
    this.name = name;
    this.textView153 = textView153;
    this.textView156 = textView156;
    this.textView158 = textView158;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCorporateCodeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params
    // built by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCorporateCodeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always false here and is done by hand below.
    View root = inflater.inflate(R.layout.fragment_corporate_code_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCorporateCodeDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed. Lookups run in alphabetical field order, so if both date
    // and name are missing, the message names date.
    missingId: {
      id = R.id.admin;
      TextView admin = ViewBindings.findChildViewById(rootView, id);
      if (admin == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imageView59;
      ImageView imageView59 = ViewBindings.findChildViewById(rootView, id);
      if (imageView59 == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.textView153;
      TextView textView153 = ViewBindings.findChildViewById(rootView, id);
      if (textView153 == null) {
        break missingId;
      }

      id = R.id.textView156;
      TextView textView156 = ViewBindings.findChildViewById(rootView, id);
      if (textView156 == null) {
        break missingId;
      }

      id = R.id.textView158;
      TextView textView158 = ViewBindings.findChildViewById(rootView, id);
      if (textView158 == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new FragmentCorporateCodeDetailsBinding((ConstraintLayout) rootView, admin, back, code,
          date, imageView59, linearLayout12, name, textView153, textView156, textView158,
          titleText);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry; for
    // example, a missing admin view gives a name ending in id/admin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
