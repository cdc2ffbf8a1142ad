/*
 * Provides typed references to the eight children of the constraint-layout row item_vital: seven
 * text views and one plain view. inflate builds the tree and passes it to bind, which finds every
 * child by ID in field order. bind returns a holder whose fields are final and non-null, or throws
 * at the first absent ID. The private constructor means bind is the only way to get an instance.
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

public final class ItemVitalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bmi;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView textView105;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView113;

  /**
   * Declared as View rather than TextView, so the lookup accepts any view type carrying this ID.
   */
  @NonNull
  public final View view15;

  @NonNull
  public final TextView weight;

  private ItemVitalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bmi,
      @NonNull TextView date, @NonNull TextView height, @NonNull TextView textView105,
      @NonNull TextView textView110, @NonNull TextView textView113, @NonNull View view15,
      @NonNull TextView weight) {
    this.rootView = rootView;
    this.bmi = bmi;
    this.date = date;
    this.height = height;
    this.textView105 = textView105;
    this.textView110 = textView110;
    this.textView113 = textView113;
    this.view15 = view15;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVitalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied, and the returned root
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the addView call below does that only when
    // asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVitalBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this block with id left at the failed ID, so the code after
    // the block can name it.
    missingId: {
      id = R.id.bmi;
      // The assignment casts the generic lookup result to TextView, so a child of an incompatible
      // type with this ID fails with ClassCastException instead of null.
      TextView bmi = ViewBindings.findChildViewById(rootView, id);
      if (bmi == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.textView105;
      TextView textView105 = ViewBindings.findChildViewById(rootView, id);
      if (textView105 == null) {
        break missingId;
      }

      id = R.id.textView110;
      TextView textView110 = ViewBindings.findChildViewById(rootView, id);
      if (textView110 == null) {
        break missingId;
      }

      id = R.id.textView113;
      TextView textView113 = ViewBindings.findChildViewById(rootView, id);
      if (textView113 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only when all eight children exist. A root of another
      // type fails here rather than with the missing-ID message.
      return new ItemVitalBinding((ConstraintLayout) rootView, bmi, date, height, textView105,
          textView110, textView113, view15, weight);
    }
    // For example, if weight alone is missing, the seven lookups before it pass and the message
    // names the weight ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
