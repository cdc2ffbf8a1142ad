/*
 * Wraps the constraint-layout root of item_weight and its three text views: mmolText, pulLabel and
 * timeText. inflate produces the tree and calls bind. bind resolves the three IDs in order and
 * then either constructs the holder or throws, naming the first ID not found.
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

public final class ItemWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mmolText;

  @NonNull
  public final TextView pulLabel;

  @NonNull
  public final TextView timeText;

  private ItemWeightBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mmolText,
      @NonNull TextView pulLabel, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.mmolText = mmolText;
    this.pulLabel = pulLabel;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params derived from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only by addView below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // A failed lookup jumps past the constructor to the throw, with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.mmolText;
      TextView mmolText = ViewBindings.findChildViewById(rootView, id);
      if (mmolText == null) {
        break missingId;
      }

      id = R.id.pulLabel;
      TextView pulLabel = ViewBindings.findChildViewById(rootView, id);
      if (pulLabel == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast is checked only here, after all three lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ItemWeightBinding((ConstraintLayout) rootView, mmolText, pulLabel, timeText);
    }
    // If mmolText and pulLabel are found but timeText is not, id equals the timeText ID and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
