/*
 * Holds the constraint-layout root of item_user_insurance and its two text views, codeName and
 * insuranceNameText. The inflate overloads create the view tree and pass its root to bind. bind
 * checks the two IDs in order and either returns the holder or throws, naming the missing ID.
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

public final class ItemUserInsuranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeName;

  @NonNull
  public final TextView insuranceNameText;

  private ItemUserInsuranceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView codeName,
      @NonNull TextView insuranceNameText) {
    this.rootView = rootView;
    this.codeName = codeName;
    this.insuranceNameText = insuranceNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with the parent used only for layout params. addView then
    // attaches it when requested, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_user_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInsuranceBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.codeName;
      // If codeName is absent, bind stops here and insuranceNameText is never looked up.
      TextView codeName = ViewBindings.findChildViewById(rootView, id);
      if (codeName == null) {
        break missingId;
      }

      id = R.id.insuranceNameText;
      TextView insuranceNameText = ViewBindings.findChildViewById(rootView, id);
      if (insuranceNameText == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a root that is not a
      // ConstraintLayout raises ClassCastException here.
      return new ItemUserInsuranceBinding((ConstraintLayout) rootView, codeName, insuranceNameText);
    }
    // If codeName is found but insuranceNameText is not, id still holds the insuranceNameText ID,
    // so the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
