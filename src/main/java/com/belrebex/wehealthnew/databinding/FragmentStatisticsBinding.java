/*
 * Gives typed access to the views of the statistics fragment layout, so callers read fields
 * instead of searching by id themselves. The inflate methods inflate the layout and hand the root
 * to bind. bind looks up every required child by id in a fixed order, then either builds the
 * binding or throws a NullPointerException naming the first id it could not find. Four field
 * groups share a pattern under the prefixes bp, gl, scale and spo2: a LineChart, a
 * ConstraintLayout, and two count TextViews. Every reference is final and set once, in a private
 * constructor that only bind calls.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing the
 * concrete views.
 */
public final class FragmentStatisticsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of four fields under the bp prefix; the gl, scale and spo2 prefixes repeat the same
   * alert count, chart, layout and not-alert count set below.
   */
  @NonNull
  public final TextView bpAlertCount;

  /**
   * A LineChart from the charting library; bind checks its type only through the generic lookup,
   * so a layout that changes the view class fails with a cast error, not a null.
   */
  @NonNull
  public final LineChart bpChart;

  @NonNull
  public final ConstraintLayout bpLayout;

  @NonNull
  public final TextView bpNotAlertCount;

  /**
   * The one ImageView with a descriptive name; bind requires it like every other field.
   */
  @NonNull
  public final ImageView filter;

  @NonNull
  public final TextView glAlertCount;

  @NonNull
  public final LineChart glChart;

  @NonNull
  public final ConstraintLayout glLayout;

  @NonNull
  public final TextView glNotAlertCount;

  /**
   * The numbered image and text fields take their names from the layout ids that bind looks up.
   * They are just as required as the named ones, so deleting such a view from the layout breaks
   * bind.
   */
  @NonNull
  public final ImageView imageView48;

  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final ImageView imageView52;

  @NonNull
  public final ImageView imageView53;

  @NonNull
  public final ImageView imageView54;

  @NonNull
  public final ImageView imageView55;

  @NonNull
  public final ImageView imageView56;

  @NonNull
  public final ImageView imageView57;

  @NonNull
  public final ImageView imageView58;

  @NonNull
  public final ImageView imageView59;

  @NonNull
  public final ImageView imageView60;

  @NonNull
  public final ImageView imageView61;

  @NonNull
  public final TextView scaleAlertCount;

  @NonNull
  public final LineChart scaleChart;

  @NonNull
  public final ConstraintLayout scaleLayout;

  @NonNull
  public final TextView scaleNotAlertCount;

  /**
   * Lookup order in bind runs alphabetically by id, so this field is checked after every scale
   * view and before the spo2 group.
   */
  @NonNull
  public final TextView selectionDate;

  @NonNull
  public final TextView spo2AlertCount;

  @NonNull
  public final LineChart spo2Chart;

  @NonNull
  public final ConstraintLayout spo2Layout;

  @NonNull
  public final TextView spo2NotAlertCount;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final TextView textView81;

  /**
   * The parameter order must match the argument order of the single call in bind exactly. Adding a
   * view means changing the field list, this signature, the assignments and bind together.
   */
  private FragmentStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bpAlertCount, @NonNull LineChart bpChart, @NonNull ConstraintLayout bpLayout,
      @NonNull TextView bpNotAlertCount, @NonNull ImageView filter, @NonNull TextView glAlertCount,
      @NonNull LineChart glChart, @NonNull ConstraintLayout glLayout, @NonNull TextView glNotAlertCount,
      @NonNull ImageView imageView48, @NonNull ImageView imageView51, @NonNull ImageView imageView52,
      @NonNull ImageView imageView53, @NonNull ImageView imageView54, @NonNull ImageView imageView55,
      @NonNull ImageView imageView56, @NonNull ImageView imageView57, @NonNull ImageView imageView58,
      @NonNull ImageView imageView59, @NonNull ImageView imageView60, @NonNull ImageView imageView61,
      @NonNull TextView scaleAlertCount, @NonNull LineChart scaleChart,
      @NonNull ConstraintLayout scaleLayout, @NonNull TextView scaleNotAlertCount,
      @NonNull TextView selectionDate, @NonNull TextView spo2AlertCount,
      @NonNull LineChart spo2Chart, @NonNull ConstraintLayout spo2Layout,
      @NonNull TextView spo2NotAlertCount, @NonNull TextView textView75,
      @NonNull TextView textView78, @NonNull TextView textView80, @NonNull TextView textView81) {
    this.rootView = rootView;
    this.bpAlertCount = bpAlertCount;
    this.bpChart = bpChart;
    this.bpLayout = bpLayout;
    this.bpNotAlertCount = bpNotAlertCount;
    this.filter = filter;
    this.glAlertCount = glAlertCount;
    this.glChart = glChart;
    this.glLayout = glLayout;
    this.glNotAlertCount = glNotAlertCount;
    this.imageView48 = imageView48;
    this.imageView51 = imageView51;
    this.imageView52 = imageView52;
    this.imageView53 = imageView53;
    this.imageView54 = imageView54;
    this.imageView55 = imageView55;
    this.imageView56 = imageView56;
    this.imageView57 = imageView57;
    this.imageView58 = imageView58;
    this.imageView59 = imageView59;
    this.imageView60 = imageView60;
    this.imageView61 = imageView61;
    this.scaleAlertCount = scaleAlertCount;
    this.scaleChart = scaleChart;
    this.scaleLayout = scaleLayout;
    this.scaleNotAlertCount = scaleNotAlertCount;
    this.selectionDate = selectionDate;
    this.spo2AlertCount = spo2AlertCount;
    this.spo2Chart = spo2Chart;
    this.spo2Layout = spo2Layout;
    this.spo2NotAlertCount = spo2NotAlertCount;
    this.textView75 = textView75;
    this.textView78 = textView78;
    this.textView80 = textView80;
    this.textView81 = textView81;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which holds because bind casts the
   * root to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created without parent layout params and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is required whenever attachToParent is true. With a null parent the addView call
   * throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching is requested. A non-null parent is still used to
    // build the root's layout params, and the attach step is done by hand below.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so every binding goes through the same required-view checks.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException
   * after all lookups succeed. Lookups search beneath rootView, so a child with a matching id is
   * found at any depth.
   */
  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block gives one exit for every failed lookup: break skips the return and falls
    // through to the throw, with id still holding the id that failed. For example, if bpAlertCount
    // exists but bpChart does not, id is R.id.bpChart when control leaves the block.
    missingId: {
      id = R.id.bpAlertCount;
      TextView bpAlertCount = ViewBindings.findChildViewById(rootView, id);
      if (bpAlertCount == null) {
        break missingId;
      }

      // Checks stop at the first null. If several views are missing, only the earliest in this
      // order is reported, and fixing it can reveal the next.
      id = R.id.bpChart;
      LineChart bpChart = ViewBindings.findChildViewById(rootView, id);
      if (bpChart == null) {
        break missingId;
      }

      id = R.id.bpLayout;
      ConstraintLayout bpLayout = ViewBindings.findChildViewById(rootView, id);
      if (bpLayout == null) {
        break missingId;
      }

      id = R.id.bpNotAlertCount;
      TextView bpNotAlertCount = ViewBindings.findChildViewById(rootView, id);
      if (bpNotAlertCount == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.glAlertCount;
      TextView glAlertCount = ViewBindings.findChildViewById(rootView, id);
      if (glAlertCount == null) {
        break missingId;
      }

      id = R.id.glChart;
      LineChart glChart = ViewBindings.findChildViewById(rootView, id);
      if (glChart == null) {
        break missingId;
      }

      id = R.id.glLayout;
      ConstraintLayout glLayout = ViewBindings.findChildViewById(rootView, id);
      if (glLayout == null) {
        break missingId;
      }

      id = R.id.glNotAlertCount;
      TextView glNotAlertCount = ViewBindings.findChildViewById(rootView, id);
      if (glNotAlertCount == null) {
        break missingId;
      }

      // The twelve numbered image lookups run in numeric order; each must resolve to an ImageView
      // in the inflated layout.
      id = R.id.imageView48;
      ImageView imageView48 = ViewBindings.findChildViewById(rootView, id);
      if (imageView48 == null) {
        break missingId;
      }

      id = R.id.imageView51;
      ImageView imageView51 = ViewBindings.findChildViewById(rootView, id);
      if (imageView51 == null) {
        break missingId;
      }

      id = R.id.imageView52;
      ImageView imageView52 = ViewBindings.findChildViewById(rootView, id);
      if (imageView52 == null) {
        break missingId;
      }

      id = R.id.imageView53;
      ImageView imageView53 = ViewBindings.findChildViewById(rootView, id);
      if (imageView53 == null) {
        break missingId;
      }

      id = R.id.imageView54;
      ImageView imageView54 = ViewBindings.findChildViewById(rootView, id);
      if (imageView54 == null) {
        break missingId;
      }

      id = R.id.imageView55;
      ImageView imageView55 = ViewBindings.findChildViewById(rootView, id);
      if (imageView55 == null) {
        break missingId;
      }

      id = R.id.imageView56;
      ImageView imageView56 = ViewBindings.findChildViewById(rootView, id);
      if (imageView56 == null) {
        break missingId;
      }

      id = R.id.imageView57;
      ImageView imageView57 = ViewBindings.findChildViewById(rootView, id);
      if (imageView57 == null) {
        break missingId;
      }

      id = R.id.imageView58;
      ImageView imageView58 = ViewBindings.findChildViewById(rootView, id);
      if (imageView58 == null) {
        break missingId;
      }

      id = R.id.imageView59;
      ImageView imageView59 = ViewBindings.findChildViewById(rootView, id);
      if (imageView59 == null) {
        break missingId;
      }

      id = R.id.imageView60;
      ImageView imageView60 = ViewBindings.findChildViewById(rootView, id);
      if (imageView60 == null) {
        break missingId;
      }

      id = R.id.imageView61;
      ImageView imageView61 = ViewBindings.findChildViewById(rootView, id);
      if (imageView61 == null) {
        break missingId;
      }

      // The scale group is checked as a block in the same chart, layout and count pattern as bp
      // and gl.
      id = R.id.scaleAlertCount;
      TextView scaleAlertCount = ViewBindings.findChildViewById(rootView, id);
      if (scaleAlertCount == null) {
        break missingId;
      }

      id = R.id.scaleChart;
      LineChart scaleChart = ViewBindings.findChildViewById(rootView, id);
      if (scaleChart == null) {
        break missingId;
      }

      id = R.id.scaleLayout;
      ConstraintLayout scaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleLayout == null) {
        break missingId;
      }

      id = R.id.scaleNotAlertCount;
      TextView scaleNotAlertCount = ViewBindings.findChildViewById(rootView, id);
      if (scaleNotAlertCount == null) {
        break missingId;
      }

      id = R.id.selectionDate;
      TextView selectionDate = ViewBindings.findChildViewById(rootView, id);
      if (selectionDate == null) {
        break missingId;
      }

      id = R.id.spo2AlertCount;
      TextView spo2AlertCount = ViewBindings.findChildViewById(rootView, id);
      if (spo2AlertCount == null) {
        break missingId;
      }

      id = R.id.spo2Chart;
      LineChart spo2Chart = ViewBindings.findChildViewById(rootView, id);
      if (spo2Chart == null) {
        break missingId;
      }

      id = R.id.spo2Layout;
      ConstraintLayout spo2Layout = ViewBindings.findChildViewById(rootView, id);
      if (spo2Layout == null) {
        break missingId;
      }

      id = R.id.spo2NotAlertCount;
      TextView spo2NotAlertCount = ViewBindings.findChildViewById(rootView, id);
      if (spo2NotAlertCount == null) {
        break missingId;
      }

      // The last four lookups cover the numbered text views. A miss here means all earlier views
      // were present.
      id = R.id.textView75;
      TextView textView75 = ViewBindings.findChildViewById(rootView, id);
      if (textView75 == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textView78 = ViewBindings.findChildViewById(rootView, id);
      if (textView78 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = ViewBindings.findChildViewById(rootView, id);
      if (textView80 == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. This is also the only point where
      // the root's type is checked.
      return new FragmentStatisticsBinding((ConstraintLayout) rootView, bpAlertCount, bpChart,
          bpLayout, bpNotAlertCount, filter, glAlertCount, glChart, glLayout, glNotAlertCount,
          imageView48, imageView51, imageView52, imageView53, imageView54, imageView55, imageView56,
          imageView57, imageView58, imageView59, imageView60, imageView61, scaleAlertCount,
          scaleChart, scaleLayout, scaleNotAlertCount, selectionDate, spo2AlertCount, spo2Chart,
          spo2Layout, spo2NotAlertCount, textView75, textView78, textView80, textView81);
    }
    // Turns the numeric id into its resource name, in the package:id/entry form, so the error
    // names the view instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a custom type, so callers that want to recover
    // from a bad layout must catch that exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
