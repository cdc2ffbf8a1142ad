/*
 * Holds typed references to the views of the content_weight_bmi_result_top_middle layout: a
 * CardView root, a title TextView and four plain Views named for the under, normal, over and obese
 * ranges. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * each child by id and creates the binding only when all five are found. Callers read the public
 * final fields directly, and these never change after construction.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ContentWeightBmiResultTopMiddleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bmiTitle;

  @NonNull
  public final View normalRange;

  @NonNull
  public final View obeseRange;

  @NonNull
  public final View overRange;

  @NonNull
  public final View underRange;

  private ContentWeightBmiResultTopMiddleBinding(@NonNull CardView rootView,
      @NonNull TextView bmiTitle, @NonNull View normalRange, @NonNull View obeseRange,
      @NonNull View overRange, @NonNull View underRange) {
    this.rootView = rootView;
    this.bmiTitle = bmiTitle;
    this.normalRange = normalRange;
    this.obeseRange = obeseRange;
    this.overRange = overRange;
    this.underRange = underRange;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWeightBmiResultTopMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no container to resolve against
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWeightBmiResultTopMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own CardView rather than parent,
    // while parent still supplies layout params. Attaching is done by hand below, and that needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_weight_bmi_result_top_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWeightBmiResultTopMiddleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that on a break it still holds the id that was not
      // found; lookups run in a fixed order and only the first missing one is reported.
      id = R.id.bmiTitle;
      TextView bmiTitle = ViewBindings.findChildViewById(rootView, id);
      if (bmiTitle == null) {
        break missingId;
      }

      id = R.id.normalRange;
      View normalRange = ViewBindings.findChildViewById(rootView, id);
      if (normalRange == null) {
        break missingId;
      }

      id = R.id.obeseRange;
      View obeseRange = ViewBindings.findChildViewById(rootView, id);
      if (obeseRange == null) {
        break missingId;
      }

      id = R.id.overRange;
      View overRange = ViewBindings.findChildViewById(rootView, id);
      if (overRange == null) {
        break missingId;
      }

      id = R.id.underRange;
      View underRange = ViewBindings.findChildViewById(rootView, id);
      if (underRange == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type raises
      // ClassCastException here.
      return new ContentWeightBmiResultTopMiddleBinding((CardView) rootView, bmiTitle, normalRange,
          obeseRange, overRange, underRange);
    }
    // Reached only through a break. The failing id becomes its full resource name, e.g.
    // com.belrebex.wehealthnew:id/bmiTitle, so no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
