/*
 * Finds the ten child views of the item_plan layout, a LinearLayout, an ImageView and eight
 * TextViews inside a ConstraintLayout root, and keeps them in final fields for whoever fills in
 * the item. Either inflate overload inflates the layout and passes its root to bind, and bind can
 * also wrap a root inflated elsewhere. A returned binding has every field set, since bind throws
 * on the first view it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ItemPlanBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot as its declared ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bestValueLabel;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView learnButton;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  /**
   * Argument order matches the field order and the order of the lookups in bind.
   */
  private ItemPlanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bestValueLabel,
      @NonNull TextView firstLabel, @NonNull LinearLayout itemLayout, @NonNull TextView learnButton,
      @NonNull TextView planName, @NonNull TextView priceText, @NonNull TextView secondLabel,
      @NonNull ImageView selectedImage, @NonNull TextView textView18, @NonNull TextView textView19) {
    this.rootView = rootView;
    this.bestValueLabel = bestValueLabel;
    this.firstLabel = firstLabel;
    this.itemLayout = itemLayout;
    this.learnButton = learnButton;
    this.planName = planName;
    this.priceText = priceText;
    this.secondLabel = secondLabel;
    this.selectedImage = selectedImage;
    this.textView18 = textView18;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, leaving the root detached and without parent layout parameters.
   */
  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false regardless of attachToParent so that the inflater returns the layout root.
    // With true it would return parent, and bind would search parent's tree instead.
    View root = inflater.inflate(R.layout.item_plan, parent, false);
    // Calling with attachToParent true and a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in the order of the fields, and the first failure breaks out with id set
    // to the view being sought. For example, if bestValueLabel and firstLabel exist but itemLayout
    // does not, three searches run and the message names itemLayout.
    missingId: {
      id = R.id.bestValueLabel;
      TextView bestValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (bestValueLabel == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.learnButton;
      TextView learnButton = ViewBindings.findChildViewById(rootView, id);
      if (learnButton == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.selectedImage;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      return new ItemPlanBinding((ConstraintLayout) rootView, bestValueLabel, firstLabel,
          itemLayout, learnButton, planName, priceText, secondLabel, selectedImage, textView18,
          textView19);
    }
    // The message carries the ID's resource name, which includes the entry name such as
    // itemLayout, not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
