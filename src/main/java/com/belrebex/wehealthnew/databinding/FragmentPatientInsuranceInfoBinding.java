/*
 * Binds the fragment_patient_insurance_info layout to five typed child views under a
 * ConstraintLayout root. Either inflate overload builds the tree and passes its root to bind. bind
 * finds each child by id in field order and throws a NullPointerException naming the first missing
 * id before any binding is built.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentPatientInsuranceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView insurance;

  /**
   * A ConstraintLayout child, distinct from the root. bind casts only the root. This view's type
   * is checked when the lookup result is assigned.
   */
  @NonNull
  public final ConstraintLayout noInsurance;

  @NonNull
  public final TextView textView77;

  private FragmentPatientInsuranceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView add, @NonNull ImageView back, @NonNull RecyclerView insurance,
      @NonNull ConstraintLayout noInsurance, @NonNull TextView textView77) {
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.insurance = insurance;
    this.noInsurance = noInsurance;
    this.textView77 = textView77;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientInsuranceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientInsuranceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params without attaching. parent is dereferenced only
    // when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_patient_insurance_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientInsuranceInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // After a break, id still holds the id that was not found. For example, with no_insurance
    // absent, add, back and insurance have already been found before the break.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.insurance;
      RecyclerView insurance = ViewBindings.findChildViewById(rootView, id);
      if (insurance == null) {
        break missingId;
      }

      id = R.id.no_insurance;
      ConstraintLayout noInsurance = ViewBindings.findChildViewById(rootView, id);
      if (noInsurance == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      return new FragmentPatientInsuranceInfoBinding((ConstraintLayout) rootView, add, back,
          insurance, noInsurance, textView77);
    }
    // getResourceName turns the id into package:type/entry form, such as
    // com.belrebex.wehealthnew:id/no_insurance for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
