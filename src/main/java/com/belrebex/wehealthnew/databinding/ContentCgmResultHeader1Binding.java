/*
 * Binds content_cgm_result_header1, a LinearLayout with four text views, to public final fields.
 * inflate creates the tree and calls bind. bind resolves each id in order and throws on the first
 * one absent. It calls the private constructor only when all four are present.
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

public final class ContentCgmResultHeader1Binding implements ViewBinding {
  /**
   * Returned by getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView glucoseUnit;

  @NonNull
  public final TextView glucoseValue;

  @NonNull
  public final TextView timingLabel;

  @NonNull
  public final TextView timingValue;

  private ContentCgmResultHeader1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView glucoseUnit, @NonNull TextView glucoseValue, @NonNull TextView timingLabel,
      @NonNull TextView timingValue) {
    this.rootView = rootView;
    this.glucoseUnit = glucoseUnit;
    this.glucoseValue = glucoseValue;
    this.timingLabel = timingLabel;
    this.timingValue = timingValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCgmResultHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCgmResultHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.content_cgm_result_header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCgmResultHeader1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every lookup sets id before searching, so a break leaves id on the failed view. For example,
    // if glucoseValue is absent, the message names glucoseValue and the timing views are not
    // searched.
    missingId: {
      id = R.id.glucoseUnit;
      TextView glucoseUnit = ViewBindings.findChildViewById(rootView, id);
      if (glucoseUnit == null) {
        break missingId;
      }

      id = R.id.glucoseValue;
      TextView glucoseValue = ViewBindings.findChildViewById(rootView, id);
      if (glucoseValue == null) {
        break missingId;
      }

      id = R.id.timingLabel;
      TextView timingLabel = ViewBindings.findChildViewById(rootView, id);
      if (timingLabel == null) {
        break missingId;
      }

      id = R.id.timingValue;
      TextView timingValue = ViewBindings.findChildViewById(rootView, id);
      if (timingValue == null) {
        break missingId;
      }

      // Only reached with all four views found. The root must be a LinearLayout for this cast to
      // succeed.
      return new ContentCgmResultHeader1Binding((LinearLayout) rootView, glucoseUnit, glucoseValue,
          timingLabel, timingValue);
    }
    // The resource name makes the exception message readable instead of carrying a bare integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
