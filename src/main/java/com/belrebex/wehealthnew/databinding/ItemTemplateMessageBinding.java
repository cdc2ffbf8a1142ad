/*
 * Binds a swipeable list-row layout, item_template_message, and gives typed references to its text
 * view, its two image views and its right-hand constraint layout. Both inflate overloads end in
 * bind. bind looks up each child by ID in a fixed order and then either builds the immutable
 * holder or throws, naming the first ID it could not find. The root is itself the swipe layout, so
 * getRoot() and swipe return the same object.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class ItemTemplateMessageBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView text;

  private ItemTemplateMessageBinding(@NonNull SwipeLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView edit, @NonNull ConstraintLayout rightLayout, @NonNull SwipeLayout swipe,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.rightLayout = rightLayout;
    this.swipe = swipe;
    this.text = text;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. A caller that asks to attach must therefore pass a
    // non-null parent, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.item_template_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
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

      id = R.id.right_layout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // No lookup is needed because the swipe view is the root itself. This cast runs only after
      // the three earlier lookups succeed, and it throws ClassCastException, not the missing-ID
      // exception, if the root is another view type.
      SwipeLayout swipe = (SwipeLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemTemplateMessageBinding((SwipeLayout) rootView, delete, edit, rightLayout,
          swipe, text);
    }
    // id holds the last ID tried. For example, if delete is found but edit is not, the message
    // names the edit ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
