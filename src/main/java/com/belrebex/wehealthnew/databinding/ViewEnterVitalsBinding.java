/*
 * Wraps the view_enter_vitals layout: a LinearLayout root with an input container, title and unit
 * text, and an EditText for the value. Both inflate methods end in bind, and bind can also wrap a
 * tree inflated elsewhere. bind resolves the four children in order and throws on the first one
 * absent, so a created binding always has all of its fields set. Each call yields a new object.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ViewEnterVitalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  /**
   * Declared as EditText, so the view at valueEdit must be an EditText or a subclass. Otherwise
   * bind fails with ClassCastException.
   */
  @NonNull
  public final EditText valueEdit;

  private ViewEnterVitalsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout inputContainer, @NonNull TextView titleText, @NonNull TextView unitText,
      @NonNull EditText valueEdit) {
    this.rootView = rootView;
    this.inputContainer = inputContainer;
    this.titleText = titleText;
    this.unitText = unitText;
    this.valueEdit = valueEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnterVitalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnterVitalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false applies its layout params without attaching. The addView below
    // attaches only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_enter_vitals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnterVitalsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The only way past this block without returning is a break that has set id. That guarantees
    // id holds the missing view's ID when it is read below.
    missingId: {
      // The order is inputContainer, titleText, unitText, valueEdit, so if both titleText and
      // valueEdit are absent, the message names titleText.
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, R.id.inputContainer);
      if (inputContainer == null) {
        id = R.id.inputContainer;
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        id = R.id.titleText;
        break missingId;
      }

      TextView unitText = ViewBindings.findChildViewById(rootView, R.id.unitText);
      if (unitText == null) {
        id = R.id.unitText;
        break missingId;
      }

      EditText valueEdit = ViewBindings.findChildViewById(rootView, R.id.valueEdit);
      if (valueEdit == null) {
        id = R.id.valueEdit;
        break missingId;
      }

      // The root is cast only after all four children are found, and a non-LinearLayout root
      // throws ClassCastException here.
      return new ViewEnterVitalsBinding((LinearLayout) rootView, inputContainer, titleText, unitText,
          valueEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
