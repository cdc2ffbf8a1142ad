/*
 * Binds the dialog_get_location layout to typed fields: the no and yes buttons, textView2 and
 * textView8, and the root LinearLayout. Either inflate overload passes the inflated root to bind.
 * bind looks the four children up by id in the order no, textView2, textView8, yes and throws for
 * the first one missing. Only a complete lookup reaches the private constructor, so every field of
 * a returned binding is non-null.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.dialog_get_location, whose root is a LinearLayout.
 */
public final class DialogGetLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button no;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final Button yes;

  private DialogGetLocationBinding(@NonNull LinearLayout rootView, @NonNull Button no,
      @NonNull TextView textView2, @NonNull TextView textView8, @NonNull Button yes) {
    this.rootView = rootView;
    this.no = no;
    this.textView2 = textView2;
    this.textView8 = textView8;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached root with no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_get_location, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetLocationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.no;
      Button no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.textView2;
      // A Button under this id still passes, because Button extends TextView; a view that is not a
      // TextView makes the assignment throw ClassCastException.
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new DialogGetLocationBinding((LinearLayout) rootView, no, textView2, textView8, yes);
    }
    // Example: if no is present but textView2 is not, id is R.id.textView2, so the message names
    // it and textView8 and yes are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
