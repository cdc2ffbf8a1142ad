/*
 * Inflates the view_health_alert layout or wraps an existing copy, and exposes its
 * ConstraintLayout root plus five descendants: three LinearLayouts and two TextViews. bind looks
 * up each descendant by ID and stops at the first missing one. It calls the private constructor
 * only after all five are found. The container field is the root itself, so container and
 * getRoot() return the same object.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ViewHealthAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final LinearLayout callButton;

  @NonNull
  public final LinearLayout chatButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView titleBadge;

  private ViewHealthAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull LinearLayout callButton,
      @NonNull LinearLayout chatButton, @NonNull ConstraintLayout container,
      @NonNull TextView message, @NonNull TextView titleBadge) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.callButton = callButton;
    this.chatButton = chatButton;
    this.container = container;
    this.message = message;
    this.titleBadge = titleBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHealthAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHealthAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation rather than by the inflater, so the returned root is
    // always the layout's own root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_health_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHealthAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id holds the ID of the first missing view in lookup order: buttonsContainer,
    // callButton, chatButton, message, titleBadge.
    missingId: {
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.callButton;
      LinearLayout callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.chatButton;
      LinearLayout chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so container is filled by casting rootView
      // instead of by a lookup. No id is set for it, so it can never be reported as missing. A
      // root of another type throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.titleBadge;
      TextView titleBadge = ViewBindings.findChildViewById(rootView, id);
      if (titleBadge == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container. Arguments must follow
      // the constructor's parameter order, because the three LinearLayouts and the two TextViews
      // share types and a swap would still compile.
      return new ViewHealthAlertBinding((ConstraintLayout) rootView, buttonsContainer, callButton,
          chatButton, container, message, titleBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
