/*
 * Binds the dialog_select_reminder_type layout, whose back image, save text and types list become
 * final public fields. Callers obtain an instance through inflate, which creates and optionally
 * attaches the tree, or through bind on an existing root. bind confirms that every child exists
 * before constructing, so the binding never holds a null view.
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
 * Binding for R.layout.dialog_select_reminder_type, whose root is a LinearLayout.
 */
public final class DialogSelectReminderTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView save;

  /**
   * typesRecycler is the last lookup in bind, so it is reported only when back and save are both
   * present.
   */
  @NonNull
  public final RecyclerView typesRecycler;

  private DialogSelectReminderTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView save, @NonNull RecyclerView typesRecycler) {
    this.rootView = rootView;
    this.back = back;
    this.save = save;
    this.typesRecycler = typesRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectReminderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // This returns a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectReminderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching happens only through the explicit addView, and only
    // on request.
    View root = inflater.inflate(R.layout.dialog_select_reminder_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectReminderTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block exits at the first null lookup. Code after the block runs only on that
    // failure path.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.typesRecycler;
      RecyclerView typesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (typesRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogSelectReminderTypeBinding((LinearLayout) rootView, back, save,
          typesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without a save view fails after back is found, and the message ends
    // with the save id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
