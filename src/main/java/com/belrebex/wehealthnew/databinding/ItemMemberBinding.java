/*
 * Ties the item_member layout to a typed handle for its root LinearLayout, one ImageView and two
 * TextViews. ItemMemberEditBinding also calls bind on its nested mainView, so the same lookup
 * rules hold for that embedded copy of this layout. Inflation always ends in bind, which throws
 * rather than return a partly filled handle.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.item_member, whose root is a LinearLayout.
 */
public final class ItemMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView memberImage;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberSpeciality;

  private ItemMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView memberImage,
      @NonNull TextView memberName, @NonNull TextView memberSpeciality) {
    this.rootView = rootView;
    this.memberImage = memberImage;
    this.memberName = memberName;
    this.memberSpeciality = memberSpeciality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view, not only one this class inflated: it casts rootView to LinearLayout and
   * searches under it for memberImage, memberName and memberSpeciality.
   */
  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.memberImage;
      ImageView memberImage = ViewBindings.findChildViewById(rootView, id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.memberName;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.memberSpeciality;
      TextView memberSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (memberSpeciality == null) {
        break missingId;
      }

      return new ItemMemberBinding((LinearLayout) rootView, memberImage, memberName,
          memberSpeciality);
    }
    // The exception is a NullPointerException carrying the resource name; when called from
    // ItemMemberEditBinding.bind it propagates through that method, so the name shown can be a
    // child of mainView rather than of the outer layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
