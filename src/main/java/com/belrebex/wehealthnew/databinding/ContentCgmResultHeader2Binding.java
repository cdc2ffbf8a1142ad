/*
 * Binds content_cgm_result_header2, a CardView with three label and value pairs of text views, to
 * typed fields. inflate builds the tree and passes it to bind. bind looks up the six ids in field
 * order and stops at the first one missing. It constructs the binding only after all six succeed,
 * so no returned field is null.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ContentCgmResultHeader2Binding implements ViewBinding {
  /**
   * getRoot hands this back typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView avg7DayLabel;

  @NonNull
  public final TextView avg7DayValue;

  @NonNull
  public final TextView goalLabel;

  @NonNull
  public final TextView goalValue;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView statusValue;

  private ContentCgmResultHeader2Binding(@NonNull CardView rootView,
      @NonNull TextView avg7DayLabel, @NonNull TextView avg7DayValue, @NonNull TextView goalLabel,
      @NonNull TextView goalValue, @NonNull TextView statusLabel, @NonNull TextView statusValue) {
    this.rootView = rootView;
    this.avg7DayLabel = avg7DayLabel;
    this.avg7DayValue = avg7DayValue;
    this.goalLabel = goalLabel;
    this.goalValue = goalValue;
    this.statusLabel = statusLabel;
    this.statusValue = statusValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCgmResultHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCgmResultHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can create matching layout params, but attaching is done
    // explicitly below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.content_cgm_result_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCgmResultHeader2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The order is avg7Day, goal, then status, label before value in each pair. The first null
    // found breaks out and leaves id at that view.
    missingId: {
      id = R.id.avg7DayLabel;
      TextView avg7DayLabel = ViewBindings.findChildViewById(rootView, id);
      if (avg7DayLabel == null) {
        break missingId;
      }

      id = R.id.avg7DayValue;
      TextView avg7DayValue = ViewBindings.findChildViewById(rootView, id);
      if (avg7DayValue == null) {
        break missingId;
      }

      id = R.id.goalLabel;
      TextView goalLabel = ViewBindings.findChildViewById(rootView, id);
      if (goalLabel == null) {
        break missingId;
      }

      id = R.id.goalValue;
      TextView goalValue = ViewBindings.findChildViewById(rootView, id);
      if (goalValue == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.statusValue;
      TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      // Reached only if all six lookups succeeded. The cast requires the layout root to be a
      // CardView.
      return new ContentCgmResultHeader2Binding((CardView) rootView, avg7DayLabel, avg7DayValue,
          goalLabel, goalValue, statusLabel, statusValue);
    }
    // For example, a missing goalValue leaves id at R.id.goalValue after three successful lookups.
    // The message names it, and the status pair is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
