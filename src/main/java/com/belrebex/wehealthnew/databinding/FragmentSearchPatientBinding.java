/*
 * Gives typed access to twelve views of the fragment_search_patient layout: frames, image views, a
 * horizontal scroller with a linear list, a RecyclerView, a text input and a layout around it. The
 * inflate methods inflate the layout and pass the root to bind. bind resolves each id beneath that
 * root and builds the object only once all twelve views are found, so no public field is ever
 * null. If any lookup fails, bind throws with the resource name of the first missing id.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentSearchPatientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout clearFilters;

  @NonNull
  public final FrameLayout favorite;

  @NonNull
  public final ImageView favoriteImage;

  /**
   * R.id.filter is also used by the doctor search layout, where it is bound as a RadioGroup. Here
   * the same id must point to a FrameLayout.
   */
  @NonNull
  public final FrameLayout filter;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final ImageView filterIndicator;

  /**
   * Typed as HorizontalScrollView, while filtersList is a LinearLayout. Each field's class must
   * match the view in the layout, or bind fails at the assignment.
   */
  @NonNull
  public final HorizontalScrollView filtersLayout;

  @NonNull
  public final LinearLayout filtersList;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final RecyclerView patientsRecycler;

  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Private, so the only way to get an instance is through bind or one of the inflate methods that
   * call it.
   */
  private FragmentSearchPatientBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout clearFilters, @NonNull FrameLayout favorite,
      @NonNull ImageView favoriteImage, @NonNull FrameLayout filter, @NonNull ImageView filterImage,
      @NonNull ImageView filterIndicator, @NonNull HorizontalScrollView filtersLayout,
      @NonNull LinearLayout filtersList, @NonNull ImageView imageView30,
      @NonNull RecyclerView patientsRecycler, @NonNull AppCompatEditText search,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.clearFilters = clearFilters;
    this.favorite = favorite;
    this.favoriteImage = favoriteImage;
    this.filter = filter;
    this.filterImage = filterImage;
    this.filterIndicator = filterIndicator;
    this.filtersLayout = filtersLayout;
    this.filtersList = filtersList;
    this.imageView30 = imageView30;
    this.patientsRecycler = patientsRecycler;
    this.search = search;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view unchanged. The binding does not copy or wrap it.
    return rootView;
  }

  @NonNull
  public static FragmentSearchPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller must add the returned root to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. Adding to parent happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_search_patient, parent, false);
    // attachToParent true with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPatientBinding bind(@NonNull View rootView) {
    // Each lookup records its id and leaves the block on the first missing view.
    int id;
    // Lookups run in field order, starting with clearFilters. Each failure stops the sequence at
    // once.
    missingId: {
      id = R.id.clearFilters;
      FrameLayout clearFilters = ViewBindings.findChildViewById(rootView, id);
      if (clearFilters == null) {
        break missingId;
      }

      id = R.id.favorite;
      FrameLayout favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.favoriteImage;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      // Found through the shared R.id.filter constant, but assigned as a FrameLayout. A RadioGroup
      // under this id would throw ClassCastException rather than count as missing.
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

      id = R.id.filtersLayout;
      HorizontalScrollView filtersLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayout == null) {
        break missingId;
      }

      id = R.id.filtersList;
      LinearLayout filtersList = ViewBindings.findChildViewById(rootView, id);
      if (filtersList == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      // The id name is patients_recycler, but the field is patientsRecycler. Renaming one side
      // does not rename the other.
      id = R.id.patients_recycler;
      RecyclerView patientsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (patientsRecycler == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Runs only if all twelve lookups returned views. It also needs rootView to be a
      // ConstraintLayout for the cast to succeed.
      return new FragmentSearchPatientBinding((ConstraintLayout) rootView, clearFilters, favorite,
          favoriteImage, filter, filterImage, filterIndicator, filtersLayout, filtersList, imageView30,
          patientsRecycler, search, searchLayout);
    }
    // If clearFilters and favorite are found but favoriteImage is not, id still equals
    // R.id.favoriteImage, and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
