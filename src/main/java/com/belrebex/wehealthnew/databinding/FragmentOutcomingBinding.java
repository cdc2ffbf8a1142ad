/*
 * Holds typed references to the views of the fragment_outcoming layout, including a LinearLayout,
 * a ProgressBar and a GroupImageView from the app's customView package alongside plain image and
 * text views. Bindings are made only by bind, which is called directly or after one of the inflate
 * overloads inflates R.layout.fragment_outcoming. bind checks ten child ids in turn and either
 * fills every field or throws, naming the first missing id. The root must be a ConstraintLayout.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.GroupImageView;

public final class FragmentOutcomingBinding implements ViewBinding {
  /**
   * Root view handed to bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout declineLayout;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView userData;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final GroupImageView userImages;

  @NonNull
  public final TextView userName;

  /**
   * Private constructor; only bind supplies the checked views.
   */
  private FragmentOutcomingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout declineLayout, @NonNull ImageView imageView11,
      @NonNull ImageView imageView4, @NonNull ProgressBar progressBar2, @NonNull TextView textView16,
      @NonNull TextView textView5, @NonNull TextView userData, @NonNull ImageView userImage,
      @NonNull GroupImageView userImages, @NonNull TextView userName) {
    this.rootView = rootView;
    this.declineLayout = declineLayout;
    this.imageView11 = imageView11;
    this.imageView4 = imageView4;
    this.progressBar2 = progressBar2;
    this.textView16 = textView16;
    this.textView5 = textView5;
    this.userData = userData;
    this.userImage = userImage;
    this.userImages = userImages;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither given layout params from a container nor
   * attached.
   */
  @NonNull
  public static FragmentOutcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, which bind needs.
    // Passing parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.fragment_outcoming, parent, false);
    // A true flag with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutcomingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labeled block: any null lookup breaks out to the throw below, leaving id set to the failing
    // id. For example, if only userName is missing, the first nine lookups succeed and the message
    // names userName.
    missingId: {
      id = R.id.declineLayout;
      LinearLayout declineLayout = ViewBindings.findChildViewById(rootView, id);
      if (declineLayout == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.userData;
      TextView userData = ViewBindings.findChildViewById(rootView, id);
      if (userData == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userImages;
      // The generic lookup is cast to GroupImageView at this assignment. A view with this id but
      // of another class therefore throws ClassCastException instead of taking the missing-id
      // path.
      GroupImageView userImages = ViewBindings.findChildViewById(rootView, id);
      if (userImages == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the root cast requires a ConstraintLayout.
      return new FragmentOutcomingBinding((ConstraintLayout) rootView, declineLayout, imageView11,
          imageView4, progressBar2, textView16, textView5, userData, userImage, userImages,
          userName);
    }
    // getResourceName yields the full package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
