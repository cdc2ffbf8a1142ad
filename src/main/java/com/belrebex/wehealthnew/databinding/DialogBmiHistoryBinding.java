/*
 * Binds the dialog_bmi_history layout, exposing its back icon, bmi, height and weight labels and
 * history list as typed fields. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up every required child by id and calls the private constructor only after all
 * are found. A missing child ends bind with a NullPointerException that names its id, so no
 * half-filled binding is ever returned.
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
 * Binding for R.layout.dialog_bmi_history, whose root is a LinearLayout.
 */
public final class DialogBmiHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bmi;

  @NonNull
  public final TextView height;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final TextView weight;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private DialogBmiHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView bmi, @NonNull TextView height, @NonNull RecyclerView historyRecycler,
      @NonNull TextView weight) {
    this.rootView = rootView;
    this.back = back;
    this.bmi = bmi;
    this.height = height;
    this.historyRecycler = historyRecycler;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBmiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBmiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind expects. Parent
    // is still given so the inflater can fit the root to it, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bmi_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBmiHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Were height absent, id would already hold R.id.height at the break, so the message would end
    // in id/height. With several views absent, the earliest in this order is the one reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bmi;
      TextView bmi = ViewBindings.findChildViewById(rootView, id);
      if (bmi == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.historyRecycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      return new DialogBmiHistoryBinding((LinearLayout) rootView, back, bmi, height,
          historyRecycler, weight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
