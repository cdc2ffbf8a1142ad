/*
 * Wraps the content_temperature_result_header1 layout, whose LinearLayout root holds a status
 * badge container, a status dot, a status text and the temperature value and unit texts. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up all five children
 * and constructs the binding only when every one is present.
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

public final class ContentTemperatureResultHeader1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout statusBadgeContainer;

  /**
   * Declared as plain View, so any view class at this id satisfies the lookup; only absence fails.
   */
  @NonNull
  public final View statusDot;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView temperatureUnit;

  @NonNull
  public final TextView temperatureValue;

  /**
   * Private; bind is the sole caller and passes only non-null views.
   */
  private ContentTemperatureResultHeader1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout statusBadgeContainer, @NonNull View statusDot,
      @NonNull TextView statusText, @NonNull TextView temperatureUnit,
      @NonNull TextView temperatureValue) {
    this.rootView = rootView;
    this.statusBadgeContainer = statusBadgeContainer;
    this.statusDot = statusDot;
    this.statusText = statusText;
    this.temperatureUnit = temperatureUnit;
    this.temperatureValue = temperatureValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTemperatureResultHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTemperatureResultHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_temperature_result_header1, parent, false);
    // A true flag with a null parent throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTemperatureResultHeader1Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in alphabetical id order. If statusText is missing, statusBadgeContainer and
    // statusDot have been found, id equals R.id.statusText at the break, and the last two views
    // are skipped.
    missingId: {
      id = R.id.statusBadgeContainer;
      LinearLayout statusBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusBadgeContainer == null) {
        break missingId;
      }

      id = R.id.statusDot;
      View statusDot = ViewBindings.findChildViewById(rootView, id);
      if (statusDot == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.temperatureUnit;
      TextView temperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnit == null) {
        break missingId;
      }

      id = R.id.temperatureValue;
      TextView temperatureValue = ViewBindings.findChildViewById(rootView, id);
      if (temperatureValue == null) {
        break missingId;
      }

      return new ContentTemperatureResultHeader1Binding((LinearLayout) rootView,
          statusBadgeContainer, statusDot, statusText, temperatureUnit, temperatureValue);
    }
    // Resolves the failing id to its resource name, so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
