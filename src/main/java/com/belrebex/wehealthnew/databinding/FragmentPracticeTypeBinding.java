/*
 * Binds the fragment_practice_type layout and exposes six required child views: an ImageView, two
 * Buttons, two LinearLayouts and a TextView. inflate creates the tree, optionally adds it to a
 * parent and hands it to bind. bind looks the ids up one by one and returns a complete binding, or
 * throws naming the first id that is absent.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.fragment_practice_type, whose root is a LinearLayout.
 */
public final class FragmentPracticeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button createButton;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final LinearLayout joinPractice;

  @NonNull
  public final LinearLayout newPractice;

  @NonNull
  public final TextView title;

  /**
   * Private; instances come only from bind after every view has been found, so all six public
   * fields are non-null.
   */
  private FragmentPracticeTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button createButton, @NonNull Button joinButton, @NonNull LinearLayout joinPractice,
      @NonNull LinearLayout newPractice, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.createButton = createButton;
    this.joinButton = joinButton;
    this.joinPractice = joinPractice;
    this.newPractice = newPractice;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent is handled separately below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_practice_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      // Each found view is held in a local until all lookups pass, and none is stored in a field
      // before the constructor runs, so a failure leaves no partial binding.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.createButton;
      Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.joinButton;
      Button joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.joinPractice;
      // joinPractice and newPractice are looked up as LinearLayouts, apart from the root
      // LinearLayout; a view of another class under either id raises ClassCastException at the
      // assignment.
      LinearLayout joinPractice = ViewBindings.findChildViewById(rootView, id);
      if (joinPractice == null) {
        break missingId;
      }

      id = R.id.newPractice;
      LinearLayout newPractice = ViewBindings.findChildViewById(rootView, id);
      if (newPractice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The two Button arguments and the two LinearLayout arguments share types, so swapping
      // createButton and joinButton, or joinPractice and newPractice, would still compile; keep
      // the order matching the parameter list.
      return new FragmentPracticeTypeBinding((LinearLayout) rootView, back, createButton,
          joinButton, joinPractice, newPractice, title);
    }
    // For example, if title is the only id missing, the five earlier lookups pass, id is left at
    // R.id.title, and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
