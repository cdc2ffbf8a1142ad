/*
 * Binds the popup_filters_saved layout: a LinearLayout root holding one required TextView. inflate
 * creates the view and calls bind. bind either finds the text view and returns a binding, or
 * throws NullPointerException with the missing view's resource name.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class PopupFiltersSavedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout's only required child. bind throws if it is absent.
   */
  @NonNull
  public final TextView textView31;

  /**
   * Private, so construction always follows bind's lookup.
   */
  private PopupFiltersSavedBinding(@NonNull LinearLayout rootView, @NonNull TextView textView31) {
    this.rootView = rootView;
    this.textView31 = textView31;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFiltersSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFiltersSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters. The view is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_filters_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFiltersSavedBinding bind(@NonNull View rootView) {
    // Holds the looked-up ID so the exception after the block can report it.
    int id;
    missingId: {
      id = R.id.textView31;
      // A null here means rootView has no view with this ID under it, and control jumps to the
      // exception.
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other class throws ClassCastException.
      return new PopupFiltersSavedBinding((LinearLayout) rootView, textView31);
    }
    // Turns the numeric ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
