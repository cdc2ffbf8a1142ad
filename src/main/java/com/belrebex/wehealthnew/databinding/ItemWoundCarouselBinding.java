/*
 * Binds the carousel item layout item_wound_carousel, whose FrameLayout root holds one shaped
 * image view and three text views. Both inflate overloads end in bind. bind casts the root, then
 * looks up the four children in order. It either builds the immutable holder or throws, naming the
 * first missing ID.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemWoundCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field refers to the root itself, the same object getRoot() returns.
   */
  @NonNull
  public final FrameLayout woundCarouselItemRoot;

  @NonNull
  public final ShapeableImageView woundImage;

  @NonNull
  public final TextView woundLastEntry;

  @NonNull
  public final TextView woundSeverity;

  @NonNull
  public final TextView woundType;

  private ItemWoundCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout woundCarouselItemRoot, @NonNull ShapeableImageView woundImage,
      @NonNull TextView woundLastEntry, @NonNull TextView woundSeverity,
      @NonNull TextView woundType) {
    this.rootView = rootView;
    this.woundCarouselItemRoot = woundCarouselItemRoot;
    this.woundImage = woundImage;
    this.woundLastEntry = woundLastEntry;
    this.woundSeverity = woundSeverity;
    this.woundType = woundType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoundCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoundCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wound_carousel, parent, false);
    // The inflater does not attach the root; addView does it here, so a caller that passes true
    // must also supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoundCarouselBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails at once with
      // ClassCastException, even if every child is present.
      FrameLayout woundCarouselItemRoot = (FrameLayout) rootView;

      id = R.id.woundImage;
      // The lookup result is cast to ShapeableImageView by this assignment, so a child with this
      // ID but an incompatible type throws ClassCastException rather than being treated as
      // missing.
      ShapeableImageView woundImage = ViewBindings.findChildViewById(rootView, id);
      if (woundImage == null) {
        break missingId;
      }

      id = R.id.woundLastEntry;
      TextView woundLastEntry = ViewBindings.findChildViewById(rootView, id);
      if (woundLastEntry == null) {
        break missingId;
      }

      id = R.id.woundSeverity;
      TextView woundSeverity = ViewBindings.findChildViewById(rootView, id);
      if (woundSeverity == null) {
        break missingId;
      }

      id = R.id.woundType;
      TextView woundType = ViewBindings.findChildViewById(rootView, id);
      if (woundType == null) {
        break missingId;
      }

      return new ItemWoundCarouselBinding((FrameLayout) rootView, woundCarouselItemRoot, woundImage,
          woundLastEntry, woundSeverity, woundType);
    }
    // For example, if woundImage and woundLastEntry exist but woundSeverity does not, the lookup
    // of woundType never runs, and the message names the woundSeverity ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
