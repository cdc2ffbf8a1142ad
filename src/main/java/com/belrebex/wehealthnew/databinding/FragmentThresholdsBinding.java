/*
 * Binds the fragment_thresholds layout, whose root is a ConstraintLayout, to three typed fields.
 * inflate builds the tree first and then calls bind. bind looks up back, textView85 and
 * thresholds_recycler under that root in this order and passes them to the private constructor.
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

public final class FragmentThresholdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final RecyclerView thresholdsRecycler;

  private FragmentThresholdsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView textView85, @NonNull RecyclerView thresholdsRecycler) {
    this.rootView = rootView;
    this.back = back;
    this.textView85 = textView85;
    this.thresholdsRecycler = thresholdsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThresholdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThresholdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout's own root; a non-null parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_thresholds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThresholdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup returning null breaks out with id naming that view. For example, a layout
    // lacking only thresholds_recycler passes the first two checks and reports
    // R.id.thresholds_recycler.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.thresholds_recycler;
      RecyclerView thresholdsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (thresholdsRecycler == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. Any other root type fails this cast with
      // ClassCastException, even when all three children exist.
      return new FragmentThresholdsBinding((ConstraintLayout) rootView, back, textView85,
          thresholdsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
