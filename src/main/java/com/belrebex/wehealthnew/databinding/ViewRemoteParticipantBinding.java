/*
 * Inflates the view_remote_participant layout or wraps an existing copy, and exposes twelve
 * descendants of its ConstraintLayout root as typed final fields. Among them are a VideoView from
 * com.twilio.video, two AppCompatCheckBoxes and two plain Views. inflate produces the view and
 * hands it to bind, which resolves all twelve IDs in a fixed order before calling the private
 * constructor. Any absent ID aborts with a NullPointerException that names it, so a successful
 * result has every field non-null. Each field's type comes from the generic return of its lookup,
 * so a view with the right ID but the wrong class fails with ClassCastException.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.twilio.video.VideoView;

public final class ViewRemoteParticipantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blackView;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final LinearLayout iconsContainer;

  @NonNull
  public final VideoView mainVideoView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final FrameLayout noVideo;

  @NonNull
  public final ImageView noVideoImage;

  @NonNull
  public final AppCompatCheckBox participantCamera;

  @NonNull
  public final AppCompatCheckBox participantMic;

  @NonNull
  public final View talkingBorder;

  @NonNull
  public final TextView textView16;

  /**
   * Parameters follow field order, which is alphabetical by field name. Several share a type:
   * three TextViews, two LinearLayouts, two AppCompatCheckBoxes and two Views. A swapped argument
   * in bind would therefore still compile and bind the wrong view.
   */
  private ViewRemoteParticipantBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blackView, @NonNull TextView dataText, @NonNull LinearLayout dataView,
      @NonNull LinearLayout iconsContainer, @NonNull VideoView mainVideoView,
      @NonNull TextView nameText, @NonNull FrameLayout noVideo, @NonNull ImageView noVideoImage,
      @NonNull AppCompatCheckBox participantCamera, @NonNull AppCompatCheckBox participantMic,
      @NonNull View talkingBorder, @NonNull TextView textView16) {
    this.rootView = rootView;
    this.blackView = blackView;
    this.dataText = dataText;
    this.dataView = dataView;
    this.iconsContainer = iconsContainer;
    this.mainVideoView = mainVideoView;
    this.nameText = nameText;
    this.noVideo = noVideo;
    this.noVideoImage = noVideoImage;
    this.participantCamera = participantCamera;
    this.participantMic = participantMic;
    this.talkingBorder = talkingBorder;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemoteParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemoteParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached afterwards, so the View passed to bind is always
    // the layout root and never the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_remote_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemoteParticipantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The twelve lookups run in the same alphabetical order as the fields, and the first one to
    // return null breaks out with id still holding its ID. For example, if only participantMic
    // were absent, the nine lookups before it succeed, talkingBorder and textView16 are never
    // searched, and the message names participantMic.
    missingId: {
      id = R.id.blackView;
      View blackView = ViewBindings.findChildViewById(rootView, id);
      if (blackView == null) {
        break missingId;
      }

      id = R.id.dataText;
      TextView dataText = ViewBindings.findChildViewById(rootView, id);
      if (dataText == null) {
        break missingId;
      }

      id = R.id.dataView;
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.iconsContainer;
      LinearLayout iconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconsContainer == null) {
        break missingId;
      }

      id = R.id.mainVideoView;
      VideoView mainVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mainVideoView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.noVideo;
      FrameLayout noVideo = ViewBindings.findChildViewById(rootView, id);
      if (noVideo == null) {
        break missingId;
      }

      id = R.id.noVideoImage;
      ImageView noVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (noVideoImage == null) {
        break missingId;
      }

      id = R.id.participantCamera;
      AppCompatCheckBox participantCamera = ViewBindings.findChildViewById(rootView, id);
      if (participantCamera == null) {
        break missingId;
      }

      id = R.id.participantMic;
      AppCompatCheckBox participantMic = ViewBindings.findChildViewById(rootView, id);
      if (participantMic == null) {
        break missingId;
      }

      id = R.id.talkingBorder;
      View talkingBorder = ViewBindings.findChildViewById(rootView, id);
      if (talkingBorder == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new ViewRemoteParticipantBinding((ConstraintLayout) rootView, blackView, dataText,
          dataView, iconsContainer, mainVideoView, nameText, noVideo, noVideoImage,
          participantCamera, participantMic, talkingBorder, textView16);
    }
    // getResourceName gives the package:type/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
