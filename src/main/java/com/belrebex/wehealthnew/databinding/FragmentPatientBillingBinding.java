/*
 * Wraps the fragment_patient_billing layout, whose root is a FrameLayout with no child views
 * bound, so the binding carries only its root. inflate inflates the layout and then calls bind,
 * which wraps the given view.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrebex.wehealthnew.R;

public final class FragmentPatientBillingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPatientBillingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own FrameLayout; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_patient_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientBillingBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is that rootView is non-null; the cast below then
    // requires a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPatientBillingBinding((FrameLayout) rootView);
  }
}
