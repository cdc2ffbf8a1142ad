/*
 * Inflates the view_mood_add_button layout or wraps an existing copy, and exposes its LinearLayout
 * root with one ImageView and one TextView. The binding is constructed only in bind, after both
 * views are found, so callers can rely on every field being non-null.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ViewMoodAddButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moodAddButtonIcon;

  @NonNull
  public final TextView moodAddButtonLabel;

  private ViewMoodAddButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moodAddButtonIcon, @NonNull TextView moodAddButtonLabel) {
    this.rootView = rootView;
    this.moodAddButtonIcon = moodAddButtonIcon;
    this.moodAddButtonLabel = moodAddButtonLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoodAddButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoodAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned View as the
    // layout root in both cases, which bind needs for its cast to LinearLayout.
    View root = inflater.inflate(R.layout.view_mood_add_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoodAddButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The icon is looked up before the label, so if both are missing only moodAddButtonIcon is
    // named in the exception.
    missingId: {
      id = R.id.moodAddButtonIcon;
      ImageView moodAddButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (moodAddButtonIcon == null) {
        break missingId;
      }

      id = R.id.moodAddButtonLabel;
      TextView moodAddButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (moodAddButtonLabel == null) {
        break missingId;
      }

      return new ViewMoodAddButtonBinding((LinearLayout) rootView, moodAddButtonIcon,
          moodAddButtonLabel);
    }
    // The name comes from the layout's resources via the root, so it reads as a package-qualified
    // resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
