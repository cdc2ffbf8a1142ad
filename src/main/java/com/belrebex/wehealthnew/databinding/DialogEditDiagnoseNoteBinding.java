/*
 * Binds the diagnosis note editing dialog: six free-text EditText inputs, a completion text with
 * its error text, a date button row, an image and the cancel, save and title views, among others.
 * inflate reads R.layout.dialog_edit_diagnose_note and delegates to bind, which resolves fifteen
 * ids in a fixed order. All fifteen must exist; otherwise bind throws, naming the first gap. On
 * success the private constructor stores the references, and the holder stays unchanged
 * afterwards.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

/**
 * Field names come from the layout ids by dropping underscores and capitalising the next letter,
 * so community_social_services_order becomes communitySocialServicesOrder, while completionError
 * and dateButton keep their ids unchanged.
 */
public final class DialogEditDiagnoseNoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText communitySocialServicesOrder;

  @NonNull
  public final TextView completion;

  @NonNull
  public final TextView completionError;

  @NonNull
  public final EditText coordinationOfCare;

  @NonNull
  public final LinearLayout dateButton;

  @NonNull
  public final ImageView imageView55;

  @NonNull
  public final ScrollView ns;

  @NonNull
  public final EditText plannedInterventions;

  @NonNull
  public final EditText prognosis;

  @NonNull
  public final TextView save;

  @NonNull
  public final EditText symptomManagement;

  @NonNull
  public final View textView49;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText treatmentGoals;

  /**
   * Sixteen parameters, the root plus one per looked-up view, copied straight into the matching
   * final fields.
   */
  private DialogEditDiagnoseNoteBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull EditText communitySocialServicesOrder, @NonNull TextView completion,
      @NonNull TextView completionError, @NonNull EditText coordinationOfCare,
      @NonNull LinearLayout dateButton, @NonNull ImageView imageView55, @NonNull ScrollView ns,
      @NonNull EditText plannedInterventions, @NonNull EditText prognosis, @NonNull TextView save,
      @NonNull EditText symptomManagement, @NonNull View textView49, @NonNull TextView title,
      @NonNull EditText treatmentGoals) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.communitySocialServicesOrder = communitySocialServicesOrder;
    this.completion = completion;
    this.completionError = completionError;
    this.coordinationOfCare = coordinationOfCare;
    this.dateButton = dateButton;
    this.imageView55 = imageView55;
    this.ns = ns;
    this.plannedInterventions = plannedInterventions;
    this.prognosis = prognosis;
    this.save = save;
    this.symptomManagement = symptomManagement;
    this.textView49 = textView49;
    this.title = title;
    this.treatmentGoals = treatmentGoals;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditDiagnoseNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no container, the root is neither
    // attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditDiagnoseNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root's layout attributes be
    // resolved for that parent, while the addView decision is left to attachToParent.
    View root = inflater.inflate(R.layout.dialog_edit_diagnose_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the dialog's root, since lookups search beneath it; passing a child view
   * would miss the ids outside it and throw.
   */
  @NonNull
  public static DialogEditDiagnoseNoteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; any null result jumps past the constructor to the error
    // path, so no partially filled holder can exist.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.community_social_services_order;
      EditText communitySocialServicesOrder = ViewBindings.findChildViewById(rootView, id);
      if (communitySocialServicesOrder == null) {
        break missingId;
      }

      id = R.id.completion;
      TextView completion = ViewBindings.findChildViewById(rootView, id);
      if (completion == null) {
        break missingId;
      }

      // The only camelCase id among the text views here; the field name equals the id as is.
      id = R.id.completionError;
      TextView completionError = ViewBindings.findChildViewById(rootView, id);
      if (completionError == null) {
        break missingId;
      }

      id = R.id.coordination_of_care;
      EditText coordinationOfCare = ViewBindings.findChildViewById(rootView, id);
      if (coordinationOfCare == null) {
        break missingId;
      }

      id = R.id.dateButton;
      LinearLayout dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.imageView55;
      ImageView imageView55 = ViewBindings.findChildViewById(rootView, id);
      if (imageView55 == null) {
        break missingId;
      }

      id = R.id.ns;
      ScrollView ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.planned_interventions;
      EditText plannedInterventions = ViewBindings.findChildViewById(rootView, id);
      if (plannedInterventions == null) {
        break missingId;
      }

      id = R.id.prognosis;
      EditText prognosis = ViewBindings.findChildViewById(rootView, id);
      if (prognosis == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.symptom_management;
      EditText symptomManagement = ViewBindings.findChildViewById(rootView, id);
      if (symptomManagement == null) {
        break missingId;
      }

      id = R.id.textView49;
      View textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.treatment_goals;
      EditText treatmentGoals = ViewBindings.findChildViewById(rootView, id);
      if (treatmentGoals == null) {
        break missingId;
      }

      // The six EditText arguments share one type, so their order here is checked only by matching
      // names against the constructor signature.
      return new DialogEditDiagnoseNoteBinding((FrameLayout) rootView, cancel,
          communitySocialServicesOrder, completion, completionError, coordinationOfCare,
          dateButton, imageView55, ns, plannedInterventions, prognosis, save, symptomManagement,
          textView49, title, treatmentGoals);
    }
    // With R.id.ns missing, for instance, the first seven lookups succeed, id is left at R.id.ns,
    // and the exception message ends with :id/ns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
