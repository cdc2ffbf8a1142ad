/*
 * Wraps the item_message_own_card layout in a holder exposing one ImageView and four TextViews as
 * final fields. inflate creates the tree, optionally adds it to a parent, and defers to bind. bind
 * resolves each view by id and returns the holder only when all five are present. A missing view
 * ends binding with a NullPointerException whose message carries the resource name of the first
 * absent id, so a layout and this class must keep the same ids and view types.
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
 * Binding for R.layout.item_message_own_card, whose root is a LinearLayout.
 */
public final class ItemMessageOwnCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView practice;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView years;

  private ItemMessageOwnCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView name, @NonNull TextView practice, @NonNull TextView time,
      @NonNull TextView years) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.practice = practice;
    this.time = time;
    this.years = years;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageOwnCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the detached case: no parent, no attachment, and default layout params on the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageOwnCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand, so the returned binding always wraps the item
    // root even when attaching. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_message_own_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageOwnCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run image, name, practice, time, years; the first null leaves id on that entry. If
    // only years is absent, all four earlier views are found and discarded, and the message names
    // com.belrebex.wehealthnew:id/years.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.practice;
      TextView practice = ViewBindings.findChildViewById(rootView, id);
      if (practice == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.years;
      TextView years = ViewBindings.findChildViewById(rootView, id);
      if (years == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root itself must be a LinearLayout or
      // this cast throws.
      return new ItemMessageOwnCardBinding((LinearLayout) rootView, image, name, practice, time,
          years);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
