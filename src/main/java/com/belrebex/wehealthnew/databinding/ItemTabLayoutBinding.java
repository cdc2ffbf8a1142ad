/*
 * Binds the item_tab_layout layout's counter text, indicator image and name text to typed fields.
 * inflate builds the tree and passes its root to bind. bind searches for the three ids in turn and
 * stops at the first one it cannot find. Only a full match produces a holder whose fields are
 * final.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ItemTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView name;

  /**
   * Private; arguments arrive in lookup order from bind, once all three views are found.
   */
  private ItemTabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView counter,
      @NonNull ImageView indicator, @NonNull TextView name) {
    this.rootView = rootView;
    this.counter = counter;
    this.indicator = indicator;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off, so parent only provides layout params and bind receives the
    // layout root. The following addView runs only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The generic result is cast to TextView, so a counter view of another type throws
      // ClassCastException before the null check.
      TextView counter = ViewBindings.findChildViewById(rootView, R.id.counter);
      if (counter == null) {
        id = R.id.counter;
        break missingId;
      }

      ImageView indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
      if (indicator == null) {
        id = R.id.indicator;
        break missingId;
      }

      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ItemTabLayoutBinding((ConstraintLayout) rootView, counter, indicator, name);
    }
    // Checks run counter, indicator, name. For example, if indicator and name are both missing,
    // the message names indicator, and name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
