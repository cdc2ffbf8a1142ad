/*
 * Binds one row of an insurance list: a check box and a name label under a LinearLayout root.
 * inflate creates the row from the layout, and bind looks up insuranceCheckBox and then
 * insuranceNameText. It returns a binding holding both, or throws NullPointerException naming the
 * first id not found. The references are final, so each binding stays tied to the row it was built
 * from.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.item_insurance_list, whose root is a LinearLayout.
 */
public final class ItemInsuranceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked first in bind, so a row lacking it fails on this id even if the name label is also
   * absent.
   */
  @NonNull
  public final CheckBox insuranceCheckBox;

  @NonNull
  public final TextView insuranceNameText;

  private ItemInsuranceListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox insuranceCheckBox, @NonNull TextView insuranceNameText) {
    this.rootView = rootView;
    this.insuranceCheckBox = insuranceCheckBox;
    this.insuranceNameText = insuranceNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row comes back detached and without
    // parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. addView below attaches the row only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_insurance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.insuranceCheckBox;
      CheckBox insuranceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCheckBox == null) {
        break missingId;
      }

      id = R.id.insuranceNameText;
      TextView insuranceNameText = ViewBindings.findChildViewById(rootView, id);
      if (insuranceNameText == null) {
        break missingId;
      }

      // Both children exist at this point, so the returned binding never holds null fields.
      return new ItemInsuranceListBinding((LinearLayout) rootView, insuranceCheckBox,
          insuranceNameText);
    }
    // Example: a layout without R.id.insuranceNameText yields a message ending with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
