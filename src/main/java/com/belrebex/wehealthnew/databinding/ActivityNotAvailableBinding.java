/*
 * Binds the small activity_not_available layout: a LinearLayout root holding one Button and one
 * TextView. inflate hands the inflated root to bind, which looks up checkButton and then
 * textView12, throws with the resource name of the first that is absent, and otherwise builds the
 * instance.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.activity_not_available, whose root is a LinearLayout.
 */
public final class ActivityNotAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkButton;

  /**
   * Named exactly as its layout id, textView12. Renaming the id in the layout renames this field
   * and the R.id.textView12 reference below.
   */
  @NonNull
  public final TextView textView12;

  /**
   * Only assigns the three views that bind has already checked.
   */
  private ActivityNotAvailableBinding(@NonNull LinearLayout rootView, @NonNull Button checkButton,
      @NonNull TextView textView12) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflated root is what comes back. Attaching is done manually when
    // requested, and a null parent in that case throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotAvailableBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If checkButton is absent, textView12 is never looked up, so the error always names the
    // earlier id.
    missingId: {
      id = R.id.checkButton;
      Button checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A different root class throws ClassCastException even
      // though both children were found.
      return new ActivityNotAvailableBinding((LinearLayout) rootView, checkButton, textView12);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
