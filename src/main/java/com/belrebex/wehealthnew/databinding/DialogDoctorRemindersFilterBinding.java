/*
 * Wraps the reminders filter dialog layout in a typed holder, so callers reach its buttons,
 * labels, rows and two RecyclerViews through final fields instead of repeated id lookups. Control
 * runs from inflate to bind. inflate builds the view tree from
 * R.layout.dialog_doctor_reminders_filter, optionally adds it to a parent, and hands the root to
 * bind. bind resolves all eighteen child ids in a fixed order and throws at the first absent one;
 * otherwise it calls the private constructor. The resulting object holds no state besides these
 * view references and never changes them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Every public field is final and non-null once construction succeeds, because bind refuses to
 * build an instance unless each lookup found a view.
 */
public final class DialogDoctorRemindersFilterBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts whatever root it receives to FrameLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button apply;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView clear;

  @NonNull
  public final ImageView forButton;

  @NonNull
  public final TextView forName;

  @NonNull
  public final RecyclerView forRecycler;

  @NonNull
  public final LinearLayout patient;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final LinearLayout reminderFor;

  @NonNull
  public final View textView49;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout type;

  @NonNull
  public final ImageView typeButton;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final RecyclerView typeRecycler;

  /**
   * Private, so bind is the only way to obtain an instance; it just stores the references in the
   * order bind passes them.
   */
  private DialogDoctorRemindersFilterBinding(@NonNull FrameLayout rootView, @NonNull Button apply,
      @NonNull TextView cancel, @NonNull TextView clear, @NonNull ImageView forButton,
      @NonNull TextView forName, @NonNull RecyclerView forRecycler, @NonNull LinearLayout patient,
      @NonNull TextView patientName, @NonNull LinearLayout reminderFor, @NonNull View textView49,
      @NonNull TextView textView51, @NonNull TextView textView54, @NonNull TextView textView57,
      @NonNull TextView title, @NonNull LinearLayout type, @NonNull ImageView typeButton,
      @NonNull TextView typeName, @NonNull RecyclerView typeRecycler) {
    this.rootView = rootView;
    this.apply = apply;
    this.cancel = cancel;
    this.clear = clear;
    this.forButton = forButton;
    this.forName = forName;
    this.forRecycler = forRecycler;
    this.patient = patient;
    this.patientName = patientName;
    this.reminderFor = reminderFor;
    this.textView49 = textView49;
    this.textView51 = textView51;
    this.textView54 = textView54;
    this.textView57 = textView57;
    this.title = title;
    this.type = type;
    this.typeButton = typeButton;
    this.typeName = typeName;
    this.typeRecycler = typeRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params generated from a container
   * and is left detached.
   */
  @NonNull
  public static DialogDoctorRemindersFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoctorRemindersFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params for the root, and
    // any attaching happens separately on the next lines.
    View root = inflater.inflate(R.layout.dialog_doctor_reminders_filter, parent, false);
    // parent is dereferenced in this branch, so a caller asking for attachment must supply a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoctorRemindersFilterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw below.
    missingId: {
      id = R.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.for_button;
      ImageView forButton = ViewBindings.findChildViewById(rootView, id);
      if (forButton == null) {
        break missingId;
      }

      id = R.id.for_name;
      TextView forName = ViewBindings.findChildViewById(rootView, id);
      if (forName == null) {
        break missingId;
      }

      id = R.id.for_recycler;
      RecyclerView forRecycler = ViewBindings.findChildViewById(rootView, id);
      if (forRecycler == null) {
        break missingId;
      }

      id = R.id.patient;
      LinearLayout patient = ViewBindings.findChildViewById(rootView, id);
      if (patient == null) {
        break missingId;
      }

      id = R.id.patient_name;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.reminder_for;
      LinearLayout reminderFor = ViewBindings.findChildViewById(rootView, id);
      if (reminderFor == null) {
        break missingId;
      }

      id = R.id.textView49;
      View textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      LinearLayout type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_button;
      ImageView typeButton = ViewBindings.findChildViewById(rootView, id);
      if (typeButton == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.type_recycler;
      RecyclerView typeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycler == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new DialogDoctorRemindersFilterBinding((FrameLayout) rootView, apply, cancel, clear,
          forButton, forName, forRecycler, patient, patientName, reminderFor, textView49,
          textView51, textView54, textView57, title, type, typeButton, typeName, typeRecycler);
    }
    // getResourceName gives the full package:type/entry name, so a layout lacking the apply button
    // yields a message ending in :id/apply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
