/*
 * Binds the dialog_block_account layout, which has an ok button and a text view named textView226.
 * bind looks up both ids in that order and builds the binding only if both exist. inflate inflates
 * the layout, adds it to a parent if asked, then calls bind.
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
 * Binding for R.layout.dialog_block_account, whose root is a LinearLayout.
 */
public final class DialogBlockAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView textView226;

  private DialogBlockAccountBinding(@NonNull LinearLayout rootView, @NonNull Button ok,
      @NonNull TextView textView226) {
    this.rootView = rootView;
    this.ok = ok;
    this.textView226 = textView226;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. The addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_block_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If ok is missing, the code breaks out before textView226 is looked up, so at most one id is
    // reported.
    missingId: {
      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.textView226;
      TextView textView226 = ViewBindings.findChildViewById(rootView, id);
      if (textView226 == null) {
        break missingId;
      }

      return new DialogBlockAccountBinding((LinearLayout) rootView, ok, textView226);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to getResourceName(id). For example, the name ends in
    // id/textView226 when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
