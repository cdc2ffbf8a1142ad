/*
 * Binds the content_temperature_result_top_middle layout: a CardView with a title text and five
 * views for hypothermia, normal, elevated, fever and high fever ranges. Inflation goes through the
 * inflate overloads into bind, which finds the six children. bind throws on the first missing one
 * and otherwise returns a binding whose fields are all non-null.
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

public final class ContentTemperatureResultTopMiddleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The five range views are typed as plain View, so the layout may use any view class for them,
   * and code using them gets only View methods without a cast.
   */
  @NonNull
  public final View elevatedRange;

  @NonNull
  public final View feverRange;

  @NonNull
  public final View highFeverRange;

  @NonNull
  public final View hypothermiaRange;

  @NonNull
  public final View normalRange;

  @NonNull
  public final TextView temperatureTitle;

  /**
   * Called only from bind, with views it has already checked.
   */
  private ContentTemperatureResultTopMiddleBinding(@NonNull CardView rootView,
      @NonNull View elevatedRange, @NonNull View feverRange, @NonNull View highFeverRange,
      @NonNull View hypothermiaRange, @NonNull View normalRange,
      @NonNull TextView temperatureTitle) {
    this.rootView = rootView;
    this.elevatedRange = elevatedRange;
    this.feverRange = feverRange;
    this.highFeverRange = highFeverRange;
    this.hypothermiaRange = hypothermiaRange;
    this.normalRange = normalRange;
    this.temperatureTitle = temperatureTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static ContentTemperatureResultTopMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTemperatureResultTopMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the CardView itself, then attaches below only on
    // request.
    View root = inflater.inflate(R.layout.content_temperature_result_top_middle, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTemperatureResultTopMiddleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups follow alphabetical id order, and the first missing one ends the block with id still
    // set. For example, id is R.id.feverRange if elevatedRange was found but feverRange was not.
    missingId: {
      id = R.id.elevatedRange;
      View elevatedRange = ViewBindings.findChildViewById(rootView, id);
      if (elevatedRange == null) {
        break missingId;
      }

      id = R.id.feverRange;
      View feverRange = ViewBindings.findChildViewById(rootView, id);
      if (feverRange == null) {
        break missingId;
      }

      id = R.id.highFeverRange;
      View highFeverRange = ViewBindings.findChildViewById(rootView, id);
      if (highFeverRange == null) {
        break missingId;
      }

      id = R.id.hypothermiaRange;
      View hypothermiaRange = ViewBindings.findChildViewById(rootView, id);
      if (hypothermiaRange == null) {
        break missingId;
      }

      id = R.id.normalRange;
      View normalRange = ViewBindings.findChildViewById(rootView, id);
      if (normalRange == null) {
        break missingId;
      }

      id = R.id.temperatureTitle;
      TextView temperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTitle == null) {
        break missingId;
      }

      // The CardView cast must match the layout root, or ClassCastException is thrown.
      return new ContentTemperatureResultTopMiddleBinding((CardView) rootView, elevatedRange,
          feverRange, highFeverRange, hypothermiaRange, normalRange, temperatureTitle);
    }
    // Reached only after a break; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
