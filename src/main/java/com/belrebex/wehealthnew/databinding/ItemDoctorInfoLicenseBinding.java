/*
 * Gives typed references to the number and state text views of the item_doctor_info_license row.
 * inflate creates the view tree, and bind resolves both by id in that order. It throws with the
 * first missing id's name, so a returned binding always holds both views.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.item_doctor_info_license, whose root is a LinearLayout.
 */
public final class ItemDoctorInfoLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView state;

  /**
   * Private, so that only bind creates instances, after both lookups succeed.
   */
  private ItemDoctorInfoLicenseBinding(@NonNull LinearLayout rootView, @NonNull TextView number,
      @NonNull TextView state) {
    this.rootView = rootView;
    this.number = number;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorInfoLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout parameters from XML are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorInfoLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attachment happens through addView below, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_doctor_info_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorInfoLicenseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // number is checked before state, so if both are missing the message names number.
    missingId: {
      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemDoctorInfoLicenseBinding((LinearLayout) rootView, number, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
