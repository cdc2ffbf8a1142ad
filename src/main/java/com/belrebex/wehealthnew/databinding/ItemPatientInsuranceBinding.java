/*
 * Holds direct references to the seven child views of the item_patient_insurance layout, so
 * callers can fill in one item without searching the view tree. Both inflate overloads end in
 * bind. bind either returns an object with every field set or throws, so no field is ever null.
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

public final class ItemPatientInsuranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout image;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final TextView insuranceId;

  @NonNull
  public final TextView insuranceName;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView78;

  private ItemPatientInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout image, @NonNull ImageView imageView37, @NonNull TextView insuranceId,
      @NonNull TextView insuranceName, @NonNull TextView textView64, @NonNull TextView textView65,
      @NonNull TextView textView78) {
    this.rootView = rootView;
    this.image = image;
    this.imageView37 = imageView37;
    this.insuranceId = insuranceId;
    this.insuranceName = insuranceName;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textView78 = textView78;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static ItemPatientInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the call returns the layout's own root rather than
    // parent. Attaching, when asked for, happens on the next line instead.
    View root = inflater.inflate(R.layout.item_patient_insurance, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientInsuranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so breaking out leaves it naming the first absent view. For
    // example, if image is found but imageView37 is not, the later five lookups are skipped and
    // the message names imageView37.
    missingId: {
      id = R.id.image;
      LinearLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView37;
      ImageView imageView37 = ViewBindings.findChildViewById(rootView, id);
      if (imageView37 == null) {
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

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textView78 = ViewBindings.findChildViewById(rootView, id);
      if (textView78 == null) {
        break missingId;
      }

      // Runs only when all seven views were found. The cast fails unless the root is a
      // ConstraintLayout.
      return new ItemPatientInsuranceBinding((ConstraintLayout) rootView, image, imageView37,
          insuranceId, insuranceName, textView64, textView65, textView78);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
