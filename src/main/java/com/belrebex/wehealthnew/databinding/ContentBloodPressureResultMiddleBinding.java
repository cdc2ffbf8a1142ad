/*
 * Binds content_blood_pressure_result_middle, a LinearLayout with a question title and two button
 * groups, to typed fields. Each button group is a LinearLayout with its own icon and text. The
 * inflate overloads produce the tree and call bind. bind finds seven children by id in order and
 * throws naming the first one missing. All seven fields are non-null in any binding it returns.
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

public final class ContentBloodPressureResultMiddleBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView medicationQuestionTitle;

  /**
   * noButton and yesButton are bound as LinearLayouts, so the views with these ids must be
   * LinearLayouts or bind fails with a cast error.
   */
  @NonNull
  public final LinearLayout noButton;

  @NonNull
  public final ImageView noIcon;

  @NonNull
  public final TextView noText;

  @NonNull
  public final LinearLayout yesButton;

  @NonNull
  public final ImageView yesIcon;

  @NonNull
  public final TextView yesText;

  private ContentBloodPressureResultMiddleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView medicationQuestionTitle, @NonNull LinearLayout noButton,
      @NonNull ImageView noIcon, @NonNull TextView noText, @NonNull LinearLayout yesButton,
      @NonNull ImageView yesIcon, @NonNull TextView yesText) {
    this.rootView = rootView;
    this.medicationQuestionTitle = medicationQuestionTitle;
    this.noButton = noButton;
    this.noIcon = noIcon;
    this.noText = noText;
    this.yesButton = yesButton;
    this.yesIcon = yesIcon;
    this.yesText = yesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBloodPressureResultMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBloodPressureResultMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that adding stays under the attachToParent flag below. That flag
    // set with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.content_blood_pressure_result_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBloodPressureResultMiddleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Seven lookups run in sequence. The first null breaks out with id naming that view, and the
    // lookups after it are skipped.
    missingId: {
      id = R.id.medicationQuestionTitle;
      TextView medicationQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (medicationQuestionTitle == null) {
        break missingId;
      }

      id = R.id.noButton;
      // The generic lookup infers LinearLayout from the variable, so a view of another type at
      // this id throws ClassCastException instead of taking the missing-view path.
      LinearLayout noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.noIcon;
      ImageView noIcon = ViewBindings.findChildViewById(rootView, id);
      if (noIcon == null) {
        break missingId;
      }

      id = R.id.noText;
      TextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.yesButton;
      LinearLayout yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      id = R.id.yesIcon;
      ImageView yesIcon = ViewBindings.findChildViewById(rootView, id);
      if (yesIcon == null) {
        break missingId;
      }

      id = R.id.yesText;
      TextView yesText = ViewBindings.findChildViewById(rootView, id);
      if (yesText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root element to be a
      // LinearLayout.
      return new ContentBloodPressureResultMiddleBinding((LinearLayout) rootView,
          medicationQuestionTitle, noButton, noIcon, noText, yesButton, yesIcon, yesText);
    }
    // With noIcon missing, for example, the title and noButton lookups pass, id is left at
    // R.id.noIcon, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
