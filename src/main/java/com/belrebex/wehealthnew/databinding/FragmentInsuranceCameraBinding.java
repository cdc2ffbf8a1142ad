/*
 * Binds a camera screen whose FrameLayout root holds a CameraX PreviewView and an image view named
 * makePhoto. inflate creates the tree and passes the root to bind, which looks up makePhoto and
 * then previewView. bind constructs the object only if both exist; otherwise it throws with the
 * missing id's name.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.fragment_insurance_camera, whose root is a FrameLayout.
 */
public final class FragmentInsuranceCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView makePhoto;

  /**
   * Only the view reference is held; nothing here binds a camera use case to it.
   */
  @NonNull
  public final PreviewView previewView;

  private FragmentInsuranceCameraBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView makePhoto, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.makePhoto = makePhoto;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the FrameLayout as the returned view. When parent is null, its
    // layout attributes have no container to resolve against.
    View root = inflater.inflate(R.layout.fragment_insurance_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceCameraBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.makePhoto;
      ImageView makePhoto = ViewBindings.findChildViewById(rootView, id);
      if (makePhoto == null) {
        break missingId;
      }

      id = R.id.previewView;
      // Checked second, so if makePhoto is already missing this lookup never runs.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The root cast happens only here, so a non-FrameLayout root with both children present
      // fails with ClassCastException rather than with the missing-view message.
      return new FragmentInsuranceCameraBinding((FrameLayout) rootView, makePhoto, previewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
