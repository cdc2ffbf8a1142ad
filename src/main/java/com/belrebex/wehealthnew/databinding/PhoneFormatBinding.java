/*
 * Gives typed access to the phone_format layout: a FrameLayout root holding one TextInputLayout.
 * inflate creates the layout and calls bind. bind looks up that single child and returns a
 * binding, or throws with the child's resource name if it is absent.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.google.android.material.textfield.TextInputLayout;

public final class PhoneFormatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only required child; bind refuses to build a binding without it.
   */
  @NonNull
  public final TextInputLayout input;

  private PhoneFormatBinding(@NonNull FrameLayout rootView, @NonNull TextInputLayout input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only. The root joins parent solely through the addView
    // call, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.phone_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneFormatBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception after the block can name it.
    int id;
    missingId: {
      id = R.id.input;
      // A missing input, or a root that is not a ViewGroup with that child, yields null here and
      // leads to the exception below.
      TextInputLayout input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new PhoneFormatBinding((FrameLayout) rootView, input);
    }
    // The numeric ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
