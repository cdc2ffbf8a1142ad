/*
 * Binds the dialog_select_reminder_for layout, giving typed access to its back image, its list and
 * its save text. inflate builds the view tree and calls bind. bind resolves each child by id in a
 * fixed order and throws at the first one that is missing. Instances come only from bind, so their
 * fields are always set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.dialog_select_reminder_for, whose root is a LinearLayout.
 */
public final class DialogSelectReminderForBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The list is required, and bind fails if the layout has no view with this id.
   */
  @NonNull
  public final RecyclerView forRecycler;

  @NonNull
  public final TextView save;

  private DialogSelectReminderForBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView forRecycler, @NonNull TextView save) {
    this.rootView = rootView;
    this.back = back;
    this.forRecycler = forRecycler;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectReminderForBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attach, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectReminderForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_reminder_for, parent, false);
    // A true attachToParent with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectReminderForBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The checks run back, forRecycler, save. When one is null, id keeps that value for the
    // message after the block.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.forRecycler;
      RecyclerView forRecycler = ViewBindings.findChildViewById(rootView, id);
      if (forRecycler == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException.
      return new DialogSelectReminderForBinding((LinearLayout) rootView, back, forRecycler, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If back is found but forRecycler is not, save is never checked and the message names
    // forRecycler.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
