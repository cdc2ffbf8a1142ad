/*
 * Binds the seven child views of the content_mood_result_header2 layout, whose root is a CardView,
 * into one object with a typed final field for each view. Callers either inflate the layout
 * through an inflate overload, which ends in bind, or pass an already inflated root straight to
 * bind. bind looks up each child by id in a fixed order and stops at the first one that is absent.
 * Only when all seven are present does it reach the private constructor, so every instance holds
 * non-null references.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ContentMoodResultHeader2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView avg7DayLabel;

  @NonNull
  public final TextView avg7DayValue;

  @NonNull
  public final ImageView energyScoreIcon;

  @NonNull
  public final TextView energyScoreLabel;

  @NonNull
  public final TextView energyScoreValue;

  @NonNull
  public final TextView mentalStateLabel;

  @NonNull
  public final TextView mentalStateValue;

  /**
   * Private, so bind is the only way to get an instance, and its null checks cannot be skipped.
   */
  private ContentMoodResultHeader2Binding(@NonNull CardView rootView,
      @NonNull TextView avg7DayLabel, @NonNull TextView avg7DayValue,
      @NonNull ImageView energyScoreIcon, @NonNull TextView energyScoreLabel,
      @NonNull TextView energyScoreValue, @NonNull TextView mentalStateLabel,
      @NonNull TextView mentalStateValue) {
    this.rootView = rootView;
    this.avg7DayLabel = avg7DayLabel;
    this.avg7DayValue = avg7DayValue;
    this.energyScoreIcon = energyScoreIcon;
    this.energyScoreLabel = energyScoreLabel;
    this.energyScoreValue = energyScoreValue;
    this.mentalStateLabel = mentalStateLabel;
    this.mentalStateValue = mentalStateValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMoodResultHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container,
    // so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMoodResultHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent is given only so the root gets
    // fitting layout parameters, and the attach is done just below, so bind always receives the
    // inflated root and never the parent.
    View root = inflater.inflate(R.layout.content_mood_result_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMoodResultHeader2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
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

      id = R.id.energyScoreIcon;
      ImageView energyScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (energyScoreIcon == null) {
        break missingId;
      }

      id = R.id.energyScoreLabel;
      TextView energyScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (energyScoreLabel == null) {
        break missingId;
      }

      id = R.id.energyScoreValue;
      TextView energyScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (energyScoreValue == null) {
        break missingId;
      }

      id = R.id.mentalStateLabel;
      TextView mentalStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (mentalStateLabel == null) {
        break missingId;
      }

      id = R.id.mentalStateValue;
      TextView mentalStateValue = ViewBindings.findChildViewById(rootView, id);
      if (mentalStateValue == null) {
        break missingId;
      }

      // The layout root must be a CardView. Any other root type throws ClassCastException here,
      // even though every lookup has already passed.
      return new ContentMoodResultHeader2Binding((CardView) rootView, avg7DayLabel, avg7DayValue,
          energyScoreIcon, energyScoreLabel, energyScoreValue, mentalStateLabel, mentalStateValue);
    }
    // This line is reached only through a break, so id still holds the first missing view's id.
    // For example, if energyScoreIcon is absent, the last three lookups never run and the message
    // ends with a name like <package>:id/energyScoreIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
