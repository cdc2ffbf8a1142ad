/*
 * Holds the two child views of the patient call history layout, a RecyclerView and a TextView,
 * plus its ConstraintLayout root. inflate inflates R.layout.fragment_patient_call_history and
 * hands its root to bind. bind looks up historyRecycler and then textView136, and throws with the
 * resource name of the first missing id.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentPatientCallHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final TextView textView136;

  /**
   * Private; only bind builds instances, after both lookups succeed.
   */
  private FragmentPatientCallHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView historyRecycler, @NonNull TextView textView136) {
    this.rootView = rootView;
    this.historyRecycler = historyRecycler;
    this.textView136 = textView136;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params without attaching it.
    // Attaching happens below only when the flag is set, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_patient_call_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientCallHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // If historyRecycler is missing, id stays R.id.historyRecycler and textView136 is never looked
    // up. The break skips the return and reaches the throw.
    missingId: {
      id = R.id.historyRecycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.textView136;
      TextView textView136 = ViewBindings.findChildViewById(rootView, id);
      if (textView136 == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout.
      return new FragmentPatientCallHistoryBinding((ConstraintLayout) rootView, historyRecycler,
          textView136);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
