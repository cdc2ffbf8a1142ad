/*
 * Binds the activity_support layout: a LinearLayout root holding a back image and two Buttons. The
 * inflate overloads funnel into bind, which checks back, callButton and sendMessageButton in that
 * order and throws naming the first absent id. Otherwise it builds the instance through the
 * private constructor. Click handling for the buttons is attached by whoever holds the binding.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.activity_support, whose root is a LinearLayout.
 */
public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Both buttons share the Button type. Only their ids keep them apart, so swapping the ids in the
   * layout would not be caught by bind.
   */
  @NonNull
  public final Button callButton;

  @NonNull
  public final Button sendMessageButton;

  /**
   * Assigns the three views exactly as bind passes them, with no checks of its own.
   */
  private ActivitySupportBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button callButton, @NonNull Button sendMessageButton) {
    this.rootView = rootView;
    this.back = back;
    this.callButton = callButton;
    this.sendMessageButton = sendMessageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned. The manual addView below then
    // performs any requested attach, and it throws on a null parent.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The first absent id ends the block. With callButton absent, sendMessageButton is never
    // checked and the error names callButton.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.callButton;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.sendMessageButton;
      Button sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of another class throws ClassCastException here
      // even though all three children were found.
      return new ActivitySupportBinding((LinearLayout) rootView, back, callButton,
          sendMessageButton);
    }
    // Reached only after a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
