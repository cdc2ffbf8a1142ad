/*
 * Holds the inflated fragment_patients layout: its root ConstraintLayout plus eight child views,
 * each reachable as a final field. Both inflate overloads build the tree and pass its root to
 * bind. bind finds every child by id and constructs the object only when all eight are present.
 * Otherwise it throws a NullPointerException naming the first absent id, so a layout that drops or
 * renames one of these views fails here rather than at a later field access.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentPatientsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final FrameLayout filter;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final ImageView filterIndicator;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final RecyclerView patientsRecycler;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView textView46;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; the fields
   * never change afterwards.
   */
  private FragmentPatientsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull FrameLayout filter, @NonNull ImageView filterImage, @NonNull ImageView filterIndicator,
      @NonNull ImageView imageView30, @NonNull RecyclerView patientsRecycler,
      @NonNull LinearLayout searchLayout, @NonNull TextView textView46) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.filter = filter;
    this.filterImage = filterImage;
    this.filterIndicator = filterIndicator;
    this.imageView30 = imageView30;
    this.patientsRecycler = patientsRecycler;
    this.searchLayout = searchLayout;
    this.textView46 = textView46;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned View is the layout's own root rather than parent; parent still
    // supplies the layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_patients, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names, which fixes which id is reported
      // when several are absent.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.filter;
      FrameLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filterImage;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filterIndicator;
      ImageView filterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (filterIndicator == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.patients_recycler;
      RecyclerView patientsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (patientsRecycler == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is the layout's ConstraintLayout root,
      // so pass that root, not an ancestor.
      return new FragmentPatientsBinding((ConstraintLayout) rootView, cancel, filter, filterImage,
          filterIndicator, imageView30, patientsRecycler, searchLayout, textView46);
    }
    // id still holds the last id tried; if both filter and textView46 are absent, the check stops
    // at filter and the message names it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
