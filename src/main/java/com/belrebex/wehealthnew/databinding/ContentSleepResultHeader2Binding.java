/*
 * Gives typed access to the CardView root of the content_sleep_result_header2 layout and six
 * TextViews, three label and value pairs by their ids. The one-argument inflate passes a null
 * parent to the three-argument one, which inflates, attaches by hand if asked, and calls bind.
 * bind finds every child by id before the private constructor stores them, so no field is ever
 * null.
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

public final class ContentSleepResultHeader2Binding implements ViewBinding {
  /**
   * Typed as CardView rather than a plain View, so getRoot returns it without a cast; bind
   * enforces this with its cast at the end.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView avg7DayLabel;

  @NonNull
  public final TextView avg7DayValue;

  @NonNull
  public final TextView dailyGoalLabel;

  @NonNull
  public final TextView dailyGoalValue;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final TextView ratingValue;

  private ContentSleepResultHeader2Binding(@NonNull CardView rootView,
      @NonNull TextView avg7DayLabel, @NonNull TextView avg7DayValue,
      @NonNull TextView dailyGoalLabel, @NonNull TextView dailyGoalValue,
      @NonNull TextView ratingLabel, @NonNull TextView ratingValue) {
    this.rootView = rootView;
    this.avg7DayLabel = avg7DayLabel;
    this.avg7DayValue = avg7DayValue;
    this.dailyGoalLabel = dailyGoalLabel;
    this.dailyGoalValue = dailyGoalValue;
    this.ratingLabel = ratingLabel;
    this.ratingValue = ratingValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSleepResultHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSleepResultHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root's layout_* attributes are ignored; passing attachToParent true
    // with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.content_sleep_result_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSleepResultHeader2Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    // Lookups go in field order, avg7DayLabel first and ratingValue last, and when the block is
    // left by break the shared id is the one that failed.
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

      id = R.id.dailyGoalLabel;
      TextView dailyGoalLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoalLabel == null) {
        break missingId;
      }

      id = R.id.dailyGoalValue;
      TextView dailyGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoalValue == null) {
        break missingId;
      }

      id = R.id.ratingLabel;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      return new ContentSleepResultHeader2Binding((CardView) rootView, avg7DayLabel, avg7DayValue,
          dailyGoalLabel, dailyGoalValue, ratingLabel, ratingValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // ratingValue yields a message ending in id/ratingValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
