/*
 * Holds typed references to the seven required children of item_audio_message_group: the image,
 * the load, name, speciality and time labels, the messageLayout container and a VoicePlayerView.
 * Control always ends in bind, which both inflate overloads call once the tree exists. bind
 * resolves every child in a fixed order, fails on the first one missing, and passes the full set
 * to the private constructor. The binding keeps only references to views the inflater created; it
 * owns no other state.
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
 * Binding for R.layout.item_audio_message_group, whose root is a LinearLayout.
 */
public final class ItemAudioMessageGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView load;

  /**
   * Typed as LinearLayout, so bind hands back whatever LinearLayout carries the messageLayout id
   * under the root, separate from the root LinearLayout itself.
   */
  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView speciality;

  @NonNull
  public final TextView time;

  @NonNull
  public final VoicePlayerView voicePlayerView;

  private ItemAudioMessageGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView load, @NonNull LinearLayout messageLayout, @NonNull TextView name,
      @NonNull TextView speciality, @NonNull TextView time,
      @NonNull VoicePlayerView voicePlayerView) {
    this.rootView = rootView;
    this.image = image;
    this.load = load;
    this.messageLayout = messageLayout;
    this.name = name;
    this.speciality = speciality;
    this.time = time;
    this.voicePlayerView = voicePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioMessageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is passed, layout params declared on the root cannot be resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioMessageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root's layout params for
    // that parent without adding it. The optional addView below is the only place the root is
    // attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_message_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioMessageGroupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order image, load, messageLayout, name, speciality, time,
    // voicePlayerView. When several views are missing, only the first in that order is reported;
    // with name and time both absent, the error names name.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.load;
      TextView load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.speciality;
      TextView speciality = ViewBindings.findChildViewById(rootView, id);
      if (speciality == null) {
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

      // The root is cast last, after every child was found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemAudioMessageGroupBinding((LinearLayout) rootView, image, load, messageLayout,
          name, speciality, time, voicePlayerView);
    }
    // id still holds the value set just before the failed lookup, which getResourceName expands
    // into the full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
