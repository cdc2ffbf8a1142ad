/*
 * Inflates the voice_player_view layout or wraps an existing copy. It exposes the LinearLayout
 * root, also held as collectorLinearLayout, and nine descendants: two ImageViews, two
 * ProgressBars, a SeekBar, a PlayerVisualizerSeekbar, a TextView, a FrameLayout and a
 * LinearLayout. Both inflate overloads end in bind, which fetches the descendants in a fixed order
 * and constructs the binding only when every one is present. collectorLinearLayout is filled from
 * the root rather than looked up, so it and getRoot() return the same object.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.PlayerVisualizerSeekbar;

public final class VoicePlayerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collectorLinearLayout;

  /**
   * This field is typed as a FrameLayout, not a LinearLayout, because the lookup in bind assigns
   * it that type.
   */
  @NonNull
  public final FrameLayout containerLinearLayout;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout paddedLinearLayout;

  /**
   * This field is bound to the view with ID pb_play, so a search for the field name alone will not
   * find that ID.
   */
  @NonNull
  public final ProgressBar pbPlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final PlayerVisualizerSeekbar seekBarV;

  @NonNull
  public final TextView txtTime;

  /**
   * bind passes the root twice, as rootView and as collectorLinearLayout. The remaining arguments
   * must match this order, because the two ImageViews, the two ProgressBars and the two
   * LinearLayouts share types, so a swap would compile.
   */
  private VoicePlayerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectorLinearLayout, @NonNull FrameLayout containerLinearLayout,
      @NonNull ImageView imgPause, @NonNull ImageView imgPlay,
      @NonNull LinearLayout paddedLinearLayout, @NonNull ProgressBar pbPlay,
      @NonNull ProgressBar progressBar, @NonNull SeekBar seekBar,
      @NonNull PlayerVisualizerSeekbar seekBarV, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.collectorLinearLayout = collectorLinearLayout;
    this.containerLinearLayout = containerLinearLayout;
    this.imgPause = imgPause;
    this.imgPlay = imgPlay;
    this.paddedLinearLayout = paddedLinearLayout;
    this.pbPlay = pbPlay;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.seekBarV = seekBarV;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicePlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicePlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached afterwards, so bind always gets the layout root.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.voice_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicePlayerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every break, which Java's definite-assignment rule requires for the
    // code after the block. A break added before the first assignment would not compile.
    missingId: {
      // findChildViewById looks only among descendants, so the root's field is filled by casting
      // rootView directly. A non-LinearLayout root throws ClassCastException here, before any
      // lookup runs.
      LinearLayout collectorLinearLayout = (LinearLayout) rootView;

      id = R.id.containerLinearLayout;
      FrameLayout containerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLinearLayout == null) {
        break missingId;
      }

      id = R.id.imgPause;
      ImageView imgPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPause == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.paddedLinearLayout;
      LinearLayout paddedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (paddedLinearLayout == null) {
        break missingId;
      }

      // The first missing view in the order containerLinearLayout, imgPause, imgPlay,
      // paddedLinearLayout, pb_play, progressBar, seekBar, seekBarV, txtTime is the one reported.
      // Later IDs are not checked.
      id = R.id.pb_play;
      ProgressBar pbPlay = ViewBindings.findChildViewById(rootView, id);
      if (pbPlay == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarV;
      PlayerVisualizerSeekbar seekBarV = ViewBindings.findChildViewById(rootView, id);
      if (seekBarV == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new VoicePlayerViewBinding((LinearLayout) rootView, collectorLinearLayout,
          containerLinearLayout, imgPause, imgPlay, paddedLinearLayout, pbPlay, progressBar,
          seekBar, seekBarV, txtTime);
    }
    // Only the first missing ID reaches this message. Fixing it may expose the next absent one on
    // the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
