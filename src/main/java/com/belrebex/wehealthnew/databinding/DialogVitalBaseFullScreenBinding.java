/*
 * Connects the full-screen vital dialog layout to typed fields, so callers reach its child views
 * without their own id lookups. Both inflate methods build the view tree from the layout and end
 * in bind; bind can also be given a root that was inflated elsewhere. bind looks up each required
 * child beneath the root in a fixed order and passes them, together with the root cast to
 * ConstraintLayout, to the private constructor, which keeps them in final fields. A single absent
 * child stops the process, and a NullPointerException reports the first id that could not be
 * found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.BubbleBadgeView;

/**
 * Holds twenty-three child views plus the root; every field is set once in the constructor and
 * points into the tree returned by getRoot.
 */
public final class DialogVitalBaseFullScreenBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateText;

  /**
   * Guideline is a ConstraintLayout helper that positions other views and draws nothing itself,
   * but bind still requires it to be present.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Typed as FrameLayout here, whereas the result dialog binding gives a view with the same id
   * name the type AppBarLayout.
   */
  @NonNull
  public final FrameLayout headerCard;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final LinearLayout keyboardActionContainer;

  /**
   * keyboardDoneButton and keyboardNextButton are typed as TextView, while cancelButton and
   * saveButton are Button, so only TextView methods are available on these two without a cast.
   */
  @NonNull
  public final TextView keyboardDoneButton;

  @NonNull
  public final TextView keyboardNextButton;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final BubbleBadgeView motivationalBanner;

  @NonNull
  public final FrameLayout optionalViewContainer;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView vitalIcon;

  /**
   * Private, so instances come only from bind; the argument order matches the alphabetical order
   * in which bind looks the children up.
   */
  private DialogVitalBaseFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull ImageView calendarIcon,
      @NonNull Button cancelButton, @NonNull ImageView clockIcon,
      @NonNull LinearLayout dateContainer, @NonNull TextView dateLabel, @NonNull TextView dateText,
      @NonNull Guideline guideline, @NonNull FrameLayout headerCard,
      @NonNull LinearLayout iconContainer, @NonNull LinearLayout keyboardActionContainer,
      @NonNull TextView keyboardDoneButton, @NonNull TextView keyboardNextButton,
      @NonNull FrameLayout mainLayout, @NonNull BubbleBadgeView motivationalBanner,
      @NonNull FrameLayout optionalViewContainer, @NonNull Button saveButton,
      @NonNull TextView subtitleText, @NonNull LinearLayout timeContainer,
      @NonNull TextView timeLabel, @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull ImageView vitalIcon) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.calendarIcon = calendarIcon;
    this.cancelButton = cancelButton;
    this.clockIcon = clockIcon;
    this.dateContainer = dateContainer;
    this.dateLabel = dateLabel;
    this.dateText = dateText;
    this.guideline = guideline;
    this.headerCard = headerCard;
    this.iconContainer = iconContainer;
    this.keyboardActionContainer = keyboardActionContainer;
    this.keyboardDoneButton = keyboardDoneButton;
    this.keyboardNextButton = keyboardNextButton;
    this.mainLayout = mainLayout;
    this.motivationalBanner = motivationalBanner;
    this.optionalViewContainer = optionalViewContainer;
    this.saveButton = saveButton;
    this.subtitleText = subtitleText;
    this.timeContainer = timeContainer;
    this.timeLabel = timeLabel;
    this.timeText = timeText;
    this.titleText = titleText;
    this.vitalIcon = vitalIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVitalBaseFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are built for the root, so its own layout
    // attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVitalBaseFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false, so the returned view is
    // the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_vital_base_full_screen, parent, false);
    // Manual attachment keeps bind working on the layout's root; when attachToParent is true,
    // parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVitalBaseFullScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block straight to the throw after it, skipping
    // the constructor, so no binding with missing children can exist.
    missingId: {
      // id is updated before every lookup, so after a break it names exactly the view that was not
      // found.
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.calendarIcon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.clockIcon;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      // Example: if both dateText and timeText are missing, the break happens at dateText because
      // it is checked first, so the message names dateText and timeText is never looked up.
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The guideline is looked up like any other child, so a layout without it fails here even
      // though it draws nothing.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.headerCard;
      FrameLayout headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.keyboardActionContainer;
      LinearLayout keyboardActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardActionContainer == null) {
        break missingId;
      }

      id = R.id.keyboardDoneButton;
      TextView keyboardDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDoneButton == null) {
        break missingId;
      }

      id = R.id.keyboardNextButton;
      TextView keyboardNextButton = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNextButton == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.motivationalBanner;
      BubbleBadgeView motivationalBanner = ViewBindings.findChildViewById(rootView, id);
      if (motivationalBanner == null) {
        break missingId;
      }

      id = R.id.optionalViewContainer;
      FrameLayout optionalViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionalViewContainer == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Last check; reaching the return means all twenty-three children were found.
      id = R.id.vitalIcon;
      ImageView vitalIcon = ViewBindings.findChildViewById(rootView, id);
      if (vitalIcon == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; a different root type
      // throws a ClassCastException here, after all lookups have succeeded.
      return new DialogVitalBaseFullScreenBinding((ConstraintLayout) rootView, buttonContainer,
          calendarIcon, cancelButton, clockIcon, dateContainer, dateLabel, dateText, guideline,
          headerCard, iconContainer, keyboardActionContainer, keyboardDoneButton, keyboardNextButton,
          mainLayout, motivationalBanner, optionalViewContainer, saveButton, subtitleText,
          timeContainer, timeLabel, timeText, titleText, vitalIcon);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the error shows the
    // view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with the resource name appended, never as
    // a null field or a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
