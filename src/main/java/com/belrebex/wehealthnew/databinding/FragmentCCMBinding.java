/*
 * Inflates the fragment_c_c_m layout and binds twelve of its children under a ConstraintLayout
 * root: a RecyclerView, an ImageView, three LinearLayouts, five TextViews and two plain Views. The
 * inflate methods feed bind, which checks every id in turn and yields either a complete binding or
 * a NullPointerException naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentCCMBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView diagnosesRecycler;

  @NonNull
  public final ImageView imageView32;

  /**
   * bind looks this field up as R.id.new_diagnose, the snake_case id, not as R.id.newDiagnose.
   */
  @NonNull
  public final LinearLayout newDiagnose;

  @NonNull
  public final LinearLayout preventionLayout;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView textView135;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView53;

  /**
   * Looked up as R.id.timer_text; the field name is the camelCase form of that id.
   */
  @NonNull
  public final TextView timerText;

  @NonNull
  public final LinearLayout toPrevention;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View view12;

  @NonNull
  public final View view19;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentCCMBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView diagnosesRecycler, @NonNull ImageView imageView32,
      @NonNull LinearLayout newDiagnose, @NonNull LinearLayout preventionLayout,
      @NonNull TextView textView118, @NonNull TextView textView135, @NonNull TextView textView48,
      @NonNull TextView textView53, @NonNull TextView timerText, @NonNull LinearLayout toPrevention,
      @NonNull View view12, @NonNull View view19) {
    this.rootView = rootView;
    this.diagnosesRecycler = diagnosesRecycler;
    this.imageView32 = imageView32;
    this.newDiagnose = newDiagnose;
    this.preventionLayout = preventionLayout;
    this.textView118 = textView118;
    this.textView135 = textView135;
    this.textView48 = textView48;
    this.textView53 = textView53;
    this.timerText = timerText;
    this.toPrevention = toPrevention;
    this.view12 = view12;
    this.view19 = view19;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCCMBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCCMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching waits for the flag, and attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_c_c_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCCMBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so a break leaves it on the failing view; if textView48 and
    // view19 were both absent, the block would exit at textView48 and only that id would appear in
    // the message.
    missingId: {
      id = R.id.diagnosesRecycler;
      RecyclerView diagnosesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (diagnosesRecycler == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.new_diagnose;
      LinearLayout newDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (newDiagnose == null) {
        break missingId;
      }

      id = R.id.preventionLayout;
      LinearLayout preventionLayout = ViewBindings.findChildViewById(rootView, id);
      if (preventionLayout == null) {
        break missingId;
      }

      id = R.id.textView118;
      TextView textView118 = ViewBindings.findChildViewById(rootView, id);
      if (textView118 == null) {
        break missingId;
      }

      id = R.id.textView135;
      TextView textView135 = ViewBindings.findChildViewById(rootView, id);
      if (textView135 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.toPrevention;
      LinearLayout toPrevention = ViewBindings.findChildViewById(rootView, id);
      if (toPrevention == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view19;
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException rather than
      // the missing-view error.
      return new FragmentCCMBinding((ConstraintLayout) rootView, diagnosesRecycler, imageView32,
          newDiagnose, preventionLayout, textView118, textView135, textView48, textView53,
          timerText, toPrevention, view12, view19);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
