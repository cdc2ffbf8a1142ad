/*
 * Wraps the view_bubble_badge layout, whose root is a FrameLayout, and exposes its icon, main
 * layer, shadow layer and text view as typed fields. The inflate methods build the view tree, and
 * bind resolves every child. bind stops at the first child that is missing, so a binding is only
 * created when all four are found. Each call returns a fresh object, and no state is shared.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ViewBubbleBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout mainLayer;

  @NonNull
  public final View shadowLayer;

  @NonNull
  public final TextView textView;

  private ViewBubbleBadgeBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconView,
      @NonNull LinearLayout mainLayer, @NonNull View shadowLayer, @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.mainLayer = mainLayer;
    this.shadowLayer = shadowLayer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBubbleBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBubbleBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. The view is added to the parent
    // just below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_bubble_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBubbleBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup either continues or sets id and breaks. id is therefore always assigned by the
    // time the code after the block reads it.
    missingId: {
      // The checks run in field order: iconView, mainLayer, shadowLayer, textView. If both
      // mainLayer and textView are absent, the exception names mainLayer.
      ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.iconView);
      if (iconView == null) {
        id = R.id.iconView;
        break missingId;
      }

      LinearLayout mainLayer = ViewBindings.findChildViewById(rootView, R.id.mainLayer);
      if (mainLayer == null) {
        id = R.id.mainLayer;
        break missingId;
      }

      View shadowLayer = ViewBindings.findChildViewById(rootView, R.id.shadowLayer);
      if (shadowLayer == null) {
        id = R.id.shadowLayer;
        break missingId;
      }

      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }

      // The root is cast only after all four children have been found, and a root that is not a
      // FrameLayout throws ClassCastException here.
      return new ViewBubbleBadgeBinding((FrameLayout) rootView, iconView, mainLayer, shadowLayer,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
