/*
 * Ties the item_member_edit layout to a typed handle whose mainView field is itself an
 * ItemMemberBinding. bind first finds deleteButton, then the view with id mainView, and hands that
 * view to ItemMemberBinding.bind. Building this handle therefore also resolves all three member
 * children.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.item_member_edit, whose root is a LinearLayout.
 */
public final class ItemMemberEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  /**
   * A nested binding rather than a view; reach the member views through mainView.memberName and so
   * on, and the container itself through mainView.getRoot().
   */
  @NonNull
  public final ItemMemberBinding mainView;

  private ItemMemberEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteButton,
      @NonNull ItemMemberBinding mainView) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.mainView;
      // Typed as plain View because it is only passed on to ItemMemberBinding.bind, which casts it
      // to LinearLayout itself.
      View mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }
      // If mainView lacks memberImage, memberName or memberSpeciality, this call throws naming
      // that inner id, and this method's own error path below is skipped.
      ItemMemberBinding binding_mainView = ItemMemberBinding.bind(mainView);

      return new ItemMemberEditBinding((LinearLayout) rootView, deleteButton, binding_mainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
