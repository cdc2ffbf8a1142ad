/*
 * Binds a layout with a LinearLayout root that carries back and edit image views and a
 * RecyclerView named insurancesRecycler. inflate makes the tree and passes its root to bind, which
 * resolves back, edit and insurancesRecycler in that order. Construction follows only once all
 * three are found, and a missing one ends the call with a NullPointerException naming its id.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.fragment_insurances_practice, whose root is a LinearLayout.
 */
public final class FragmentInsurancesPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView edit;

  /**
   * The id differs from the list layout's insuranceRecycler only by the plural. Each binding looks
   * up its own id, so a layout using the other name fails here.
   */
  @NonNull
  public final RecyclerView insurancesRecycler;

  private FragmentInsurancesPracticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView edit, @NonNull RecyclerView insurancesRecycler) {
    this.rootView = rootView;
    this.back = back;
    this.edit = edit;
    this.insurancesRecycler = insurancesRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsurancesPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsurancesPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attachment is a separate step so
    // that bind gets the root.
    View root = inflater.inflate(R.layout.fragment_insurances_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsurancesPracticeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path with id still set
    // to the view that failed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.insurancesRecycler;
      RecyclerView insurancesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (insurancesRecycler == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookups, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new FragmentInsurancesPracticeBinding((LinearLayout) rootView, back, edit,
          insurancesRecycler);
    }
    // For example, a layout that has back but lacks edit leaves id at the edit value, and the
    // message names edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
