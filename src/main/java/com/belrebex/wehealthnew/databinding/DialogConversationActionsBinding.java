/*
 * Binds the dialog_conversation_actions layout, exposing its add, close and cancelButton buttons
 * as typed fields. Both inflate overloads end in bind, which looks up the three ids in turn and
 * builds the binding only if all are found. Otherwise it throws a NullPointerException carrying
 * the resource name of the first missing one.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.dialog_conversation_actions, whose root is a LinearLayout.
 */
public final class DialogConversationActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button close;

  /**
   * Private, so instances come only from bind, where each view is already non-null.
   */
  private DialogConversationActionsBinding(@NonNull LinearLayout rootView, @NonNull Button add,
      @NonNull Button cancelButton, @NonNull Button close) {
    this.rootView = rootView;
    this.add = add;
    this.cancelButton = cancelButton;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConversationActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConversationActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params for parent while
    // still returning the root for bind. The addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_conversation_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConversationActionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order fixes which id is reported: with add and close both missing, the message names
    // add.
    missingId: {
      id = R.id.add;
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      return new DialogConversationActionsBinding((LinearLayout) rootView, add, cancelButton,
          close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
