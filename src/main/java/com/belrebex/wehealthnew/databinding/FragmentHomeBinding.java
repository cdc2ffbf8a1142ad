/*
 * Binds a home screen built on a DrawerLayout root, exposing its toolbar, notification and chat
 * views and two included sub-layouts as typed fields. inflate creates the tree and hands its root
 * to bind, which looks up each id in turn. The two included sections are passed to their own
 * binding classes, so this binding holds a nested binding for each. Construction happens only
 * after every lookup succeeds, and the first missing id is reported by name in the thrown
 * exception.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.fragment_home, whose root is a DrawerLayout.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView chats;

  /**
   * Refers to the same object as rootView, because the layout's root is the drawer itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Holds a nested binding rather than a View, so the included layout's children are reached
   * through that object's fields.
   */
  @NonNull
  public final ContentHomeClientBinding mainView;

  @NonNull
  public final TextView notificationCountText;

  @NonNull
  public final ImageView notifications;

  @NonNull
  public final NavHeaderHomeClientBinding patientNavigation;

  @NonNull
  public final Toolbar toolbar;

  private FragmentHomeBinding(@NonNull DrawerLayout rootView, @NonNull ImageView chats,
      @NonNull DrawerLayout drawerLayout, @NonNull ContentHomeClientBinding mainView,
      @NonNull TextView notificationCountText, @NonNull ImageView notifications,
      @NonNull NavHeaderHomeClientBinding patientNavigation, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chats = chats;
    this.drawerLayout = drawerLayout;
    this.mainView = mainView;
    this.notificationCountText = notificationCountText;
    this.notifications = notifications;
    this.patientNavigation = patientNavigation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the DrawerLayout itself. Attaching is
    // done separately below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chats;
      ImageView chats = ViewBindings.findChildViewById(rootView, id);
      if (chats == null) {
        break missingId;
      }

      // Taken from the root rather than found by id. If the root is not a DrawerLayout, this cast
      // throws ClassCastException before mainView is looked up.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.mainView;
      // Found as a plain View and handed to ContentHomeClientBinding.bind on the next step.
      View mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here and leaves this method
      // unchanged.
      ContentHomeClientBinding binding_mainView = ContentHomeClientBinding.bind(mainView);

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

      id = R.id.patientNavigation;
      View patientNavigation = ViewBindings.findChildViewById(rootView, id);
      if (patientNavigation == null) {
        break missingId;
      }
      // Same nesting as mainView: the header's views are reached through this second binding.
      NavHeaderHomeClientBinding binding_patientNavigation = NavHeaderHomeClientBinding.bind(patientNavigation);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentHomeBinding((DrawerLayout) rootView, chats, drawerLayout, binding_mainView,
          notificationCountText, notifications, binding_patientNavigation, toolbar);
    }
    // Only ids checked directly in this method reach this line; a failure while building a nested
    // binding never does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
