/*
 * Ties the item_medication_carousel layout to a typed handle for its root LinearLayout, one
 * ImageView and three TextViews. The two inflate overloads funnel into bind, which checks each
 * child in a fixed order and only constructs the handle when all four exist. A caller therefore
 * never holds a binding with an unresolved field.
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

/**
 * Binding for R.layout.item_medication_carousel, whose root is a LinearLayout.
 */
public final class ItemMedicationCarouselBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView medicationImage;

  @NonNull
  public final TextView medicationLastTaken;

  @NonNull
  public final TextView medicationName;

  @NonNull
  public final TextView medicationRefills;

  private ItemMedicationCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView medicationImage, @NonNull TextView medicationLastTaken,
      @NonNull TextView medicationName, @NonNull TextView medicationRefills) {
    this.rootView = rootView;
    this.medicationImage = medicationImage;
    this.medicationLastTaken = medicationLastTaken;
    this.medicationName = medicationName;
    this.medicationRefills = medicationRefills;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicationCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the result is a free-standing tree the caller
    // must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicationCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medication_carousel, parent, false);
    // Reached only when the caller asked to attach; the inflate call above never attaches, so this
    // addView is the single place the root joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicationCarouselBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order is medicationImage, medicationLastTaken, medicationName, medicationRefills; with the
    // image present and medicationName missing, id is R.id.medicationName when the block exits,
    // and the medicationRefills lookup never runs.
    missingId: {
      id = R.id.medicationImage;
      ImageView medicationImage = ViewBindings.findChildViewById(rootView, id);
      if (medicationImage == null) {
        break missingId;
      }

      id = R.id.medicationLastTaken;
      TextView medicationLastTaken = ViewBindings.findChildViewById(rootView, id);
      if (medicationLastTaken == null) {
        break missingId;
      }

      id = R.id.medicationName;
      TextView medicationName = ViewBindings.findChildViewById(rootView, id);
      if (medicationName == null) {
        break missingId;
      }

      id = R.id.medicationRefills;
      TextView medicationRefills = ViewBindings.findChildViewById(rootView, id);
      if (medicationRefills == null) {
        break missingId;
      }

      return new ItemMedicationCarouselBinding((LinearLayout) rootView, medicationImage,
          medicationLastTaken, medicationName, medicationRefills);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
