/*
 * Binds the please_wait layout: title and description text, a progress bar, a logo, and support
 * email and phone text views. inflate builds the layout and hands the root to bind. bind looks up
 * the eight required children in declaration order and stops at the first one missing. It then
 * throws NullPointerException naming that view's resource. A returned binding always has every
 * field set, and the fields are final, so it stays tied to one view tree.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class PleaseWaitBinding implements ViewBinding {
  /**
   * Top element of the layout. bind casts to ConstraintLayout, so changing the layout's root type
   * breaks binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView hangTightText;

  @NonNull
  public final TextView processTimeText;

  /**
   * Declared as ProgressBar; if the layout used an incompatible class under this ID, the
   * assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView supportEmailLink;

  @NonNull
  public final TextView supportPhoneLink;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView wehealthLogo;

  /**
   * Private, so bind's presence checks always run before construction.
   */
  private PleaseWaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionText, @NonNull TextView hangTightText,
      @NonNull TextView processTimeText, @NonNull ProgressBar progressBar,
      @NonNull TextView supportEmailLink, @NonNull TextView supportPhoneLink,
      @NonNull TextView titleText, @NonNull ImageView wehealthLogo) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.hangTightText = hangTightText;
    this.processTimeText = processTimeText;
    this.progressBar = progressBar;
    this.supportEmailLink = supportEmailLink;
    this.supportPhoneLink = supportPhoneLink;
    this.titleText = titleText;
    this.wehealthLogo = wehealthLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to the constructor, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static PleaseWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no parent-derived layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PleaseWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout parameters suited to
    // parent. The if below then decides whether it is added.
    View root = inflater.inflate(R.layout.please_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PleaseWaitBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value, the ID that was not found, survives the
    // break.
    int id;
    // Each null result breaks out at once. For example, a layout lacking progressBar fails on the
    // fourth lookup, and later IDs such as titleText are never checked. Reaching the return means
    // all eight views exist.
    missingId: {
      id = R.id.descriptionText;
      // findChildViewById returns null when no view under rootView carries this ID.
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.hangTightText;
      TextView hangTightText = ViewBindings.findChildViewById(rootView, id);
      if (hangTightText == null) {
        break missingId;
      }

      id = R.id.processTimeText;
      TextView processTimeText = ViewBindings.findChildViewById(rootView, id);
      if (processTimeText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.supportEmailLink;
      TextView supportEmailLink = ViewBindings.findChildViewById(rootView, id);
      if (supportEmailLink == null) {
        break missingId;
      }

      id = R.id.supportPhoneLink;
      TextView supportPhoneLink = ViewBindings.findChildViewById(rootView, id);
      if (supportPhoneLink == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wehealthLogo;
      ImageView wehealthLogo = ViewBindings.findChildViewById(rootView, id);
      if (wehealthLogo == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new PleaseWaitBinding((ConstraintLayout) rootView, descriptionText, hangTightText,
          processTimeText, progressBar, supportEmailLink, supportPhoneLink, titleText, wehealthLogo);
    }
    // Converts the failed ID to its resource name for the message. An ID unknown to these
    // resources would make this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
