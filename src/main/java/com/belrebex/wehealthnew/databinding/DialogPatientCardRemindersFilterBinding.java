/*
 * Binds the reminders filter dialog layout to typed view references: inflate builds the tree from
 * R.layout.dialog_patient_card_reminders_filter, attaches it to a parent only on request, and
 * hands it to bind. bind finds all fifteen required children by id and passes them, with the
 * FrameLayout root, to the private constructor. Since bind is the only route to an instance, any
 * binding that exists has every public field non-null and taken from one root. A missing child
 * stops the lookups at that point and raises a NullPointerException naming its id, and no state is
 * shared between bindings.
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

public final class DialogPatientCardRemindersFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to FrameLayout only
   * after every child lookup has succeeded, so a layout with another root class fails with a
   * ClassCastException rather than the missing-view message.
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
  public final LinearLayout reminderFor;

  /**
   * Stored as plain View rather than TextView, so the layout may use any view class under this id,
   * and callers need a cast before using TextView methods on it.
   */
  @NonNull
  public final View textView49;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView54;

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
   * Called only from bind, after every lookup has returned non-null, so each field is assigned
   * exactly once with a view found under this same root.
   */
  private DialogPatientCardRemindersFilterBinding(@NonNull FrameLayout rootView,
      @NonNull Button apply, @NonNull TextView cancel, @NonNull TextView clear,
      @NonNull ImageView forButton, @NonNull TextView forName, @NonNull RecyclerView forRecycler,
      @NonNull LinearLayout reminderFor, @NonNull View textView49, @NonNull TextView textView51,
      @NonNull TextView textView54, @NonNull TextView title, @NonNull LinearLayout type,
      @NonNull ImageView typeButton, @NonNull TextView typeName,
      @NonNull RecyclerView typeRecycler) {
    this.rootView = rootView;
    this.apply = apply;
    this.cancel = cancel;
    this.clear = clear;
    this.forButton = forButton;
    this.forName = forName;
    this.forRecycler = forRecycler;
    this.reminderFor = reminderFor;
    this.textView49 = textView49;
    this.textView51 = textView51;
    this.textView54 = textView54;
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

  @NonNull
  public static DialogPatientCardRemindersFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPatientCardRemindersFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. A given parent only supplies layout params here, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.dialog_patient_card_reminders_filter, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPatientCardRemindersFilterBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.apply;
      // The generic lookup is cast to the declared type at this assignment, so a different view
      // class under this id throws ClassCastException here instead of reaching the missing-view
      // message.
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

      id = R.id.title;
      // Lookups run in a fixed order, so only the first missing id is reported: with clear and
      // title both absent, id still holds R.id.clear when the block is left.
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

      return new DialogPatientCardRemindersFilterBinding((FrameLayout) rootView, apply, cancel,
          clear, forButton, forName, forRecycler, reminderFor, textView49, textView51, textView54,
          title, type, typeButton, typeName, typeRecycler);
    }
    // id holds the id that failed, and getResourceName turns it into a package:type/entry string
    // such as com.belrebex.wehealthnew:id/apply for the message. The local variable may share the
    // label's name because labels and variables use separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
