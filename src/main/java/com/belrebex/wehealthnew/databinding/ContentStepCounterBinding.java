/*
 * Binds the views of the content_step_counter layout to typed final fields, so callers reach each
 * widget without doing their own lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind looks up every required child by id in a fixed order and only then calls the
 * private constructor, so a returned binding never holds a null field. If any child is absent,
 * bind stops at the first missing id and throws a NullPointerException naming that resource,
 * rather than returning a partial binding. The root view is kept privately and reached through
 * getRoot.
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

/**
 * All fields are final and set once in the constructor, so a binding stays tied to the view tree
 * it was built from; a new tree needs a fresh inflate or bind.
 */
public final class ContentStepCounterBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it receives to that type; private so callers
   * go through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addStepsLabel;

  /**
   * Fields with the prefixes aroundBlock, grocery, halfMile, mall, oneMile, park, stairs and
   * toStore come in matching groups of five: Add and Icon are ImageViews, Button is a
   * LinearLayout, and Desc and Title are TextViews. Adding a group means adding a field, a
   * constructor parameter, an assignment and a lookup in bind, all kept in the same order.
   */
  @NonNull
  public final ImageView aroundBlockAdd;

  @NonNull
  public final LinearLayout aroundBlockButton;

  @NonNull
  public final TextView aroundBlockDesc;

  @NonNull
  public final ImageView aroundBlockIcon;

  @NonNull
  public final TextView aroundBlockTitle;

  /**
   * Despite its name this is a TextView, matching what the lookup in bind assigns it to; if the
   * layout changes this widget's class, this type must change too, or the lookup fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView clearAllButton;

  @NonNull
  public final ImageView groceryAdd;

  @NonNull
  public final LinearLayout groceryButton;

  @NonNull
  public final TextView groceryDesc;

  @NonNull
  public final ImageView groceryIcon;

  @NonNull
  public final TextView groceryTitle;

  @NonNull
  public final ImageView halfMileAdd;

  @NonNull
  public final LinearLayout halfMileButton;

  @NonNull
  public final TextView halfMileDesc;

  @NonNull
  public final ImageView halfMileIcon;

  @NonNull
  public final TextView halfMileTitle;

  @NonNull
  public final ImageView mallAdd;

  @NonNull
  public final LinearLayout mallButton;

  @NonNull
  public final TextView mallDesc;

  @NonNull
  public final ImageView mallIcon;

  @NonNull
  public final TextView mallTitle;

  @NonNull
  public final ImageView oneMileAdd;

  @NonNull
  public final LinearLayout oneMileButton;

  @NonNull
  public final TextView oneMileDesc;

  @NonNull
  public final ImageView oneMileIcon;

  @NonNull
  public final TextView oneMileTitle;

  @NonNull
  public final ImageView parkAdd;

  @NonNull
  public final LinearLayout parkButton;

  @NonNull
  public final TextView parkDesc;

  @NonNull
  public final ImageView parkIcon;

  @NonNull
  public final TextView parkTitle;

  @NonNull
  public final ImageView stairsAdd;

  @NonNull
  public final LinearLayout stairsButton;

  @NonNull
  public final TextView stairsDesc;

  @NonNull
  public final ImageView stairsIcon;

  @NonNull
  public final TextView stairsTitle;

  @NonNull
  public final LinearLayout stepsGoalBox;

  @NonNull
  public final ImageView stepsGoalIcon;

  @NonNull
  public final TextView stepsToGoText;

  @NonNull
  public final ImageView toStoreAdd;

  @NonNull
  public final LinearLayout toStoreButton;

  @NonNull
  public final TextView toStoreDesc;

  @NonNull
  public final ImageView toStoreIcon;

  @NonNull
  public final TextView toStoreTitle;

  @NonNull
  public final LinearLayout todayActivityHeader;

  @NonNull
  public final LinearLayout totalStepsContainer;

  @NonNull
  public final ImageView totalStepsIcon;

  @NonNull
  public final TextView totalStepsLabel;

  @NonNull
  public final TextView totalStepsValue;

  @NonNull
  public final TextView walksLabel;

  /**
   * Held as a plain LinearLayout, so any rows shown in it are child views that callers add and
   * remove themselves; bind only checks that the container exists.
   */
  @NonNull
  public final LinearLayout walksListContainer;

  @NonNull
  public final LinearLayout walksSection;

  /**
   * Private, so the only way to get a binding is through bind, which passes views it has already
   * null-checked. Parameter order must match the call in bind exactly: many parameters share a
   * type, so a swap would still compile but wire the wrong view to a field.
   */
  private ContentStepCounterBinding(@NonNull LinearLayout rootView, @NonNull TextView addStepsLabel,
      @NonNull ImageView aroundBlockAdd, @NonNull LinearLayout aroundBlockButton,
      @NonNull TextView aroundBlockDesc, @NonNull ImageView aroundBlockIcon,
      @NonNull TextView aroundBlockTitle, @NonNull TextView clearAllButton,
      @NonNull ImageView groceryAdd, @NonNull LinearLayout groceryButton,
      @NonNull TextView groceryDesc, @NonNull ImageView groceryIcon, @NonNull TextView groceryTitle,
      @NonNull ImageView halfMileAdd, @NonNull LinearLayout halfMileButton,
      @NonNull TextView halfMileDesc, @NonNull ImageView halfMileIcon, @NonNull TextView halfMileTitle,
      @NonNull ImageView mallAdd, @NonNull LinearLayout mallButton, @NonNull TextView mallDesc,
      @NonNull ImageView mallIcon, @NonNull TextView mallTitle, @NonNull ImageView oneMileAdd,
      @NonNull LinearLayout oneMileButton, @NonNull TextView oneMileDesc,
      @NonNull ImageView oneMileIcon, @NonNull TextView oneMileTitle, @NonNull ImageView parkAdd,
      @NonNull LinearLayout parkButton, @NonNull TextView parkDesc, @NonNull ImageView parkIcon,
      @NonNull TextView parkTitle, @NonNull ImageView stairsAdd, @NonNull LinearLayout stairsButton,
      @NonNull TextView stairsDesc, @NonNull ImageView stairsIcon, @NonNull TextView stairsTitle,
      @NonNull LinearLayout stepsGoalBox, @NonNull ImageView stepsGoalIcon,
      @NonNull TextView stepsToGoText, @NonNull ImageView toStoreAdd,
      @NonNull LinearLayout toStoreButton, @NonNull TextView toStoreDesc,
      @NonNull ImageView toStoreIcon, @NonNull TextView toStoreTitle,
      @NonNull LinearLayout todayActivityHeader, @NonNull LinearLayout totalStepsContainer,
      @NonNull ImageView totalStepsIcon, @NonNull TextView totalStepsLabel,
      @NonNull TextView totalStepsValue, @NonNull TextView walksLabel,
      @NonNull LinearLayout walksListContainer, @NonNull LinearLayout walksSection) {
    // Plain assignments with no checks; the @NonNull contract rests on bind having validated each
    // argument.
    this.rootView = rootView;
    this.addStepsLabel = addStepsLabel;
    this.aroundBlockAdd = aroundBlockAdd;
    this.aroundBlockButton = aroundBlockButton;
    this.aroundBlockDesc = aroundBlockDesc;
    this.aroundBlockIcon = aroundBlockIcon;
    this.aroundBlockTitle = aroundBlockTitle;
    this.clearAllButton = clearAllButton;
    this.groceryAdd = groceryAdd;
    this.groceryButton = groceryButton;
    this.groceryDesc = groceryDesc;
    this.groceryIcon = groceryIcon;
    this.groceryTitle = groceryTitle;
    this.halfMileAdd = halfMileAdd;
    this.halfMileButton = halfMileButton;
    this.halfMileDesc = halfMileDesc;
    this.halfMileIcon = halfMileIcon;
    this.halfMileTitle = halfMileTitle;
    this.mallAdd = mallAdd;
    this.mallButton = mallButton;
    this.mallDesc = mallDesc;
    this.mallIcon = mallIcon;
    this.mallTitle = mallTitle;
    this.oneMileAdd = oneMileAdd;
    this.oneMileButton = oneMileButton;
    this.oneMileDesc = oneMileDesc;
    this.oneMileIcon = oneMileIcon;
    this.oneMileTitle = oneMileTitle;
    this.parkAdd = parkAdd;
    this.parkButton = parkButton;
    this.parkDesc = parkDesc;
    this.parkIcon = parkIcon;
    this.parkTitle = parkTitle;
    this.stairsAdd = stairsAdd;
    this.stairsButton = stairsButton;
    this.stairsDesc = stairsDesc;
    this.stairsIcon = stairsIcon;
    this.stairsTitle = stairsTitle;
    this.stepsGoalBox = stepsGoalBox;
    this.stepsGoalIcon = stepsGoalIcon;
    this.stepsToGoText = stepsToGoText;
    this.toStoreAdd = toStoreAdd;
    this.toStoreButton = toStoreButton;
    this.toStoreDesc = toStoreDesc;
    this.toStoreIcon = toStoreIcon;
    this.toStoreTitle = toStoreTitle;
    this.todayActivityHeader = todayActivityHeader;
    this.totalStepsContainer = totalStepsContainer;
    this.totalStepsIcon = totalStepsIcon;
    this.totalStepsLabel = totalStepsLabel;
    this.totalStepsValue = totalStepsValue;
    this.walksLabel = walksLabel;
    this.walksListContainer = walksListContainer;
    this.walksSection = walksSection;
  }

  /**
   * Returns the same root that bind received, already narrowed to LinearLayout, so callers can add
   * it to a container or set it as content without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStepCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout params from and the
    // root comes back detached; use the three-argument form when the view will go into a known
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStepCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can create matching layout params for the
    // root; attaching is left to the explicit addView below, so the root is never added twice
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.content_step_counter, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though root may already sit
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ContentStepCounterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each step assigns it before searching, so on a break
    // it names exactly the view that was not found.
    int id;
    // Labelled block used as a single failure exit: each failed lookup breaks out to the throw
    // below, while full success returns from inside the block.
    missingId: {
      id = R.id.addStepsLabel;
      // findChildViewById searches the children beneath rootView, not rootView itself, and returns
      // null when none carries the id. The result type is inferred from the variable, so a view of
      // another class under this id raises ClassCastException here rather than giving null.
      TextView addStepsLabel = ViewBindings.findChildViewById(rootView, id);
      if (addStepsLabel == null) {
        break missingId;
      }

      // Checks run in field order, so when several ids are missing only the first in this sequence
      // is reported; for example, if both aroundBlockAdd and walksSection are absent, the message
      // names aroundBlockAdd.
      id = R.id.aroundBlockAdd;
      ImageView aroundBlockAdd = ViewBindings.findChildViewById(rootView, id);
      if (aroundBlockAdd == null) {
        break missingId;
      }

      id = R.id.aroundBlockButton;
      LinearLayout aroundBlockButton = ViewBindings.findChildViewById(rootView, id);
      if (aroundBlockButton == null) {
        break missingId;
      }

      id = R.id.aroundBlockDesc;
      TextView aroundBlockDesc = ViewBindings.findChildViewById(rootView, id);
      if (aroundBlockDesc == null) {
        break missingId;
      }

      id = R.id.aroundBlockIcon;
      ImageView aroundBlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (aroundBlockIcon == null) {
        break missingId;
      }

      id = R.id.aroundBlockTitle;
      TextView aroundBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (aroundBlockTitle == null) {
        break missingId;
      }

      id = R.id.clearAllButton;
      TextView clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.groceryAdd;
      ImageView groceryAdd = ViewBindings.findChildViewById(rootView, id);
      if (groceryAdd == null) {
        break missingId;
      }

      id = R.id.groceryButton;
      LinearLayout groceryButton = ViewBindings.findChildViewById(rootView, id);
      if (groceryButton == null) {
        break missingId;
      }

      id = R.id.groceryDesc;
      TextView groceryDesc = ViewBindings.findChildViewById(rootView, id);
      if (groceryDesc == null) {
        break missingId;
      }

      id = R.id.groceryIcon;
      ImageView groceryIcon = ViewBindings.findChildViewById(rootView, id);
      if (groceryIcon == null) {
        break missingId;
      }

      id = R.id.groceryTitle;
      TextView groceryTitle = ViewBindings.findChildViewById(rootView, id);
      if (groceryTitle == null) {
        break missingId;
      }

      id = R.id.halfMileAdd;
      ImageView halfMileAdd = ViewBindings.findChildViewById(rootView, id);
      if (halfMileAdd == null) {
        break missingId;
      }

      id = R.id.halfMileButton;
      LinearLayout halfMileButton = ViewBindings.findChildViewById(rootView, id);
      if (halfMileButton == null) {
        break missingId;
      }

      id = R.id.halfMileDesc;
      TextView halfMileDesc = ViewBindings.findChildViewById(rootView, id);
      if (halfMileDesc == null) {
        break missingId;
      }

      id = R.id.halfMileIcon;
      ImageView halfMileIcon = ViewBindings.findChildViewById(rootView, id);
      if (halfMileIcon == null) {
        break missingId;
      }

      id = R.id.halfMileTitle;
      TextView halfMileTitle = ViewBindings.findChildViewById(rootView, id);
      if (halfMileTitle == null) {
        break missingId;
      }

      id = R.id.mallAdd;
      ImageView mallAdd = ViewBindings.findChildViewById(rootView, id);
      if (mallAdd == null) {
        break missingId;
      }

      id = R.id.mallButton;
      LinearLayout mallButton = ViewBindings.findChildViewById(rootView, id);
      if (mallButton == null) {
        break missingId;
      }

      id = R.id.mallDesc;
      TextView mallDesc = ViewBindings.findChildViewById(rootView, id);
      if (mallDesc == null) {
        break missingId;
      }

      id = R.id.mallIcon;
      ImageView mallIcon = ViewBindings.findChildViewById(rootView, id);
      if (mallIcon == null) {
        break missingId;
      }

      id = R.id.mallTitle;
      TextView mallTitle = ViewBindings.findChildViewById(rootView, id);
      if (mallTitle == null) {
        break missingId;
      }

      id = R.id.oneMileAdd;
      ImageView oneMileAdd = ViewBindings.findChildViewById(rootView, id);
      if (oneMileAdd == null) {
        break missingId;
      }

      id = R.id.oneMileButton;
      LinearLayout oneMileButton = ViewBindings.findChildViewById(rootView, id);
      if (oneMileButton == null) {
        break missingId;
      }

      id = R.id.oneMileDesc;
      TextView oneMileDesc = ViewBindings.findChildViewById(rootView, id);
      if (oneMileDesc == null) {
        break missingId;
      }

      id = R.id.oneMileIcon;
      ImageView oneMileIcon = ViewBindings.findChildViewById(rootView, id);
      if (oneMileIcon == null) {
        break missingId;
      }

      id = R.id.oneMileTitle;
      TextView oneMileTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneMileTitle == null) {
        break missingId;
      }

      id = R.id.parkAdd;
      ImageView parkAdd = ViewBindings.findChildViewById(rootView, id);
      if (parkAdd == null) {
        break missingId;
      }

      id = R.id.parkButton;
      LinearLayout parkButton = ViewBindings.findChildViewById(rootView, id);
      if (parkButton == null) {
        break missingId;
      }

      id = R.id.parkDesc;
      TextView parkDesc = ViewBindings.findChildViewById(rootView, id);
      if (parkDesc == null) {
        break missingId;
      }

      id = R.id.parkIcon;
      ImageView parkIcon = ViewBindings.findChildViewById(rootView, id);
      if (parkIcon == null) {
        break missingId;
      }

      id = R.id.parkTitle;
      TextView parkTitle = ViewBindings.findChildViewById(rootView, id);
      if (parkTitle == null) {
        break missingId;
      }

      id = R.id.stairsAdd;
      ImageView stairsAdd = ViewBindings.findChildViewById(rootView, id);
      if (stairsAdd == null) {
        break missingId;
      }

      id = R.id.stairsButton;
      LinearLayout stairsButton = ViewBindings.findChildViewById(rootView, id);
      if (stairsButton == null) {
        break missingId;
      }

      id = R.id.stairsDesc;
      TextView stairsDesc = ViewBindings.findChildViewById(rootView, id);
      if (stairsDesc == null) {
        break missingId;
      }

      id = R.id.stairsIcon;
      ImageView stairsIcon = ViewBindings.findChildViewById(rootView, id);
      if (stairsIcon == null) {
        break missingId;
      }

      id = R.id.stairsTitle;
      TextView stairsTitle = ViewBindings.findChildViewById(rootView, id);
      if (stairsTitle == null) {
        break missingId;
      }

      id = R.id.stepsGoalBox;
      LinearLayout stepsGoalBox = ViewBindings.findChildViewById(rootView, id);
      if (stepsGoalBox == null) {
        break missingId;
      }

      id = R.id.stepsGoalIcon;
      ImageView stepsGoalIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepsGoalIcon == null) {
        break missingId;
      }

      id = R.id.stepsToGoText;
      TextView stepsToGoText = ViewBindings.findChildViewById(rootView, id);
      if (stepsToGoText == null) {
        break missingId;
      }

      id = R.id.toStoreAdd;
      ImageView toStoreAdd = ViewBindings.findChildViewById(rootView, id);
      if (toStoreAdd == null) {
        break missingId;
      }

      id = R.id.toStoreButton;
      LinearLayout toStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (toStoreButton == null) {
        break missingId;
      }

      id = R.id.toStoreDesc;
      TextView toStoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (toStoreDesc == null) {
        break missingId;
      }

      id = R.id.toStoreIcon;
      ImageView toStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (toStoreIcon == null) {
        break missingId;
      }

      id = R.id.toStoreTitle;
      TextView toStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (toStoreTitle == null) {
        break missingId;
      }

      id = R.id.todayActivityHeader;
      LinearLayout todayActivityHeader = ViewBindings.findChildViewById(rootView, id);
      if (todayActivityHeader == null) {
        break missingId;
      }

      id = R.id.totalStepsContainer;
      LinearLayout totalStepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalStepsContainer == null) {
        break missingId;
      }

      id = R.id.totalStepsIcon;
      ImageView totalStepsIcon = ViewBindings.findChildViewById(rootView, id);
      if (totalStepsIcon == null) {
        break missingId;
      }

      id = R.id.totalStepsLabel;
      TextView totalStepsLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalStepsLabel == null) {
        break missingId;
      }

      id = R.id.totalStepsValue;
      TextView totalStepsValue = ViewBindings.findChildViewById(rootView, id);
      if (totalStepsValue == null) {
        break missingId;
      }

      id = R.id.walksLabel;
      TextView walksLabel = ViewBindings.findChildViewById(rootView, id);
      if (walksLabel == null) {
        break missingId;
      }

      id = R.id.walksListContainer;
      LinearLayout walksListContainer = ViewBindings.findChildViewById(rootView, id);
      if (walksListContainer == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.walksSection;
      LinearLayout walksSection = ViewBindings.findChildViewById(rootView, id);
      if (walksSection == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root reaches
      // here and fails with ClassCastException, after all child lookups have already passed.
      return new ContentStepCounterBinding((LinearLayout) rootView, addStepsLabel, aroundBlockAdd,
          aroundBlockButton, aroundBlockDesc, aroundBlockIcon, aroundBlockTitle, clearAllButton,
          groceryAdd, groceryButton, groceryDesc, groceryIcon, groceryTitle, halfMileAdd,
          halfMileButton, halfMileDesc, halfMileIcon, halfMileTitle, mallAdd, mallButton, mallDesc,
          mallIcon, mallTitle, oneMileAdd, oneMileButton, oneMileDesc, oneMileIcon, oneMileTitle,
          parkAdd, parkButton, parkDesc, parkIcon, parkTitle, stairsAdd, stairsButton, stairsDesc,
          stairsIcon, stairsTitle, stepsGoalBox, stepsGoalIcon, stepsToGoText, toStoreAdd,
          toStoreButton, toStoreDesc, toStoreIcon, toStoreTitle, todayActivityHeader,
          totalStepsContainer, totalStepsIcon, totalStepsLabel, totalStepsValue, walksLabel,
          walksListContainer, walksSection);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing walksSection
    // yields com.belrebex.wehealthnew:id/walksSection in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout that lacks a required view fails at bind time
    // rather than at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
