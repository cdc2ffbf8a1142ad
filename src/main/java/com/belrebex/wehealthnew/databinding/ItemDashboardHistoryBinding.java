/*
 * Binds the item_dashboard_history layout, a LinearLayout row, to typed references for its dotted
 * view and image. inflate creates the tree and hands the root to bind, which requires both
 * children and otherwise throws with the missing id's name.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.item_dashboard_history, whose root is a LinearLayout.
 */
public final class ItemDashboardHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dottedView;

  @NonNull
  public final ImageView image;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ItemDashboardHistoryBinding(@NonNull LinearLayout rootView, @NonNull View dottedView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.dottedView = dottedView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters from XML go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true the root is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // dottedView is checked first, so if both children are absent the message names dottedView.
    missingId: {
      id = R.id.dottedView;
      View dottedView = ViewBindings.findChildViewById(rootView, id);
      if (dottedView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemDashboardHistoryBinding((LinearLayout) rootView, dottedView, image);
    }
    // Runs only after a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
