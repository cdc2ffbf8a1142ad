/*
 * Binds the item_assign_patient layout, holding two ImageViews, checkDrawable and image, and a
 * TextView named name, all required. inflate builds the tree and passes it to bind, which resolves
 * the ids in order and throws on the first missing one.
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
 * Binding for R.layout.item_assign_patient, whose root is a LinearLayout.
 */
public final class ItemAssignPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkDrawable;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  /**
   * checkDrawable and image are both ImageViews, so swapping them in the call from bind would
   * compile yet tie each field to the wrong view.
   */
  private ItemAssignPatientBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkDrawable,
      @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkDrawable = checkDrawable;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assign_patient, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignPatientBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkDrawable;
      ImageView checkDrawable = ViewBindings.findChildViewById(rootView, id);
      if (checkDrawable == null) {
        break missingId;
      }

      id = R.id.image;
      // image is reached only after checkDrawable was found; if image is missing, id becomes
      // R.id.image and name is never looked up.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemAssignPatientBinding((LinearLayout) rootView, checkDrawable, image, name);
    }
    // Only breaks lead here, so id names the failed lookup; getResourceName expands it for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
