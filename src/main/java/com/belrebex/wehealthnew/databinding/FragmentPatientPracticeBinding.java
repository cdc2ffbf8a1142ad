/*
 * Wraps one layout's root and ten required child views in final fields so they can be read without
 * repeated searches. inflate builds the tree and calls bind. bind checks each id in order and
 * either throws at the first absent view, naming it, or builds the object through the private
 * constructor.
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
 * Objects exist only after bind has found every child, so no public field is ever null.
 */
public final class FragmentPatientPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView deviceNumber;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView home;

  @NonNull
  public final TextView practiceName;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView66;

  /**
   * Typed as plain View, so whatever view class sits under R.id.view9 is accepted.
   */
  @NonNull
  public final View view9;

  private FragmentPatientPracticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView deviceNumber, @NonNull ImageView edit, @NonNull TextView home,
      @NonNull TextView practiceName, @NonNull TextView textView63, @NonNull TextView textView64,
      @NonNull TextView textView65, @NonNull TextView textView66, @NonNull View view9) {
    this.rootView = rootView;
    this.back = back;
    this.deviceNumber = deviceNumber;
    this.edit = edit;
    this.home = home;
    this.practiceName = practiceName;
    this.textView63 = textView63;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it can get that parent's layout
    // params even when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_patient_practice, parent, false);
    // A true attachToParent needs a non-null parent, and any exception thrown later by bind leaves
    // the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientPracticeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order follows the field order, so with both textView65 and view9 absent the error
    // names textView65.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Snake-case ids map to camel-case fields: device_number becomes deviceNumber, and
      // practice_name below becomes practiceName.
      id = R.id.device_number;
      TextView deviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (deviceNumber == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.home;
      TextView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.practice_name;
      TextView practiceName = ViewBindings.findChildViewById(rootView, id);
      if (practiceName == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all ten children are found, so a wrong root
      // class throws ClassCastException here.
      return new FragmentPatientPracticeBinding((ConstraintLayout) rootView, back, deviceNumber,
          edit, home, practiceName, textView63, textView64, textView65, textView66, view9);
    }
    // id still holds the value of the failed lookup, and getResourceName makes it readable for the
    // exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
