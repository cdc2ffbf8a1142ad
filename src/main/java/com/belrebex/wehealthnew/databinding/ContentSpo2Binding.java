/*
 * Gives typed access to the root LinearLayout of the content_spo2 layout and its two
 * EnterVitalsView children. Both inflate overloads end in bind, which finds the children by id in
 * the order bpmInput then spo2Input and throws naming the first one absent, so a built instance
 * always holds both.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EnterVitalsView;

public final class ContentSpo2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnterVitalsView bpmInput;

  @NonNull
  public final EnterVitalsView spo2Input;

  private ContentSpo2Binding(@NonNull LinearLayout rootView, @NonNull EnterVitalsView bpmInput,
      @NonNull EnterVitalsView spo2Input) {
    this.rootView = rootView;
    this.bpmInput = bpmInput;
    this.spo2Input = spo2Input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSpo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSpo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_spo2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSpo2Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.bpmInput;
      // The variable type makes findChildViewById cast to EnterVitalsView, so a view of another
      // class under this id throws ClassCastException rather than the missing-view error.
      EnterVitalsView bpmInput = ViewBindings.findChildViewById(rootView, id);
      if (bpmInput == null) {
        break missingId;
      }

      id = R.id.spo2Input;
      EnterVitalsView spo2Input = ViewBindings.findChildViewById(rootView, id);
      if (spo2Input == null) {
        break missingId;
      }

      return new ContentSpo2Binding((LinearLayout) rootView, bpmInput, spo2Input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
