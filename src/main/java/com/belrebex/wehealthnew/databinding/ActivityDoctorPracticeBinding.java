/*
 * Binds activity_doctor_practice, which has no child views to check. inflate inflates the layout,
 * attaches it when asked and hands the root to bind, which only casts it to LinearLayout.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.activity_doctor_practice, whose root is a LinearLayout.
 */
public final class ActivityDoctorPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDoctorPracticeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it while staying detached.
    View root = inflater.inflate(R.layout.activity_doctor_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorPracticeBinding bind(@NonNull View rootView) {
    // There are no child views to look up, so the only check is on the root itself.
    if (rootView == null) {
      // Reached only when a caller passes null despite the annotation; the message names the
      // parameter.
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new ActivityDoctorPracticeBinding((LinearLayout) rootView);
  }
}
