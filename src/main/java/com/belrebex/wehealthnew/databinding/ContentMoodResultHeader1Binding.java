/*
 * Binds the two TextViews of the content_mood_result_header1 layout, moodName and moodScore, which
 * sit under a LinearLayout root. inflate creates the view tree, attaches it if asked, and passes
 * the inflated root to bind. bind finds both children by id, throws naming the first one that is
 * missing, and otherwise builds the binding through the private constructor.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ContentMoodResultHeader1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moodName;

  @NonNull
  public final TextView moodScore;

  private ContentMoodResultHeader1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView moodName, @NonNull TextView moodScore) {
    this.rootView = rootView;
    this.moodName = moodName;
    this.moodScore = moodScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMoodResultHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the code then calls
   * parent.addView. The inflater itself never attaches, so bind always receives the inflated root
   * rather than parent.
   */
  @NonNull
  public static ContentMoodResultHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_mood_result_header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMoodResultHeader1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // moodName is checked before moodScore, so when both are missing the message names moodName.
    missingId: {
      id = R.id.moodName;
      TextView moodName = ViewBindings.findChildViewById(rootView, id);
      if (moodName == null) {
        break missingId;
      }

      id = R.id.moodScore;
      TextView moodScore = ViewBindings.findChildViewById(rootView, id);
      if (moodScore == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups pass. A root of another type throws
      // ClassCastException here.
      return new ContentMoodResultHeader1Binding((LinearLayout) rootView, moodName, moodScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
