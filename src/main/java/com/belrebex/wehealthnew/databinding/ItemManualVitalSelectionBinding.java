/*
 * Ties the item_manual_vital_selection layout to a typed handle for its root LinearLayout, a
 * FrameLayout, an ImageView and a TextView. Callers inflate it or bind an existing view. bind
 * resolves the three children by id in order and either passes them to the private constructor or
 * throws, naming the first one it could not find.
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

/**
 * Binding for R.layout.item_manual_vital_selection, whose root is a LinearLayout.
 */
public final class ItemManualVitalSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view with id illustrationContainer must be a FrameLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout illustrationContainer;

  @NonNull
  public final ImageView vitalEmoji;

  @NonNull
  public final TextView vitalName;

  private ItemManualVitalSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout illustrationContainer, @NonNull ImageView vitalEmoji,
      @NonNull TextView vitalName) {
    this.rootView = rootView;
    this.illustrationContainer = illustrationContainer;
    this.vitalEmoji = vitalEmoji;
    this.vitalName = vitalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManualVitalSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManualVitalSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned view as
    // the layout root, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.item_manual_vital_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManualVitalSelectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.illustrationContainer;
      FrameLayout illustrationContainer = ViewBindings.findChildViewById(rootView, id);
      if (illustrationContainer == null) {
        break missingId;
      }

      id = R.id.vitalEmoji;
      ImageView vitalEmoji = ViewBindings.findChildViewById(rootView, id);
      if (vitalEmoji == null) {
        break missingId;
      }

      id = R.id.vitalName;
      TextView vitalName = ViewBindings.findChildViewById(rootView, id);
      if (vitalName == null) {
        break missingId;
      }

      return new ItemManualVitalSelectionBinding((LinearLayout) rootView, illustrationContainer,
          vitalEmoji, vitalName);
    }
    // Here id is whichever lookup failed; for example, if illustrationContainer and vitalEmoji are
    // found but vitalName is not, id equals R.id.vitalName and getResourceName supplies its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
