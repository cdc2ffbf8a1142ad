/*
 * Binds the dialog_patient_reminders_filter layout to typed fields. inflate builds the view tree
 * and hands its root to bind. bind looks up ten required child views by id, casts the root to
 * FrameLayout and passes everything to the private constructor. Instances come only from bind, so
 * every public field of a built binding refers to a view that was found. A single missing id stops
 * construction with an exception that names it.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class DialogPatientRemindersFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button apply;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView clear;

  @NonNull
  public final View textView49;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout type;

  @NonNull
  public final ImageView typeButton;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final RecyclerView typeRecycler;

  private DialogPatientRemindersFilterBinding(@NonNull FrameLayout rootView, @NonNull Button apply,
      @NonNull TextView cancel, @NonNull TextView clear, @NonNull View textView49,
      @NonNull TextView textView51, @NonNull TextView title, @NonNull LinearLayout type,
      @NonNull ImageView typeButton, @NonNull TextView typeName,
      @NonNull RecyclerView typeRecycler) {
    this.rootView = rootView;
    this.apply = apply;
    this.cancel = cancel;
    this.clear = clear;
    this.textView49 = textView49;
    this.textView51 = textView51;
    this.title = title;
    this.type = type;
    this.typeButton = typeButton;
    this.typeName = typeName;
    this.typeRecycler = typeRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPatientRemindersFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPatientRemindersFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the call returns the layout's own
    // root rather than parent, which is what bind needs. When a parent is given it still supplies
    // layout params, and attaching is done in the next step instead.
    View root = inflater.inflate(R.layout.dialog_patient_reminders_filter, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPatientRemindersFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure below can name the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, while full success
    // returns from inside it. The lines after the block therefore run only when a view is missing.
    missingId: {
      id = R.id.apply;
      // The generic result of findChildViewById is cast to the declared type here. A view with
      // this id but a different class fails with ClassCastException, not with the missing-view
      // error.
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.textView49;
      View textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      LinearLayout type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_button;
      ImageView typeButton = ViewBindings.findChildViewById(rootView, id);
      if (typeButton == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.type_recycler;
      RecyclerView typeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycler == null) {
        break missingId;
      }

      return new DialogPatientRemindersFilterBinding((FrameLayout) rootView, apply, cancel, clear,
          textView49, textView51, title, type, typeButton, typeName, typeRecycler);
    }
    // id still holds the first id that failed. For example, if apply and cancel are found but
    // clear is not, id is R.id.clear and getResourceName returns its full package:type/entry name.
    // The String named missingId does not clash with the label, since labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
