/*
 * Gives typed access to the views of the item_note layout, whose root is a SwipeLayout from the
 * ru.rambler swipe library. inflate builds the tree and calls bind. bind finds nine descendants by
 * id and takes the root itself as noteSwipe, so the holder has eleven references: the root appears
 * twice, as rootView and as noteSwipe. Any missing descendant aborts with a NullPointerException
 * naming its id. A root of another type aborts with ClassCastException partway through the
 * lookups.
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
 * Binding for R.layout.item_note, whose root is a SwipeLayout.
 */
public final class ItemNoteBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as SwipeLayout, so callers can use swipe-specific methods without
   * casting.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView doctorImage;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView noteCategory;

  @NonNull
  public final TextView noteDate;

  /**
   * Always the same object as rootView, because bind fills it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final SwipeLayout noteSwipe;

  @NonNull
  public final LinearLayout rightLayout;

  private ItemNoteBinding(@NonNull SwipeLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView doctorImage, @NonNull TextView doctorName, @NonNull ImageView edit,
      @NonNull LinearLayout mainLayout, @NonNull TextView note, @NonNull TextView noteCategory,
      @NonNull TextView noteDate, @NonNull SwipeLayout noteSwipe,
      @NonNull LinearLayout rightLayout) {
    this.rootView = rootView;
    this.delete = delete;
    this.doctorImage = doctorImage;
    this.doctorName = doctorName;
    this.edit = edit;
    this.mainLayout = mainLayout;
    this.note = note;
    this.noteCategory = noteCategory;
    this.noteDate = noteDate;
    this.noteSwipe = noteSwipe;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the SwipeLayout root is left free to be
    // added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the SwipeLayout root, not the parent, is what bind receives; attaching
    // is then done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run delete, doctorImage, doctorName, edit, mainLayout, note, noteCategory, noteDate,
    // then rightLayout. If, say, edit is missing, id is left on edit and the message ends in
    // com.belrebex.wehealthnew:id/edit.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.doctorImage;
      ImageView doctorImage = ViewBindings.findChildViewById(rootView, id);
      if (doctorImage == null) {
        break missingId;
      }

      id = R.id.doctorName;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.noteCategory;
      TextView noteCategory = ViewBindings.findChildViewById(rootView, id);
      if (noteCategory == null) {
        break missingId;
      }

      id = R.id.noteDate;
      TextView noteDate = ViewBindings.findChildViewById(rootView, id);
      if (noteDate == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is obtained by
      // casting instead. The cast runs before rightLayout is looked up, so a root that is not a
      // SwipeLayout throws ClassCastException here even if rightLayout is also missing.
      SwipeLayout noteSwipe = (SwipeLayout) rootView;

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // This casts the same root a second time; it cannot fail here, because the cast above
      // already succeeded.
      return new ItemNoteBinding((SwipeLayout) rootView, delete, doctorImage, doctorName, edit,
          mainLayout, note, noteCategory, noteDate, noteSwipe, rightLayout);
    }
    // Reached only through a break, with id set to the missing child; noteSwipe never leads here
    // because a cast has no null case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
