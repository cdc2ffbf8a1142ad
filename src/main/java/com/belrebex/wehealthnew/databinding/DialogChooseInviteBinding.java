/*
 * Binds the dialog_choose_invite layout, exposing its caregiver, provider and cancelButton
 * buttons. Callers either inflate a new tree, which then goes through bind, or call bind on an
 * existing root. In both cases each button is looked up by id, and a missing one stops
 * construction with a NullPointerException naming it.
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
 * Binding for R.layout.dialog_choose_invite, whose root is a LinearLayout.
 */
public final class DialogChooseInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button caregiver;

  @NonNull
  public final Button provider;

  /**
   * Private; bind is the only caller and supplies non-null views found under rootView.
   */
  private DialogChooseInviteBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button caregiver, @NonNull Button provider) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.caregiver = caregiver;
    this.provider = provider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree; the caller is left to place getRoot in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind gets the layout root. Attaching is done
    // by the addView that follows, and only when asked.
    View root = inflater.inflate(R.layout.dialog_choose_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseInviteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.caregiver;
      Button caregiver = ViewBindings.findChildViewById(rootView, id);
      if (caregiver == null) {
        break missingId;
      }

      id = R.id.provider;
      Button provider = ViewBindings.findChildViewById(rootView, id);
      if (provider == null) {
        break missingId;
      }

      return new DialogChooseInviteBinding((LinearLayout) rootView, cancelButton, caregiver,
          provider);
    }
    // With cancelButton present but caregiver absent, id is R.id.caregiver here and the message
    // ends in id/caregiver.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
