/*
 * Binds the eight child views of the fragment_create_practice layout, plus its ConstraintLayout
 * root, to typed public fields. Both inflate overloads end in bind, which finds each view by id in
 * a fixed order. bind builds the object only when all eight are found; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentCreatePracticeBinding implements ViewBinding {
  /**
   * Holds the outer root; constraintLayout2 below is a separate nested ConstraintLayout, not this
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView create;

  /**
   * Looked up by the id create_practice_layout. The field name is the camel-case form of that id,
   * so an error message shows the underscored id and not this name.
   */
  @NonNull
  public final FrameLayout createPracticeLayout;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView textView114;

  /**
   * Private; only bind calls it, and only after every lookup has returned a non-null view.
   */
  private FragmentCreatePracticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView backButton, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView create, @NonNull FrameLayout createPracticeLayout,
      @NonNull TextView nextButton, @NonNull TextView stepText, @NonNull TextView textView114) {
    this.rootView = rootView;
    this.back = back;
    this.backButton = backButton;
    this.constraintLayout2 = constraintLayout2;
    this.create = create;
    this.createPracticeLayout = createPracticeLayout;
    this.nextButton = nextButton;
    this.stepText = stepText;
    this.textView114 = textView114;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is used only to build layout params for the
    // root, and attaching is handled by the check that follows.
    View root = inflater.inflate(R.layout.fragment_create_practice, parent, false);
    // A true flag with a null parent fails on addView, so pass a parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePracticeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores the id before searching for it, so a break leaves id pointing at the view
    // that was not found. If both back and stepText are missing, only back is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.create;
      TextView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      // The id uses underscores while the field uses camel case; it is the id form that appears in
      // the error message.
      id = R.id.create_practice_layout;
      FrameLayout createPracticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (createPracticeLayout == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.stepText;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.textView114;
      TextView textView114 = ViewBindings.findChildViewById(rootView, id);
      if (textView114 == null) {
        break missingId;
      }

      // The root is cast only at this point; a root of another type throws ClassCastException here
      // instead of the missing-view error.
      return new FragmentCreatePracticeBinding((ConstraintLayout) rootView, back, backButton,
          constraintLayout2, create, createPracticeLayout, nextButton, stepText, textView114);
    }
    // Converts the failed numeric id into its package:id/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
