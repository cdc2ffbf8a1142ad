/*
 * Binds the dialog_add_vital layout: weight, heightFt, heightIn and bmi fields, all of the app's
 * customView EditText type, plus cancel and save buttons. Instances come only from bind, either
 * directly or through inflate. bind checks the six ids in alphabetical declaration order before
 * calling the private constructor, so callers can use every field without null checks.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

/**
 * Binding for R.layout.dialog_add_vital, whose root is a LinearLayout.
 */
public final class DialogAddVitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bmi;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText heightFt;

  @NonNull
  public final EditText heightIn;

  @NonNull
  public final Button save;

  @NonNull
  public final EditText weight;

  /**
   * The parameter order matches the fields and the lookup sequence in bind. If the order changes
   * here, the constructor call at the end of bind must change to match.
   */
  private DialogAddVitalBinding(@NonNull LinearLayout rootView, @NonNull EditText bmi,
      @NonNull Button cancel, @NonNull EditText heightFt, @NonNull EditText heightIn,
      @NonNull Button save, @NonNull EditText weight) {
    this.rootView = rootView;
    this.bmi = bmi;
    this.cancel = cancel;
    this.heightFt = heightFt;
    this.heightIn = heightIn;
    this.save = save;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddVitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddVitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_vital, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The one-argument inflate always
      // passes false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddVitalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups fail fast. For example, if both heightIn and weight are missing, the break
    // happens at heightIn and weight is never looked up.
    missingId: {
      id = R.id.bmi;
      EditText bmi = ViewBindings.findChildViewById(rootView, id);
      if (bmi == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.heightFt;
      EditText heightFt = ViewBindings.findChildViewById(rootView, id);
      if (heightFt == null) {
        break missingId;
      }

      id = R.id.heightIn;
      EditText heightIn = ViewBindings.findChildViewById(rootView, id);
      if (heightIn == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.weight;
      EditText weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // Both buttons and all four fields are non-null here. The root must be a LinearLayout for
      // the cast to succeed.
      return new DialogAddVitalBinding((LinearLayout) rootView, bmi, cancel, heightFt, heightIn,
          save, weight);
    }
    // getResourceName maps the stored int back to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
