/*
 * Wraps the patient_search_diagnosis layout, whose root is itself a TextView with no named
 * children. inflate builds the view and passes it to bind, which only checks for null and casts.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrebex.wehealthnew.R;

public final class PatientSearchDiagnosisBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Private, so instances come only from bind.
   */
  private PatientSearchDiagnosisBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientSearchDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientSearchDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given; attaching happens only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.patient_search_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientSearchDiagnosisBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message "rootView" for a null argument, before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the view is a TextView.
    return new PatientSearchDiagnosisBinding((TextView) rootView);
  }
}
