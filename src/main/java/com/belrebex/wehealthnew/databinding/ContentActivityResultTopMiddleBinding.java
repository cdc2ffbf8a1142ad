/*
 * Binds the content_activity_result_top_middle layout, a CardView with four text views and one
 * ImageView, to public final fields. The inflate overloads create the view tree and delegate to
 * bind. bind finds each child by id in declaration order and throws on the first one missing. It
 * builds the instance only when all five are present.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ContentActivityResultTopMiddleBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the return type to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView healthImpactGainLabel;

  @NonNull
  public final TextView healthImpactGainValue;

  @NonNull
  public final TextView healthImpactSubtitle;

  @NonNull
  public final TextView healthImpactTitle;

  @NonNull
  public final ImageView healthImpactTrend;

  private ContentActivityResultTopMiddleBinding(@NonNull CardView rootView,
      @NonNull TextView healthImpactGainLabel, @NonNull TextView healthImpactGainValue,
      @NonNull TextView healthImpactSubtitle, @NonNull TextView healthImpactTitle,
      @NonNull ImageView healthImpactTrend) {
    this.rootView = rootView;
    this.healthImpactGainLabel = healthImpactGainLabel;
    this.healthImpactGainValue = healthImpactGainValue;
    this.healthImpactSubtitle = healthImpactSubtitle;
    this.healthImpactTitle = healthImpactTitle;
    this.healthImpactTrend = healthImpactTrend;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentActivityResultTopMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActivityResultTopMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout-param generation; attaching is done separately below.
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_activity_result_top_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentActivityResultTopMiddleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several views are absent, only the earliest one in this
    // sequence is reported.
    missingId: {
      id = R.id.healthImpactGainLabel;
      TextView healthImpactGainLabel = ViewBindings.findChildViewById(rootView, id);
      if (healthImpactGainLabel == null) {
        break missingId;
      }

      id = R.id.healthImpactGainValue;
      TextView healthImpactGainValue = ViewBindings.findChildViewById(rootView, id);
      if (healthImpactGainValue == null) {
        break missingId;
      }

      id = R.id.healthImpactSubtitle;
      TextView healthImpactSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (healthImpactSubtitle == null) {
        break missingId;
      }

      id = R.id.healthImpactTitle;
      TextView healthImpactTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthImpactTitle == null) {
        break missingId;
      }

      id = R.id.healthImpactTrend;
      // The lookup's generic return type is inferred from the variable. If the view with this id
      // is not an ImageView, the assignment fails with ClassCastException rather than breaking
      // out.
      ImageView healthImpactTrend = ViewBindings.findChildViewById(rootView, id);
      if (healthImpactTrend == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast needs the root element to be a
      // CardView.
      return new ContentActivityResultTopMiddleBinding((CardView) rootView, healthImpactGainLabel,
          healthImpactGainValue, healthImpactSubtitle, healthImpactTitle, healthImpactTrend);
    }
    // id still holds the failed lookup. For example, with healthImpactSubtitle absent, the loop
    // stops at the third lookup and the message names that id's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
