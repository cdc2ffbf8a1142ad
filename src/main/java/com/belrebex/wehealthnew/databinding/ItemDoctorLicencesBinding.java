/*
 * Gives typed access to the swipeable item_doctor_licences row: its delete icon and its number and
 * state text views. inflate builds the tree, and bind resolves the children by id, failing with
 * the first missing id's name. The root SwipeLayout serves as rootView for getRoot and also as
 * noteSwipe, so both fields always refer to the same object.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

import ru.rambler.libs.swipe_layout.SwipeLayout;

/**
 * Binding for R.layout.item_doctor_licences, whose root is a SwipeLayout.
 */
public final class ItemDoctorLicencesBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView delete;

  /**
   * Same object as rootView; bind takes it from the root instead of searching by id.
   */
  @NonNull
  public final SwipeLayout noteSwipe;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView state;

  private ItemDoctorLicencesBinding(@NonNull SwipeLayout rootView, @NonNull ImageView delete,
      @NonNull SwipeLayout noteSwipe, @NonNull TextView number, @NonNull TextView state) {
    this.rootView = rootView;
    this.delete = delete;
    this.noteSwipe = noteSwipe;
    this.number = number;
    this.state = state;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorLicencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so XML layout parameters on the SwipeLayout root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorLicencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_doctor_licences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorLicencesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // No lookup happens and id is unchanged here. A root that is not a SwipeLayout throws
      // ClassCastException at this cast.
      SwipeLayout noteSwipe = (SwipeLayout) rootView;

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      return new ItemDoctorLicencesBinding((SwipeLayout) rootView, delete, noteSwipe, number,
          state);
    }
    // Reached only after a break: if delete is found but number is not, this names number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
