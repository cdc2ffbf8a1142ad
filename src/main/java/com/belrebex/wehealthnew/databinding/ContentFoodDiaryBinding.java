/*
 * Wraps the food diary content layout so callers reach its twenty views through typed fields
 * instead of repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.content_food_diary and hands its root to bind. bind resolves every required id below
 * that root and fails with a NullPointerException naming the first id it cannot find. A caller
 * that already has the inflated tree calls bind directly. The fields are final and set only by the
 * private constructor, so a binding always holds the views found in a single bind call.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ContentFoodDiaryBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed LinearLayout because bind casts the root to that class
   * before building the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout breakfastButton;

  @NonNull
  public final ImageView breakfastIcon;

  @NonNull
  public final TextView breakfastText;

  @NonNull
  public final TextView captureDescription;

  @NonNull
  public final LinearLayout captureSection;

  @NonNull
  public final LinearLayout dinnerButton;

  @NonNull
  public final ImageView dinnerIcon;

  @NonNull
  public final TextView dinnerText;

  @NonNull
  public final ImageView foodIllustration;

  @NonNull
  public final LinearLayout lunchButton;

  @NonNull
  public final ImageView lunchIcon;

  @NonNull
  public final TextView lunchText;

  @NonNull
  public final TextView mealTypeLabel;

  @NonNull
  public final ImageView photoPreview;

  @NonNull
  public final FrameLayout photoPreviewSection;

  @NonNull
  public final LinearLayout retakePhotoButton;

  @NonNull
  public final LinearLayout snackButton;

  @NonNull
  public final ImageView snackIcon;

  @NonNull
  public final TextView snackText;

  @NonNull
  public final LinearLayout takePhotoButton;

  /**
   * Private, so bind is the only way to build a binding; every argument is a view bind has already
   * found non-null, passed in the same order bind looks them up.
   */
  private ContentFoodDiaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout breakfastButton, @NonNull ImageView breakfastIcon,
      @NonNull TextView breakfastText, @NonNull TextView captureDescription,
      @NonNull LinearLayout captureSection, @NonNull LinearLayout dinnerButton,
      @NonNull ImageView dinnerIcon, @NonNull TextView dinnerText,
      @NonNull ImageView foodIllustration, @NonNull LinearLayout lunchButton,
      @NonNull ImageView lunchIcon, @NonNull TextView lunchText, @NonNull TextView mealTypeLabel,
      @NonNull ImageView photoPreview, @NonNull FrameLayout photoPreviewSection,
      @NonNull LinearLayout retakePhotoButton, @NonNull LinearLayout snackButton,
      @NonNull ImageView snackIcon, @NonNull TextView snackText,
      @NonNull LinearLayout takePhotoButton) {
    this.rootView = rootView;
    this.breakfastButton = breakfastButton;
    this.breakfastIcon = breakfastIcon;
    this.breakfastText = breakfastText;
    this.captureDescription = captureDescription;
    this.captureSection = captureSection;
    this.dinnerButton = dinnerButton;
    this.dinnerIcon = dinnerIcon;
    this.dinnerText = dinnerText;
    this.foodIllustration = foodIllustration;
    this.lunchButton = lunchButton;
    this.lunchIcon = lunchIcon;
    this.lunchText = lunchText;
    this.mealTypeLabel = mealTypeLabel;
    this.photoPreview = photoPreview;
    this.photoPreviewSection = photoPreviewSection;
    this.retakePhotoButton = retakePhotoButton;
    this.snackButton = snackButton;
    this.snackIcon = snackIcon;
    this.snackText = snackText;
    this.takePhotoButton = takePhotoButton;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use the root's
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root gets no
   * parent-derived layout params until the caller adds it somewhere.
   */
  @NonNull
  public static ContentFoodDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFoodDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type without adding it; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.content_food_diary, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so a missing id still throws after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ContentFoodDiaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Example: if lunchButton is absent, the nine lookups before it succeed, id holds
    // R.id.lunchButton when the break runs, and none of the ten later ids is tried.
    missingId: {
      id = R.id.breakfastButton;
      // findChildViewById infers LinearLayout from the assignment, so a view with this id but of
      // another class fails here with ClassCastException rather than the missing-view exception.
      LinearLayout breakfastButton = ViewBindings.findChildViewById(rootView, id);
      if (breakfastButton == null) {
        break missingId;
      }

      id = R.id.breakfastIcon;
      ImageView breakfastIcon = ViewBindings.findChildViewById(rootView, id);
      if (breakfastIcon == null) {
        break missingId;
      }

      id = R.id.breakfastText;
      TextView breakfastText = ViewBindings.findChildViewById(rootView, id);
      if (breakfastText == null) {
        break missingId;
      }

      id = R.id.captureDescription;
      TextView captureDescription = ViewBindings.findChildViewById(rootView, id);
      if (captureDescription == null) {
        break missingId;
      }

      id = R.id.captureSection;
      LinearLayout captureSection = ViewBindings.findChildViewById(rootView, id);
      if (captureSection == null) {
        break missingId;
      }

      id = R.id.dinnerButton;
      LinearLayout dinnerButton = ViewBindings.findChildViewById(rootView, id);
      if (dinnerButton == null) {
        break missingId;
      }

      id = R.id.dinnerIcon;
      ImageView dinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (dinnerIcon == null) {
        break missingId;
      }

      id = R.id.dinnerText;
      TextView dinnerText = ViewBindings.findChildViewById(rootView, id);
      if (dinnerText == null) {
        break missingId;
      }

      id = R.id.foodIllustration;
      ImageView foodIllustration = ViewBindings.findChildViewById(rootView, id);
      if (foodIllustration == null) {
        break missingId;
      }

      id = R.id.lunchButton;
      LinearLayout lunchButton = ViewBindings.findChildViewById(rootView, id);
      if (lunchButton == null) {
        break missingId;
      }

      id = R.id.lunchIcon;
      ImageView lunchIcon = ViewBindings.findChildViewById(rootView, id);
      if (lunchIcon == null) {
        break missingId;
      }

      id = R.id.lunchText;
      TextView lunchText = ViewBindings.findChildViewById(rootView, id);
      if (lunchText == null) {
        break missingId;
      }

      id = R.id.mealTypeLabel;
      TextView mealTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (mealTypeLabel == null) {
        break missingId;
      }

      id = R.id.photoPreview;
      ImageView photoPreview = ViewBindings.findChildViewById(rootView, id);
      if (photoPreview == null) {
        break missingId;
      }

      id = R.id.photoPreviewSection;
      // The only lookup typed FrameLayout; the same type rule applies, so the layout's view with
      // this id must be a FrameLayout.
      FrameLayout photoPreviewSection = ViewBindings.findChildViewById(rootView, id);
      if (photoPreviewSection == null) {
        break missingId;
      }

      id = R.id.retakePhotoButton;
      LinearLayout retakePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (retakePhotoButton == null) {
        break missingId;
      }

      id = R.id.snackButton;
      LinearLayout snackButton = ViewBindings.findChildViewById(rootView, id);
      if (snackButton == null) {
        break missingId;
      }

      id = R.id.snackIcon;
      ImageView snackIcon = ViewBindings.findChildViewById(rootView, id);
      if (snackIcon == null) {
        break missingId;
      }

      id = R.id.snackText;
      TextView snackText = ViewBindings.findChildViewById(rootView, id);
      if (snackText == null) {
        break missingId;
      }

      id = R.id.takePhotoButton;
      LinearLayout takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast requires the layout's root to be a
      // LinearLayout, otherwise ClassCastException is thrown after every child was found.
      return new ContentFoodDiaryBinding((LinearLayout) rootView, breakfastButton, breakfastIcon,
          breakfastText, captureDescription, captureSection, dinnerButton, dinnerIcon, dinnerText,
          foodIllustration, lunchButton, lunchIcon, lunchText, mealTypeLabel, photoPreview,
          photoPreviewSection, retakePhotoButton, snackButton, snackIcon, snackText,
          takePhotoButton);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message shows
    // which view was missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and of both inflate overloads are not forced to
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
