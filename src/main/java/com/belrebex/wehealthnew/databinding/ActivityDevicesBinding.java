/*
 * Follows the same pattern for activity_devices: inflate, then bind. bind checks six views in the
 * order actionButton, addDeviceButton, back, call, chat, radioGroup and stops at the first one
 * that is absent. The constructor only stores what bind found, so every public field is non-null
 * once a binding exists.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.activity_devices, whose root is a LinearLayout.
 */
public final class ActivityDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final Button addDeviceButton;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button call;

  @NonNull
  public final Button chat;

  @NonNull
  public final RadioGroup radioGroup;

  private ActivityDevicesBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionButton,
      @NonNull Button addDeviceButton, @NonNull ImageView back, @NonNull Button call,
      @NonNull Button chat, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.addDeviceButton = addDeviceButton;
    this.back = back;
    this.call = call;
    this.chat = chat;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies the root's layout params, even though the root is not attached here.
    View root = inflater.inflate(R.layout.activity_devices, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionButton;
      // The generic lookup's result is cast to the declared type on assignment, so a view of the
      // wrong class throws ClassCastException here.
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.addDeviceButton;
      Button addDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceButton == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.call;
      Button call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.chat;
      Button chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // This cast succeeds only if the layout's root is a LinearLayout.
      return new ActivityDevicesBinding((LinearLayout) rootView, actionButton, addDeviceButton,
          back, call, chat, radioGroup);
    }
    // For example, with both call and chat absent, id holds R.id.call, so the message names call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
