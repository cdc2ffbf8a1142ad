/*
 * Binds the item_onboarding layout, a FrameLayout root holding a single ImageView. inflate builds
 * the tree and calls bind. bind returns a holder with that one image, or throws a
 * NullPointerException naming onbImage when the view is not found below the root.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.item_onboarding, whose root is a FrameLayout.
 */
public final class ItemOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView onbImage;

  private ItemOnboardingBinding(@NonNull FrameLayout rootView, @NonNull ImageView onbImage) {
    this.rootView = rootView;
    this.onbImage = onbImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the FrameLayout item root reaches bind, then attaches it with addView
    // only when asked; the parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With one lookup, the only failure the break can report is onbImage.
    missingId: {
      id = R.id.onbImage;
      ImageView onbImage = ViewBindings.findChildViewById(rootView, id);
      if (onbImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException rather than
      // reaching the missing-id path.
      return new ItemOnboardingBinding((FrameLayout) rootView, onbImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
