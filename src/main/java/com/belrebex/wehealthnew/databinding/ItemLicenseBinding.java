/*
 * Ties the item_license layout to a typed handle for its root and five children: an ImageView, a
 * custom EditText, a LinearLayout and two TextViews. Inflation and binding run in one direction:
 * inflate builds the tree, bind looks up each child in a fixed order, and the private constructor
 * stores them. Callers therefore only ever see a fully resolved handle.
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
import com.belrebex.wehealthnew.customView.EditText;

/**
 * Binding for R.layout.item_license, whose root is a LinearLayout.
 */
public final class ItemLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * This is the app's own customView.EditText, not android.widget.EditText; bind assigns the found
   * view to that type, so a view with id license of another class fails there with
   * ClassCastException.
   */
  @NonNull
  public final EditText license;

  @NonNull
  public final LinearLayout stateButton;

  @NonNull
  public final TextView stateErrorText;

  @NonNull
  public final TextView stateText;

  private ItemLicenseBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull EditText license, @NonNull LinearLayout stateButton,
      @NonNull TextView stateErrorText, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.close = close;
    this.license = license;
    this.stateButton = stateButton;
    this.stateErrorText = stateErrorText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done with addView, so
    // the inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.item_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLicenseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run close, license, stateButton, stateErrorText, stateText; if license and stateText
    // are both absent, the block exits at license, and only that id reaches the message.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.license;
      EditText license = ViewBindings.findChildViewById(rootView, id);
      if (license == null) {
        break missingId;
      }

      id = R.id.stateButton;
      LinearLayout stateButton = ViewBindings.findChildViewById(rootView, id);
      if (stateButton == null) {
        break missingId;
      }

      id = R.id.stateErrorText;
      TextView stateErrorText = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorText == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      return new ItemLicenseBinding((LinearLayout) rootView, close, license, stateButton,
          stateErrorText, stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
