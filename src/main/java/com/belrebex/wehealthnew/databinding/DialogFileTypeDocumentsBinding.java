/*
 * Wraps the dialog_file_type_documents layout in a holder for its root and four buttons. Both
 * inflate overloads end in bind, which finds each child by id in a fixed order. It then either
 * builds the holder or throws, naming the first id it could not find. Because only bind calls the
 * private constructor, every field of an instance is non-null.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.dialog_file_type_documents, whose root is a LinearLayout.
 */
public final class DialogFileTypeDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button camera;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button file;

  @NonNull
  public final Button gallery;

  private DialogFileTypeDocumentsBinding(@NonNull LinearLayout rootView, @NonNull Button camera,
      @NonNull Button cancelButton, @NonNull Button file, @NonNull Button gallery) {
    this.rootView = rootView;
    this.camera = camera;
    this.cancelButton = cancelButton;
    this.file = file;
    this.gallery = gallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileTypeDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileTypeDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself below, so bind receives the
    // layout's own root rather than the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.dialog_file_type_documents, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileTypeDocumentsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.camera;
      Button camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.file;
      Button file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

      id = R.id.gallery;
      Button gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogFileTypeDocumentsBinding((LinearLayout) rootView, camera, cancelButton, file,
          gallery);
    }
    // Example: if camera is found but cancelButton is not, id still holds R.id.cancelButton, so
    // the message names that resource and file and gallery are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
