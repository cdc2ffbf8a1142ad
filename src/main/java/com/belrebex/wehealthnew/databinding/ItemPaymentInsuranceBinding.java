/*
 * Resolves the eight child views of the item_payment_insurance layout, two ImageViews and six
 * TextViews, once, and exposes them as final fields so callers can set text and images directly.
 * bind is the only place the object is built. Both inflate overloads feed it the inflated root,
 * and it throws instead of returning a partly filled object.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ItemPaymentInsuranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView insuranceId;

  @NonNull
  public final TextView insuranceName;

  @NonNull
  public final TextView insuranceState;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView textView148;

  @NonNull
  public final TextView textView152;

  @NonNull
  public final TextView textView228;

  /**
   * Private, so every instance comes from bind with all eight child views already checked for
   * null.
   */
  private ItemPaymentInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView insuranceId, @NonNull TextView insuranceName,
      @NonNull TextView insuranceState, @NonNull ImageView menu, @NonNull TextView textView148,
      @NonNull TextView textView152, @NonNull TextView textView228) {
    this.rootView = rootView;
    this.image = image;
    this.insuranceId = insuranceId;
    this.insuranceName = insuranceName;
    this.insuranceState = insuranceState;
    this.menu = menu;
    this.textView148 = textView148;
    this.textView152 = textView152;
    this.textView228 = textView228;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers without a container: no layout parameters from a parent, and no attaching.
   */
  @NonNull
  public static ItemPaymentInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. If it did, it would return parent rather than the new
    // root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_payment_insurance, parent, false);
    // Attaching needs a non-null parent; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentInsuranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the ID before searching, so the break carries that ID to the exception. If
    // menu is the first view absent, id equals R.id.menu, and textView148, textView152 and
    // textView228 are not looked up.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.insurance_id;
      TextView insuranceId = ViewBindings.findChildViewById(rootView, id);
      if (insuranceId == null) {
        break missingId;
      }

      id = R.id.insurance_name;
      TextView insuranceName = ViewBindings.findChildViewById(rootView, id);
      if (insuranceName == null) {
        break missingId;
      }

      id = R.id.insurance_state;
      TextView insuranceState = ViewBindings.findChildViewById(rootView, id);
      if (insuranceState == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.textView148;
      TextView textView148 = ViewBindings.findChildViewById(rootView, id);
      if (textView148 == null) {
        break missingId;
      }

      id = R.id.textView152;
      TextView textView152 = ViewBindings.findChildViewById(rootView, id);
      if (textView152 == null) {
        break missingId;
      }

      id = R.id.textView228;
      TextView textView228 = ViewBindings.findChildViewById(rootView, id);
      if (textView228 == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; the cast requires a ConstraintLayout
      // root.
      return new ItemPaymentInsuranceBinding((ConstraintLayout) rootView, image, insuranceId,
          insuranceName, insuranceState, menu, textView148, textView152, textView228);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
