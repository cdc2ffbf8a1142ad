/*
 * Ties the item_message_group layout to a typed handle for its root LinearLayout and eleven
 * children: three ImageViews, two LinearLayouts and six TextViews. It checks the same seven ids as
 * ItemMessageBinding and adds messageLayout, name, speciality and userImage. Inflation always ends
 * in bind, which walks the eleven ids in a fixed order. It constructs the handle only when every
 * one is found, so no field is ever null for a caller.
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
 * Binding for R.layout.item_message_group, whose root is a LinearLayout.
 */
public final class ItemMessageGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView download;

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

  /**
   * Second LinearLayout child beside fileLayout; both are looked up by id and cast, so either must
   * really be a LinearLayout in the layout.
   */
  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView speciality;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView userImage;

  /**
   * Private so that only bind creates instances, after every child has been found; its argument
   * order matches the order of the lookups.
   */
  private ItemMessageGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView download,
      @NonNull LinearLayout fileLayout, @NonNull TextView fileName, @NonNull TextView fileSize,
      @NonNull ImageView image, @NonNull TextView message, @NonNull LinearLayout messageLayout,
      @NonNull TextView name, @NonNull TextView speciality, @NonNull TextView time,
      @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.download = download;
    this.fileLayout = fileLayout;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.image = image;
    this.message = message;
    this.messageLayout = messageLayout;
    this.name = name;
    this.speciality = speciality;
    this.time = time;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root for bind; the parent
    // contributes only layout params, and addView below does any attaching.
    View root = inflater.inflate(R.layout.item_message_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageGroupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups go download, fileLayout, fileName, fileSize, image, message, messageLayout, name,
    // speciality, time, userImage; each overwrites id before searching, so on exit id names the
    // one that failed.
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

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      // If everything up to messageLayout is found but name is missing, id is R.id.name when the
      // block exits, and speciality, time and userImage are never searched.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.speciality;
      TextView speciality = ViewBindings.findChildViewById(rootView, id);
      if (speciality == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      return new ItemMessageGroupBinding((LinearLayout) rootView, download, fileLayout, fileName,
          fileSize, image, message, messageLayout, name, speciality, time, userImage);
    }
    // Only reached through a break; a successful pass returns from inside the block, so this line
    // never runs once all eleven views are found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
