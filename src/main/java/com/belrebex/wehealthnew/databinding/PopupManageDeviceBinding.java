/*
 * Binds the popup_manage_device layout: a ConstraintLayout holding two text views, assign and
 * unassign. The inflate overloads build the layout and pass its root to bind. bind looks up assign
 * and then unassign. It returns a binding only when both exist; otherwise it throws with the name
 * of the first one missing.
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

public final class PopupManageDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required child. bind looks it up first, so if both children are missing, this one is reported.
   */
  @NonNull
  public final TextView assign;

  @NonNull
  public final TextView unassign;

  /**
   * Private, so instances only come from bind after both lookups succeed.
   */
  private PopupManageDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView assign,
      @NonNull TextView unassign) {
    this.rootView = rootView;
    this.assign = assign;
    this.unassign = unassign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupManageDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupManageDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout parameters without attaching. The explicit addView adds the
    // root only when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_manage_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupManageDeviceBinding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup, so the exception names the view that was absent.
    int id;
    // Breaking out of this block skips the return. For example, if only unassign is missing, id
    // still holds unassign's ID when the exception is built.
    missingId: {
      id = R.id.assign;
      TextView assign = ViewBindings.findChildViewById(rootView, id);
      if (assign == null) {
        break missingId;
      }

      id = R.id.unassign;
      TextView unassign = ViewBindings.findChildViewById(rootView, id);
      if (unassign == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new PopupManageDeviceBinding((ConstraintLayout) rootView, assign, unassign);
    }
    // Resolves the failed numeric ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
