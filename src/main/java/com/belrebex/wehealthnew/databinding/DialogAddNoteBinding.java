/*
 * Binds the dialog_add_note layout: title and category texts, a note field of the app's customView
 * EditText type, and cancel and save texts. An instance comes from inflate or bind. bind looks up
 * the five ids in a fixed order and builds the binding around the cast LinearLayout root only when
 * all of them are present.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

/**
 * Binding for R.layout.dialog_add_note, whose root is a LinearLayout.
 */
public final class DialogAddNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView category;

  @NonNull
  public final EditText note;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  private DialogAddNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView category, @NonNull EditText note, @NonNull TextView save,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.category = category;
    this.note = note;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for a detached inflate, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNoteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The first null result breaks out of this block and later ids are never looked up, so each
    // call reports only one missing view.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.note;
      EditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogAddNoteBinding((LinearLayout) rootView, cancel, category, note, save, title);
    }
    // After the break, id still names the failed lookup. If title alone is missing, the four
    // earlier lookups succeed and the message names R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
