/*
 * Binds item_audio_message_own to typed fields: the load and time labels, the read ImageView and
 * the VoicePlayerView, with a LinearLayout root. The inflate overloads create the tree and always
 * finish in bind. bind looks up each child below the root in declaration order and constructs the
 * binding only when all four exist. A missing child stops binding with an exception that names its
 * resource.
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
import com.belrebex.wehealthnew.customView.VoicePlayerView;

/**
 * Binding for R.layout.item_audio_message_own, whose root is a LinearLayout.
 */
public final class ItemAudioMessageOwnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView load;

  /**
   * Unlike the other labels here, read is an ImageView, so bind requires the read id to resolve to
   * an ImageView.
   */
  @NonNull
  public final ImageView read;

  @NonNull
  public final TextView time;

  @NonNull
  public final VoicePlayerView voicePlayerView;

  private ItemAudioMessageOwnBinding(@NonNull LinearLayout rootView, @NonNull TextView load,
      @NonNull ImageView read, @NonNull TextView time, @NonNull VoicePlayerView voicePlayerView) {
    this.rootView = rootView;
    this.load = load;
    this.read = read;
    this.time = time;
    this.voicePlayerView = voicePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioMessageOwnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is inflated without a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioMessageOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at inflation; the parent only supplies layout params. The root joins
    // the parent solely through addView below, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_audio_message_own, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioMessageOwnBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is updated before every lookup, so after a break it is the first missing id in the order
    // load, read, time, voicePlayerView.
    missingId: {
      id = R.id.load;
      TextView load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.read;
      ImageView read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.voicePlayerView;
      VoicePlayerView voicePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (voicePlayerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed; another root type ends in
      // ClassCastException, not the missing-view exception.
      return new ItemAudioMessageOwnBinding((LinearLayout) rootView, load, read, time,
          voicePlayerView);
    }
    // The numeric id is converted to its resource name so the failure message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
