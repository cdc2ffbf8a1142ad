/*
 * Turns one layout resource into an object that holds its root and seven required child views,
 * each in its own final field. Either inflate overload builds the view tree and passes it to bind;
 * bind can also take a tree built elsewhere. bind looks each child up by id in a fixed order. It
 * stops at the first one that is absent and throws with that id's resource name, so callers never
 * get a partly filled object.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.google.android.material.chip.ChipGroup;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance exists.
 */
public final class FragmentPatientNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final LinearLayout newNote;

  @NonNull
  public final RecyclerView noteRecycler;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  private FragmentPatientNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ImageView imageView32, @NonNull LinearLayout newNote,
      @NonNull RecyclerView noteRecycler, @NonNull TextView textView47,
      @NonNull TextView textView48) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.horizontalScrollView = horizontalScrollView;
    this.imageView32 = imageView32;
    this.newNote = newNote;
    this.noteRecycler = noteRecycler;
    this.textView47 = textView47;
    this.textView48 = textView48;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and
   * stays unattached.
   */
  @NonNull
  public static FragmentPatientNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but false for attaching, so it can size the root for that
    // parent; whether to attach is decided below.
    View root = inflater.inflate(R.layout.fragment_patient_notes, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientNotesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are absent the error names the earliest
    // one; with textView47 and textView48 both missing, the message cites textView47.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.new_note;
      LinearLayout newNote = ViewBindings.findChildViewById(rootView, id);
      if (newNote == null) {
        break missingId;
      }

      id = R.id.noteRecycler;
      RecyclerView noteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (noteRecycler == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentPatientNotesBinding((ConstraintLayout) rootView, chipGroup,
          horizontalScrollView, imageView32, newNote, noteRecycler, textView47, textView48);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // that number into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
