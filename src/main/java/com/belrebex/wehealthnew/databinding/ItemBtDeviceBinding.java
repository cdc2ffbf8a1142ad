/*
 * Binds item_bt_device, whose root is a SwipeLayout holding images, date and data texts, a title,
 * a delete ImageView and a main LinearLayout. The inflate overloads create the tree and call bind.
 * bind looks up each child below the root, takes the swipe field from the root itself, and
 * constructs the binding when nothing is missing. The rootView and swipe fields refer to the same
 * SwipeLayout object.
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

import ru.rambler.libs.swipe_layout.SwipeLayout;

/**
 * Binding for R.layout.item_bt_device, whose root is a SwipeLayout.
 */
public final class ItemBtDeviceBinding implements ViewBinding {
  /**
   * Same object as the swipe field; getRoot returns it typed as SwipeLayout.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView connectedImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView firstDataText;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView secondDataText;

  /**
   * Not looked up as a child: bind assigns the root here, so swipe and getRoot always return the
   * same view.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView titleText;

  private ItemBtDeviceBinding(@NonNull SwipeLayout rootView, @NonNull ImageView connectedImage,
      @NonNull TextView dateText, @NonNull ImageView delete, @NonNull ImageView deviceImage,
      @NonNull TextView firstDataText, @NonNull LinearLayout main, @NonNull TextView secondDataText,
      @NonNull SwipeLayout swipe, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.connectedImage = connectedImage;
    this.dateText = dateText;
    this.delete = delete;
    this.deviceImage = deviceImage;
    this.firstDataText = firstDataText;
    this.main = main;
    this.secondDataText = secondDataText;
    this.swipe = swipe;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBtDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBtDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; addView below attaches it only on request, and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bt_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBtDeviceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id tracks each lookup in turn, so a break reports the first missing view in the order
    // connectedImage, dateText, delete, deviceImage, firstDataText, main, secondDataText,
    // titleText.
    missingId: {
      id = R.id.connectedImage;
      ImageView connectedImage = ViewBindings.findChildViewById(rootView, id);
      if (connectedImage == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.deviceImage;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.firstDataText;
      TextView firstDataText = ViewBindings.findChildViewById(rootView, id);
      if (firstDataText == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.secondDataText;
      TextView secondDataText = ViewBindings.findChildViewById(rootView, id);
      if (secondDataText == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children, not the root, so the swipe
      // view is the root cast directly; id is not updated, and a wrong root type throws
      // ClassCastException before titleText is checked.
      SwipeLayout swipe = (SwipeLayout) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as swipe, so both fields hold the same
      // SwipeLayout.
      return new ItemBtDeviceBinding((SwipeLayout) rootView, connectedImage, dateText, delete,
          deviceImage, firstDataText, main, secondDataText, swipe, titleText);
    }
    // Only ids of child lookups can reach here, since the swipe step cannot break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
