/*
 * Binds the doctor home app bar: a Toolbar with title and notification count text, the arrow,
 * chats and notifications icons, and an included content layout exposed as a nested
 * ContentHomeDoctorBinding. bind resolves the seven children in a fixed order and stops at the
 * first one that is absent. It builds the nested binding only once its container view has been
 * found. Callers reach the inner content through home rather than searching the tree again.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.app_bar_home_doctor, whose root is a LinearLayout.
 */
public final class AppBarHomeDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView chats;

  /**
   * Built by ContentHomeDoctorBinding.bind from the view with id home, rather than being looked up
   * directly as a widget.
   */
  @NonNull
  public final ContentHomeDoctorBinding home;

  @NonNull
  public final TextView notificationCountText;

  @NonNull
  public final ImageView notifications;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private AppBarHomeDoctorBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView chats, @NonNull ContentHomeDoctorBinding home,
      @NonNull TextView notificationCountText, @NonNull ImageView notifications,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.chats = chats;
    this.home = home;
    this.notificationCountText = notificationCountText;
    this.notifications = notifications;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarHomeDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarHomeDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_home_doctor, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarHomeDoctorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.chats;
      ImageView chats = ViewBindings.findChildViewById(rootView, id);
      if (chats == null) {
        break missingId;
      }

      id = R.id.home;
      // Looked up as a plain View because the nested binding resolves its children.
      View home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }
      // If this call throws, the lookups after it never run, even when they would also have
      // failed.
      ContentHomeDoctorBinding binding_home = ContentHomeDoctorBinding.bind(home);

      id = R.id.notificationCountText;
      TextView notificationCountText = ViewBindings.findChildViewById(rootView, id);
      if (notificationCountText == null) {
        break missingId;
      }

      id = R.id.notifications;
      ImageView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Example: if title is absent, id was last set to R.id.title, so the break skips the toolbar
      // lookup and the message reports title.
      return new AppBarHomeDoctorBinding((LinearLayout) rootView, arrow, chats, binding_home,
          notificationCountText, notifications, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
