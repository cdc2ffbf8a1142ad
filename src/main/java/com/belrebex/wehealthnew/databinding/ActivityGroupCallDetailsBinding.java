/*
 * Binds activity_group_call_details. inflate feeds the inflated root to bind, which finds back,
 * countText, membersRecycler and titleView under it in that order and fails on the first one
 * absent. membersRecycler is only found here; this binding sets no adapter or layout manager on
 * it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.activity_group_call_details, whose root is a LinearLayout.
 */
public final class ActivityGroupCallDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView membersRecycler;

  @NonNull
  public final TextView titleView;

  private ActivityGroupCallDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView countText, @NonNull RecyclerView membersRecycler,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.back = back;
    this.countText = countText;
    this.membersRecycler = membersRecycler;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCallDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCallDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a given parent only lends its layout params.
    View root = inflater.inflate(R.layout.activity_group_call_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCallDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.membersRecycler;
      // The found view is cast to RecyclerView on assignment, so a view of another class with this
      // id throws ClassCastException.
      RecyclerView membersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (membersRecycler == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityGroupCallDetailsBinding((LinearLayout) rootView, back, countText,
          membersRecycler, titleView);
    }
    // id still holds the lookup that broke out, so a layout without countText yields a message
    // ending in :id/countText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
