/*
 * Binds an invite notification row under a LinearLayout root. The row holds decline and yes
 * buttons, the doc and docLayout containers, a file name, notification text and time, and a status
 * label. inflate builds the tree and hands it to bind, which looks up all eight children by id in
 * field order. bind returns a binding only when every child exists. The first absent id stops the
 * chain and is named in the NullPointerException, and later ids are not checked.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.item_invite_notification, whose root is a LinearLayout.
 */
public final class ItemInviteNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button declineButton;

  /**
   * doc and docLayout are both LinearLayout with distinct ids, and bind looks up doc first.
   */
  @NonNull
  public final LinearLayout doc;

  @NonNull
  public final LinearLayout docLayout;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTime;

  @NonNull
  public final TextView status;

  @NonNull
  public final Button yesButton;

  /**
   * The two Buttons, two LinearLayouts and four TextViews are each interchangeable by type, so
   * only the argument order in bind keeps them matched to their fields.
   */
  private ItemInviteNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button declineButton, @NonNull LinearLayout doc, @NonNull LinearLayout docLayout,
      @NonNull TextView fileName, @NonNull TextView notificationText,
      @NonNull TextView notificationTime, @NonNull TextView status, @NonNull Button yesButton) {
    this.rootView = rootView;
    this.declineButton = declineButton;
    this.doc = doc;
    this.docLayout = docLayout;
    this.fileName = fileName;
    this.notificationText = notificationText;
    this.notificationTime = notificationTime;
    this.status = status;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the caller adds the row to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params. The
    // root is added only in the next step, and only on request.
    View root = inflater.inflate(R.layout.item_invite_notification, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteNotificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.declineButton;
      // A view with this id that is not a Button makes this assignment throw ClassCastException
      // instead of returning null.
      Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.doc;
      LinearLayout doc = ViewBindings.findChildViewById(rootView, id);
      if (doc == null) {
        break missingId;
      }

      id = R.id.docLayout;
      LinearLayout docLayout = ViewBindings.findChildViewById(rootView, id);
      if (docLayout == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.notificationText;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notificationTime;
      TextView notificationTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationTime == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.yesButton;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // All eight lookups passed. The root is cast last, so a wrong root type appears only after
      // every child was found.
      return new ItemInviteNotificationBinding((LinearLayout) rootView, declineButton, doc,
          docLayout, fileName, notificationText, notificationTime, status, yesButton);
    }
    // Example: if declineButton and doc exist but docLayout does not, the chain stops at docLayout
    // and the message names R.id.docLayout, even if later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
