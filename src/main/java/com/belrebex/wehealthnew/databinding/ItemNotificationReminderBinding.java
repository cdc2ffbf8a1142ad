/*
 * Binds the item_notification_reminder layout: three ImageViews, five TextViews and one nested
 * LinearLayout, all found under a LinearLayout root. inflate creates the tree and calls bind. bind
 * looks up the nine children in a fixed order and breaks at the first one missing. After a break,
 * id still holds the failing id, which is turned into a readable name for the
 * NullPointerException. Only a tree containing all nine ids with matching view types produces a
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.item_notification_reminder, whose root is a LinearLayout.
 */
public final class ItemNotificationReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView open;

  @NonNull
  public final TextView reminderBody;

  @NonNull
  public final TextView reminderCategory;

  @NonNull
  public final TextView reminderTime;

  @NonNull
  public final TextView repeat;

  @NonNull
  public final TextView speciality;

  /**
   * A LinearLayout container bound as a whole; its own children are not exposed by this class.
   */
  @NonNull
  public final LinearLayout untilLayout;

  private ItemNotificationReminderBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView name, @NonNull ImageView open, @NonNull TextView reminderBody,
      @NonNull TextView reminderCategory, @NonNull TextView reminderTime, @NonNull TextView repeat,
      @NonNull TextView speciality, @NonNull LinearLayout untilLayout) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.open = open;
    this.reminderBody = reminderBody;
    this.reminderCategory = reminderCategory;
    this.reminderTime = reminderTime;
    this.repeat = repeat;
    this.speciality = speciality;
    this.untilLayout = untilLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attachment is done afterwards with addView, so
    // the returned binding wraps the item root. A null parent cannot be combined with
    // attachToParent true.
    View root = inflater.inflate(R.layout.item_notification_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationReminderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Nine lookups run image, name, open, reminderBody, reminderCategory, reminderTime, repeat,
    // speciality, untilLayout. If the first eight succeed and untilLayout is absent, the eight
    // found views are dropped, nothing is built, and the message ends in
    // com.belrebex.wehealthnew:id/untilLayout.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.open;
      ImageView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.reminderBody;
      TextView reminderBody = ViewBindings.findChildViewById(rootView, id);
      if (reminderBody == null) {
        break missingId;
      }

      id = R.id.reminderCategory;
      TextView reminderCategory = ViewBindings.findChildViewById(rootView, id);
      if (reminderCategory == null) {
        break missingId;
      }

      id = R.id.reminderTime;
      TextView reminderTime = ViewBindings.findChildViewById(rootView, id);
      if (reminderTime == null) {
        break missingId;
      }

      id = R.id.repeat;
      TextView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.speciality;
      TextView speciality = ViewBindings.findChildViewById(rootView, id);
      if (speciality == null) {
        break missingId;
      }

      id = R.id.untilLayout;
      LinearLayout untilLayout = ViewBindings.findChildViewById(rootView, id);
      if (untilLayout == null) {
        break missingId;
      }

      // All nine children are present here; the root cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new ItemNotificationReminderBinding((LinearLayout) rootView, image, name, open,
          reminderBody, reminderCategory, reminderTime, repeat, speciality, untilLayout);
    }
    // Runs only after a break, so id is always the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
