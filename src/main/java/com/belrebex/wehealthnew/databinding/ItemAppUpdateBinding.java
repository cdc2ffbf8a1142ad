/*
 * Binds the item_app_update layout, exposing three required TextViews, textChanges, textDate and
 * textVersionNumber, and its LinearLayout root. Inflating goes through bind, which resolves the
 * three ids in a fixed order and throws for the first it cannot find.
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
 * Binding for R.layout.item_app_update, whose root is a LinearLayout.
 */
public final class ItemAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textChanges;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textVersionNumber;

  /**
   * All three views share the TextView type, so the argument order from bind is the only thing
   * keeping each field on its own view.
   */
  private ItemAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView textChanges,
      @NonNull TextView textDate, @NonNull TextView textVersionNumber) {
    this.rootView = rootView;
    this.textChanges = textChanges;
    this.textDate = textDate;
    this.textVersionNumber = textVersionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_update, parent, false);
    // With attachToParent true, parent must not be null, or addView fails before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppUpdateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textChanges;
      TextView textChanges = ViewBindings.findChildViewById(rootView, id);
      if (textChanges == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textVersionNumber;
      // textVersionNumber is looked up last; if it alone is missing, textChanges and textDate were
      // found but are dropped when the exception is thrown.
      TextView textVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (textVersionNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ItemAppUpdateBinding((LinearLayout) rootView, textChanges, textDate,
          textVersionNumber);
    }
    // id is the id from the lookup that broke out; getResourceName turns it into a
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
