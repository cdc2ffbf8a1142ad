/*
 * Binds the activity_practice_devices layout, whose root is a ConstraintLayout holding a CheckBox,
 * an EditText, two images, two text views and a RecyclerView. Both inflate overloads end in bind.
 * It checks seven ids in order and throws naming the first one absent, or hands every view to the
 * private constructor. The fields are final, so a binding always refers to the single tree it was
 * built from.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.activity_practice_devices, whose root is a ConstraintLayout.
 */
public final class ActivityPracticeDevicesBinding implements ViewBinding {
  /**
   * A ConstraintLayout here, unlike the LinearLayout roots of the other measure and history
   * screens, so getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CheckBox, so it carries checked state. Its listener is not attached in this type.
   */
  @NonNull
  public final CheckBox assignCheck;

  @NonNull
  public final ImageView back;

  /**
   * A TextView used by its id name cancel. Any click handling is set outside this type.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView count;

  @NonNull
  public final RecyclerView devicesRecycler;

  /**
   * An EditText, so its text is editable and read by the code that uses the binding. Nothing here
   * reads or filters it.
   */
  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchButton;

  /**
   * Stores the seven views that bind checked, in the same order as the lookups.
   */
  private ActivityPracticeDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox assignCheck, @NonNull ImageView back, @NonNull TextView cancel,
      @NonNull TextView count, @NonNull RecyclerView devicesRecycler, @NonNull EditText search,
      @NonNull ImageView searchButton) {
    this.rootView = rootView;
    this.assignCheck = assignCheck;
    this.back = back;
    this.cancel = cancel;
    this.count = count;
    this.devicesRecycler = devicesRecycler;
    this.search = search;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. The inflated root is returned and attached manually
    // when requested, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.activity_practice_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeDevicesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each lookup is tried in turn. If search is absent but everything before it is found, id
    // stays at R.id.search and searchButton is never looked up.
    missingId: {
      id = R.id.assignCheck;
      CheckBox assignCheck = ViewBindings.findChildViewById(rootView, id);
      if (assignCheck == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.devicesRecycler;
      RecyclerView devicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (devicesRecycler == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A root of any other class throws ClassCastException
      // after all lookups pass.
      return new ActivityPracticeDevicesBinding((ConstraintLayout) rootView, assignCheck, back,
          cancel, count, devicesRecycler, search, searchButton);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
