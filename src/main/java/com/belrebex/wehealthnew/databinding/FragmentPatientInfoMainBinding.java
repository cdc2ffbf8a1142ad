/*
 * Binds the fragment_patient_info_main layout to typed fields. Either inflate overload builds the
 * view tree from that layout and hands its root to bind. bind finds ten required child views by id
 * and stores them, together with the ConstraintLayout root, in final fields. A caller may instead
 * call bind on a tree it already holds. In every path a missing view ends in a
 * NullPointerException that names its id, so no binding is ever returned with only some fields
 * filled.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentPatientInfoMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the passed view to ConstraintLayout,
   * so the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout call;

  @NonNull
  public final LinearLayout chat;

  @NonNull
  public final ImageView dots;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Found by id like the other fields. bind only checks that it exists, not what it holds.
   */
  @NonNull
  public final FragmentContainerView patientInfoHostFragment;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final RecyclerView tabRecycler;

  @NonNull
  public final TextView timerText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores them.
   */
  private FragmentPatientInfoMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout call, @NonNull LinearLayout chat, @NonNull ImageView dots,
      @NonNull ImageView editButton, @NonNull LinearLayout linearLayout4,
      @NonNull FragmentContainerView patientInfoHostFragment, @NonNull ImageView pauseButton,
      @NonNull RecyclerView tabRecycler, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.back = back;
    this.call = call;
    this.chat = chat;
    this.dots = dots;
    this.editButton = editButton;
    this.linearLayout4 = linearLayout4;
    this.patientInfoHostFragment = patientInfoHostFragment;
    this.pauseButton = pauseButton;
    this.tabRecycler = tabRecycler;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientInfoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientInfoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the inflater can build the
    // root's layout params from it while attaching stays under this method's control. parent is
    // dereferenced only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_patient_info_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientInfoMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found. Lookups run in field order: with both call and timer_text missing, only call
    // is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.call;
      LinearLayout call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.chat;
      LinearLayout chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.dots;
      ImageView dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.patient_info_host_fragment;
      FragmentContainerView patientInfoHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (patientInfoHostFragment == null) {
        break missingId;
      }

      id = R.id.pause_button;
      ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.tab_recycler;
      RecyclerView tabRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tabRecycler == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if bind was
      // given a root that is not a ConstraintLayout.
      return new FragmentPatientInfoMainBinding((ConstraintLayout) rootView, back, call, chat, dots,
          editButton, linearLayout4, patientInfoHostFragment, pauseButton, tabRecycler, timerText);
    }
    // getResourceName gives the package:type/entry form. For example, if the pause button is
    // absent the message ends in com.belrebex.wehealthnew:id/pause_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
