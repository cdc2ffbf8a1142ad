/*
 * Gives typed access to the nav_header_home_doctor layout: the drawer's menu entries, a
 * notification indicator inside a notifications row, the close button and the version text. The
 * inflate overloads build the layout and funnel into bind, which is the only path to the private
 * constructor. bind resolves thirteen required children in declaration order. It stops at the
 * first one missing and throws with that ID's name, so a binding that is returned never has an
 * unset field.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class NavHeaderHomeDoctorBinding implements ViewBinding {
  /**
   * Root of the layout. It must be a ConstraintLayout, because bind casts the passed view to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeDraverButton;

  @NonNull
  public final TextView devicesMenu;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView groupMenu;

  @NonNull
  public final TextView historyMenu;

  @NonNull
  public final TextView homeMenu;

  @NonNull
  public final TextView logoutMenu;

  /**
   * Bound from the resource ID notification_indicator. The field name differs from the ID, so
   * search for the underscored form when renaming it in the layout.
   */
  @NonNull
  public final TextView notificationIndicator;

  /**
   * A LinearLayout rather than a TextView, unlike the other menu entries. A layout change that
   * turns it into a TextView would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout notificationsMenu;

  @NonNull
  public final TextView profileMenu;

  @NonNull
  public final TextView supportMenu;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView versionText;

  /**
   * Private so that construction only happens after bind has confirmed every child exists.
   */
  private NavHeaderHomeDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeDraverButton, @NonNull TextView devicesMenu,
      @NonNull FrameLayout frameLayout, @NonNull TextView groupMenu,
      @NonNull TextView historyMenu, @NonNull TextView homeMenu, @NonNull TextView logoutMenu,
      @NonNull TextView notificationIndicator, @NonNull LinearLayout notificationsMenu,
      @NonNull TextView profileMenu, @NonNull TextView supportMenu, @NonNull TextView textView27,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.closeDraverButton = closeDraverButton;
    this.devicesMenu = devicesMenu;
    this.frameLayout = frameLayout;
    this.groupMenu = groupMenu;
    this.historyMenu = historyMenu;
    this.homeMenu = homeMenu;
    this.logoutMenu = logoutMenu;
    this.notificationIndicator = notificationIndicator;
    this.notificationsMenu = notificationsMenu;
    this.profileMenu = profileMenu;
    this.supportMenu = supportMenu;
    this.textView27 = textView27;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderHomeDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so the root has no parent-derived layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderHomeDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for generating layout parameters; attaching is done by hand,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header_home_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderHomeDoctorBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being looked up, so that after a break the exception can name exactly
    // the view that was not found.
    int id;
    // Each failed lookup breaks out of this block. Falling through to the return means every
    // lookup succeeded; for instance, a layout without devicesMenu stops at the second lookup and
    // reports devicesMenu.
    missingId: {
      id = R.id.closeDraverButton;
      ImageView closeDraverButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDraverButton == null) {
        break missingId;
      }

      id = R.id.devicesMenu;
      TextView devicesMenu = ViewBindings.findChildViewById(rootView, id);
      if (devicesMenu == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.groupMenu;
      TextView groupMenu = ViewBindings.findChildViewById(rootView, id);
      if (groupMenu == null) {
        break missingId;
      }

      id = R.id.historyMenu;
      TextView historyMenu = ViewBindings.findChildViewById(rootView, id);
      if (historyMenu == null) {
        break missingId;
      }

      id = R.id.homeMenu;
      TextView homeMenu = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu == null) {
        break missingId;
      }

      id = R.id.logoutMenu;
      TextView logoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (logoutMenu == null) {
        break missingId;
      }

      id = R.id.notification_indicator;
      TextView notificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (notificationIndicator == null) {
        break missingId;
      }

      id = R.id.notificationsMenu;
      LinearLayout notificationsMenu = ViewBindings.findChildViewById(rootView, id);
      if (notificationsMenu == null) {
        break missingId;
      }

      id = R.id.profileMenu;
      TextView profileMenu = ViewBindings.findChildViewById(rootView, id);
      if (profileMenu == null) {
        break missingId;
      }

      id = R.id.supportMenu;
      TextView supportMenu = ViewBindings.findChildViewById(rootView, id);
      if (supportMenu == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // is of another class.
      return new NavHeaderHomeDoctorBinding((ConstraintLayout) rootView, closeDraverButton,
          devicesMenu, frameLayout, groupMenu, historyMenu, homeMenu, logoutMenu,
          notificationIndicator, notificationsMenu, profileMenu, supportMenu, textView27,
          versionText);
    }
    // The numeric ID is turned into its resource name for the message. An ID unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
