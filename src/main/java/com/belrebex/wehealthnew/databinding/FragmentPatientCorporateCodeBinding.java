/*
 * Gives typed access to the views of the R.layout.fragment_patient_corporate_code layout. inflate
 * creates the views from the resource and passes the root to bind. bind collects all eleven
 * required children by id, and fails with a NullPointerException that names the first one absent.
 * getRoot hands back the ConstraintLayout at the top of the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentPatientCorporateCodeBinding implements ViewBinding {
  /**
   * Holds the top of the tree; bind casts its argument to ConstraintLayout, so binding a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout code;

  @NonNull
  public final TextView companyCode;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final ConstraintLayout noCode;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView79;

  /**
   * Private so that instances exist only through bind, which passes in views it has already
   * checked for null.
   */
  private FragmentPatientCorporateCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView add, @NonNull ImageView back, @NonNull ConstraintLayout code,
      @NonNull TextView companyCode, @NonNull TextView companyName,
      @NonNull ConstraintLayout noCode, @NonNull TextView planName, @NonNull TextView textView64,
      @NonNull TextView textView67, @NonNull TextView textView77, @NonNull TextView textView79) {
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.code = code;
    this.companyCode = companyCode;
    this.companyName = companyName;
    this.noCode = noCode;
    this.planName = planName;
    this.textView64 = textView64;
    this.textView67 = textView67;
    this.textView77 = textView77;
    this.textView79 = textView79;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientCorporateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is left detached and its layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientCorporateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout's root rather than the parent;
    // attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.fragment_patient_corporate_code, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientCorporateCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks out with id still set to that lookup, skipping the return;
    // R.id.add is checked first, so it is the one reported if several views are missing.
    missingId: {
      id = R.id.add;
      // Looks only among the root's descendants; a null result means the layout has no view with
      // this id.
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code;
      ConstraintLayout code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.company_code;
      TextView companyCode = ViewBindings.findChildViewById(rootView, id);
      if (companyCode == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.no_code;
      ConstraintLayout noCode = ViewBindings.findChildViewById(rootView, id);
      if (noCode == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView textView79 = ViewBindings.findChildViewById(rootView, id);
      if (textView79 == null) {
        break missingId;
      }

      // Runs only once every lookup above has succeeded.
      return new FragmentPatientCorporateCodeBinding((ConstraintLayout) rootView, add, back, code,
          companyCode, companyName, noCode, planName, textView64, textView67, textView77, textView79
          );
    }
    // The id is converted to its resource name so the exception text reads like "Missing required
    // view with ID: ...:id/planName" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
