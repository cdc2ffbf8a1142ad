/*
 * Binds the item_prevention row, whose root is a SwipeLayout, to typed fields: its date and name
 * text, its delete, edit and infoImage images, and the child layouts item and rightLayout. inflate
 * creates the row and passes the root to bind. bind looks up each child by id in alphabetical
 * order of the ids and stops at the first one missing. The root is stored twice, as rootView and
 * as swipe, so getRoot and swipe return the same SwipeLayout.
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

import ru.rambler.libs.swipe_layout.SwipeLayout;

/**
 * Binding for R.layout.item_prevention, whose root is a SwipeLayout.
 */
public final class ItemPreventionBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Same object as rootView: bind casts the root rather than searching for an id, so this field
   * cannot be missing.
   */
  @NonNull
  public final SwipeLayout swipe;

  private ItemPreventionBinding(@NonNull SwipeLayout rootView, @NonNull TextView date,
      @NonNull ImageView delete, @NonNull ImageView edit, @NonNull ImageView infoImage,
      @NonNull LinearLayout item, @NonNull TextView name, @NonNull LinearLayout rightLayout,
      @NonNull SwipeLayout swipe) {
    this.rootView = rootView;
    this.date = date;
    this.delete = delete;
    this.edit = edit;
    this.infoImage = infoImage;
    this.item = item;
    this.name = name;
    this.rightLayout = rightLayout;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreventionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but not attached, so the parent's layout params apply. With
    // attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_prevention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreventionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, so this step never breaks out; a root
      // of another type throws ClassCastException.
      SwipeLayout swipe = (SwipeLayout) rootView;

      return new ItemPreventionBinding((SwipeLayout) rootView, date, delete, edit, infoImage, item,
          name, rightLayout, swipe);
    }
    // Example: if both edit and name were absent, the lookups stop at edit, so the message names
    // edit's resource in the form package:id/edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
