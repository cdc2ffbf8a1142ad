/*
 * Wraps a dialog_template_messages view tree, exposing a cancel TextView and a templatesRecycler
 * RecyclerView. Both inflate overloads inflate without attaching and then call bind. bind looks up
 * cancel first and templatesRecycler second, and stops at the first one missing. It then throws a
 * NullPointerException that names that id; otherwise it returns a binding whose final fields never
 * change.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.dialog_template_messages, whose root is a LinearLayout.
 */
public final class DialogTemplateMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView templatesRecycler;

  /**
   * Private; bind is the only caller, so all three arguments are known to be non-null.
   */
  private DialogTemplateMessagesBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView templatesRecycler) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.templatesRecycler = templatesRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTemplateMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemplateMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, while a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_template_messages, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemplateMessagesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Only the first missing view is reported: if both are absent, the message names cancel, and
      // templatesRecycler is never looked up.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.templatesRecycler;
      // Declared as RecyclerView, so a view of another class under this id throws
      // ClassCastException on assignment.
      RecyclerView templatesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (templatesRecycler == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the root must be a LinearLayout.
      return new DialogTemplateMessagesBinding((LinearLayout) rootView, cancel, templatesRecycler);
    }
    // Turns the id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
