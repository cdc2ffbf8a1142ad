/*
 * Binds an insurance entry row with two editable fields, idEdit and nameEdit, under a LinearLayout
 * root. Both fields use the customView EditText class, so the layout must use that class for these
 * ids. inflate builds the tree, and bind finds idEdit and then nameEdit. It throws
 * NullPointerException naming the first one absent, or returns a binding holding both.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

/**
 * Binding for R.layout.item_insurance, whose root is a LinearLayout.
 */
public final class ItemInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the customView EditText imported above, not android.widget.EditText.
   */
  @NonNull
  public final EditText idEdit;

  @NonNull
  public final EditText nameEdit;

  private ItemInsuranceBinding(@NonNull LinearLayout rootView, @NonNull EditText idEdit,
      @NonNull EditText nameEdit) {
    this.rootView = rootView;
    this.idEdit = idEdit;
    this.nameEdit = nameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.idEdit;
      // A view of any class other than the customView EditText carrying this id makes this
      // assignment throw ClassCastException.
      EditText idEdit = ViewBindings.findChildViewById(rootView, id);
      if (idEdit == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      // Reached only when both fields were found. The root is cast here, so a non-LinearLayout
      // root fails after the lookups.
      return new ItemInsuranceBinding((LinearLayout) rootView, idEdit, nameEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
