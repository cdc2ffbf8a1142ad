/*
 * Holds typed references to the views of the note detail layout, so callers reach each child
 * without their own id lookups. Instances come only from bind, either on an existing view tree or
 * through the inflate overloads, which inflate R.layout.fragment_note_detail and then call bind.
 * bind looks up twenty child ids in a fixed order and either returns a binding with every field
 * filled or throws, naming the first id it could not find. The root must be a ConstraintLayout,
 * since bind casts it.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentNoteDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and exposed through getRoot, so the binding's
   * root type stays ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor. None is ever null,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView community;

  @NonNull
  public final TextView coordinationOfCare;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateOfCompletion;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView imageView54;

  @NonNull
  public final TextView plannedInterventions;

  @NonNull
  public final TextView prognosis;

  @NonNull
  public final TextView symptomeManagment;

  @NonNull
  public final TextView textView120;

  @NonNull
  public final TextView textView127;

  @NonNull
  public final TextView textView128;

  @NonNull
  public final TextView textView129;

  @NonNull
  public final TextView textView130;

  @NonNull
  public final TextView textView131;

  @NonNull
  public final TextView textView132;

  @NonNull
  public final TextView textView133;

  @NonNull
  public final TextView treatmentGoals;

  @NonNull
  public final TextView type;

  /**
   * Private, so bind is the only way to create a binding; it receives views that have already been
   * checked and only stores them.
   */
  private FragmentNoteDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView community, @NonNull TextView coordinationOfCare, @NonNull TextView date,
      @NonNull TextView dateOfCompletion, @NonNull ImageView edit, @NonNull ImageView imageView54,
      @NonNull TextView plannedInterventions, @NonNull TextView prognosis,
      @NonNull TextView symptomeManagment, @NonNull TextView textView120,
      @NonNull TextView textView127, @NonNull TextView textView128, @NonNull TextView textView129,
      @NonNull TextView textView130, @NonNull TextView textView131, @NonNull TextView textView132,
      @NonNull TextView textView133, @NonNull TextView treatmentGoals, @NonNull TextView type) {
    this.rootView = rootView;
    this.back = back;
    this.community = community;
    this.coordinationOfCare = coordinationOfCare;
    this.date = date;
    this.dateOfCompletion = dateOfCompletion;
    this.edit = edit;
    this.imageView54 = imageView54;
    this.plannedInterventions = plannedInterventions;
    this.prognosis = prognosis;
    this.symptomeManagment = symptomeManagment;
    this.textView120 = textView120;
    this.textView127 = textView127;
    this.textView128 = textView128;
    this.textView129 = textView129;
    this.textView130 = textView130;
    this.textView131 = textView131;
    this.textView132 = textView132;
    this.textView133 = textView133;
    this.treatmentGoals = treatmentGoals;
    this.type = type;
  }

  /**
   * Returns the same root view that bind received, typed as ConstraintLayout instead of plain
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching is left
    // to the flag so that bind always gets the inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_note_detail, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout. It finds each expected child by id, in the
   * order below, and builds the binding only if all twenty are present.
   */
  @NonNull
  public static FragmentNoteDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block. That skips the return and falls
    // through to the throw, with id still holding the id that failed.
    missingId: {
      // Lookups stop at the first miss. For example, if back and community are found but
      // coordination_of_care is not, id is R.id.coordination_of_care and the later ids are never
      // checked.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.community;
      TextView community = ViewBindings.findChildViewById(rootView, id);
      if (community == null) {
        break missingId;
      }

      id = R.id.coordination_of_care;
      TextView coordinationOfCare = ViewBindings.findChildViewById(rootView, id);
      if (coordinationOfCare == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_of_completion;
      TextView dateOfCompletion = ViewBindings.findChildViewById(rootView, id);
      if (dateOfCompletion == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.imageView54;
      ImageView imageView54 = ViewBindings.findChildViewById(rootView, id);
      if (imageView54 == null) {
        break missingId;
      }

      id = R.id.planned_interventions;
      TextView plannedInterventions = ViewBindings.findChildViewById(rootView, id);
      if (plannedInterventions == null) {
        break missingId;
      }

      id = R.id.prognosis;
      TextView prognosis = ViewBindings.findChildViewById(rootView, id);
      if (prognosis == null) {
        break missingId;
      }

      id = R.id.symptome_managment;
      TextView symptomeManagment = ViewBindings.findChildViewById(rootView, id);
      if (symptomeManagment == null) {
        break missingId;
      }

      id = R.id.textView120;
      TextView textView120 = ViewBindings.findChildViewById(rootView, id);
      if (textView120 == null) {
        break missingId;
      }

      id = R.id.textView127;
      TextView textView127 = ViewBindings.findChildViewById(rootView, id);
      if (textView127 == null) {
        break missingId;
      }

      id = R.id.textView128;
      TextView textView128 = ViewBindings.findChildViewById(rootView, id);
      if (textView128 == null) {
        break missingId;
      }

      id = R.id.textView129;
      TextView textView129 = ViewBindings.findChildViewById(rootView, id);
      if (textView129 == null) {
        break missingId;
      }

      id = R.id.textView130;
      TextView textView130 = ViewBindings.findChildViewById(rootView, id);
      if (textView130 == null) {
        break missingId;
      }

      id = R.id.textView131;
      TextView textView131 = ViewBindings.findChildViewById(rootView, id);
      if (textView131 == null) {
        break missingId;
      }

      id = R.id.textView132;
      TextView textView132 = ViewBindings.findChildViewById(rootView, id);
      if (textView132 == null) {
        break missingId;
      }

      id = R.id.textView133;
      TextView textView133 = ViewBindings.findChildViewById(rootView, id);
      if (textView133 == null) {
        break missingId;
      }

      id = R.id.treatment_goals;
      TextView treatmentGoals = ViewBindings.findChildViewById(rootView, id);
      if (treatmentGoals == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentNoteDetailBinding((ConstraintLayout) rootView, back, community,
          coordinationOfCare, date, dateOfCompletion, edit, imageView54, plannedInterventions,
          prognosis, symptomeManagment, textView120, textView127, textView128, textView129,
          textView130, textView131, textView132, textView133, treatmentGoals, type);
    }
    // Turns the failing id into its full resource name, in package:id/entry form, so the message
    // names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break above; a successful bind always returns before this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
