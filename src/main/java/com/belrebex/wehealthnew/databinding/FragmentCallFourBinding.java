/*
 * Binds the fragment_call_four layout: inflate builds the tree from R.layout.fragment_call_four
 * and passes its root to bind, which looks up four CardView slots by id and keeps them with the
 * root. The root itself also fills the participants field, so that view is never searched for and
 * cannot be missing. A missing slot ends the lookups with a NullPointerException naming its id.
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
 * Instances come only from bind; the private constructor just stores what bind found.
 */
public final class FragmentCallFourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView firstVideoView;

  @NonNull
  public final CardView fourVideoView;

  /**
   * Holds the same object as the private root field, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout participants;

  @NonNull
  public final CardView secondVideoView;

  @NonNull
  public final CardView thirdVideoView;

  private FragmentCallFourBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCallFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the layout's own root; a non-null parent then gets the view
    // through addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_call_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallFourBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Checked in this order, so only the first missing slot is named in the error.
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

      // A plain cast with no lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before the second and third slots are checked.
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

      return new FragmentCallFourBinding((ConstraintLayout) rootView, firstVideoView, fourVideoView,
          participants, secondVideoView, thirdVideoView);
    }
    // Turns the id that caused the break into its package:type/name form, such as one ending in
    // id/thirdVideoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
