/*
 * Holds typed references to the views of the content_wound_result_middle layout, a LinearLayout
 * root. It holds a details title, two ImageViews, label and value TextViews for length, width and
 * depth, and label, value and unit TextViews for healing and progress. inflate builds the tree and
 * hands its root to bind. bind resolves fifteen child ids in alphabetical order and constructs the
 * binding only if all are found. The first missing id ends bind with a NullPointerException
 * carrying its resource name; otherwise the fields stay fixed for the binding's lifetime.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ContentWoundResultMiddleBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView depthLabel;

  @NonNull
  public final TextView depthValue;

  @NonNull
  public final TextView healingLabel;

  /**
   * healingValue and healingUnit are separate views, so a number and its unit are set
   * independently; the same holds for progressValue and progressUnit.
   */
  @NonNull
  public final TextView healingUnit;

  @NonNull
  public final TextView healingValue;

  /**
   * imageLeft and imageRight are the only ImageViews; every other child field is a TextView.
   */
  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView lengthLabel;

  @NonNull
  public final TextView lengthValue;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final TextView progressUnit;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final TextView widthLabel;

  @NonNull
  public final TextView widthValue;

  @NonNull
  public final TextView woundDetailsTitle;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null.
   */
  private ContentWoundResultMiddleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView depthLabel, @NonNull TextView depthValue, @NonNull TextView healingLabel,
      @NonNull TextView healingUnit, @NonNull TextView healingValue, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull TextView lengthLabel, @NonNull TextView lengthValue,
      @NonNull TextView progressLabel, @NonNull TextView progressUnit,
      @NonNull TextView progressValue, @NonNull TextView widthLabel, @NonNull TextView widthValue,
      @NonNull TextView woundDetailsTitle) {
    this.rootView = rootView;
    this.depthLabel = depthLabel;
    this.depthValue = depthValue;
    this.healingLabel = healingLabel;
    this.healingUnit = healingUnit;
    this.healingValue = healingValue;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.lengthLabel = lengthLabel;
    this.lengthValue = lengthValue;
    this.progressLabel = progressLabel;
    this.progressUnit = progressUnit;
    this.progressValue = progressValue;
    this.widthLabel = widthLabel;
    this.widthValue = widthValue;
    this.woundDetailsTitle = woundDetailsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWoundResultMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container for the root's layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWoundResultMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's LinearLayout rather than parent, which
    // still supplies layout params. A true attachToParent makes the addView below need a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_wound_result_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWoundResultMiddleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores id before searching so the shared exit after the block can report it.
      // With a layout lacking only widthLabel, the first twelve lookups pass, id holds
      // R.id.widthLabel at the break, and woundDetailsTitle is never looked up.
      id = R.id.depthLabel;
      TextView depthLabel = ViewBindings.findChildViewById(rootView, id);
      if (depthLabel == null) {
        break missingId;
      }

      id = R.id.depthValue;
      TextView depthValue = ViewBindings.findChildViewById(rootView, id);
      if (depthValue == null) {
        break missingId;
      }

      id = R.id.healingLabel;
      TextView healingLabel = ViewBindings.findChildViewById(rootView, id);
      if (healingLabel == null) {
        break missingId;
      }

      id = R.id.healingUnit;
      TextView healingUnit = ViewBindings.findChildViewById(rootView, id);
      if (healingUnit == null) {
        break missingId;
      }

      id = R.id.healingValue;
      TextView healingValue = ViewBindings.findChildViewById(rootView, id);
      if (healingValue == null) {
        break missingId;
      }

      // findChildViewById is generic, so the narrowing to ImageView happens at this assignment. A
      // view with this id that is not an ImageView fails with ClassCastException instead of taking
      // the break.
      id = R.id.imageLeft;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.imageRight;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.lengthLabel;
      TextView lengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (lengthLabel == null) {
        break missingId;
      }

      id = R.id.lengthValue;
      TextView lengthValue = ViewBindings.findChildViewById(rootView, id);
      if (lengthValue == null) {
        break missingId;
      }

      id = R.id.progressLabel;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.progressUnit;
      TextView progressUnit = ViewBindings.findChildViewById(rootView, id);
      if (progressUnit == null) {
        break missingId;
      }

      id = R.id.progressValue;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.widthLabel;
      TextView widthLabel = ViewBindings.findChildViewById(rootView, id);
      if (widthLabel == null) {
        break missingId;
      }

      id = R.id.widthValue;
      TextView widthValue = ViewBindings.findChildViewById(rootView, id);
      if (widthValue == null) {
        break missingId;
      }

      id = R.id.woundDetailsTitle;
      TextView woundDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (woundDetailsTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type raises
      // ClassCastException here.
      return new ContentWoundResultMiddleBinding((LinearLayout) rootView, depthLabel, depthValue,
          healingLabel, healingUnit, healingValue, imageLeft, imageRight, lengthLabel, lengthValue,
          progressLabel, progressUnit, progressValue, widthLabel, widthValue, woundDetailsTitle);
    }
    // Reached only through a break. The failing id becomes a name such as
    // com.belrebex.wehealthnew:id/widthLabel, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
