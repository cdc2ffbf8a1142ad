/*
 * Holds typed references to the views of the content_wound_monitoring layout, which has a
 * LinearLayout root. The layout holds a title and a capture description, two numbered sets of
 * photo slot, placeholder, preview and retake views, and three status choices (improved, same,
 * worse). Each choice has a LinearLayout button, a text, a subtext and a marker view, and a wound
 * carousel has a section, title, RecyclerView and dots container. The inflate overloads build the
 * tree and hand its root to bind. bind resolves all 28 child ids in alphabetical order and
 * constructs the binding only if every one is found; otherwise it throws with the first missing
 * id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ContentWoundMonitoringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addNewWoundTitle;

  @NonNull
  public final TextView captureDescription;

  @NonNull
  public final TextView howYouFeelLabel;

  /**
   * The three choice buttons are LinearLayouts, not Button subclasses, so only LinearLayout and
   * View methods apply to them without a cast.
   */
  @NonNull
  public final LinearLayout improvedButton;

  /**
   * The three choice markers have different types: improvedIcon is an ImageView, sameIndicator a
   * plain View and worseIcon a TextView. Code that updates all three together needs a different
   * call for each.
   */
  @NonNull
  public final ImageView improvedIcon;

  @NonNull
  public final TextView improvedSubtext;

  @NonNull
  public final TextView improvedText;

  @NonNull
  public final LinearLayout photoCaptureRow;

  /**
   * Placeholders, previews, slots and retake controls come in pairs suffixed 1 and 2. Code working
   * on one photo index must use the matching suffix across all four kinds of field.
   */
  @NonNull
  public final LinearLayout photoPlaceholder1;

  @NonNull
  public final LinearLayout photoPlaceholder2;

  /**
   * The previews are Material ShapeableImageView, an ImageView subclass, so ordinary ImageView
   * calls such as setting a bitmap or drawable work on them.
   */
  @NonNull
  public final ShapeableImageView photoPreview1;

  @NonNull
  public final ShapeableImageView photoPreview2;

  @NonNull
  public final FrameLayout photoSlot1;

  @NonNull
  public final FrameLayout photoSlot2;

  @NonNull
  public final LinearLayout retakePhotoButton1;

  @NonNull
  public final LinearLayout retakePhotoButton2;

  @NonNull
  public final LinearLayout sameButton;

  @NonNull
  public final View sameIndicator;

  @NonNull
  public final TextView sameSubtext;

  @NonNull
  public final TextView sameText;

  @NonNull
  public final LinearLayout worseButton;

  @NonNull
  public final TextView worseIcon;

  @NonNull
  public final TextView worseSubtext;

  @NonNull
  public final TextView worseText;

  @NonNull
  public final LinearLayout woundCarouselDots;

  /**
   * No adapter or layout manager is set on this RecyclerView here. Code using the binding must
   * supply both before the carousel can show items.
   */
  @NonNull
  public final RecyclerView woundCarouselRecycler;

  @NonNull
  public final LinearLayout woundCarouselSection;

  @NonNull
  public final TextView woundCarouselTitle;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null.
   */
  private ContentWoundMonitoringBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addNewWoundTitle, @NonNull TextView captureDescription,
      @NonNull TextView howYouFeelLabel, @NonNull LinearLayout improvedButton,
      @NonNull ImageView improvedIcon, @NonNull TextView improvedSubtext,
      @NonNull TextView improvedText, @NonNull LinearLayout photoCaptureRow,
      @NonNull LinearLayout photoPlaceholder1, @NonNull LinearLayout photoPlaceholder2,
      @NonNull ShapeableImageView photoPreview1, @NonNull ShapeableImageView photoPreview2,
      @NonNull FrameLayout photoSlot1, @NonNull FrameLayout photoSlot2,
      @NonNull LinearLayout retakePhotoButton1, @NonNull LinearLayout retakePhotoButton2,
      @NonNull LinearLayout sameButton, @NonNull View sameIndicator,
      @NonNull TextView sameSubtext, @NonNull TextView sameText,
      @NonNull LinearLayout worseButton, @NonNull TextView worseIcon,
      @NonNull TextView worseSubtext, @NonNull TextView worseText,
      @NonNull LinearLayout woundCarouselDots, @NonNull RecyclerView woundCarouselRecycler,
      @NonNull LinearLayout woundCarouselSection, @NonNull TextView woundCarouselTitle) {
    this.rootView = rootView;
    this.addNewWoundTitle = addNewWoundTitle;
    this.captureDescription = captureDescription;
    this.howYouFeelLabel = howYouFeelLabel;
    this.improvedButton = improvedButton;
    this.improvedIcon = improvedIcon;
    this.improvedSubtext = improvedSubtext;
    this.improvedText = improvedText;
    this.photoCaptureRow = photoCaptureRow;
    this.photoPlaceholder1 = photoPlaceholder1;
    this.photoPlaceholder2 = photoPlaceholder2;
    this.photoPreview1 = photoPreview1;
    this.photoPreview2 = photoPreview2;
    this.photoSlot1 = photoSlot1;
    this.photoSlot2 = photoSlot2;
    this.retakePhotoButton1 = retakePhotoButton1;
    this.retakePhotoButton2 = retakePhotoButton2;
    this.sameButton = sameButton;
    this.sameIndicator = sameIndicator;
    this.sameSubtext = sameSubtext;
    this.sameText = sameText;
    this.worseButton = worseButton;
    this.worseIcon = worseIcon;
    this.worseSubtext = worseSubtext;
    this.worseText = worseText;
    this.woundCarouselDots = woundCarouselDots;
    this.woundCarouselRecycler = woundCarouselRecycler;
    this.woundCarouselSection = woundCarouselSection;
    this.woundCarouselTitle = woundCarouselTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWoundMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWoundMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the LinearLayout from the layout instead of
    // parent. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.content_wound_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWoundMonitoringBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every step stores id before searching so the shared exit after the block can name the view
      // that failed. For example, if only photoSlot2 is absent, the first thirteen lookups
      // succeed, id is R.id.photoSlot2 at the break, and that name is reported.
      id = R.id.addNewWoundTitle;
      TextView addNewWoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (addNewWoundTitle == null) {
        break missingId;
      }

      id = R.id.captureDescription;
      TextView captureDescription = ViewBindings.findChildViewById(rootView, id);
      if (captureDescription == null) {
        break missingId;
      }

      id = R.id.howYouFeelLabel;
      TextView howYouFeelLabel = ViewBindings.findChildViewById(rootView, id);
      if (howYouFeelLabel == null) {
        break missingId;
      }

      id = R.id.improvedButton;
      LinearLayout improvedButton = ViewBindings.findChildViewById(rootView, id);
      if (improvedButton == null) {
        break missingId;
      }

      id = R.id.improvedIcon;
      ImageView improvedIcon = ViewBindings.findChildViewById(rootView, id);
      if (improvedIcon == null) {
        break missingId;
      }

      id = R.id.improvedSubtext;
      TextView improvedSubtext = ViewBindings.findChildViewById(rootView, id);
      if (improvedSubtext == null) {
        break missingId;
      }

      id = R.id.improvedText;
      TextView improvedText = ViewBindings.findChildViewById(rootView, id);
      if (improvedText == null) {
        break missingId;
      }

      id = R.id.photoCaptureRow;
      LinearLayout photoCaptureRow = ViewBindings.findChildViewById(rootView, id);
      if (photoCaptureRow == null) {
        break missingId;
      }

      id = R.id.photoPlaceholder1;
      LinearLayout photoPlaceholder1 = ViewBindings.findChildViewById(rootView, id);
      if (photoPlaceholder1 == null) {
        break missingId;
      }

      id = R.id.photoPlaceholder2;
      LinearLayout photoPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (photoPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.photoPreview1;
      // findChildViewById is generic, so the narrowing to ShapeableImageView happens at this
      // assignment. A view with this id of another type fails with ClassCastException rather than
      // taking the break.
      ShapeableImageView photoPreview1 = ViewBindings.findChildViewById(rootView, id);
      if (photoPreview1 == null) {
        break missingId;
      }

      id = R.id.photoPreview2;
      ShapeableImageView photoPreview2 = ViewBindings.findChildViewById(rootView, id);
      if (photoPreview2 == null) {
        break missingId;
      }

      id = R.id.photoSlot1;
      FrameLayout photoSlot1 = ViewBindings.findChildViewById(rootView, id);
      if (photoSlot1 == null) {
        break missingId;
      }

      id = R.id.photoSlot2;
      FrameLayout photoSlot2 = ViewBindings.findChildViewById(rootView, id);
      if (photoSlot2 == null) {
        break missingId;
      }

      id = R.id.retakePhotoButton1;
      LinearLayout retakePhotoButton1 = ViewBindings.findChildViewById(rootView, id);
      if (retakePhotoButton1 == null) {
        break missingId;
      }

      id = R.id.retakePhotoButton2;
      LinearLayout retakePhotoButton2 = ViewBindings.findChildViewById(rootView, id);
      if (retakePhotoButton2 == null) {
        break missingId;
      }

      id = R.id.sameButton;
      LinearLayout sameButton = ViewBindings.findChildViewById(rootView, id);
      if (sameButton == null) {
        break missingId;
      }

      id = R.id.sameIndicator;
      // Typed as plain View, so any view class with this id satisfies the lookup; only null
      // triggers the break.
      View sameIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sameIndicator == null) {
        break missingId;
      }

      id = R.id.sameSubtext;
      TextView sameSubtext = ViewBindings.findChildViewById(rootView, id);
      if (sameSubtext == null) {
        break missingId;
      }

      id = R.id.sameText;
      TextView sameText = ViewBindings.findChildViewById(rootView, id);
      if (sameText == null) {
        break missingId;
      }

      id = R.id.worseButton;
      LinearLayout worseButton = ViewBindings.findChildViewById(rootView, id);
      if (worseButton == null) {
        break missingId;
      }

      id = R.id.worseIcon;
      // worseIcon is declared a TextView even though its name suggests an icon; a non-TextView
      // with this id fails at the assignment with ClassCastException.
      TextView worseIcon = ViewBindings.findChildViewById(rootView, id);
      if (worseIcon == null) {
        break missingId;
      }

      id = R.id.worseSubtext;
      TextView worseSubtext = ViewBindings.findChildViewById(rootView, id);
      if (worseSubtext == null) {
        break missingId;
      }

      id = R.id.worseText;
      TextView worseText = ViewBindings.findChildViewById(rootView, id);
      if (worseText == null) {
        break missingId;
      }

      id = R.id.woundCarouselDots;
      LinearLayout woundCarouselDots = ViewBindings.findChildViewById(rootView, id);
      if (woundCarouselDots == null) {
        break missingId;
      }

      id = R.id.woundCarouselRecycler;
      // The carousel views come last in the order, so a missing carousel view is reported only if
      // all views looked up before it were found.
      RecyclerView woundCarouselRecycler = ViewBindings.findChildViewById(rootView, id);
      if (woundCarouselRecycler == null) {
        break missingId;
      }

      id = R.id.woundCarouselSection;
      LinearLayout woundCarouselSection = ViewBindings.findChildViewById(rootView, id);
      if (woundCarouselSection == null) {
        break missingId;
      }

      id = R.id.woundCarouselTitle;
      TextView woundCarouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (woundCarouselTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, matching the rootView field type;
      // other root types raise ClassCastException.
      return new ContentWoundMonitoringBinding((LinearLayout) rootView, addNewWoundTitle,
          captureDescription, howYouFeelLabel, improvedButton, improvedIcon, improvedSubtext,
          improvedText, photoCaptureRow, photoPlaceholder1, photoPlaceholder2, photoPreview1,
          photoPreview2, photoSlot1, photoSlot2, retakePhotoButton1, retakePhotoButton2, sameButton,
          sameIndicator, sameSubtext, sameText, worseButton, worseIcon, worseSubtext, worseText,
          woundCarouselDots, woundCarouselRecycler, woundCarouselSection, woundCarouselTitle);
    }
    // Reached only by a break, with id set to the first missing view; its resource name is
    // appended to the message and a NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
