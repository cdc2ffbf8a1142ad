/*
 * Gives typed access to eleven child views of the fragment_role layout, so callers skip repeated
 * id lookups. Both inflate methods inflate the layout and end in bind, and a caller that already
 * has an inflated root can call bind directly. bind looks up each id under the root in a fixed
 * order and builds the object only when every view is present. Otherwise it throws, naming the
 * first id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentRoleBinding implements ViewBinding {
  /**
   * Holds the exact root given to bind. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final LinearLayout doctor;

  @NonNull
  public final ImageView imageView64;

  @NonNull
  public final ImageView imageView65;

  /**
   * Typed as a plain View, so only the base View API is reachable through this field without a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout patient;

  @NonNull
  public final TextView textView163;

  @NonNull
  public final TextView textView171;

  @NonNull
  public final TextView textView172;

  /**
   * Private, so instances come only from bind, which supplies a found view for every parameter.
   * Because the fields are final, each public field is non-null for the life of the object.
   */
  private FragmentRoleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull CardView cardView, @NonNull CardView cardView1, @NonNull LinearLayout doctor,
      @NonNull ImageView imageView64, @NonNull ImageView imageView65, @NonNull View line,
      @NonNull LinearLayout patient, @NonNull TextView textView163, @NonNull TextView textView171,
      @NonNull TextView textView172) {
    this.rootView = rootView;
    this.back = back;
    this.cardView = cardView;
    this.cardView1 = cardView1;
    this.doctor = doctor;
    this.imageView64 = imageView64;
    this.imageView65 = imageView65;
    this.line = line;
    this.patient = patient;
    this.textView163 = textView163;
    this.textView171 = textView171;
    this.textView172 = textView172;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build the root's layout params from,
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only decides the root's layout params,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_role, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoleBinding bind(@NonNull View rootView) {
    // Each lookup records its id and leaves the block on the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.doctor;
      LinearLayout doctor = ViewBindings.findChildViewById(rootView, id);
      if (doctor == null) {
        break missingId;
      }

      id = R.id.imageView64;
      ImageView imageView64 = ViewBindings.findChildViewById(rootView, id);
      if (imageView64 == null) {
        break missingId;
      }

      id = R.id.imageView65;
      ImageView imageView65 = ViewBindings.findChildViewById(rootView, id);
      if (imageView65 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.patient;
      LinearLayout patient = ViewBindings.findChildViewById(rootView, id);
      if (patient == null) {
        break missingId;
      }

      id = R.id.textView163;
      TextView textView163 = ViewBindings.findChildViewById(rootView, id);
      if (textView163 == null) {
        break missingId;
      }

      id = R.id.textView171;
      TextView textView171 = ViewBindings.findChildViewById(rootView, id);
      if (textView171 == null) {
        break missingId;
      }

      id = R.id.textView172;
      TextView textView172 = ViewBindings.findChildViewById(rootView, id);
      if (textView172 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentRoleBinding((ConstraintLayout) rootView, back, cardView, cardView1, doctor,
          imageView64, imageView65, line, patient, textView163, textView171, textView172);
    }
    // id still holds the lookup that failed. If back and cardView are found but cardView1 is not,
    // the name resolved here is the one for R.id.cardView1, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
