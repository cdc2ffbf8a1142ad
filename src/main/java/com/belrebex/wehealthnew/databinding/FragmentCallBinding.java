/*
 * Wraps the view tree of the fragment_call layout in an object whose final fields hold each
 * required child view, so callers reach them without their own lookups. Callers either call
 * inflate, which builds the tree from R.layout.fragment_call and passes its root to bind, or call
 * bind on a tree inflated elsewhere. bind looks up twenty-five children by id in a fixed order and
 * hands them all to the private constructor. The first id not found stops the lookups and raises a
 * NullPointerException naming that id, and the root must be a ConstraintLayout.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is set once and
 * never reassigned.
 */
public final class FragmentCallBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot; it is the same view object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addDoctor;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView chartText;

  @NonNull
  public final Button endCall;

  /**
   * The four CardView slots, firstVideoView through fourVideoView, are all required by this
   * layout, so bind fails if any one of them is absent.
   */
  @NonNull
  public final CardView firstVideoView;

  @NonNull
  public final CardView fourVideoView;

  @NonNull
  public final LinearLayout micButton;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final CardView ownCardView;

  @NonNull
  public final FrameLayout ownView;

  /**
   * Here participants is found as a descendant of the root, unlike the four smaller call bindings
   * in this package, where the root itself fills this field.
   */
  @NonNull
  public final ConstraintLayout participants;

  @NonNull
  public final LinearLayout patientChartButton;

  @NonNull
  public final ImageView pipButton;

  @NonNull
  public final LinearLayout pipControlsContainer;

  @NonNull
  public final ImageView pipMicButton;

  @NonNull
  public final ImageView pipVideoButton;

  @NonNull
  public final LinearLayout screenshot;

  @NonNull
  public final CardView secondVideoView;

  /**
   * Typed as plain View, so only View methods are reachable through this field without a cast.
   */
  @NonNull
  public final View separatorAfterVideo;

  @NonNull
  public final ImageView switchCameraButton;

  @NonNull
  public final CardView thirdVideoView;

  @NonNull
  public final LinearLayout timerContainer;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final LinearLayout videoButton;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Only stores references and checks nothing, so it relies on bind having found every view first.
   */
  private FragmentCallBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout addDoctor,
      @NonNull LinearLayout buttons, @NonNull TextView chartText, @NonNull Button endCall,
      @NonNull CardView firstVideoView, @NonNull CardView fourVideoView,
      @NonNull LinearLayout micButton, @NonNull ImageView micIcon, @NonNull CardView ownCardView,
      @NonNull FrameLayout ownView, @NonNull ConstraintLayout participants,
      @NonNull LinearLayout patientChartButton, @NonNull ImageView pipButton,
      @NonNull LinearLayout pipControlsContainer, @NonNull ImageView pipMicButton,
      @NonNull ImageView pipVideoButton, @NonNull LinearLayout screenshot,
      @NonNull CardView secondVideoView, @NonNull View separatorAfterVideo,
      @NonNull ImageView switchCameraButton, @NonNull CardView thirdVideoView,
      @NonNull LinearLayout timerContainer, @NonNull TextView timerText,
      @NonNull LinearLayout videoButton, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.addDoctor = addDoctor;
    this.buttons = buttons;
    this.chartText = chartText;
    this.endCall = endCall;
    this.firstVideoView = firstVideoView;
    this.fourVideoView = fourVideoView;
    this.micButton = micButton;
    this.micIcon = micIcon;
    this.ownCardView = ownCardView;
    this.ownView = ownView;
    this.participants = participants;
    this.patientChartButton = patientChartButton;
    this.pipButton = pipButton;
    this.pipControlsContainer = pipControlsContainer;
    this.pipMicButton = pipMicButton;
    this.pipVideoButton = pipVideoButton;
    this.screenshot = screenshot;
    this.secondVideoView = secondVideoView;
    this.separatorAfterVideo = separatorAfterVideo;
    this.switchCameraButton = switchCameraButton;
    this.thirdVideoView = thirdVideoView;
    this.timerContainer = timerContainer;
    this.timerText = timerText;
    this.videoButton = videoButton;
    this.videoIcon = videoIcon;
  }

  /**
   * Returns the root handed to bind, which is the view to place on screen or attach to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the tree gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent, which
    // bind needs; a given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_call, parent, false);
    // The view is attached before bind runs, so if bind then throws, the inflated tree stays in
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs lookups only; it neither inflates nor attaches, so it works on any tree built from
   * fragment_call.
   */
  @NonNull
  public static FragmentCallBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in this sequence, so when several views are missing only the first one here is
    // reported, and the views already found are dropped.
    missingId: {
      id = R.id.addDoctor;
      // findChildViewById returns null rather than throwing when no view under the root carries
      // the id, and that null is what triggers each break.
      LinearLayout addDoctor = ViewBindings.findChildViewById(rootView, id);
      if (addDoctor == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.chartText;
      TextView chartText = ViewBindings.findChildViewById(rootView, id);
      if (chartText == null) {
        break missingId;
      }

      id = R.id.endCall;
      Button endCall = ViewBindings.findChildViewById(rootView, id);
      if (endCall == null) {
        break missingId;
      }

      id = R.id.firstVideoView;
      CardView firstVideoView = ViewBindings.findChildViewById(rootView, id);
      if (firstVideoView == null) {
        break missingId;
      }

      id = R.id.fourVideoView;
      CardView fourVideoView = ViewBindings.findChildViewById(rootView, id);
      if (fourVideoView == null) {
        break missingId;
      }

      id = R.id.micButton;
      LinearLayout micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.micIcon;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.ownCardView;
      CardView ownCardView = ViewBindings.findChildViewById(rootView, id);
      if (ownCardView == null) {
        break missingId;
      }

      id = R.id.ownView;
      FrameLayout ownView = ViewBindings.findChildViewById(rootView, id);
      if (ownView == null) {
        break missingId;
      }

      id = R.id.participants;
      ConstraintLayout participants = ViewBindings.findChildViewById(rootView, id);
      if (participants == null) {
        break missingId;
      }

      id = R.id.patientChartButton;
      LinearLayout patientChartButton = ViewBindings.findChildViewById(rootView, id);
      if (patientChartButton == null) {
        break missingId;
      }

      id = R.id.pipButton;
      ImageView pipButton = ViewBindings.findChildViewById(rootView, id);
      if (pipButton == null) {
        break missingId;
      }

      id = R.id.pipControlsContainer;
      LinearLayout pipControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pipControlsContainer == null) {
        break missingId;
      }

      id = R.id.pipMicButton;
      ImageView pipMicButton = ViewBindings.findChildViewById(rootView, id);
      if (pipMicButton == null) {
        break missingId;
      }

      id = R.id.pipVideoButton;
      ImageView pipVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (pipVideoButton == null) {
        break missingId;
      }

      id = R.id.screenshot;
      LinearLayout screenshot = ViewBindings.findChildViewById(rootView, id);
      if (screenshot == null) {
        break missingId;
      }

      id = R.id.secondVideoView;
      CardView secondVideoView = ViewBindings.findChildViewById(rootView, id);
      if (secondVideoView == null) {
        break missingId;
      }

      id = R.id.separatorAfterVideo;
      View separatorAfterVideo = ViewBindings.findChildViewById(rootView, id);
      if (separatorAfterVideo == null) {
        break missingId;
      }

      id = R.id.switchCameraButton;
      ImageView switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R.id.thirdVideoView;
      CardView thirdVideoView = ViewBindings.findChildViewById(rootView, id);
      if (thirdVideoView == null) {
        break missingId;
      }

      id = R.id.timerContainer;
      LinearLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.videoButton;
      LinearLayout videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all twenty-five lookups succeed, so a root
      // of another type shows up as ClassCastException only when every child exists.
      return new FragmentCallBinding((ConstraintLayout) rootView, addDoctor, buttons, chartText,
          endCall, firstVideoView, fourVideoView, micButton, micIcon, ownCardView, ownView,
          participants, patientChartButton, pipButton, pipControlsContainer, pipMicButton,
          pipVideoButton, screenshot, secondVideoView, separatorAfterVideo, switchCameraButton,
          thirdVideoView, timerContainer, timerText, videoButton, videoIcon);
    }
    // Reached only through a break. getResourceName turns the int id into package:type/name form,
    // so a missing videoIcon yields a message ending in id/videoIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
