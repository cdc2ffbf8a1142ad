/*
 * Gives typed access to the ten children of the constraint-layout row item_thresholds: nine text
 * views and one plain view. Both inflate overloads build the view tree and hand its root to bind.
 * bind resolves each child by ID in the order the fields are declared. If all are present it
 * builds an instance whose final fields never change afterwards; otherwise it throws at the first
 * gap, naming that ID.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ItemThresholdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView diff;

  @NonNull
  public final TextView max;

  @NonNull
  public final TextView min;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView103;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView value;

  /**
   * Typed as plain View, so a view of any type with this ID satisfies the lookup. Only its
   * presence is checked.
   */
  @NonNull
  public final View view14;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument.
   */
  private ItemThresholdsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView diff,
      @NonNull TextView max, @NonNull TextView min, @NonNull TextView name,
      @NonNull TextView textView102, @NonNull TextView textView103, @NonNull TextView textView104,
      @NonNull TextView type, @NonNull TextView value, @NonNull View view14) {
    this.rootView = rootView;
    this.diff = diff;
    this.max = max;
    this.min = min;
    this.name = name;
    this.textView102 = textView102;
    this.textView103 = textView103;
    this.textView104 = textView104;
    this.type = type;
    this.value = value;
    this.view14 = view14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThresholdsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive layout params from, so the root comes
    // back detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThresholdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, if requested, is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_thresholds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThresholdsBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // The labeled block lets any failed lookup skip the constructor and jump straight to the throw
    // below, with id still set to the ID that failed.
    missingId: {
      id = R.id.diff;
      TextView diff = ViewBindings.findChildViewById(rootView, id);
      if (diff == null) {
        break missingId;
      }

      id = R.id.max;
      TextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.min;
      TextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.textView102;
      TextView textView102 = ViewBindings.findChildViewById(rootView, id);
      if (textView102 == null) {
        break missingId;
      }

      id = R.id.textView103;
      TextView textView103 = ViewBindings.findChildViewById(rootView, id);
      if (textView103 == null) {
        break missingId;
      }

      id = R.id.textView104;
      TextView textView104 = ViewBindings.findChildViewById(rootView, id);
      if (textView104 == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all ten lookups succeed. A root of another
      // type fails here with ClassCastException instead of the missing-ID message.
      return new ItemThresholdsBinding((ConstraintLayout) rootView, diff, max, min, name,
          textView102, textView103, textView104, type, value, view14);
    }
    // For example, if value is missing, the eight lookups before it have succeeded and id equals
    // the value ID. The message then ends with that ID's full resource name, as returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
