/*
 * Gives typed access to the 24 named child views of the content_medication_adherence layout, from
 * captureDescription through yesText, under a LinearLayout root. Both inflate overloads end in
 * bind, which looks up every child by ID in alphabetical order of the field names and builds the
 * instance only when all 24 are found. The first absent view, in that order, ends the search and
 * is named in a NullPointerException, so later gaps stay unreported until it is restored.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Every view field is public final and non-null once bind returns; the root stays private behind
 * getRoot.
 */
public final class ContentMedicationAdherenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView captureDescription;

  @NonNull
  public final TextView didYouTakeLabel;

  @NonNull
  public final LinearLayout medicationCarouselDots;

  @NonNull
  public final RecyclerView medicationCarouselRecycler;

  @NonNull
  public final LinearLayout medicationCarouselSection;

  @NonNull
  public final TextView medicationCarouselTitle;

  @NonNull
  public final EditText medicationNameInput;

  @NonNull
  public final TextView medicationNameLabel;

  @NonNull
  public final LinearLayout medicationTakenButtonsRow;

  @NonNull
  public final LinearLayout noButton;

  @NonNull
  public final ImageView noIcon;

  @NonNull
  public final TextView noText;

  @NonNull
  public final LinearLayout photoCaptureRow;

  /**
   * photoPlaceholder1, photoPreview1, photoSlot1 and retakePhotoButton1 each have a twin ending in
   * 2, and bind checks each 1 just before its 2.
   */
  @NonNull
  public final LinearLayout photoPlaceholder1;

  @NonNull
  public final LinearLayout photoPlaceholder2;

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
  public final LinearLayout yesButton;

  @NonNull
  public final ImageView yesIcon;

  @NonNull
  public final TextView yesText;

  /**
   * Private and only called from bind, once all 24 lookups have succeeded; the arguments follow
   * the same alphabetical order as the fields.
   */
  private ContentMedicationAdherenceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView captureDescription, @NonNull TextView didYouTakeLabel,
      @NonNull LinearLayout medicationCarouselDots,
      @NonNull RecyclerView medicationCarouselRecycler,
      @NonNull LinearLayout medicationCarouselSection,
      @NonNull TextView medicationCarouselTitle, @NonNull EditText medicationNameInput,
      @NonNull TextView medicationNameLabel, @NonNull LinearLayout medicationTakenButtonsRow,
      @NonNull LinearLayout noButton, @NonNull ImageView noIcon, @NonNull TextView noText,
      @NonNull LinearLayout photoCaptureRow, @NonNull LinearLayout photoPlaceholder1,
      @NonNull LinearLayout photoPlaceholder2, @NonNull ShapeableImageView photoPreview1,
      @NonNull ShapeableImageView photoPreview2, @NonNull FrameLayout photoSlot1,
      @NonNull FrameLayout photoSlot2, @NonNull LinearLayout retakePhotoButton1,
      @NonNull LinearLayout retakePhotoButton2, @NonNull LinearLayout yesButton,
      @NonNull ImageView yesIcon, @NonNull TextView yesText) {
    this.rootView = rootView;
    this.captureDescription = captureDescription;
    this.didYouTakeLabel = didYouTakeLabel;
    this.medicationCarouselDots = medicationCarouselDots;
    this.medicationCarouselRecycler = medicationCarouselRecycler;
    this.medicationCarouselSection = medicationCarouselSection;
    this.medicationCarouselTitle = medicationCarouselTitle;
    this.medicationNameInput = medicationNameInput;
    this.medicationNameLabel = medicationNameLabel;
    this.medicationTakenButtonsRow = medicationTakenButtonsRow;
    this.noButton = noButton;
    this.noIcon = noIcon;
    this.noText = noText;
    this.photoCaptureRow = photoCaptureRow;
    this.photoPlaceholder1 = photoPlaceholder1;
    this.photoPlaceholder2 = photoPlaceholder2;
    this.photoPreview1 = photoPreview1;
    this.photoPreview2 = photoPreview2;
    this.photoSlot1 = photoSlot1;
    this.photoSlot2 = photoSlot2;
    this.retakePhotoButton1 = retakePhotoButton1;
    this.retakePhotoButton2 = retakePhotoButton2;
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
  public static ContentMedicationAdherenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached; the caller adds it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMedicationAdherenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind must receive,
    // rather than parent; attaching is then done by hand. A true attachToParent with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.content_medication_adherence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMedicationAdherenceBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the value from the failed lookup is still in scope at
    // the throw after a break.
    int id;
    // A break out of this block skips the return below and lands on the throw, which keeps 24
    // checks flat instead of nesting them 24 deep.
    missingId: {
      id = R.id.captureDescription;
      // findChildViewById is generic, so the declared local type decides the cast; a view with
      // this ID but another class fails with ClassCastException instead of reaching the null
      // check.
      TextView captureDescription = ViewBindings.findChildViewById(rootView, id);
      if (captureDescription == null) {
        break missingId;
      }

      id = R.id.didYouTakeLabel;
      TextView didYouTakeLabel = ViewBindings.findChildViewById(rootView, id);
      if (didYouTakeLabel == null) {
        break missingId;
      }

      id = R.id.medicationCarouselDots;
      LinearLayout medicationCarouselDots = ViewBindings.findChildViewById(rootView, id);
      if (medicationCarouselDots == null) {
        break missingId;
      }

      id = R.id.medicationCarouselRecycler;
      RecyclerView medicationCarouselRecycler = ViewBindings.findChildViewById(rootView, id);
      if (medicationCarouselRecycler == null) {
        break missingId;
      }

      id = R.id.medicationCarouselSection;
      LinearLayout medicationCarouselSection = ViewBindings.findChildViewById(rootView, id);
      if (medicationCarouselSection == null) {
        break missingId;
      }

      id = R.id.medicationCarouselTitle;
      TextView medicationCarouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (medicationCarouselTitle == null) {
        break missingId;
      }

      id = R.id.medicationNameInput;
      // A view with this ID that is a plain TextView rather than an EditText would fail the cast
      // on this line.
      EditText medicationNameInput = ViewBindings.findChildViewById(rootView, id);
      if (medicationNameInput == null) {
        break missingId;
      }

      id = R.id.medicationNameLabel;
      TextView medicationNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (medicationNameLabel == null) {
        break missingId;
      }

      id = R.id.medicationTakenButtonsRow;
      LinearLayout medicationTakenButtonsRow = ViewBindings.findChildViewById(rootView, id);
      if (medicationTakenButtonsRow == null) {
        break missingId;
      }

      // Worked case: if noButton is absent, id is R.id.noButton at the break, the nine earlier
      // views have already been found and the remaining fourteen are never looked up.
      id = R.id.noButton;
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

      // The cast requires the layout root to be a LinearLayout, matching getRoot's return type;
      // another root class throws ClassCastException.
      return new ContentMedicationAdherenceBinding((LinearLayout) rootView, captureDescription,
          didYouTakeLabel, medicationCarouselDots, medicationCarouselRecycler,
          medicationCarouselSection, medicationCarouselTitle, medicationNameInput,
          medicationNameLabel, medicationTakenButtonsRow, noButton, noIcon, noText,
          photoCaptureRow, photoPlaceholder1, photoPlaceholder2, photoPreview1, photoPreview2,
          photoSlot1, photoSlot2, retakePhotoButton1, retakePhotoButton2, yesButton, yesIcon,
          yesText);
    }
    // Only reached by a break. getResourceName turns the int ID into package:type/entry form, so a
    // missing yesIcon gives a message ending in id/yesIcon.
    String missingId = rootView.getResources().getResourceName(id);
    // This String named missingId does not clash with the block label, since Java keeps labels and
    // variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
