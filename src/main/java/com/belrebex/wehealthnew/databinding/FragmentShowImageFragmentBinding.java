/*
 * Gives typed access to the three views of the fragment_show_image_fragment layout: an ImageView
 * and two Buttons. The inflate methods inflate the layout and pass the root to bind. bind finds
 * all three views beneath that root, or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentShowImageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button save;

  /**
   * Private, so instances come only from bind, which passes non-null views for all three fields.
   */
  private FragmentShowImageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancel, @NonNull ImageView image, @NonNull Button save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.image = image;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not applied, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The caller's flag alone decides whether
    // addView runs.
    View root = inflater.inflate(R.layout.fragment_show_image_fragment, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowImageFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id and leaves the block on the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only when cancel, image and save are all found. The root must be a
      // ConstraintLayout for this cast.
      return new FragmentShowImageFragmentBinding((ConstraintLayout) rootView, cancel, image, save);
    }
    // For example, a layout with cancel but no image leaves id set to R.id.image, and save is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
