/*
 * Binds the seven child views of the fragment_device_location layout, plus its ConstraintLayout
 * root, to typed public fields. Both inflate overloads end in bind, which finds each view by id in
 * alphabetical field order. bind builds the object only once all seven are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentDeviceLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView lastUpdate;

  /**
   * A MaterialCardView from the Material Components library; a view with this id of another class
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final MaterialCardView locationView;

  @NonNull
  public final TextView showButton;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView61;

  /**
   * Private; bind is the only caller and supplies seven non-null views in field order.
   */
  private FragmentDeviceLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull TextView lastUpdate,
      @NonNull MaterialCardView locationView, @NonNull TextView showButton,
      @NonNull TextView textView57, @NonNull TextView textView59, @NonNull TextView textView61) {
    this.rootView = rootView;
    this.address = address;
    this.lastUpdate = lastUpdate;
    this.locationView = locationView;
    this.showButton = showButton;
    this.textView57 = textView57;
    this.textView59 = textView59;
    this.textView61 = textView61;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller is responsible for adding the root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot stays false and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_device_location, parent, false);
    // Calling with true and a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceLocationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Because id is set before each search, a break reports the view that failed. If both address
    // and show_button are missing, address is named.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The id last_update maps to the field lastUpdate; error messages show the underscored id.
      id = R.id.last_update;
      TextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
        break missingId;
      }

      id = R.id.location_view;
      MaterialCardView locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.show_button;
      TextView showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentDeviceLocationBinding((ConstraintLayout) rootView, address, lastUpdate,
          locationView, showButton, textView57, textView59, textView61);
    }
    // getResourceName produces the package:id/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
