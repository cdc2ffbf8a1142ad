/*
 * Holds direct references to one calendar item's day frame and its day and week TextViews, so
 * callers can fill them without repeated lookups. inflate builds the item from its layout, and
 * bind checks dayFrame, dayText and weekText in that order. A binding exists only when all three
 * are found; otherwise a NullPointerException names the first absent id.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.calendar_item, whose root is a LinearLayout.
 */
public final class CalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dayFrame;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView weekText;

  private CalendarItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout dayFrame,
      @NonNull TextView dayText, @NonNull TextView weekText) {
    this.rootView = rootView;
    this.dayFrame = dayFrame;
    this.dayText = dayText;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is passed but attach is false, the root gets layout params suited to that
    // parent while staying unattached.
    View root = inflater.inflate(R.layout.calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the item root itself, so its lookups search the views beneath it.
    return bind(root);
  }

  @NonNull
  public static CalendarItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: if both dayFrame and weekText were missing, only
      // dayFrame would be reported.
      id = R.id.dayFrame;
      FrameLayout dayFrame = ViewBindings.findChildViewById(rootView, id);
      if (dayFrame == null) {
        break missingId;
      }

      id = R.id.dayText;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.weekText;
      TextView weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new CalendarItemBinding((LinearLayout) rootView, dayFrame, dayText, weekText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
