/*
 * Binds a layout with a LinearLayout root that shows a user's name, image and a further text line,
 * together with two LinearLayout areas named acceptVideo and declineLayout. inflate produces the
 * tree and passes its root to bind, which fetches the five ids in turn. Only then does bind build
 * the object through the private constructor. A missing id stops binding with an exception
 * carrying that id's resource name, so callers never see a partly filled binding.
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
 * Binding for R.layout.fragment_incoming, whose root is a LinearLayout.
 */
public final class FragmentIncomingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the layout must declare this id on a LinearLayout, or bind fails on
   * the cast.
   */
  @NonNull
  public final LinearLayout acceptVideo;

  @NonNull
  public final LinearLayout declineLayout;

  @NonNull
  public final TextView userData;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  private FragmentIncomingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout acceptVideo,
      @NonNull LinearLayout declineLayout, @NonNull TextView userData, @NonNull ImageView userImage,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.acceptVideo = acceptVideo;
    this.declineLayout = declineLayout;
    this.userData = userData;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_incoming, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; the one-argument inflate passes false and never takes this
      // branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.acceptVideo;
      // The generic lookup is cast on assignment, so a view with this id of a different class
      // throws ClassCastException instead of being skipped.
      LinearLayout acceptVideo = ViewBindings.findChildViewById(rootView, id);
      if (acceptVideo == null) {
        break missingId;
      }

      id = R.id.declineLayout;
      LinearLayout declineLayout = ViewBindings.findChildViewById(rootView, id);
      if (declineLayout == null) {
        break missingId;
      }

      id = R.id.userData;
      TextView userData = ViewBindings.findChildViewById(rootView, id);
      if (userData == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all five lookups; userName, checked last, must also be present.
      return new FragmentIncomingBinding((LinearLayout) rootView, acceptVideo, declineLayout,
          userData, userImage, userName);
    }
    // Converts the int id held when the block was left into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
