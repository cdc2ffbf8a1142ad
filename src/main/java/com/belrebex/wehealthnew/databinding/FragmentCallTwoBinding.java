/*
 * Binds the fragment_call_two layout: inflate builds the tree from R.layout.fragment_call_two and
 * passes the root to bind. bind fetches firstVideoView, fourVideoView, secondVideoView and
 * thirdVideoView by id and uses the root itself as participants. A slot that cannot be found ends
 * the lookups with a NullPointerException naming its id.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Instances exist only through bind, whose lookups guarantee that every field is non-null.
 */
public final class FragmentCallTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView firstVideoView;

  @NonNull
  public final CardView fourVideoView;

  /**
   * Not a separate child: bind stores the root here, so it is identical to getRoot.
   */
  @NonNull
  public final ConstraintLayout participants;

  @NonNull
  public final CardView secondVideoView;

  @NonNull
  public final CardView thirdVideoView;

  private FragmentCallTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView firstVideoView, @NonNull CardView fourVideoView,
      @NonNull ConstraintLayout participants, @NonNull CardView secondVideoView,
      @NonNull CardView thirdVideoView) {
    this.rootView = rootView;
    this.firstVideoView = firstVideoView;
    this.fourVideoView = fourVideoView;
    this.participants = participants;
    this.secondVideoView = secondVideoView;
    this.thirdVideoView = thirdVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params without attaching; addView below attaches it,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_call_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallTwoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Only the first missing slot in this order reaches the error message.
    missingId: {
      id = R.id.firstVideoView;
      CardView firstVideoView = ViewBindings.findChildViewById(rootView, id);
      if (firstVideoView == null) {
        break missingId;
      }

      id = R.id.fourVideoView;
      CardView fourVideoView = ViewBindings.findChildViewById(rootView, id);
      if (fourVideoView == null) {
        break missingId;
      }

      // Cast directly from the root, so this step cannot break out; a non-ConstraintLayout root
      // throws ClassCastException here.
      ConstraintLayout participants = (ConstraintLayout) rootView;

      id = R.id.secondVideoView;
      CardView secondVideoView = ViewBindings.findChildViewById(rootView, id);
      if (secondVideoView == null) {
        break missingId;
      }

      id = R.id.thirdVideoView;
      CardView thirdVideoView = ViewBindings.findChildViewById(rootView, id);
      if (thirdVideoView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new FragmentCallTwoBinding((ConstraintLayout) rootView, firstVideoView, fourVideoView,
          participants, secondVideoView, thirdVideoView);
    }
    // Reports the failing id as a package:type/name string, such as one ending in
    // id/fourVideoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
