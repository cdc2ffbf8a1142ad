/*
 * Gives typed access to three children of the content_medication_result_bottom layout, whose root
 * is a FrameLayout: addMoreButton, imageView10 and textView184. bind resolves them by ID in that
 * order and only then calls the private constructor, so each public field is non-null afterwards;
 * the first one absent is named in a NullPointerException.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ContentMedicationResultBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addMoreButton;

  /**
   * Field names mirror the layout IDs exactly, so imageView10 and textView184 are looked up as
   * R.id.imageView10 and R.id.textView184.
   */
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView textView184;

  private ContentMedicationResultBottomBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addMoreButton, @NonNull ImageView imageView10,
      @NonNull TextView textView184) {
    this.rootView = rootView;
    this.addMoreButton = addMoreButton;
    this.imageView10 = imageView10;
    this.textView184 = textView184;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMedicationResultBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMedicationResultBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is this layout's FrameLayout root, which
    // bind casts; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.content_medication_result_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMedicationResultBottomBinding bind(@NonNull View rootView) {
    int id;
    // A break from the labeled block jumps to the throw with id still set to the failed lookup,
    // e.g. R.id.imageView10 when only that view is missing.
    missingId: {
      id = R.id.addMoreButton;
      LinearLayout addMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (addMoreButton == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.textView184;
      TextView textView184 = ViewBindings.findChildViewById(rootView, id);
      if (textView184 == null) {
        break missingId;
      }

      return new ContentMedicationResultBottomBinding((FrameLayout) rootView, addMoreButton,
          imageView10, textView184);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
