/*
 * Binds the content_temperature layout. Its LinearLayout root contains decrement and increment
 * image buttons, an editable AppCompatEditText for the value, unit and label texts, and two inner
 * LinearLayout containers. Callers get an instance from inflate, which inflates and optionally
 * attaches the layout before calling bind, or from bind on an existing root. bind finds each of
 * the eight children once and fails at once if any is absent, so code using the binding reaches
 * the views through its fields with no further lookups.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ContentTemperatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton decrementButton;

  @NonNull
  public final ImageButton incrementButton;

  @NonNull
  public final LinearLayout temperatureInputContainer;

  @NonNull
  public final TextView temperatureLabel;

  @NonNull
  public final LinearLayout temperatureStatusContainer;

  @NonNull
  public final TextView temperatureStatusText;

  @NonNull
  public final TextView temperatureUnitText;

  @NonNull
  public final AppCompatEditText temperatureValueText;

  /**
   * Receives views already checked by bind; the fields are final and never reassigned afterwards.
   */
  private ContentTemperatureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton decrementButton, @NonNull ImageButton incrementButton,
      @NonNull LinearLayout temperatureInputContainer, @NonNull TextView temperatureLabel,
      @NonNull LinearLayout temperatureStatusContainer, @NonNull TextView temperatureStatusText,
      @NonNull TextView temperatureUnitText, @NonNull AppCompatEditText temperatureValueText) {
    this.rootView = rootView;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.temperatureInputContainer = temperatureInputContainer;
    this.temperatureLabel = temperatureLabel;
    this.temperatureStatusContainer = temperatureStatusContainer;
    this.temperatureStatusText = temperatureStatusText;
    this.temperatureUnitText = temperatureUnitText;
    this.temperatureValueText = temperatureValueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static ContentTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own root view. With
    // true, the inflater would return the parent instead, so attaching is done separately below.
    View root = inflater.inflate(R.layout.content_temperature, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTemperatureBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The labeled block lets any failed lookup exit to the shared error path below while id still
    // names the missing view; views after it are not looked up.
    missingId: {
      id = R.id.decrementButton;
      ImageButton decrementButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.incrementButton;
      ImageButton incrementButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      id = R.id.temperatureInputContainer;
      // Both containers are bound as LinearLayout, so the layout must declare them with that class
      // or the assignment throws ClassCastException.
      LinearLayout temperatureInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (temperatureInputContainer == null) {
        break missingId;
      }

      id = R.id.temperatureLabel;
      TextView temperatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLabel == null) {
        break missingId;
      }

      id = R.id.temperatureStatusContainer;
      LinearLayout temperatureStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (temperatureStatusContainer == null) {
        break missingId;
      }

      id = R.id.temperatureStatusText;
      TextView temperatureStatusText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureStatusText == null) {
        break missingId;
      }

      id = R.id.temperatureUnitText;
      TextView temperatureUnitText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnitText == null) {
        break missingId;
      }

      id = R.id.temperatureValueText;
      // Bound as AppCompatEditText, which gives callers direct access to the editable value text.
      AppCompatEditText temperatureValueText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureValueText == null) {
        break missingId;
      }

      // The cast to LinearLayout matches getRoot; a different root class in the layout throws
      // ClassCastException here.
      return new ContentTemperatureBinding((LinearLayout) rootView, decrementButton, incrementButton,
          temperatureInputContainer, temperatureLabel, temperatureStatusContainer,
          temperatureStatusText, temperatureUnitText, temperatureValueText);
    }
    // Reached only through a break; the id from the failed step is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
