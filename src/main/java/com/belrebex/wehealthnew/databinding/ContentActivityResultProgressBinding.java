/*
 * Binds the content_activity_result_progress layout to typed fields: the CardView root, a
 * RoundCornerProgressBar and four text views. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each child by id in a fixed order and stops at the first one that is
 * absent. It calls the private constructor only after all five lookups succeed, so a returned
 * binding never has a null field.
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.belrebex.wehealthnew.R;

public final class ContentActivityResultProgressBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundCornerProgressBar activityProgressBar;

  @NonNull
  public final TextView activityProgressTitle;

  @NonNull
  public final TextView progressPercent;

  @NonNull
  public final TextView progressTime;

  @NonNull
  public final TextView progressToGoalLabel;

  private ContentActivityResultProgressBinding(@NonNull CardView rootView,
      @NonNull RoundCornerProgressBar activityProgressBar,
      @NonNull TextView activityProgressTitle, @NonNull TextView progressPercent,
      @NonNull TextView progressTime, @NonNull TextView progressToGoalLabel) {
    this.rootView = rootView;
    this.activityProgressBar = activityProgressBar;
    this.activityProgressTitle = activityProgressTitle;
    this.progressPercent = progressPercent;
    this.progressTime = progressTime;
    this.progressToGoalLabel = progressToGoalLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentActivityResultProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActivityResultProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while
    // leaving the adding to the step below. A caller passing true must also pass a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.content_activity_result_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentActivityResultProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this labelled block and skips every later lookup. Only when
    // all lookups succeed does control reach the constructor.
    missingId: {
      id = R.id.activityProgressBar;
      RoundCornerProgressBar activityProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (activityProgressBar == null) {
        break missingId;
      }

      id = R.id.activityProgressTitle;
      TextView activityProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityProgressTitle == null) {
        break missingId;
      }

      id = R.id.progressPercent;
      TextView progressPercent = ViewBindings.findChildViewById(rootView, id);
      if (progressPercent == null) {
        break missingId;
      }

      id = R.id.progressTime;
      TextView progressTime = ViewBindings.findChildViewById(rootView, id);
      if (progressTime == null) {
        break missingId;
      }

      id = R.id.progressToGoalLabel;
      TextView progressToGoalLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressToGoalLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView; any other root type fails
      // here with ClassCastException.
      return new ContentActivityResultProgressBinding((CardView) rootView, activityProgressBar,
          activityProgressTitle, progressPercent, progressTime, progressToGoalLabel);
    }
    // Reached only through a break, with id still set to the lookup that failed. For example, if
    // progressPercent is missing, the first two lookups succeed, id holds R.id.progressPercent,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
