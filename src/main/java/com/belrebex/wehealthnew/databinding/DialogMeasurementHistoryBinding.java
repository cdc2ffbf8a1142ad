/*
 * Wraps the dialog_measurement_history layout in a holder for its root LinearLayout and seven
 * child views: three ImageViews, three TextViews and a RecyclerView. inflate builds the tree and
 * passes it to bind. bind resolves the seven ids in a fixed order, stopping at the first one that
 * returns null. So the holder exists only when all seven views are present, and otherwise the
 * exception names the earliest missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.dialog_measurement_history, whose root is a LinearLayout.
 */
public final class DialogMeasurementHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * actionButton, back and deviceImage share the ImageView type, so only their ids keep them apart
   * in bind.
   */
  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView firstDataText;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final TextView secondDataText;

  @NonNull
  public final TextView titleText;

  /**
   * Private and called only from bind after all seven lookups succeed, so every field is non-null.
   */
  private DialogMeasurementHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionButton, @NonNull ImageView back, @NonNull ImageView deviceImage,
      @NonNull TextView firstDataText, @NonNull RecyclerView historyRecycler,
      @NonNull TextView secondDataText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.back = back;
    this.deviceImage = deviceImage;
    this.firstDataText = firstDataText;
    this.historyRecycler = historyRecycler;
    this.secondDataText = secondDataText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeasurementHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeasurementHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root that parent's layout params without
    // attaching it.
    View root = inflater.inflate(R.layout.dialog_measurement_history, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeasurementHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go actionButton, back, deviceImage, firstDataText, historyRecycler,
      // secondDataText, titleText; if back and titleText are both absent, the exception names back
      // and the later lookups are skipped.
      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.deviceImage;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.firstDataText;
      TextView firstDataText = ViewBindings.findChildViewById(rootView, id);
      if (firstDataText == null) {
        break missingId;
      }

      id = R.id.historyRecycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.secondDataText;
      TextView secondDataText = ViewBindings.findChildViewById(rootView, id);
      if (secondDataText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type fails here with
      // ClassCastException.
      return new DialogMeasurementHistoryBinding((LinearLayout) rootView, actionButton, back,
          deviceImage, firstDataText, historyRecycler, secondDataText, titleText);
    }
    // After a break, id holds the first failing id, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
