/*
 * Ties the item_message layout to a typed handle for its root LinearLayout and seven children: two
 * ImageViews, one LinearLayout and four TextViews. Inflation always ends in bind, which resolves
 * the children one by one in a fixed order and stores them through the private constructor only
 * once all seven are found. ItemMessageGroupBinding checks the same seven ids plus four more.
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
 * Binding for R.layout.item_message, whose root is a LinearLayout.
 */
public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView download;

  /**
   * Must be a LinearLayout in the layout, since bind assigns the looked-up view to this type;
   * another class with id fileLayout throws ClassCastException.
   */
  @NonNull
  public final LinearLayout fileLayout;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView time;

  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView download,
      @NonNull LinearLayout fileLayout, @NonNull TextView fileName, @NonNull TextView fileSize,
      @NonNull ImageView image, @NonNull TextView message, @NonNull TextView time) {
    this.rootView = rootView;
    this.download = download;
    this.fileLayout = fileLayout;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.image = image;
    this.message = message;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params; since attachToRoot is false the call
    // returns the layout root, which bind needs, and attaching is done below.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Seven lookups in declaration order, download first and time last; if fileName and time are
    // both absent, the block exits at fileName, so the message names only that one and time is
    // never searched.
    missingId: {
      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.fileLayout;
      LinearLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemMessageBinding((LinearLayout) rootView, download, fileLayout, fileName,
          fileSize, image, message, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Each failure reports just one id, so a layout missing several views needs several rounds
    // before bind succeeds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
