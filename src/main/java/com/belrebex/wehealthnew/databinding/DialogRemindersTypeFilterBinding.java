/*
 * Wraps the dialog_reminders_type_filter layout so its back image, save text and type list can be
 * used as typed fields without repeated id lookups. A caller gets an instance from inflate, which
 * inflates the layout and passes the root to bind, or from bind on a view it already has. bind
 * confirms that all three views exist before the private constructor runs, so no field is ever
 * null.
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
 * Binding for R.layout.dialog_reminders_type_filter, whose root is a LinearLayout.
 */
public final class DialogRemindersTypeFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView save;

  @NonNull
  public final RecyclerView typeRecycler;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each reference is non-null
   * and stays fixed for the life of the binding.
   */
  private DialogRemindersTypeFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView save, @NonNull RecyclerView typeRecycler) {
    this.rootView = rootView;
    this.back = back;
    this.save = save;
    this.typeRecycler = typeRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindersTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindersTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters. The view is
    // then added by hand only when asked, so passing true for attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_reminders_type_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindersTypeFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      id = R.id.typeRecycler;
      RecyclerView typeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogRemindersTypeFilterBinding((LinearLayout) rootView, back, save,
          typeRecycler);
    }
    // If back and save exist but typeRecycler does not, id still holds R.id.typeRecycler, so the
    // message ends with that entry's full resource name, of the form package:id/typeRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
