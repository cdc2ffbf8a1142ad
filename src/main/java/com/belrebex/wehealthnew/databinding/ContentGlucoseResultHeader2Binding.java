/*
 * Binds the content_glucose_result_header2 layout, whose root is a CardView rather than a
 * LinearLayout. It holds three label and value TextView pairs: 7-day average, goal and status. As
 * in the other bindings, inflate builds the tree and passes it to bind. bind either returns a
 * holder with all six views or throws, naming the first ID it could not find.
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

/**
 * getRoot returns CardView, which narrows ViewBinding's View return type, so callers can use card
 * methods on the root without a cast.
 */
public final class ContentGlucoseResultHeader2Binding implements ViewBinding {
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

  /**
   * Only bind calls this. The six TextViews arrive in the order they are looked up.
   */
  private ContentGlucoseResultHeader2Binding(@NonNull CardView rootView,
      @NonNull TextView avg7DayLabel, @NonNull TextView avg7DayValue,
      @NonNull TextView goalLabel, @NonNull TextView goalValue, @NonNull TextView statusLabel,
      @NonNull TextView statusValue) {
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
  public static ContentGlucoseResultHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGlucoseResultHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the CardView root. parent, when
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.content_glucose_result_header2, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGlucoseResultHeader2Binding bind(@NonNull View rootView) {
    int id;
    // Checks run label before value for each pair. The first null ends the block with id naming
    // that view.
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

      // Requires the layout root to be a CardView; a root of another type throws
      // ClassCastException.
      return new ContentGlucoseResultHeader2Binding((CardView) rootView, avg7DayLabel,
          avg7DayValue, goalLabel, goalValue, statusLabel, statusValue);
    }
    // id holds the ID of the failed lookup, and getResourceName turns it into a readable
    // package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
