/*
 * Binds the fragment_call_one layout with the same shape as the other call-slot bindings: inflate
 * builds the tree from R.layout.fragment_call_one and hands the root to bind. bind looks up
 * firstVideoView, fourVideoView, secondVideoView and thirdVideoView in that order and reuses the
 * root as participants. The first slot not found aborts with a NullPointerException carrying its
 * resource name.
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
 * Created only through bind; all six fields are final and set in the private constructor.
 */
public final class FragmentCallOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView firstVideoView;

  @NonNull
  public final CardView fourVideoView;

  /**
   * Refers to the root itself, so it always equals getRoot.
   */
  @NonNull
  public final ConstraintLayout participants;

  @NonNull
  public final CardView secondVideoView;

  @NonNull
  public final CardView thirdVideoView;

  private FragmentCallOneBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCallOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done below through
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_call_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallOneBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The first lookup that returns null jumps to the error below, skipping the rest.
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

      // No search is made for participants; the root is cast directly, so a root of another type
      // throws ClassCastException at this point.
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

      // Reached only when all four slots exist in the tree.
      return new FragmentCallOneBinding((ConstraintLayout) rootView, firstVideoView, fourVideoView,
          participants, secondVideoView, thirdVideoView);
    }
    // getResourceName gives the package:type/name form of the failing id, such as one ending in
    // id/firstVideoView when that slot is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
