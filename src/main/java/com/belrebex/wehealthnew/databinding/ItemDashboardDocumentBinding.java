/*
 * Gives typed access to the swipeable item_dashboard_document row, including its text fields,
 * image, containers and edit and delete icons. inflate builds the tree and calls bind, which looks
 * up each child by id in a fixed order and fails with the first missing id's name. The root
 * SwipeLayout is stored twice: as rootView for getRoot and as documentSwipe, so callers can reach
 * the swipe control under its own name.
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
 * Binding for R.layout.item_dashboard_document, whose root is a SwipeLayout.
 */
public final class ItemDashboardDocumentBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout doc;

  /**
   * Same object as rootView; bind assigns it from the root rather than searching by id.
   */
  @NonNull
  public final SwipeLayout documentSwipe;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView size;

  private ItemDashboardDocumentBinding(@NonNull SwipeLayout rootView, @NonNull TextView category,
      @NonNull TextView date, @NonNull ImageView delete, @NonNull LinearLayout doc,
      @NonNull SwipeLayout documentSwipe, @NonNull ImageView edit, @NonNull TextView fileName,
      @NonNull ImageView image, @NonNull LinearLayout rightLayout, @NonNull TextView size) {
    this.rootView = rootView;
    this.category = category;
    this.date = date;
    this.delete = delete;
    this.doc = doc;
    this.documentSwipe = documentSwipe;
    this.edit = edit;
    this.fileName = fileName;
    this.image = image;
    this.rightLayout = rightLayout;
    this.size = size;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so XML layout parameters on the SwipeLayout root are not applied against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the SwipeLayout root is what bind receives. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dashboard_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardDocumentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup: if category, date and delete are found but doc is not, the
    // exception message names doc.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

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

      id = R.id.doc;
      LinearLayout doc = ViewBindings.findChildViewById(rootView, id);
      if (doc == null) {
        break missingId;
      }

      // The root itself fills this field, so no id is set and no lookup can fail here. A root of
      // another type throws ClassCastException instead.
      SwipeLayout documentSwipe = (SwipeLayout) rootView;

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      return new ItemDashboardDocumentBinding((SwipeLayout) rootView, category, date, delete, doc,
          documentSwipe, edit, fileName, image, rightLayout, size);
    }
    // Only reached when a lookup broke out. The resource name makes the error readable, and the
    // NullPointerException ends binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
