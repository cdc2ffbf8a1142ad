/*
 * Wraps a dialog_template_edit_messages view tree, exposing a cancel TextView, the project's own
 * customView EditText and a save TextView. Both inflate overloads inflate detached and funnel into
 * bind. bind looks up cancel, editMessage and save in that order, and creates the binding only if
 * all three exist. The first id it cannot find is reported in a NullPointerException. All fields
 * are final, non-null and fixed after construction.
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
 * Binding for R.layout.dialog_template_edit_messages, whose root is a LinearLayout.
 */
public final class DialogTemplateEditMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as com.belrebex.wehealthnew.customView.EditText and not android.widget.EditText, so the
   * layout must use that class under this id.
   */
  @NonNull
  public final EditText editMessage;

  @NonNull
  public final TextView save;

  /**
   * Called only from bind once every view is found.
   */
  private DialogTemplateEditMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull EditText editMessage, @NonNull TextView save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editMessage = editMessage;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTemplateEditMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemplateEditMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned. The parent, if any, supplies
    // layout params only.
    View root = inflater.inflate(R.layout.dialog_template_edit_messages, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemplateEditMessagesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.editMessage;
      // The declared custom EditText type acts as an implicit cast; a plain
      // android.widget.EditText under this id fails with a ClassCastException unless it is that
      // subclass.
      EditText editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      // Example: if cancel and editMessage are found but save is absent, id is R.id.save at the
      // break and the message names package:id/save.
      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only with all three views non-null; the cast assumes a LinearLayout root.
      return new DialogTemplateEditMessagesBinding((LinearLayout) rootView, cancel, editMessage,
          save);
    }
    // getResourceName gives the readable name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
