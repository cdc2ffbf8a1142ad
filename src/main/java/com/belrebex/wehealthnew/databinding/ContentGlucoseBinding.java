/*
 * Binds the content_glucose layout: a LinearLayout root holding three choice rows (after-meal,
 * fasting and random), each a LinearLayout with an ImageView and a TextView, plus an
 * EnterVitalsView input and a timing label. inflate builds the tree and hands it to bind. bind
 * resolves all eleven children by ID and passes them to the private constructor, or throws with
 * the resource name of the first missing ID. The class sets no listeners or content on these
 * views.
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

public final class ContentGlucoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container of the after-meal row, grouped with afterMealIcon and afterMealText. fastingButton
   * and randomButton each follow the same container, icon and text pattern.
   */
  @NonNull
  public final LinearLayout afterMealButton;

  @NonNull
  public final ImageView afterMealIcon;

  @NonNull
  public final TextView afterMealText;

  @NonNull
  public final LinearLayout fastingButton;

  @NonNull
  public final ImageView fastingIcon;

  @NonNull
  public final TextView fastingText;

  /**
   * View of the app's EnterVitalsView type. bind requires the view with this ID to be of that
   * class.
   */
  @NonNull
  public final EnterVitalsView glucoseInput;

  @NonNull
  public final LinearLayout randomButton;

  @NonNull
  public final ImageView randomIcon;

  @NonNull
  public final TextView randomText;

  @NonNull
  public final TextView timingLabel;

  /**
   * Keeps the references as given. The argument order in bind's return call must match this
   * parameter list.
   */
  private ContentGlucoseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout afterMealButton, @NonNull ImageView afterMealIcon,
      @NonNull TextView afterMealText, @NonNull LinearLayout fastingButton,
      @NonNull ImageView fastingIcon, @NonNull TextView fastingText,
      @NonNull EnterVitalsView glucoseInput, @NonNull LinearLayout randomButton,
      @NonNull ImageView randomIcon, @NonNull TextView randomText,
      @NonNull TextView timingLabel) {
    this.rootView = rootView;
    this.afterMealButton = afterMealButton;
    this.afterMealIcon = afterMealIcon;
    this.afterMealText = afterMealText;
    this.fastingButton = fastingButton;
    this.fastingIcon = fastingIcon;
    this.fastingText = fastingText;
    this.glucoseInput = glucoseInput;
    this.randomButton = randomButton;
    this.randomIcon = randomIcon;
    this.randomText = randomText;
    this.timingLabel = timingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGlucoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than parent.
    // Attaching, if requested, happens through addView below.
    View root = inflater.inflate(R.layout.content_glucose, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGlucoseBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here, leaving id on the missing view's ID for the message
    // after the block.
    missingId: {
      id = R.id.afterMealButton;
      LinearLayout afterMealButton = ViewBindings.findChildViewById(rootView, id);
      if (afterMealButton == null) {
        break missingId;
      }

      id = R.id.afterMealIcon;
      ImageView afterMealIcon = ViewBindings.findChildViewById(rootView, id);
      if (afterMealIcon == null) {
        break missingId;
      }

      id = R.id.afterMealText;
      TextView afterMealText = ViewBindings.findChildViewById(rootView, id);
      if (afterMealText == null) {
        break missingId;
      }

      id = R.id.fastingButton;
      LinearLayout fastingButton = ViewBindings.findChildViewById(rootView, id);
      if (fastingButton == null) {
        break missingId;
      }

      id = R.id.fastingIcon;
      ImageView fastingIcon = ViewBindings.findChildViewById(rootView, id);
      if (fastingIcon == null) {
        break missingId;
      }

      id = R.id.fastingText;
      TextView fastingText = ViewBindings.findChildViewById(rootView, id);
      if (fastingText == null) {
        break missingId;
      }

      id = R.id.glucoseInput;
      // The typed assignment casts the found view. A view with this ID that is not an
      // EnterVitalsView throws ClassCastException instead of the missing-view error.
      EnterVitalsView glucoseInput = ViewBindings.findChildViewById(rootView, id);
      if (glucoseInput == null) {
        break missingId;
      }

      id = R.id.randomButton;
      LinearLayout randomButton = ViewBindings.findChildViewById(rootView, id);
      if (randomButton == null) {
        break missingId;
      }

      id = R.id.randomIcon;
      ImageView randomIcon = ViewBindings.findChildViewById(rootView, id);
      if (randomIcon == null) {
        break missingId;
      }

      id = R.id.randomText;
      TextView randomText = ViewBindings.findChildViewById(rootView, id);
      if (randomText == null) {
        break missingId;
      }

      id = R.id.timingLabel;
      TextView timingLabel = ViewBindings.findChildViewById(rootView, id);
      if (timingLabel == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a LinearLayout.
      return new ContentGlucoseBinding((LinearLayout) rootView, afterMealButton, afterMealIcon,
          afterMealText, fastingButton, fastingIcon, fastingText, glucoseInput, randomButton,
          randomIcon, randomText, timingLabel);
    }
    // id still holds the last ID tried, which is the one that was not found, and getResourceName
    // gives its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
