/*
 * Gives typed access to the three choice buttons of the dialog_gender layout and to its
 * LinearLayout root. Inflation, through either overload, always ends in bind. bind finds
 * femaleButton, maleButton and otherButton in that order and throws as soon as one is absent, so a
 * returned binding always holds all three.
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
 * Binding for R.layout.dialog_gender, whose root is a LinearLayout.
 */
public final class DialogGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button femaleButton;

  @NonNull
  public final Button maleButton;

  @NonNull
  public final Button otherButton;

  private DialogGenderBinding(@NonNull LinearLayout rootView, @NonNull Button femaleButton,
      @NonNull Button maleButton, @NonNull Button otherButton) {
    this.rootView = rootView;
    this.femaleButton = femaleButton;
    this.maleButton = maleButton;
    this.otherButton = otherButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind; the three buttons are descendants of it.
    return rootView;
  }

  @NonNull
  public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gender, parent, false);
    // Requires a non-null parent when true; the view is added only after inflation, so inflate
    // itself never attaches it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.femaleButton;
      Button femaleButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleButton == null) {
        break missingId;
      }

      id = R.id.maleButton;
      Button maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }

      id = R.id.otherButton;
      Button otherButton = ViewBindings.findChildViewById(rootView, id);
      if (otherButton == null) {
        break missingId;
      }

      return new DialogGenderBinding((LinearLayout) rootView, femaleButton, maleButton,
          otherButton);
    }
    // Example: a layout with femaleButton and maleButton but no otherButton reaches here with id
    // equal to R.id.otherButton, and the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
