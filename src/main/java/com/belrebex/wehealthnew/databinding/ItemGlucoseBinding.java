/*
 * Gives typed access to the mmolText and timeText views of the item_glucose row. inflate creates
 * the view tree, and bind resolves both by id, so a returned binding always holds both. Otherwise
 * bind throws, naming the first missing id.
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
 * Binding for R.layout.item_glucose, whose root is a LinearLayout.
 */
public final class ItemGlucoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mmolText;

  @NonNull
  public final TextView timeText;

  /**
   * Private; bind is the only caller.
   */
  private ItemGlucoseBinding(@NonNull LinearLayout rootView, @NonNull TextView mmolText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.mmolText = mmolText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from XML are left unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlucoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent adds the root afterwards and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_glucose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlucoseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If mmolText is found but timeText is not, id is R.id.timeText at the break and the message
    // names it.
    missingId: {
      id = R.id.mmolText;
      TextView mmolText = ViewBindings.findChildViewById(rootView, id);
      if (mmolText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new ItemGlucoseBinding((LinearLayout) rootView, mmolText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
