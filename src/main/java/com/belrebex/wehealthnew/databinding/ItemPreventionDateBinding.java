/*
 * Binds the item_prevention_date row to typed fields for its completion text, the dateButton
 * layout and the delete image. A row is made by inflate, which hands the new root to bind, or by
 * calling bind on a view inflated elsewhere. bind checks the three ids in turn. It either returns
 * a binding whose fields are all non-null or throws, naming the first absent id.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.item_prevention_date, whose root is a LinearLayout.
 */
public final class ItemPreventionDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completion;

  @NonNull
  public final LinearLayout dateButton;

  @NonNull
  public final ImageView delete;

  private ItemPreventionDateBinding(@NonNull LinearLayout rootView, @NonNull TextView completion,
      @NonNull LinearLayout dateButton, @NonNull ImageView delete) {
    this.rootView = rootView;
    this.completion = completion;
    this.dateButton = dateButton;
    this.delete = delete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreventionDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreventionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that addView below is the only attach step; with true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_prevention_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreventionDateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.completion;
      TextView completion = ViewBindings.findChildViewById(rootView, id);
      if (completion == null) {
        break missingId;
      }

      id = R.id.dateButton;
      LinearLayout dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new ItemPreventionDateBinding((LinearLayout) rootView, completion, dateButton, delete);
    }
    // id still holds the value set before the failing lookup, e.g. R.id.dateButton when completion
    // was found and dateButton was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
