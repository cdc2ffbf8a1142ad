/*
 * Inflates the doctor profile-info layout and resolves fifteen required child views into public
 * final fields, so callers reach widgets through one object instead of repeated lookups. Callers
 * either pass a LayoutInflater to inflate, which builds the view tree and hands it to bind, or
 * pass an existing root straight to bind. bind checks every view before constructing anything, so
 * a returned instance has all fields non-null, and a missing view instead raises an exception
 * naming its resource id. The root must be a ConstraintLayout, and getRoot returns it.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

/**
 * Holds nothing but the root and its child views, all fixed at construction.
 */
public final class FragmentDoctorProfileInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addButton;

  @NonNull
  public final ImageView back;

  /**
   * daeEdit and npiEdit use the app's own EditText from customView, not android.widget.EditText,
   * so a layout declaring the platform widget under these ids fails the type check in bind.
   */
  @NonNull
  public final EditText daeEdit;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final TextView licenseListTitle;

  @NonNull
  public final RecyclerView licenseRecycler;

  @NonNull
  public final EditText npiEdit;

  @NonNull
  public final Button save;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final LinearLayout specialtyButton;

  @NonNull
  public final TextView specialtyErrorText;

  @NonNull
  public final TextView specialtyText;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so instances come only from bind, which supplies every view already checked as
   * non-null.
   */
  private FragmentDoctorProfileInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addButton, @NonNull ImageView back, @NonNull EditText daeEdit,
      @NonNull ImageView imageView14, @NonNull TextView licenseListTitle,
      @NonNull RecyclerView licenseRecycler, @NonNull EditText npiEdit, @NonNull Button save,
      @NonNull NestedScrollView scroll, @NonNull TextView skipButton,
      @NonNull LinearLayout specialtyButton, @NonNull TextView specialtyErrorText,
      @NonNull TextView specialtyText, @NonNull TextView textView21, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.back = back;
    this.daeEdit = daeEdit;
    this.imageView14 = imageView14;
    this.licenseListTitle = licenseListTitle;
    this.licenseRecycler = licenseRecycler;
    this.npiEdit = npiEdit;
    this.save = save;
    this.scroll = scroll;
    this.skipButton = skipButton;
    this.specialtyButton = specialtyButton;
    this.specialtyErrorText = specialtyErrorText;
    this.specialtyText = specialtyText;
    this.textView21 = textView21;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes get no parent-derived layout params, and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from the parent's type without attaching yet; attaching is done by hand below, so bind runs
    // on the same root either way.
    View root = inflater.inflate(R.layout.fragment_doctor_profile_info, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorProfileInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so when a check breaks out, id still names the
    // view that failed. Lookups run alphabetically by id name, so with several views missing only
    // the first in that order is reported.
    missingId: {
      id = R.id.addButton;
      // findChildViewById searches the root's descendants at any depth, so views inside scroll are
      // found too. A view whose id matches but whose class differs throws ClassCastException at
      // this assignment rather than taking the missing-id path.
      LinearLayout addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.daeEdit;
      EditText daeEdit = ViewBindings.findChildViewById(rootView, id);
      if (daeEdit == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.licenseListTitle;
      TextView licenseListTitle = ViewBindings.findChildViewById(rootView, id);
      if (licenseListTitle == null) {
        break missingId;
      }

      id = R.id.licenseRecycler;
      RecyclerView licenseRecycler = ViewBindings.findChildViewById(rootView, id);
      if (licenseRecycler == null) {
        break missingId;
      }

      id = R.id.npiEdit;
      EditText npiEdit = ViewBindings.findChildViewById(rootView, id);
      if (npiEdit == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.specialtyButton;
      LinearLayout specialtyButton = ViewBindings.findChildViewById(rootView, id);
      if (specialtyButton == null) {
        break missingId;
      }

      id = R.id.specialtyErrorText;
      TextView specialtyErrorText = ViewBindings.findChildViewById(rootView, id);
      if (specialtyErrorText == null) {
        break missingId;
      }

      id = R.id.specialtyText;
      TextView specialtyText = ViewBindings.findChildViewById(rootView, id);
      if (specialtyText == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentDoctorProfileInfoBinding((ConstraintLayout) rootView, addButton, back,
          daeEdit, imageView14, licenseListTitle, licenseRecycler, npiEdit, save, scroll, skipButton,
          specialtyButton, specialtyErrorText, specialtyText, textView21, textView3);
    }
    // Example: if addButton and back exist but daeEdit does not, id still holds R.id.daeEdit, and
    // getResourceName turns it into a name of the form package:id/daeEdit for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
