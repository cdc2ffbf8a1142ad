/*
 * Binds a history row that uses GroupImageView32 for its image, alongside date, name, role, type
 * and typeText under a LinearLayout root. The id set matches the plain history row, so the same
 * ids resolve in both layouts and only the image's class differs. inflate creates the tree, and
 * bind gathers the six children in field order. bind throws NullPointerException for the first
 * absent id and otherwise returns a binding with all six.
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
import com.belrebex.wehealthnew.customView.GroupImageView32;

/**
 * Binding for R.layout.item_history_group, whose root is a LinearLayout.
 */
public final class ItemHistoryGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * Declared as GroupImageView32, so the layout's view with R.id.image must be that class or a
   * subclass of it.
   */
  @NonNull
  public final GroupImageView32 image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView role;

  @NonNull
  public final ImageView type;

  @NonNull
  public final TextView typeText;

  private ItemHistoryGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull GroupImageView32 image, @NonNull TextView name, @NonNull TextView role,
      @NonNull ImageView type, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.date = date;
    this.image = image;
    this.name = name;
    this.role = role;
    this.type = type;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attachment happens in the next step when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_history_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryGroupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      // If the view with this id is some other class, this assignment throws ClassCastException
      // before the null check. A null result means only that no descendant carries R.id.image.
      GroupImageView32 image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces only after all six children were
      // found.
      return new ItemHistoryGroupBinding((LinearLayout) rootView, date, image, name, role, type,
          typeText);
    }
    // id still holds whichever lookup broke out, so the message names that single view even if
    // later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
