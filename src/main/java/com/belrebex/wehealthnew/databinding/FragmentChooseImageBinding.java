/*
 * Gives typed access to nine descendant views of one layout, so callers use fields instead of
 * looking views up by id themselves. Instances come only from the static factories. inflate loads
 * R.layout.fragment_choose_image and passes the new tree to bind, while bind also accepts a tree
 * inflated elsewhere. bind resolves every id once, in a fixed order, and either returns an object
 * whose fields are all non-null or throws.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentChooseImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final Button fromGallery;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final Button takePhoto;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView9;

  private FragmentChooseImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancel, @NonNull Button fromGallery, @NonNull ImageView imageView15,
      @NonNull ImageView imageView25, @NonNull Button takePhoto, @NonNull TextView textView22,
      @NonNull TextView textView40, @NonNull TextView textView50, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.fromGallery = fromGallery;
    this.imageView15 = imageView15;
    this.imageView25 = imageView25;
    this.takePhoto = takePhoto;
    this.textView22 = textView22;
    this.textView40 = textView40;
    this.textView50 = textView50;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root. Attaching happens through addView below, which means attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_choose_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseImageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id that failed. For
    // example, if cancel and fromGallery are found but imageView15 is not, control leaves the
    // block with id equal to R.id.imageView15, and the later lookups never run.
    missingId: {
      id = R.id.cancel;
      // The target type comes from the variable, so a view with this id that is not an ImageView
      // raises ClassCastException here instead of giving a null result.
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.fromGallery;
      Button fromGallery = ViewBindings.findChildViewById(rootView, id);
      if (fromGallery == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      Button takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast needs the root itself to be a
      // ConstraintLayout.
      return new FragmentChooseImageBinding((ConstraintLayout) rootView, cancel, fromGallery,
          imageView15, imageView25, takePhoto, textView22, textView40, textView50, textView9);
    }
    // getResourceName turns the number into its package:type/entry text, for example one ending in
    // id/imageView15, so the message names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
