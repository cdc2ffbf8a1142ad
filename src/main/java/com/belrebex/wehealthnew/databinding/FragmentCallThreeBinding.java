/*
 * Binds the fragment_call_three layout: inflate creates the tree from R.layout.fragment_call_three
 * and bind collects the four CardView slots beneath its ConstraintLayout root. The root is reused
 * as the participants field instead of being searched for. bind stops at the first slot it cannot
 * find and throws a NullPointerException naming that slot's id.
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
 * Only bind creates instances, and it fills every field before returning.
 */
public final class FragmentCallThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView firstVideoView;

  @NonNull
  public final CardView fourVideoView;

  /**
   * The same object as the root, since bind passes rootView for this field as well.
   */
  @NonNull
  public final ConstraintLayout participants;

  @NonNull
  public final CardView secondVideoView;

  @NonNull
  public final CardView thirdVideoView;

  private FragmentCallThreeBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCallThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, which bind expects; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_call_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallThreeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups follow this sequence, so only the first absent slot is reported and the views found
    // before it are discarded.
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

      // A direct cast instead of a lookup; a root that is not a ConstraintLayout fails here with
      // ClassCastException before the last two slots are searched.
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

      // Every slot was found, so the constructor receives no nulls.
      return new FragmentCallThreeBinding((ConstraintLayout) rootView, firstVideoView, fourVideoView,
          participants, secondVideoView, thirdVideoView);
    }
    // The id that caused the break becomes a package:type/name string, for instance one ending in
    // id/secondVideoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
