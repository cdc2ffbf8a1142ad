/*
 * Holds typed references to the cancelButton, newGroup and view buttons of the
 * dialog_group_chat_actions layout and to its root. Both inflate overloads route through bind,
 * which resolves the buttons in that order and throws on the first absent one, so a returned
 * binding never has a null field. Apart from the layout it inflates and its class name, it is
 * identical to DialogGroupCallActionsBinding.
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
 * Binding for R.layout.dialog_group_chat_actions, whose root is a LinearLayout.
 */
public final class DialogGroupChatActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button newGroup;

  @NonNull
  public final Button view;

  private DialogGroupChatActionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button newGroup, @NonNull Button view) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.newGroup = newGroup;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupChatActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupChatActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_group_chat_actions, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupChatActionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.newGroup;
      Button newGroup = ViewBindings.findChildViewById(rootView, id);
      if (newGroup == null) {
        break missingId;
      }

      id = R.id.view;
      Button view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogGroupChatActionsBinding((LinearLayout) rootView, cancelButton, newGroup,
          view);
    }
    // If cancelButton is absent, id is still R.id.cancelButton and neither newGroup nor view is
    // looked up; the message names only that first id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
