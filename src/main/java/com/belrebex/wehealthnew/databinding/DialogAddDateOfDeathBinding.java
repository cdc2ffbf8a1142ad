/*
 * Binds the date-of-death dialog, exposing its calendar icon, its date TextView, and its save and
 * cancel Buttons. inflate creates the layout tree, and bind looks up the four children in a fixed
 * sequence. It returns a binding holding all of them or throws a NullPointerException named after
 * the first one absent. The root must be a LinearLayout, because bind casts it before building the
 * binding.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.dialog_add_date_of_death, whose root is a LinearLayout.
 */
public final class DialogAddDateOfDeathBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final Button saveButton;

  private DialogAddDateOfDeathBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView calendarIcon, @NonNull Button cancelButton, @NonNull TextView dateText,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.calendarIcon = calendarIcon;
    this.cancelButton = cancelButton;
    this.dateText = dateText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDateOfDeathBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the dialog views without a parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDateOfDeathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here regardless of attachToParent, so the returned view is the layout root
    // that bind must receive.
    View root = inflater.inflate(R.layout.dialog_add_date_of_death, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDateOfDeathBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendarIcon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Example: with calendarIcon and cancelButton present but dateText missing, id is
      // R.id.dateText at the break and saveButton is never searched.
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The binding is built only when every lookup succeeded, so no field holds null.
      return new DialogAddDateOfDeathBinding((LinearLayout) rootView, calendarIcon, cancelButton,
          dateText, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
