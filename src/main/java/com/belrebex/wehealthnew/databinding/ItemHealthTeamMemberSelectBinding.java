/*
 * Binds a selectable health-team-member row: a check box, dob, image and name under a LinearLayout
 * root. inflate creates the tree from the layout, and bind collects the four children by id in
 * field order. The first absent id decides the NullPointerException message. If all four are
 * present, the root is cast and wrapped. The fields are final, so a binding always points at the
 * views of the tree it was built from.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.item_health_team_member_select, whose root is a LinearLayout.
 */
public final class ItemHealthTeamMemberSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so a row lacking it fails on checkBox before any other id is checked.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView dob;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private ItemHealthTeamMemberSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView dob, @NonNull ImageView image,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dob = dob;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthTeamMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthTeamMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root that parent's layout params
    // without adding it. addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_health_team_member_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthTeamMemberSelectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkBox;
      // A view with this id that is not a CheckBox makes this assignment throw ClassCastException
      // rather than return null.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.dob;
      TextView dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemHealthTeamMemberSelectBinding((LinearLayout) rootView, checkBox, dob, image,
          name);
    }
    // Reached only through a break, so id holds the resource id of the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
