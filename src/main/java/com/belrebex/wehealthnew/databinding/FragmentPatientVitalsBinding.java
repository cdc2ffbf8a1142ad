/*
 * Holds typed references to the four required children of the fragment_patient_vitals layout: a
 * RadioGroup, two RadioButtons and a FrameLayout. inflate creates the layout and delegates to
 * bind, which fetches each id in order and throws for the first absent one, otherwise passing the
 * views to the private constructor.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentPatientVitalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton measurement;

  /**
   * Set once by the constructor and never null in a built instance, like the other public fields.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton statistics;

  @NonNull
  public final FrameLayout vitalsContentLayout;

  /**
   * Private, so bind is the only path that creates an instance and every argument has already been
   * checked.
   */
  private FragmentPatientVitalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton measurement, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton statistics, @NonNull FrameLayout vitalsContentLayout) {
    this.rootView = rootView;
    this.measurement = measurement;
    this.radioGroup = radioGroup;
    this.statistics = statistics;
    this.vitalsContentLayout = vitalsContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientVitalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientVitalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Precondition for the lines below: parent must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_patient_vitals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientVitalsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just searched, which
    // the code after the block reports.
    missingId: {
      id = R.id.measurement;
      RadioButton measurement = ViewBindings.findChildViewById(rootView, id);
      if (measurement == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.statistics;
      RadioButton statistics = ViewBindings.findChildViewById(rootView, id);
      if (statistics == null) {
        break missingId;
      }

      id = R.id.vitalsContentLayout;
      FrameLayout vitalsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (vitalsContentLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of any other class makes bind throw
      // ClassCastException.
      return new FragmentPatientVitalsBinding((ConstraintLayout) rootView, measurement, radioGroup,
          statistics, vitalsContentLayout);
    }
    // The numeric id is resolved to its resource name so the thrown message names which required
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
