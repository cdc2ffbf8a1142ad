/*
 * Binds the item_po layout, a ConstraintLayout root with five TextViews, and stores each view in a
 * final field. inflate creates the tree and calls bind. bind resolves the five IDs in turn and
 * either returns a complete binding or throws, naming the first ID it could not find.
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

public final class ItemPoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView oxySubLabel;

  @NonNull
  public final TextView oxyText;

  @NonNull
  public final TextView pulLabel;

  @NonNull
  public final TextView pulText;

  @NonNull
  public final TextView timeText;

  private ItemPoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView oxySubLabel,
      @NonNull TextView oxyText, @NonNull TextView pulLabel, @NonNull TextView pulText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.oxySubLabel = oxySubLabel;
    this.oxyText = oxyText;
    this.pulLabel = pulLabel;
    this.pulText = pulText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is inflated detached and without a container's layout parameters.
   */
  @NonNull
  public static ItemPoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, so the result is the layout root itself; the attach step
    // below adds it to parent when requested.
    View root = inflater.inflate(R.layout.item_po, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break leaves it on the absent view. If only timeText is
    // missing, all five searches run and the message names timeText.
    missingId: {
      id = R.id.oxySubLabel;
      TextView oxySubLabel = ViewBindings.findChildViewById(rootView, id);
      if (oxySubLabel == null) {
        break missingId;
      }

      id = R.id.oxyText;
      TextView oxyText = ViewBindings.findChildViewById(rootView, id);
      if (oxyText == null) {
        break missingId;
      }

      id = R.id.pulLabel;
      TextView pulLabel = ViewBindings.findChildViewById(rootView, id);
      if (pulLabel == null) {
        break missingId;
      }

      id = R.id.pulText;
      TextView pulText = ViewBindings.findChildViewById(rootView, id);
      if (pulText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root of another type.
      return new ItemPoBinding((ConstraintLayout) rootView, oxySubLabel, oxyText, pulLabel, pulText,
          timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
