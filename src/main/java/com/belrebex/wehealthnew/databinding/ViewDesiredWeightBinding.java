/*
 * Wraps the view_desired_weight layout, with a LinearLayout root and seven typed children, among
 * them a target-date row and a weight input of the app's EnterVitalsView type. The inflate methods
 * create the tree and delegate to bind. bind resolves each child in a fixed order and creates a
 * binding only when all of them are found. The first child that is absent ends the call with a
 * NullPointerException that names it. Each call returns a new binding, and no state is shared.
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
import com.belrebex.wehealthnew.customView.EnterVitalsView;

public final class ViewDesiredWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desiredWeightTitle;

  @NonNull
  public final ImageView targetDateCalendarIcon;

  @NonNull
  public final LinearLayout targetDateContainer;

  @NonNull
  public final TextView targetDateLabel;

  @NonNull
  public final TextView targetDateText;

  @NonNull
  public final ImageView targetIcon;

  /**
   * Declared as EnterVitalsView, so the view with this ID must be that class. Otherwise the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EnterVitalsView targetWeightInput;

  private ViewDesiredWeightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView desiredWeightTitle, @NonNull ImageView targetDateCalendarIcon,
      @NonNull LinearLayout targetDateContainer, @NonNull TextView targetDateLabel,
      @NonNull TextView targetDateText, @NonNull ImageView targetIcon,
      @NonNull EnterVitalsView targetWeightInput) {
    // The constructor only stores the references. All checks happen in bind, which is its only
    // caller shown.
    this.rootView = rootView;
    this.desiredWeightTitle = desiredWeightTitle;
    this.targetDateCalendarIcon = targetDateCalendarIcon;
    this.targetDateContainer = targetDateContainer;
    this.targetDateLabel = targetDateLabel;
    this.targetDateText = targetDateText;
    this.targetIcon = targetIcon;
    this.targetWeightInput = targetWeightInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ViewDesiredWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDesiredWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_desired_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDesiredWeightBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Every exit from this block except the return sets id first. So id is always assigned when
    // the lookup after the block reads it.
    missingId: {
      // Checks go in field order, from desiredWeightTitle through targetWeightInput. For example,
      // if both targetDateLabel and targetIcon are absent, the message names targetDateLabel
      // because it is checked earlier.
      TextView desiredWeightTitle = ViewBindings.findChildViewById(rootView, R.id.desiredWeightTitle);
      if (desiredWeightTitle == null) {
        id = R.id.desiredWeightTitle;
        break missingId;
      }

      ImageView targetDateCalendarIcon = ViewBindings.findChildViewById(rootView, R.id.targetDateCalendarIcon);
      if (targetDateCalendarIcon == null) {
        id = R.id.targetDateCalendarIcon;
        break missingId;
      }

      LinearLayout targetDateContainer = ViewBindings.findChildViewById(rootView, R.id.targetDateContainer);
      if (targetDateContainer == null) {
        id = R.id.targetDateContainer;
        break missingId;
      }

      TextView targetDateLabel = ViewBindings.findChildViewById(rootView, R.id.targetDateLabel);
      if (targetDateLabel == null) {
        id = R.id.targetDateLabel;
        break missingId;
      }

      TextView targetDateText = ViewBindings.findChildViewById(rootView, R.id.targetDateText);
      if (targetDateText == null) {
        id = R.id.targetDateText;
        break missingId;
      }

      ImageView targetIcon = ViewBindings.findChildViewById(rootView, R.id.targetIcon);
      if (targetIcon == null) {
        id = R.id.targetIcon;
        break missingId;
      }

      // This lookup is a generic call cast to EnterVitalsView. A view of another class at this ID
      // throws ClassCastException instead of returning null.
      EnterVitalsView targetWeightInput = ViewBindings.findChildViewById(rootView, R.id.targetWeightInput);
      if (targetWeightInput == null) {
        id = R.id.targetWeightInput;
        break missingId;
      }

      // The root is cast only after all seven children are found, and a root of another type
      // throws ClassCastException here.
      return new ViewDesiredWeightBinding((LinearLayout) rootView, desiredWeightTitle,
          targetDateCalendarIcon, targetDateContainer, targetDateLabel, targetDateText, targetIcon,
          targetWeightInput);
    }
    // Converts the id recorded before the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
