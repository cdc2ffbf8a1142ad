/*
 * Binds the dialog_select_organization_ht layout, which holds a list and a select button under a
 * LinearLayout root. inflate creates the views and hands them to bind, which resolves both by id.
 * bind throws for the first one absent, so the binding is only ever built complete.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.dialog_select_organization_ht, whose root is a LinearLayout.
 */
public final class DialogSelectOrganizationHtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list's adapter and contents are set up by the caller; the binding only holds the
   * reference.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button select;

  private DialogSelectOrganizationHtBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull Button select) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectOrganizationHtBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back detached, with no parent supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectOrganizationHtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root by parent's rules without adding it to
    // parent.
    View root = inflater.inflate(R.layout.dialog_select_organization_ht, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectOrganizationHtBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The list is checked before the button. If both are missing, the error names only recycler.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.select;
      // A view with this id that is not a Button throws ClassCastException when assigned.
      Button select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      return new DialogSelectOrganizationHtBinding((LinearLayout) rootView, recycler, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the missing id, for example
    // package:id/select.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
