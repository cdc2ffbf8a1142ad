/*
 * Holds direct references to the eighteen child views of the activity_measure layout and to its
 * LinearLayout root, so callers reach them without repeated id lookups. Every path ends in bind.
 * The one-argument inflate passes no parent to the three-argument one, which inflates the layout
 * unattached, adds it to the parent itself when asked, and hands the root to bind. bind resolves
 * each id in a fixed order and stops at the first one not found, throwing with that id's resource
 * name. Only when all are found does it call the private constructor, the sole place the final
 * fields are set.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.github.lzyzsd.circleprogress.DonutProgress;

/**
 * Binding for R.layout.activity_measure, whose root is a LinearLayout.
 */
public final class ActivityMeasureBinding implements ViewBinding {
  /**
   * getRoot returns this same instance, so the root and every field below always belong to one
   * inflated tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout compliteLayout;

  @NonNull
  public final TextView dataFirstText;

  @NonNull
  public final TextView dataSecondText;

  @NonNull
  public final TextView dataThirdText;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final LinearLayout firstDataLayout;

  /**
   * Typed as the DonutProgress widget, so bind's lookup for R.id.progressBar is assigned directly
   * to this type. If the layout declared another view class at that id, the assignment would fail
   * with a ClassCastException rather than return null.
   */
  @NonNull
  public final DonutProgress progressBar;

  @NonNull
  public final LinearLayout secondDataLayout;

  @NonNull
  public final TextView subFirstText;

  @NonNull
  public final TextView subSecondText;

  @NonNull
  public final TextView subThirdText;

  @NonNull
  public final LinearLayout thirdDataLayout;

  @NonNull
  public final TextView titleFirstText;

  @NonNull
  public final TextView titleSecondText;

  @NonNull
  public final TextView titleThirdText;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument unchanged and
   * checks nothing, relying on bind having already rejected every null.
   */
  private ActivityMeasureBinding(@NonNull LinearLayout rootView, @NonNull TextView actionText,
      @NonNull ImageView back, @NonNull Button backButton, @NonNull LinearLayout compliteLayout,
      @NonNull TextView dataFirstText, @NonNull TextView dataSecondText,
      @NonNull TextView dataThirdText, @NonNull ImageView deviceImage,
      @NonNull LinearLayout firstDataLayout, @NonNull DonutProgress progressBar,
      @NonNull LinearLayout secondDataLayout, @NonNull TextView subFirstText,
      @NonNull TextView subSecondText, @NonNull TextView subThirdText,
      @NonNull LinearLayout thirdDataLayout, @NonNull TextView titleFirstText,
      @NonNull TextView titleSecondText, @NonNull TextView titleThirdText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.back = back;
    this.backButton = backButton;
    this.compliteLayout = compliteLayout;
    this.dataFirstText = dataFirstText;
    this.dataSecondText = dataSecondText;
    this.dataThirdText = dataThirdText;
    this.deviceImage = deviceImage;
    this.firstDataLayout = firstDataLayout;
    this.progressBar = progressBar;
    this.secondDataLayout = secondDataLayout;
    this.subFirstText = subFirstText;
    this.subSecondText = subSecondText;
    this.subThirdText = subThirdText;
    this.thirdDataLayout = thirdDataLayout;
    this.titleFirstText = titleFirstText;
    this.titleSecondText = titleSecondText;
    this.titleThirdText = titleThirdText;
  }

  /**
   * Returns the stored root and never re-inflates, so repeated calls give the same view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's own
   * layout attributes are not turned into layout params.
   */
  @NonNull
  public static ActivityMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, because that form returns
    // the inflated root rather than the parent. A given parent is still used to build the root's
    // layout params. The attach is then done by hand below.
    View root = inflater.inflate(R.layout.activity_measure, parent, false);
    // A null parent combined with attachToParent true reaches parent.addView and throws
    // NullPointerException, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump straight to the throw below, with id still
    // holding the id that failed. For example, if actionText and back are found but backButton is
    // not, id is left at R.id.backButton and the message names that entry. Reaching the return
    // means all eighteen lookups succeeded.
    missingId: {
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.compliteLayout;
      LinearLayout compliteLayout = ViewBindings.findChildViewById(rootView, id);
      if (compliteLayout == null) {
        break missingId;
      }

      id = R.id.dataFirstText;
      TextView dataFirstText = ViewBindings.findChildViewById(rootView, id);
      if (dataFirstText == null) {
        break missingId;
      }

      id = R.id.dataSecondText;
      TextView dataSecondText = ViewBindings.findChildViewById(rootView, id);
      if (dataSecondText == null) {
        break missingId;
      }

      id = R.id.dataThirdText;
      TextView dataThirdText = ViewBindings.findChildViewById(rootView, id);
      if (dataThirdText == null) {
        break missingId;
      }

      id = R.id.deviceImage;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.firstDataLayout;
      LinearLayout firstDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstDataLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      DonutProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.secondDataLayout;
      LinearLayout secondDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondDataLayout == null) {
        break missingId;
      }

      id = R.id.subFirstText;
      TextView subFirstText = ViewBindings.findChildViewById(rootView, id);
      if (subFirstText == null) {
        break missingId;
      }

      id = R.id.subSecondText;
      TextView subSecondText = ViewBindings.findChildViewById(rootView, id);
      if (subSecondText == null) {
        break missingId;
      }

      id = R.id.subThirdText;
      TextView subThirdText = ViewBindings.findChildViewById(rootView, id);
      if (subThirdText == null) {
        break missingId;
      }

      id = R.id.thirdDataLayout;
      LinearLayout thirdDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdDataLayout == null) {
        break missingId;
      }

      id = R.id.titleFirstText;
      TextView titleFirstText = ViewBindings.findChildViewById(rootView, id);
      if (titleFirstText == null) {
        break missingId;
      }

      id = R.id.titleSecondText;
      TextView titleSecondText = ViewBindings.findChildViewById(rootView, id);
      if (titleSecondText == null) {
        break missingId;
      }

      id = R.id.titleThirdText;
      TextView titleThirdText = ViewBindings.findChildViewById(rootView, id);
      if (titleThirdText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, matching getRoot. A root of another class
      // throws ClassCastException here, but only after every child lookup has passed.
      return new ActivityMeasureBinding((LinearLayout) rootView, actionText, back, backButton,
          compliteLayout, dataFirstText, dataSecondText, dataThirdText, deviceImage,
          firstDataLayout, progressBar, secondDataLayout, subFirstText, subSecondText, subThirdText,
          thirdDataLayout, titleFirstText, titleSecondText, titleThirdText);
    }
    // getResourceName yields the package:type/entry form of the id, so the message reads like
    // "Missing required view with ID: <package>:id/backButton" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and a layout mismatch fails at bind
    // time rather than at a later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
