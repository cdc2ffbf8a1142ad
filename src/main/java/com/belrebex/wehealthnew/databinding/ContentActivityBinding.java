/*
 * Gives typed references to every required view of the content_activity layout so callers avoid
 * their own id lookups. Either inflate overload inflates that layout and passes its root to bind.
 * bind can also be called on a root that was inflated elsewhere. bind resolves each child by id in
 * a fixed order and constructs the object only once all are found; otherwise it throws with the
 * resource name of the first id that failed. All references are final and assigned once in the
 * private constructor, so an instance stays tied to the view tree it was bound from.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Besides the root, it holds 43 views: a type label, the decrement and increment containers, four
 * duration views, and twelve groups that each pair a LinearLayout named ...Button with an
 * ImageView ...Icon and a TextView ...Text.
 */
public final class ContentActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot as the ViewBinding
   * interface requires; it is the same object that was passed to bind, only cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, it is non-null whenever an instance exists, because bind
   * throws before reaching the constructor if any lookup returns null.
   */
  @NonNull
  public final TextView activityTypeLabel;

  @NonNull
  public final LinearLayout cyclingButton;

  @NonNull
  public final ImageView cyclingIcon;

  @NonNull
  public final TextView cyclingText;

  @NonNull
  public final LinearLayout dancingButton;

  @NonNull
  public final ImageView dancingIcon;

  @NonNull
  public final TextView dancingText;

  /**
   * Typed as LinearLayout, like incrementButton and every ...Button field, so code using it gets
   * LinearLayout methods, not those of the Button widget.
   */
  @NonNull
  public final LinearLayout decrementButton;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView durationUnitText;

  /**
   * Kept apart from durationValueEdit below: the container and the EditText are two separate
   * lookups, and either one missing aborts bind.
   */
  @NonNull
  public final LinearLayout durationValueContainer;

  /**
   * The only field typed as EditText; being final, it refers to the exact instance found in bind
   * for the whole life of the binding.
   */
  @NonNull
  public final EditText durationValueEdit;

  @NonNull
  public final LinearLayout hikingButton;

  @NonNull
  public final ImageView hikingIcon;

  @NonNull
  public final TextView hikingText;

  @NonNull
  public final LinearLayout incrementButton;

  @NonNull
  public final LinearLayout liftingButton;

  @NonNull
  public final ImageView liftingIcon;

  @NonNull
  public final TextView liftingText;

  @NonNull
  public final LinearLayout pilatesButton;

  @NonNull
  public final ImageView pilatesIcon;

  @NonNull
  public final TextView pilatesText;

  @NonNull
  public final LinearLayout runningButton;

  @NonNull
  public final ImageView runningIcon;

  @NonNull
  public final TextView runningText;

  @NonNull
  public final LinearLayout sexButton;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final LinearLayout sportsButton;

  @NonNull
  public final ImageView sportsIcon;

  @NonNull
  public final TextView sportsText;

  @NonNull
  public final LinearLayout stretchingButton;

  @NonNull
  public final ImageView stretchingIcon;

  @NonNull
  public final TextView stretchingText;

  @NonNull
  public final LinearLayout swimmingButton;

  @NonNull
  public final ImageView swimmingIcon;

  @NonNull
  public final TextView swimmingText;

  @NonNull
  public final LinearLayout walkingButton;

  @NonNull
  public final ImageView walkingIcon;

  @NonNull
  public final TextView walkingText;

  @NonNull
  public final LinearLayout yogaButton;

  @NonNull
  public final ImageView yogaIcon;

  @NonNull
  public final TextView yogaText;

  /**
   * Private, so the only way in is bind, which has already proved every argument non-null;
   * parameter order matches field order, which keeps the 44-argument call in bind lined up.
   */
  private ContentActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView activityTypeLabel,
      @NonNull LinearLayout cyclingButton, @NonNull ImageView cyclingIcon,
      @NonNull TextView cyclingText, @NonNull LinearLayout dancingButton,
      @NonNull ImageView dancingIcon, @NonNull TextView dancingText,
      @NonNull LinearLayout decrementButton, @NonNull TextView durationLabel,
      @NonNull TextView durationUnitText, @NonNull LinearLayout durationValueContainer,
      @NonNull EditText durationValueEdit, @NonNull LinearLayout hikingButton,
      @NonNull ImageView hikingIcon, @NonNull TextView hikingText,
      @NonNull LinearLayout incrementButton, @NonNull LinearLayout liftingButton,
      @NonNull ImageView liftingIcon, @NonNull TextView liftingText,
      @NonNull LinearLayout pilatesButton, @NonNull ImageView pilatesIcon,
      @NonNull TextView pilatesText, @NonNull LinearLayout runningButton,
      @NonNull ImageView runningIcon, @NonNull TextView runningText,
      @NonNull LinearLayout sexButton, @NonNull ImageView sexIcon, @NonNull TextView sexText,
      @NonNull LinearLayout sportsButton, @NonNull ImageView sportsIcon,
      @NonNull TextView sportsText, @NonNull LinearLayout stretchingButton,
      @NonNull ImageView stretchingIcon, @NonNull TextView stretchingText,
      @NonNull LinearLayout swimmingButton, @NonNull ImageView swimmingIcon,
      @NonNull TextView swimmingText, @NonNull LinearLayout walkingButton,
      @NonNull ImageView walkingIcon, @NonNull TextView walkingText,
      @NonNull LinearLayout yogaButton, @NonNull ImageView yogaIcon, @NonNull TextView yogaText) {
    // Plain assignments with no checks of their own; the non-null promise of the annotations rests
    // entirely on bind.
    this.rootView = rootView;
    this.activityTypeLabel = activityTypeLabel;
    this.cyclingButton = cyclingButton;
    this.cyclingIcon = cyclingIcon;
    this.cyclingText = cyclingText;
    this.dancingButton = dancingButton;
    this.dancingIcon = dancingIcon;
    this.dancingText = dancingText;
    this.decrementButton = decrementButton;
    this.durationLabel = durationLabel;
    this.durationUnitText = durationUnitText;
    this.durationValueContainer = durationValueContainer;
    this.durationValueEdit = durationValueEdit;
    this.hikingButton = hikingButton;
    this.hikingIcon = hikingIcon;
    this.hikingText = hikingText;
    this.incrementButton = incrementButton;
    this.liftingButton = liftingButton;
    this.liftingIcon = liftingIcon;
    this.liftingText = liftingText;
    this.pilatesButton = pilatesButton;
    this.pilatesIcon = pilatesIcon;
    this.pilatesText = pilatesText;
    this.runningButton = runningButton;
    this.runningIcon = runningIcon;
    this.runningText = runningText;
    this.sexButton = sexButton;
    this.sexIcon = sexIcon;
    this.sexText = sexText;
    this.sportsButton = sportsButton;
    this.sportsIcon = sportsIcon;
    this.sportsText = sportsText;
    this.stretchingButton = stretchingButton;
    this.stretchingIcon = stretchingIcon;
    this.stretchingText = stretchingText;
    this.swimmingButton = swimmingButton;
    this.swimmingIcon = swimmingIcon;
    this.swimmingText = swimmingText;
    this.walkingButton = walkingButton;
    this.walkingIcon = walkingIcon;
    this.walkingText = walkingText;
    this.yogaButton = yogaButton;
    this.yogaIcon = yogaIcon;
    this.yogaText = yogaText;
  }

  /**
   * Returns the root with its concrete LinearLayout type, narrowing the View return type declared
   * by the ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the layout root's XML layout params are dropped and the
   * caller must add the returned root to a container itself.
   */
  @NonNull
  public static ContentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when attachToParent is true, because attaching inside
    // inflate would return the parent rather than the layout root, and bind needs the root; parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.content_activity, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup is checked before construction, so a failure leaves no partial binding; a layout
   * missing even one of the 43 ids makes this method throw.
   */
  @NonNull
  public static ContentActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the failing
    // id, and all 43 checks share the one throw after the block.
    missingId: {
      id = R.id.activityTypeLabel;
      // findChildViewById is generic, so its result is cast to the local's declared type; a view
      // with the right id but a different class throws ClassCastException instead of taking the
      // missing-id path.
      TextView activityTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityTypeLabel == null) {
        break missingId;
      }

      id = R.id.cyclingButton;
      LinearLayout cyclingButton = ViewBindings.findChildViewById(rootView, id);
      // Example: with activityTypeLabel found and cyclingButton absent, id stays
      // R.id.cyclingButton and the block exits here; later lookups never run, so only the first
      // missing view in this order is reported even if several are absent.
      if (cyclingButton == null) {
        break missingId;
      }

      id = R.id.cyclingIcon;
      ImageView cyclingIcon = ViewBindings.findChildViewById(rootView, id);
      if (cyclingIcon == null) {
        break missingId;
      }

      id = R.id.cyclingText;
      TextView cyclingText = ViewBindings.findChildViewById(rootView, id);
      if (cyclingText == null) {
        break missingId;
      }

      id = R.id.dancingButton;
      LinearLayout dancingButton = ViewBindings.findChildViewById(rootView, id);
      if (dancingButton == null) {
        break missingId;
      }

      id = R.id.dancingIcon;
      ImageView dancingIcon = ViewBindings.findChildViewById(rootView, id);
      if (dancingIcon == null) {
        break missingId;
      }

      id = R.id.dancingText;
      TextView dancingText = ViewBindings.findChildViewById(rootView, id);
      if (dancingText == null) {
        break missingId;
      }

      id = R.id.decrementButton;
      LinearLayout decrementButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.durationLabel;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.durationUnitText;
      TextView durationUnitText = ViewBindings.findChildViewById(rootView, id);
      if (durationUnitText == null) {
        break missingId;
      }

      id = R.id.durationValueContainer;
      LinearLayout durationValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationValueContainer == null) {
        break missingId;
      }

      id = R.id.durationValueEdit;
      EditText durationValueEdit = ViewBindings.findChildViewById(rootView, id);
      if (durationValueEdit == null) {
        break missingId;
      }

      id = R.id.hikingButton;
      LinearLayout hikingButton = ViewBindings.findChildViewById(rootView, id);
      if (hikingButton == null) {
        break missingId;
      }

      id = R.id.hikingIcon;
      ImageView hikingIcon = ViewBindings.findChildViewById(rootView, id);
      if (hikingIcon == null) {
        break missingId;
      }

      id = R.id.hikingText;
      TextView hikingText = ViewBindings.findChildViewById(rootView, id);
      if (hikingText == null) {
        break missingId;
      }

      id = R.id.incrementButton;
      LinearLayout incrementButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      id = R.id.liftingButton;
      LinearLayout liftingButton = ViewBindings.findChildViewById(rootView, id);
      if (liftingButton == null) {
        break missingId;
      }

      id = R.id.liftingIcon;
      ImageView liftingIcon = ViewBindings.findChildViewById(rootView, id);
      if (liftingIcon == null) {
        break missingId;
      }

      id = R.id.liftingText;
      TextView liftingText = ViewBindings.findChildViewById(rootView, id);
      if (liftingText == null) {
        break missingId;
      }

      id = R.id.pilatesButton;
      LinearLayout pilatesButton = ViewBindings.findChildViewById(rootView, id);
      if (pilatesButton == null) {
        break missingId;
      }

      id = R.id.pilatesIcon;
      ImageView pilatesIcon = ViewBindings.findChildViewById(rootView, id);
      if (pilatesIcon == null) {
        break missingId;
      }

      id = R.id.pilatesText;
      TextView pilatesText = ViewBindings.findChildViewById(rootView, id);
      if (pilatesText == null) {
        break missingId;
      }

      id = R.id.runningButton;
      LinearLayout runningButton = ViewBindings.findChildViewById(rootView, id);
      if (runningButton == null) {
        break missingId;
      }

      id = R.id.runningIcon;
      ImageView runningIcon = ViewBindings.findChildViewById(rootView, id);
      if (runningIcon == null) {
        break missingId;
      }

      id = R.id.runningText;
      TextView runningText = ViewBindings.findChildViewById(rootView, id);
      if (runningText == null) {
        break missingId;
      }

      id = R.id.sexButton;
      LinearLayout sexButton = ViewBindings.findChildViewById(rootView, id);
      if (sexButton == null) {
        break missingId;
      }

      id = R.id.sexIcon;
      ImageView sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.sexText;
      TextView sexText = ViewBindings.findChildViewById(rootView, id);
      if (sexText == null) {
        break missingId;
      }

      id = R.id.sportsButton;
      LinearLayout sportsButton = ViewBindings.findChildViewById(rootView, id);
      if (sportsButton == null) {
        break missingId;
      }

      id = R.id.sportsIcon;
      ImageView sportsIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportsIcon == null) {
        break missingId;
      }

      id = R.id.sportsText;
      TextView sportsText = ViewBindings.findChildViewById(rootView, id);
      if (sportsText == null) {
        break missingId;
      }

      id = R.id.stretchingButton;
      LinearLayout stretchingButton = ViewBindings.findChildViewById(rootView, id);
      if (stretchingButton == null) {
        break missingId;
      }

      id = R.id.stretchingIcon;
      ImageView stretchingIcon = ViewBindings.findChildViewById(rootView, id);
      if (stretchingIcon == null) {
        break missingId;
      }

      id = R.id.stretchingText;
      TextView stretchingText = ViewBindings.findChildViewById(rootView, id);
      if (stretchingText == null) {
        break missingId;
      }

      id = R.id.swimmingButton;
      LinearLayout swimmingButton = ViewBindings.findChildViewById(rootView, id);
      if (swimmingButton == null) {
        break missingId;
      }

      id = R.id.swimmingIcon;
      ImageView swimmingIcon = ViewBindings.findChildViewById(rootView, id);
      if (swimmingIcon == null) {
        break missingId;
      }

      id = R.id.swimmingText;
      TextView swimmingText = ViewBindings.findChildViewById(rootView, id);
      if (swimmingText == null) {
        break missingId;
      }

      id = R.id.walkingButton;
      LinearLayout walkingButton = ViewBindings.findChildViewById(rootView, id);
      if (walkingButton == null) {
        break missingId;
      }

      id = R.id.walkingIcon;
      ImageView walkingIcon = ViewBindings.findChildViewById(rootView, id);
      if (walkingIcon == null) {
        break missingId;
      }

      id = R.id.walkingText;
      TextView walkingText = ViewBindings.findChildViewById(rootView, id);
      if (walkingText == null) {
        break missingId;
      }

      id = R.id.yogaButton;
      LinearLayout yogaButton = ViewBindings.findChildViewById(rootView, id);
      if (yogaButton == null) {
        break missingId;
      }

      id = R.id.yogaIcon;
      ImageView yogaIcon = ViewBindings.findChildViewById(rootView, id);
      if (yogaIcon == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local below is non-null and the constructor call can
      // proceed.
      id = R.id.yogaText;
      TextView yogaText = ViewBindings.findChildViewById(rootView, id);
      if (yogaText == null) {
        break missingId;
      }

      // Reached only after all 43 lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout, and that check comes last, after every child was found.
      return new ContentActivityBinding((LinearLayout) rootView, activityTypeLabel, cyclingButton,
          cyclingIcon, cyclingText, dancingButton, dancingIcon, dancingText, decrementButton,
          durationLabel, durationUnitText, durationValueContainer, durationValueEdit, hikingButton,
          hikingIcon, hikingText, incrementButton, liftingButton, liftingIcon, liftingText,
          pilatesButton, pilatesIcon, pilatesText, runningButton, runningIcon, runningText,
          sexButton, sexIcon, sexText, sportsButton, sportsIcon, sportsText, stretchingButton,
          stretchingIcon, stretchingText, swimmingButton, swimmingIcon, swimmingText, walkingButton,
          walkingIcon, walkingText, yogaButton, yogaIcon, yogaText);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/entry form, so a missing yogaText yields a message ending in id/yogaText.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as a null return, so callers of bind
    // and both inflate overloads never receive an incomplete object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
