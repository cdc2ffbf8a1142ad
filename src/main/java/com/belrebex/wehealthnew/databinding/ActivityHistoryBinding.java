/*
 * Binds activity_history. inflate inflates the layout and optionally attaches it, then bind finds
 * the back image and the missedHistoryCheck box under the root and builds the binding from them. A
 * missing view ends bind with a NullPointerException naming it, so no binding exists with a null
 * field.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.activity_history, whose root is a LinearLayout.
 */
public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CheckBox missedHistoryCheck;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull CheckBox missedHistoryCheck) {
    this.rootView = rootView;
    this.back = back;
    this.missedHistoryCheck = missedHistoryCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens just below.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      // Searched among the root's descendants; the root itself is not matched.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.missedHistoryCheck;
      CheckBox missedHistoryCheck = ViewBindings.findChildViewById(rootView, id);
      if (missedHistoryCheck == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityHistoryBinding((LinearLayout) rootView, back, missedHistoryCheck);
    }
    // For example, a layout that has back but no missedHistoryCheck gives a message ending in
    // :id/missedHistoryCheck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
