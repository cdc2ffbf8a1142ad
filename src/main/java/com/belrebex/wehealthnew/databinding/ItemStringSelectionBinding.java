/*
 * Binds the item_string_selection layout's single button to a typed field. An inflate overload
 * builds the tree from the layout resource and passes its root to bind. bind finds the button and
 * keeps it with the root in a holder whose fields are final.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ItemStringSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button stringButton;

  /**
   * Private; only bind constructs it, and only after the button lookup succeeded.
   */
  private ItemStringSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button stringButton) {
    this.rootView = rootView;
    this.stringButton = stringButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStringSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStringSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off, so parent only provides layout params and bind gets the layout
    // root. Attaching is done next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_string_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStringSelectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The found view is cast to Button. A view with id stringButton of another type throws
      // ClassCastException instead of the missing-view error.
      Button stringButton = ViewBindings.findChildViewById(rootView, R.id.stringButton);
      if (stringButton == null) {
        id = R.id.stringButton;
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ItemStringSelectionBinding((LinearLayout) rootView, stringButton);
    }
    // The only possible missing id is stringButton, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
