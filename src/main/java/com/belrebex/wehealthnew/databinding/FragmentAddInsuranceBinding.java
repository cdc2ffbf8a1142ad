/*
 * Binds the views of the fragment_add_insurance layout to eleven typed fields under a FrameLayout
 * root. inflate builds the tree and calls bind. bind looks up each child id in turn and throws
 * NullPointerException naming the first one it cannot find. If all are found, it passes the views
 * and the root to the private constructor.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

public final class FragmentAddInsuranceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancel;

  /**
   * Declared with the app's own customView.EditText class, not android.widget.EditText, so bind
   * throws ClassCastException if the layout puts a platform EditText under this id.
   */
  @NonNull
  public final EditText code;

  @NonNull
  public final AutoCompleteTextView insurance;

  @NonNull
  public final TextView insuranceError;

  /**
   * main is a ConstraintLayout found below the FrameLayout root, so it is a different view from
   * the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Button next;

  @NonNull
  public final AutoCompleteTextView state;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView9;

  private FragmentAddInsuranceBinding(@NonNull FrameLayout rootView, @NonNull ImageView cancel,
      @NonNull EditText code, @NonNull AutoCompleteTextView insurance,
      @NonNull TextView insuranceError, @NonNull ConstraintLayout main, @NonNull Button next,
      @NonNull AutoCompleteTextView state, @NonNull TextView textView50,
      @NonNull TextView textView51, @NonNull TextView textView52, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.code = code;
    this.insurance = insurance;
    this.insuranceError = insuranceError;
    this.main = main;
    this.next = next;
    this.state = state;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container is given, so the root FrameLayout gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind and its FrameLayout
    // cast require; parent is consulted only for layout params.
    View root = inflater.inflate(R.layout.fragment_add_insurance, parent, false);
    // Setting attachToParent with a null parent fails at addView, so callers that attach must pass
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddInsuranceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A lookup that returns null leaves this block with id set to the missing view's id and goes
    // straight to the error path.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.insurance;
      AutoCompleteTextView insurance = ViewBindings.findChildViewById(rootView, id);
      if (insurance == null) {
        break missingId;
      }

      // The resource id is insurance_error while the field is insuranceError; the lookup uses the
      // resource id, so renaming the field does not change which view is found.
      id = R.id.insurance_error;
      TextView insuranceError = ViewBindings.findChildViewById(rootView, id);
      if (insuranceError == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.state;
      AutoCompleteTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast also needs the layout
      // root to be a FrameLayout.
      return new FragmentAddInsuranceBinding((FrameLayout) rootView, cancel, code, insurance,
          insuranceError, main, next, state, textView50, textView51, textView52, textView9);
    }
    // For example, if state is absent, the lookups from cancel through next succeed, id then holds
    // R.id.state, and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
