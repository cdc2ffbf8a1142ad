/*
 * Gives typed access to the root LinearLayout of the content_sleep layout and eighteen views
 * inside it, so callers can skip their own id lookups. Instances come only from the static
 * factories. The one-argument inflate delegates to the three-argument inflate, which inflates the
 * layout, optionally attaches it and passes the root to bind. bind resolves every child by id
 * before calling the private constructor. All fields are final and set once, so a binding always
 * refers to the one view tree it was built from, reached through getRoot.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ContentSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven bedtime fields mirror the seven waketime fields from waketimeAm on: a label, hours
   * and minutes EditTexts, AM and PM TextViews, and increment and decrement LinearLayouts, each
   * one required by bind.
   */
  @NonNull
  public final TextView bedtimeAm;

  @NonNull
  public final LinearLayout bedtimeDecrement;

  @NonNull
  public final EditText bedtimeHoursEdit;

  @NonNull
  public final LinearLayout bedtimeIncrement;

  @NonNull
  public final TextView bedtimeLabel;

  @NonNull
  public final EditText bedtimeMinutesEdit;

  @NonNull
  public final TextView bedtimePm;

  /**
   * Fields, constructor parameters and bind lookups all follow the alphabetical order of the ids,
   * which puts these four between the two time groups; a new view must go in the same position in
   * all three places to keep the positional arguments lined up.
   */
  @NonNull
  public final LinearLayout sleepDurationContainer;

  @NonNull
  public final TextView sleepDurationText;

  @NonNull
  public final ImageView sleepEmoji;

  @NonNull
  public final TextView sleepRecommendationText;

  @NonNull
  public final TextView waketimeAm;

  @NonNull
  public final LinearLayout waketimeDecrement;

  @NonNull
  public final EditText waketimeHoursEdit;

  @NonNull
  public final LinearLayout waketimeIncrement;

  @NonNull
  public final TextView waketimeLabel;

  @NonNull
  public final EditText waketimeMinutesEdit;

  @NonNull
  public final TextView waketimePm;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor itself checks nothing and only stores the references.
   */
  private ContentSleepBinding(@NonNull LinearLayout rootView, @NonNull TextView bedtimeAm,
      @NonNull LinearLayout bedtimeDecrement, @NonNull EditText bedtimeHoursEdit,
      @NonNull LinearLayout bedtimeIncrement, @NonNull TextView bedtimeLabel,
      @NonNull EditText bedtimeMinutesEdit, @NonNull TextView bedtimePm,
      @NonNull LinearLayout sleepDurationContainer, @NonNull TextView sleepDurationText,
      @NonNull ImageView sleepEmoji, @NonNull TextView sleepRecommendationText,
      @NonNull TextView waketimeAm, @NonNull LinearLayout waketimeDecrement,
      @NonNull EditText waketimeHoursEdit, @NonNull LinearLayout waketimeIncrement,
      @NonNull TextView waketimeLabel, @NonNull EditText waketimeMinutesEdit,
      @NonNull TextView waketimePm) {
    this.rootView = rootView;
    this.bedtimeAm = bedtimeAm;
    this.bedtimeDecrement = bedtimeDecrement;
    this.bedtimeHoursEdit = bedtimeHoursEdit;
    this.bedtimeIncrement = bedtimeIncrement;
    this.bedtimeLabel = bedtimeLabel;
    this.bedtimeMinutesEdit = bedtimeMinutesEdit;
    this.bedtimePm = bedtimePm;
    this.sleepDurationContainer = sleepDurationContainer;
    this.sleepDurationText = sleepDurationText;
    this.sleepEmoji = sleepEmoji;
    this.sleepRecommendationText = sleepRecommendationText;
    this.waketimeAm = waketimeAm;
    this.waketimeDecrement = waketimeDecrement;
    this.waketimeHoursEdit = waketimeHoursEdit;
    this.waketimeIncrement = waketimeIncrement;
    this.waketimeLabel = waketimeLabel;
    this.waketimeMinutesEdit = waketimeMinutesEdit;
    this.waketimePm = waketimePm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater ignores the layout_* attributes on the root element
    // and nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false even when attachToParent is true: a non-null parent still lets
    // the inflater build matching layout params, and attaching by hand below keeps the returned
    // view the layout root instead of the parent.
    View root = inflater.inflate(R.layout.content_sleep, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ContentSleepBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    // id lives outside the labeled block and is reassigned before each lookup, so after a break it
    // still holds the id that failed; since lookups follow field order, with both bedtimeAm and
    // waketimePm absent only bedtimeAm is reported.
    missingId: {
      id = R.id.bedtimeAm;
      // findChildViewById is generic, so the declared variable type picks the cast; a view with
      // this id of another class throws ClassCastException rather than breaking out.
      TextView bedtimeAm = ViewBindings.findChildViewById(rootView, id);
      if (bedtimeAm == null) {
        break missingId;
      }

      id = R.id.bedtimeDecrement;
      LinearLayout bedtimeDecrement = ViewBindings.findChildViewById(rootView, id);
      if (bedtimeDecrement == null) {
        break missingId;
      }

      id = R.id.bedtimeHoursEdit;
      EditText bedtimeHoursEdit = ViewBindings.findChildViewById(rootView, id);
      if (bedtimeHoursEdit == null) {
        break missingId;
      }

      id = R.id.bedtimeIncrement;
      LinearLayout bedtimeIncrement = ViewBindings.findChildViewById(rootView, id);
      if (bedtimeIncrement == null) {
        break missingId;
      }

      id = R.id.bedtimeLabel;
      TextView bedtimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (bedtimeLabel == null) {
        break missingId;
      }

      id = R.id.bedtimeMinutesEdit;
      EditText bedtimeMinutesEdit = ViewBindings.findChildViewById(rootView, id);
      if (bedtimeMinutesEdit == null) {
        break missingId;
      }

      id = R.id.bedtimePm;
      TextView bedtimePm = ViewBindings.findChildViewById(rootView, id);
      if (bedtimePm == null) {
        break missingId;
      }

      id = R.id.sleepDurationContainer;
      LinearLayout sleepDurationContainer = ViewBindings.findChildViewById(rootView, id);
      if (sleepDurationContainer == null) {
        break missingId;
      }

      id = R.id.sleepDurationText;
      TextView sleepDurationText = ViewBindings.findChildViewById(rootView, id);
      if (sleepDurationText == null) {
        break missingId;
      }

      id = R.id.sleepEmoji;
      ImageView sleepEmoji = ViewBindings.findChildViewById(rootView, id);
      if (sleepEmoji == null) {
        break missingId;
      }

      id = R.id.sleepRecommendationText;
      TextView sleepRecommendationText = ViewBindings.findChildViewById(rootView, id);
      if (sleepRecommendationText == null) {
        break missingId;
      }

      id = R.id.waketimeAm;
      TextView waketimeAm = ViewBindings.findChildViewById(rootView, id);
      if (waketimeAm == null) {
        break missingId;
      }

      id = R.id.waketimeDecrement;
      LinearLayout waketimeDecrement = ViewBindings.findChildViewById(rootView, id);
      if (waketimeDecrement == null) {
        break missingId;
      }

      id = R.id.waketimeHoursEdit;
      EditText waketimeHoursEdit = ViewBindings.findChildViewById(rootView, id);
      if (waketimeHoursEdit == null) {
        break missingId;
      }

      id = R.id.waketimeIncrement;
      LinearLayout waketimeIncrement = ViewBindings.findChildViewById(rootView, id);
      if (waketimeIncrement == null) {
        break missingId;
      }

      id = R.id.waketimeLabel;
      TextView waketimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (waketimeLabel == null) {
        break missingId;
      }

      id = R.id.waketimeMinutesEdit;
      EditText waketimeMinutesEdit = ViewBindings.findChildViewById(rootView, id);
      if (waketimeMinutesEdit == null) {
        break missingId;
      }

      id = R.id.waketimePm;
      TextView waketimePm = ViewBindings.findChildViewById(rootView, id);
      if (waketimePm == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eighteen lookups succeed, so a missing child is
      // reported before a root of the wrong type would fail with ClassCastException.
      return new ContentSleepBinding((LinearLayout) rootView, bedtimeAm, bedtimeDecrement,
          bedtimeHoursEdit, bedtimeIncrement, bedtimeLabel, bedtimeMinutesEdit, bedtimePm,
          sleepDurationContainer, sleepDurationText, sleepEmoji, sleepRecommendationText, waketimeAm,
          waketimeDecrement, waketimeHoursEdit, waketimeIncrement, waketimeLabel,
          waketimeMinutesEdit, waketimePm);
    }
    // getResourceName returns the full package:type/entry form, so for bedtimeAm the message ends
    // in id/bedtimeAm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
