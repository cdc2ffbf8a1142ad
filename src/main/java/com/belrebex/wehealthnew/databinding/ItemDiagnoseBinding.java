/*
 * Provides typed access to the code and date text views in the item_diagnose row. inflate creates
 * the view tree, and bind looks up both by id. The binding is constructed only when both exist;
 * otherwise bind throws with the first missing id's name.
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

/**
 * Binding for R.layout.item_diagnose, whose root is a LinearLayout.
 */
public final class ItemDiagnoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView date;

  /**
   * Private; bind is the only caller.
   */
  private ItemDiagnoseBinding(@NonNull LinearLayout rootView, @NonNull TextView code,
      @NonNull TextView date) {
    this.rootView = rootView;
    this.code = code;
    this.date = date;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiagnoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so XML layout parameters on the root are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_diagnose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiagnoseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // code is looked up before date, so if both are missing the message names code.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      return new ItemDiagnoseBinding((LinearLayout) rootView, code, date);
    }
    // Only reached through a break; id is the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
