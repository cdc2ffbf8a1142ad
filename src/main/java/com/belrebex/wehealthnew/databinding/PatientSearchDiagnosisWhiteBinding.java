/*
 * Wraps the patient_search_diagnosis_white layout, which consists of one TextView that is also its
 * root. The inflate overloads build that view and pass it to bind. bind only rejects null and
 * casts, because there are no child IDs to check.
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

public final class PatientSearchDiagnosisWhiteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Private, so every instance has gone through bind's checks.
   */
  private PatientSearchDiagnosisWhiteBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientSearchDiagnosisWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientSearchDiagnosisWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the layout parameters; the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.patient_search_diagnosis_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientSearchDiagnosisWhiteBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails with ClassCastException if the view is not a TextView.
    return new PatientSearchDiagnosisWhiteBinding((TextView) rootView);
  }
}
