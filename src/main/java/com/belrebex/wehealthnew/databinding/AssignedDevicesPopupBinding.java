/*
 * Exposes the assigned-devices popup's two count TextViews, esperCount and masonCount. inflate
 * creates the layout tree and bind looks up both views under the root. bind returns a binding that
 * holds them, or throws a NullPointerException with the resource name of the missing one.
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
 * Binding for R.layout.assigned_devices_popup, whose root is a LinearLayout.
 */
public final class AssignedDevicesPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView esperCount;

  @NonNull
  public final TextView masonCount;

  private AssignedDevicesPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView esperCount,
      @NonNull TextView masonCount) {
    this.rootView = rootView;
    this.esperCount = esperCount;
    this.masonCount = masonCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignedDevicesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the popup root comes back detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignedDevicesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true. addView below does the
    // attaching, which keeps the returned binding rooted at the popup's own view.
    View root = inflater.inflate(R.layout.assigned_devices_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignedDevicesPopupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.esperCount;
      TextView esperCount = ViewBindings.findChildViewById(rootView, id);
      if (esperCount == null) {
        break missingId;
      }

      id = R.id.masonCount;
      TextView masonCount = ViewBindings.findChildViewById(rootView, id);
      if (masonCount == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to pass.
      return new AssignedDevicesPopupBinding((LinearLayout) rootView, esperCount, masonCount);
    }
    // The name comes from rootView's Resources; for example, a missing masonCount yields the full
    // resource name of R.id.masonCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
