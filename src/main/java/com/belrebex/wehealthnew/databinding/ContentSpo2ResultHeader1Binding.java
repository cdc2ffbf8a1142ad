/*
 * Wraps the content_spo2_result_header1 layout, a LinearLayout holding four text views, and
 * exposes each view as a typed field. Both inflate overloads end in bind. bind looks each view up
 * by id in a fixed order. Callers receive either a binding with every field set, or an exception
 * that names the first id it could not find.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * one exists.
 */
public final class ContentSpo2ResultHeader1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bpmUnit;

  @NonNull
  public final TextView bpmValue;

  @NonNull
  public final TextView spo2Unit;

  @NonNull
  public final TextView spo2Value;

  private ContentSpo2ResultHeader1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView bpmUnit, @NonNull TextView bpmValue, @NonNull TextView spo2Unit,
      @NonNull TextView spo2Value) {
    this.rootView = rootView;
    this.bpmUnit = bpmUnit;
    this.bpmValue = bpmValue;
    this.spo2Unit = spo2Unit;
    this.spo2Value = spo2Value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSpo2ResultHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSpo2ResultHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens explicitly below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.content_spo2_result_header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSpo2ResultHeader1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bpmUnit;
      TextView bpmUnit = ViewBindings.findChildViewById(rootView, id);
      if (bpmUnit == null) {
        break missingId;
      }

      id = R.id.bpmValue;
      TextView bpmValue = ViewBindings.findChildViewById(rootView, id);
      if (bpmValue == null) {
        break missingId;
      }

      id = R.id.spo2Unit;
      TextView spo2Unit = ViewBindings.findChildViewById(rootView, id);
      if (spo2Unit == null) {
        break missingId;
      }

      id = R.id.spo2Value;
      TextView spo2Value = ViewBindings.findChildViewById(rootView, id);
      if (spo2Value == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ContentSpo2ResultHeader1Binding((LinearLayout) rootView, bpmUnit, bpmValue,
          spo2Unit, spo2Value);
    }
    // id is assigned before each lookup, so it still holds the failing id and is turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
