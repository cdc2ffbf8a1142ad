/*
 * Gives typed, non-null references to the views of the fragment_card_statistic layout, whose root
 * is a ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up every required child by id in a fixed order and throws at the first one it cannot
 * find; otherwise it hands all of them to the private constructor. The constructor stores them in
 * final fields, so an instance never changes once built. Four groups named bp, gl, scale and spo2
 * each contribute a LineChart, a ConstraintLayout and two count TextViews.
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
 * Implements ViewBinding so callers can reach the root through getRoot. Every public field is
 * final and set once, so showing a different tree needs a new inflate or bind rather than
 * reassignment.
 */
public final class FragmentCardStatisticBinding implements ViewBinding {
  /**
   * Kept private because getRoot already exposes it with its ConstraintLayout type; bind fills it
   * by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bpAlertCount;

  /**
   * LineChart comes from the MPAndroidChart charts package, so the view declared in the layout
   * under this id must be of that class for bind to accept it.
   */
  @NonNull
  public final LineChart bpChart;

  @NonNull
  public final ConstraintLayout bpLayout;

  @NonNull
  public final TextView bpNotAlertCount;

  /**
   * An ImageView in this layout. The same R.id.filter constant is a RadioGroup in
   * FragmentChatsBinding, so the type always comes from the binding's own declaration, not from
   * the id.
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
   * The numbered image and text fields are required exactly like the named ones: removing any of
   * them from the layout makes bind throw.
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
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The argument order must match the call in bind; many parameters share a type, so a
   * swapped pair would still compile but would attach the wrong view to a field.
   */
  private FragmentCardStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bpAlertCount, @NonNull LineChart bpChart,
      @NonNull ConstraintLayout bpLayout, @NonNull TextView bpNotAlertCount,
      @NonNull ImageView filter, @NonNull TextView glAlertCount, @NonNull LineChart glChart,
      @NonNull ConstraintLayout glLayout, @NonNull TextView glNotAlertCount,
      @NonNull ImageView imageView48, @NonNull ImageView imageView51,
      @NonNull ImageView imageView52, @NonNull ImageView imageView53,
      @NonNull ImageView imageView54, @NonNull ImageView imageView55,
      @NonNull ImageView imageView56, @NonNull ImageView imageView57,
      @NonNull ImageView imageView58, @NonNull ImageView imageView59,
      @NonNull ImageView imageView60, @NonNull ImageView imageView61,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentCardStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no parent to build LayoutParams from and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, so the parent only supplies LayoutParams.
    // LayoutInflater returns the parent, not the new root, when it attaches, so attaching by hand
    // below lets bind always receive the layout root.
    View root = inflater.inflate(R.layout.fragment_card_statistic, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardStatisticBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each break skips the return and lands on the error lines after the block. Example: if
    // bpAlertCount and bpChart are found but bpLayout is not, id equals R.id.bpLayout when control
    // leaves, and the exception names that entry.
    missingId: {
      // id is assigned before each lookup, so on a miss it already names the view that failed.
      id = R.id.bpAlertCount;
      // findChildViewById searches below rootView and returns null when no view has this id. The
      // generic result is cast by the assignment, so a view of another type under this id throws
      // ClassCastException here instead of the missing-view error.
      TextView bpAlertCount = ViewBindings.findChildViewById(rootView, id);
      if (bpAlertCount == null) {
        break missingId;
      }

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

      // Looked up as an ImageView; if the layout ever declared a different view type here, the
      // cast in this assignment would fail.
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

      // Reached only when all 34 lookups have succeeded. The cast requires the layout root to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentCardStatisticBinding((ConstraintLayout) rootView, bpAlertCount, bpChart,
          bpLayout, bpNotAlertCount, filter, glAlertCount, glChart, glLayout, glNotAlertCount,
          imageView48, imageView51, imageView52, imageView53, imageView54, imageView55, imageView56,
          imageView57, imageView58, imageView59, imageView60, imageView61, scaleAlertCount,
          scaleChart, scaleLayout, scaleNotAlertCount, selectionDate, spo2AlertCount, spo2Chart,
          spo2Layout, spo2NotAlertCount, textView75, textView78, textView80, textView81);
    }
    // getResourceName returns the full name in package:type/entry form, so the message shows the
    // id/entry of the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to match the @NonNull field that could not be filled. Only
    // the first missing view is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
