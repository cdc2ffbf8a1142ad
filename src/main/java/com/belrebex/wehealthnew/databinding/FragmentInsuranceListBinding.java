/*
 * Binds an insurance list layout whose LinearLayout root holds a back image, a RecyclerView for
 * the entries and a Button named newInsurance. inflate creates the view tree and hands the root to
 * bind. bind resolves the three ids in order and constructs the binding through the private
 * constructor only when none is missing. The first absent id is reported by resource name in a
 * NullPointerException.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.fragment_insurance_list, whose root is a LinearLayout.
 */
public final class FragmentInsuranceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Only the RecyclerView is held; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView insuranceRecycler;

  /**
   * Declared as Button, so the layout's view with this id must be a Button or a subclass of it.
   */
  @NonNull
  public final Button newInsurance;

  private FragmentInsuranceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView insuranceRecycler, @NonNull Button newInsurance) {
    this.rootView = rootView;
    this.back = back;
    this.insuranceRecycler = insuranceRecycler;
    this.newInsurance = newInsurance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout itself. With true, LayoutInflater
    // would return the parent, and bind would search and cast the parent instead.
    View root = inflater.inflate(R.layout.fragment_insurance_list, parent, false);
    if (attachToParent) {
      // Attaches the already built root; this is reached only with a caller-supplied non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.insuranceRecycler;
      // A RecyclerView found under this id is accepted whatever its contents; only presence and
      // type are checked.
      RecyclerView insuranceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (insuranceRecycler == null) {
        break missingId;
      }

      id = R.id.newInsurance;
      Button newInsurance = ViewBindings.findChildViewById(rootView, id);
      if (newInsurance == null) {
        break missingId;
      }

      // All three children are confirmed non-null before the object exists, matching the @NonNull
      // fields.
      return new FragmentInsuranceListBinding((LinearLayout) rootView, back, insuranceRecycler,
          newInsurance);
    }
    // For example, a layout missing only newInsurance leaves id at that value, and the message
    // names newInsurance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
