/*
 * Binds nine views of R.layout.fragment_connect_doctor to public final fields: three Buttons, two
 * ImageViews and four TextViews. inflate builds the tree and delegates to bind, which looks each
 * view up once. bind either returns an instance with every field filled or throws, naming the
 * first id it could not find.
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

public final class FragmentConnectDoctorBinding implements ViewBinding {
  /**
   * Held only to be returned by getRoot. It is the same object bind received, so the fields below
   * are all views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final Button no;

  @NonNull
  public final Button notSure;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView166;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button yes;

  /**
   * Private, so bind is the only way in, and it passes arguments in field order. Two swapped
   * Buttons, such as no and yes, would still compile.
   */
  private FragmentConnectDoctorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView imageView3, @NonNull Button no, @NonNull Button notSure,
      @NonNull TextView skipButton, @NonNull TextView textView101, @NonNull TextView textView166,
      @NonNull TextView title, @NonNull Button yes) {
    this.rootView = rootView;
    this.back = back;
    this.imageView3 = imageView3;
    this.no = no;
    this.notSure = notSure;
    this.skipButton = skipButton;
    this.textView101 = textView101;
    this.textView166 = textView166;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's layout params are not built
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_connect_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectDoctorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.no;
      Button no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      // The field is notSure but the layout id is not_sure, so an error from this lookup names
      // not_sure.
      id = R.id.not_sure;
      Button notSure = ViewBindings.findChildViewById(rootView, id);
      if (notSure == null) {
        break missingId;
      }

      // skipButton is typed TextView, so any TextView subclass in the layout passes this lookup,
      // while an unrelated view type throws ClassCastException.
      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.textView101;
      TextView textView101 = ViewBindings.findChildViewById(rootView, id);
      if (textView101 == null) {
        break missingId;
      }

      id = R.id.textView166;
      TextView textView166 = ViewBindings.findChildViewById(rootView, id);
      if (textView166 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Only reached after all nine lookups return non-null; the cast throws if the layout's root
      // is not a ConstraintLayout.
      return new FragmentConnectDoctorBinding((ConstraintLayout) rootView, back, imageView3, no,
          notSure, skipButton, textView101, textView166, title, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
