/*
 * Binds the item_select_member layout's views to typed fields. An inflate call builds the tree and
 * hands its root to bind. bind looks up the check image and the name text and wraps them with the
 * root in a holder whose fields are final, so callers read views without repeated id lookups.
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

public final class ItemSelectMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkDrawable;

  @NonNull
  public final TextView name;

  /**
   * Private, so the only way to get an instance is through bind, after both views were found.
   */
  private ItemSelectMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkDrawable, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkDrawable = checkDrawable;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root as the returned view while still using parent for layout
    // params. Attaching is done by hand below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_select_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMemberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      ImageView checkDrawable = ViewBindings.findChildViewById(rootView, R.id.check_drawable);
      if (checkDrawable == null) {
        id = R.id.check_drawable;
        break missingId;
      }

      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemSelectMemberBinding((ConstraintLayout) rootView, checkDrawable, name);
    }
    // The first failing lookup decides the id. With check_drawable missing, name is never searched
    // and the message reports check_drawable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
