/*
 * Gives typed access to the CardView root of the content_sleep_result_top_middle layout and
 * seventeen views inside it: thirteen TextViews, three RoundCornerProgressBar views from the
 * roundcornerprogressbar library and one ImageView. Construction follows one path. inflate, with
 * or without a parent, inflates the layout and hands the root to bind, which resolves each child
 * by id and stops at the first one missing. Only a complete set reaches the private constructor.
 * Every field is final and non-null once built, and each points into the tree returned by getRoot.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.belrebex.wehealthnew.R;

public final class ContentSleepResultTopMiddleBinding implements ViewBinding {
  /**
   * Root of the bound tree, set from the view passed to bind after a cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView deepSleepLabel;

  /**
   * One of three progress bars; like every other view here it is only looked up and stored, and
   * this class sets no value on it.
   */
  @NonNull
  public final RoundCornerProgressBar deepSleepProgress;

  @NonNull
  public final TextView deepSleepValue;

  @NonNull
  public final TextView energyLabel;

  @NonNull
  public final TextView energyValue;

  @NonNull
  public final TextView lightSleepLabel;

  @NonNull
  public final RoundCornerProgressBar lightSleepProgress;

  @NonNull
  public final TextView lightSleepValue;

  @NonNull
  public final TextView recoveryLabel;

  @NonNull
  public final TextView recoveryValue;

  @NonNull
  public final TextView remSleepLabel;

  @NonNull
  public final RoundCornerProgressBar remSleepProgress;

  @NonNull
  public final TextView remSleepValue;

  @NonNull
  public final TextView sleepStagesTitle;

  @NonNull
  public final TextView wellbeingLabel;

  @NonNull
  public final ImageView wellbeingTrend;

  @NonNull
  public final TextView wellbeingValue;

  /**
   * Private, so only bind can build an instance; parameters are positional and follow the
   * alphabetical order of the ids, so adding a view means inserting it at the same spot in the
   * fields, this signature and the call in bind.
   */
  private ContentSleepResultTopMiddleBinding(@NonNull CardView rootView,
      @NonNull TextView deepSleepLabel, @NonNull RoundCornerProgressBar deepSleepProgress,
      @NonNull TextView deepSleepValue, @NonNull TextView energyLabel,
      @NonNull TextView energyValue, @NonNull TextView lightSleepLabel,
      @NonNull RoundCornerProgressBar lightSleepProgress, @NonNull TextView lightSleepValue,
      @NonNull TextView recoveryLabel, @NonNull TextView recoveryValue,
      @NonNull TextView remSleepLabel, @NonNull RoundCornerProgressBar remSleepProgress,
      @NonNull TextView remSleepValue, @NonNull TextView sleepStagesTitle,
      @NonNull TextView wellbeingLabel, @NonNull ImageView wellbeingTrend,
      @NonNull TextView wellbeingValue) {
    this.rootView = rootView;
    this.deepSleepLabel = deepSleepLabel;
    this.deepSleepProgress = deepSleepProgress;
    this.deepSleepValue = deepSleepValue;
    this.energyLabel = energyLabel;
    this.energyValue = energyValue;
    this.lightSleepLabel = lightSleepLabel;
    this.lightSleepProgress = lightSleepProgress;
    this.lightSleepValue = lightSleepValue;
    this.recoveryLabel = recoveryLabel;
    this.recoveryValue = recoveryValue;
    this.remSleepLabel = remSleepLabel;
    this.remSleepProgress = remSleepProgress;
    this.remSleepValue = remSleepValue;
    this.sleepStagesTitle = sleepStagesTitle;
    this.wellbeingLabel = wellbeingLabel;
    this.wellbeingTrend = wellbeingTrend;
    this.wellbeingValue = wellbeingValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSleepResultTopMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's layout_* attributes are ignored, and the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSleepResultTopMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is always the CardView root; with
    // attachToParent true the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.content_sleep_result_top_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSleepResultTopMiddleBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    // id is assigned before each lookup and read after the block, so a break leaves it naming the
    // missing view; with deepSleepLabel and wellbeingValue both absent only deepSleepLabel is
    // reported.
    missingId: {
      id = R.id.deepSleepLabel;
      TextView deepSleepLabel = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepLabel == null) {
        break missingId;
      }

      id = R.id.deepSleepProgress;
      // findChildViewById infers its return type from this variable, so a view with this id that
      // is not a RoundCornerProgressBar throws ClassCastException here instead of breaking out.
      RoundCornerProgressBar deepSleepProgress = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepProgress == null) {
        break missingId;
      }

      id = R.id.deepSleepValue;
      TextView deepSleepValue = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepValue == null) {
        break missingId;
      }

      id = R.id.energyLabel;
      TextView energyLabel = ViewBindings.findChildViewById(rootView, id);
      if (energyLabel == null) {
        break missingId;
      }

      id = R.id.energyValue;
      TextView energyValue = ViewBindings.findChildViewById(rootView, id);
      if (energyValue == null) {
        break missingId;
      }

      id = R.id.lightSleepLabel;
      TextView lightSleepLabel = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepLabel == null) {
        break missingId;
      }

      id = R.id.lightSleepProgress;
      RoundCornerProgressBar lightSleepProgress = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepProgress == null) {
        break missingId;
      }

      id = R.id.lightSleepValue;
      TextView lightSleepValue = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepValue == null) {
        break missingId;
      }

      id = R.id.recoveryLabel;
      TextView recoveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (recoveryLabel == null) {
        break missingId;
      }

      id = R.id.recoveryValue;
      TextView recoveryValue = ViewBindings.findChildViewById(rootView, id);
      if (recoveryValue == null) {
        break missingId;
      }

      id = R.id.remSleepLabel;
      TextView remSleepLabel = ViewBindings.findChildViewById(rootView, id);
      if (remSleepLabel == null) {
        break missingId;
      }

      id = R.id.remSleepProgress;
      RoundCornerProgressBar remSleepProgress = ViewBindings.findChildViewById(rootView, id);
      if (remSleepProgress == null) {
        break missingId;
      }

      id = R.id.remSleepValue;
      TextView remSleepValue = ViewBindings.findChildViewById(rootView, id);
      if (remSleepValue == null) {
        break missingId;
      }

      id = R.id.sleepStagesTitle;
      TextView sleepStagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (sleepStagesTitle == null) {
        break missingId;
      }

      id = R.id.wellbeingLabel;
      TextView wellbeingLabel = ViewBindings.findChildViewById(rootView, id);
      if (wellbeingLabel == null) {
        break missingId;
      }

      id = R.id.wellbeingTrend;
      // A view with this id that is not an ImageView likewise fails with ClassCastException rather
      // than the missing-view error.
      ImageView wellbeingTrend = ViewBindings.findChildViewById(rootView, id);
      if (wellbeingTrend == null) {
        break missingId;
      }

      id = R.id.wellbeingValue;
      TextView wellbeingValue = ViewBindings.findChildViewById(rootView, id);
      if (wellbeingValue == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the CardView cast is the last
      // check and fails with ClassCastException for a root of another type.
      return new ContentSleepResultTopMiddleBinding((CardView) rootView, deepSleepLabel,
          deepSleepProgress, deepSleepValue, energyLabel, energyValue, lightSleepLabel,
          lightSleepProgress, lightSleepValue, recoveryLabel, recoveryValue, remSleepLabel,
          remSleepProgress, remSleepValue, sleepStagesTitle, wellbeingLabel, wellbeingTrend,
          wellbeingValue);
    }
    // The message uses getResourceName's package:type/entry form, so a missing wellbeingTrend
    // gives a message ending in id/wellbeingTrend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
