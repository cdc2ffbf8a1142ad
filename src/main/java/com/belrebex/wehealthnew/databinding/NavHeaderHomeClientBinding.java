/*
 * Holds typed references to the views of the nav_header_home_client layout, so callers can reach
 * each menu entry, the close button and the version labels without looking them up again. Every
 * instance comes from bind, either directly or through the two inflate overloads. inflate builds
 * the layout, adds it to a parent if asked, and passes the root to bind. bind checks each required
 * child by ID in a fixed order. It either returns a binding with every field set or throws an
 * exception that names the first missing ID.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class NavHeaderHomeClientBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the view it is given to ConstraintLayout, so the
   * layout's outermost element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountMenu;

  @NonNull
  public final TextView chatAndCallsMenu;

  @NonNull
  public final ImageView closeDraverButton;

  @NonNull
  public final TextView documentsMenu;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView googleDeviceIdText;

  @NonNull
  public final TextView groupMenu;

  @NonNull
  public final TextView homeMenu;

  @NonNull
  public final TextView logoutMenu;

  @NonNull
  public final TextView planMenu;

  @NonNull
  public final TextView profileMenu;

  @NonNull
  public final TextView remindersMenu;

  @NonNull
  public final TextView supportMenu;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView versionText;

  /**
   * Private, so every instance has passed bind's lookups first. The constructor only stores the
   * references it receives.
   */
  private NavHeaderHomeClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountMenu, @NonNull TextView chatAndCallsMenu,
      @NonNull ImageView closeDraverButton, @NonNull TextView documentsMenu,
      @NonNull FrameLayout frameLayout, @NonNull TextView googleDeviceIdText,
      @NonNull TextView groupMenu, @NonNull TextView homeMenu, @NonNull TextView logoutMenu,
      @NonNull TextView planMenu, @NonNull TextView profileMenu, @NonNull TextView remindersMenu,
      @NonNull TextView supportMenu, @NonNull TextView version, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.accountMenu = accountMenu;
    this.chatAndCallsMenu = chatAndCallsMenu;
    this.closeDraverButton = closeDraverButton;
    this.documentsMenu = documentsMenu;
    this.frameLayout = frameLayout;
    this.googleDeviceIdText = googleDeviceIdText;
    this.groupMenu = groupMenu;
    this.homeMenu = homeMenu;
    this.logoutMenu = logoutMenu;
    this.planMenu = planMenu;
    this.profileMenu = profileMenu;
    this.remindersMenu = remindersMenu;
    this.supportMenu = supportMenu;
    this.version = version;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the view gets no layout parameters from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static NavHeaderHomeClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderHomeClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater take layout parameters from
    // parent while leaving attachment to this method. When attachToParent is true, the root is
    // added as parent's last child before bind wires up the fields.
    View root = inflater.inflate(R.layout.nav_header_home_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderHomeClientBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, for the exception to name.
    int id;
    // Lookups run in field order and break at the first null. For example, if both accountMenu and
    // homeMenu are absent, only accountMenu is reported. Reaching the return means all fifteen
    // children were found.
    missingId: {
      id = R.id.accountMenu;
      // findChildViewById returns null when no view under rootView has this ID. The result is
      // assigned to the declared type with no check, so a view of another class under this ID
      // throws ClassCastException.
      TextView accountMenu = ViewBindings.findChildViewById(rootView, id);
      if (accountMenu == null) {
        break missingId;
      }

      id = R.id.chatAndCallsMenu;
      TextView chatAndCallsMenu = ViewBindings.findChildViewById(rootView, id);
      if (chatAndCallsMenu == null) {
        break missingId;
      }

      id = R.id.closeDraverButton;
      ImageView closeDraverButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDraverButton == null) {
        break missingId;
      }

      id = R.id.documentsMenu;
      TextView documentsMenu = ViewBindings.findChildViewById(rootView, id);
      if (documentsMenu == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.googleDeviceIdText;
      TextView googleDeviceIdText = ViewBindings.findChildViewById(rootView, id);
      if (googleDeviceIdText == null) {
        break missingId;
      }

      id = R.id.groupMenu;
      TextView groupMenu = ViewBindings.findChildViewById(rootView, id);
      if (groupMenu == null) {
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

      id = R.id.planMenu;
      TextView planMenu = ViewBindings.findChildViewById(rootView, id);
      if (planMenu == null) {
        break missingId;
      }

      id = R.id.profileMenu;
      TextView profileMenu = ViewBindings.findChildViewById(rootView, id);
      if (profileMenu == null) {
        break missingId;
      }

      id = R.id.remindersMenu;
      TextView remindersMenu = ViewBindings.findChildViewById(rootView, id);
      if (remindersMenu == null) {
        break missingId;
      }

      id = R.id.supportMenu;
      TextView supportMenu = ViewBindings.findChildViewById(rootView, id);
      if (supportMenu == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root class throws
      // ClassCastException here, even when every child was found.
      return new NavHeaderHomeClientBinding((ConstraintLayout) rootView, accountMenu,
          chatAndCallsMenu, closeDraverButton, documentsMenu, frameLayout, googleDeviceIdText,
          groupMenu, homeMenu, logoutMenu, planMenu, profileMenu, remindersMenu, supportMenu,
          version, versionText);
    }
    // getResourceName turns the numeric ID back into its resource name so the message is readable.
    // It throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
