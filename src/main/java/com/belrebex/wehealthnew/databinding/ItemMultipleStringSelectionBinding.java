/*
 * Binds the item_multiple_string_selection layout, giving callers a CheckBox and a TextView from a
 * LinearLayout root. inflate builds the tree and calls bind, which looks up the two children by id
 * in order and stops at the first one missing. The holder is immutable once built, and a failed
 * lookup is reported as a NullPointerException naming the missing id rather than returning a
 * partly filled binding.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.item_multiple_string_selection, whose root is a LinearLayout.
 */
public final class ItemMultipleStringSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id beneath the root, not the root itself; its checked state is left entirely to
   * callers.
   */
  @NonNull
  public final CheckBox languageCheckbox;

  @NonNull
  public final TextView languageText;

  private ItemMultipleStringSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox languageCheckbox, @NonNull TextView languageText) {
    this.rootView = rootView;
    this.languageCheckbox = languageCheckbox;
    this.languageText = languageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleStringSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleStringSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by a manual addView keeps the item root as the bound view while
    // still taking layout params from parent; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_multiple_string_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleStringSelectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With two lookups there are three outcomes: checkbox missing stops at languageCheckbox, text
    // missing stops at languageText, and both present reach the constructor.
    missingId: {
      id = R.id.languageCheckbox;
      CheckBox languageCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (languageCheckbox == null) {
        break missingId;
      }

      id = R.id.languageText;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemMultipleStringSelectionBinding((LinearLayout) rootView, languageCheckbox,
          languageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
