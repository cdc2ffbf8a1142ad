/*
 * Gives typed access to six children of the content_medication_result_middle layout under a
 * LinearLayout root: two ShapeableImageViews, image1 and image2, and four TextViews, instructions,
 * pharmacy, prescriber and quantity. Both inflate overloads end in bind, which resolves the six
 * IDs in alphabetical order and calls the private constructor only when all are present, leaving
 * every public field non-null. The first missing one, in that order, is named in a
 * NullPointerException.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ContentMedicationResultMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView image1;

  @NonNull
  public final ShapeableImageView image2;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final TextView pharmacy;

  @NonNull
  public final TextView prescriber;

  @NonNull
  public final TextView quantity;

  /**
   * Private, so instances come only from bind; argument order matches the lookup order.
   */
  private ContentMedicationResultMiddleBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView image1, @NonNull ShapeableImageView image2,
      @NonNull TextView instructions, @NonNull TextView pharmacy, @NonNull TextView prescriber,
      @NonNull TextView quantity) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.instructions = instructions;
    this.pharmacy = pharmacy;
    this.prescriber = prescriber;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMedicationResultMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMedicationResultMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent; parent only
    // lends layout parameters, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.content_medication_result_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMedicationResultMiddleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each check sets id before the lookup, so on a break id names that view. For example, if
      // pharmacy is absent, image1, image2 and instructions were found, and prescriber and
      // quantity are skipped.
      id = R.id.image1;
      ShapeableImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ShapeableImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.instructions;
      TextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.pharmacy;
      TextView pharmacy = ViewBindings.findChildViewById(rootView, id);
      if (pharmacy == null) {
        break missingId;
      }

      id = R.id.prescriber;
      TextView prescriber = ViewBindings.findChildViewById(rootView, id);
      if (prescriber == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      return new ContentMedicationResultMiddleBinding((LinearLayout) rootView, image1, image2,
          instructions, pharmacy, prescriber, quantity);
    }
    // getResourceName gives the ID in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
