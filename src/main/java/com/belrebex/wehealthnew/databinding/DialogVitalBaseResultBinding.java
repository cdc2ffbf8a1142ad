/*
 * Connects the vital result dialog layout to typed fields, including Material app bar and
 * collapsing toolbar views and a NestedScrollView, so callers reach each child without their own
 * id lookups. Both inflate methods build the view tree and pass its root to bind, which can also
 * take a root inflated elsewhere. bind looks up every required child beneath that root in a fixed
 * order, then the private constructor stores them, with the root cast to FrameLayout, in final
 * fields that are never reassigned. The first child that cannot be found aborts the binding with a
 * NullPointerException that names its id.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Each public field is assigned once and points into the tree returned by getRoot; seventeen
 * children are held in addition to the root.
 */
public final class DialogVitalBaseResultBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout alertViewContainer;

  @NonNull
  public final Button backToHomeButton;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * Typed as ImageView rather than Button, so it has no button styling of its own and reacts only
   * through listeners a caller sets.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout expandedIconTitleContainer;

  @NonNull
  public final ConstraintLayout expendedLayout;

  /**
   * Typed as the Material AppBarLayout here, whereas the full-screen dialog binding gives a view
   * with the same id name the type FrameLayout.
   */
  @NonNull
  public final AppBarLayout headerCard;

  @NonNull
  public final FrameLayout headerContent1;

  @NonNull
  public final FrameLayout headerContent2;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final FrameLayout noteExtraContent;

  @NonNull
  public final TextView noteText;

  /**
   * A NestedScrollView, so its scrolling can be coordinated with nested-scrolling parents such as
   * the Material app bar layout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout topMiddleContent;

  @NonNull
  public final ImageView vitalIcon;

  /**
   * Private, so instances come only from bind; the argument order follows the order in which bind
   * looks the children up.
   */
  private DialogVitalBaseResultBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout alertViewContainer, @NonNull Button backToHomeButton,
      @NonNull LinearLayout bottomContainer, @NonNull ImageView closeButton,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout expandedIconTitleContainer, @NonNull ConstraintLayout expendedLayout,
      @NonNull AppBarLayout headerCard, @NonNull FrameLayout headerContent1,
      @NonNull FrameLayout headerContent2, @NonNull LinearLayout iconContainer,
      @NonNull FrameLayout noteExtraContent, @NonNull TextView noteText,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleText,
      @NonNull FrameLayout topMiddleContent, @NonNull ImageView vitalIcon) {
    this.rootView = rootView;
    this.alertViewContainer = alertViewContainer;
    this.backToHomeButton = backToHomeButton;
    this.bottomContainer = bottomContainer;
    this.closeButton = closeButton;
    this.collapsingToolbar = collapsingToolbar;
    this.expandedIconTitleContainer = expandedIconTitleContainer;
    this.expendedLayout = expendedLayout;
    this.headerCard = headerCard;
    this.headerContent1 = headerContent1;
    this.headerContent2 = headerContent2;
    this.iconContainer = iconContainer;
    this.noteExtraContent = noteExtraContent;
    this.noteText = noteText;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.topMiddleContent = topMiddleContent;
    this.vitalIcon = vitalIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVitalBaseResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built for the root, so its layout attributes take
    // effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVitalBaseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; the parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_vital_base_result, parent, false);
    // Attaching after inflation keeps bind working on that root; parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVitalBaseResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the throw below this block, skipping the constructor, so a
    // binding with any missing child is never built.
    missingId: {
      // id is assigned before every lookup, so after a break it still holds the id of the view
      // that was missing.
      id = R.id.alertViewContainer;
      FrameLayout alertViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertViewContainer == null) {
        break missingId;
      }

      id = R.id.backToHomeButton;
      Button backToHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (backToHomeButton == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.expandedIconTitleContainer;
      LinearLayout expandedIconTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedIconTitleContainer == null) {
        break missingId;
      }

      // Example: if expandedIconTitleContainer is found but expendedLayout is not, id holds
      // R.id.expendedLayout at the break, and headerCard and the later children are never looked
      // up.
      id = R.id.expendedLayout;
      ConstraintLayout expendedLayout = ViewBindings.findChildViewById(rootView, id);
      if (expendedLayout == null) {
        break missingId;
      }

      id = R.id.headerCard;
      AppBarLayout headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.headerContent1;
      FrameLayout headerContent1 = ViewBindings.findChildViewById(rootView, id);
      if (headerContent1 == null) {
        break missingId;
      }

      id = R.id.headerContent2;
      FrameLayout headerContent2 = ViewBindings.findChildViewById(rootView, id);
      if (headerContent2 == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.noteExtraContent;
      FrameLayout noteExtraContent = ViewBindings.findChildViewById(rootView, id);
      if (noteExtraContent == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topMiddleContent;
      FrameLayout topMiddleContent = ViewBindings.findChildViewById(rootView, id);
      if (topMiddleContent == null) {
        break missingId;
      }

      // Last check; reaching the return means all seventeen children were found.
      id = R.id.vitalIcon;
      ImageView vitalIcon = ViewBindings.findChildViewById(rootView, id);
      if (vitalIcon == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; any other root type throws a
      // ClassCastException even though every child was found.
      return new DialogVitalBaseResultBinding((FrameLayout) rootView, alertViewContainer,
          backToHomeButton, bottomContainer, closeButton, collapsingToolbar,
          expandedIconTitleContainer, expendedLayout, headerCard, headerContent1, headerContent2,
          iconContainer, noteExtraContent, noteText, scrollView, titleText, topMiddleContent,
          vitalIcon);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message reads,
    // for example, ending in id/expendedLayout rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
