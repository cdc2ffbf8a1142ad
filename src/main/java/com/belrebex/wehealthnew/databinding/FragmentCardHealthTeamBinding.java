/*
 * Holds typed references to the views of the fragment_card_health_team layout, so callers can
 * reach them without looking each one up. An instance comes from one of the inflate methods, which
 * build the view tree and pass it to bind, or from calling bind directly on a tree that already
 * exists. bind fetches eight child views by id in a fixed order and throws at the first one it
 * cannot find. Only when all eight are found does bind pass them, with the root, to the private
 * constructor. Every reference is final, so an instance stays tied to the one tree it was bound
 * to.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentCardHealthTeamBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RadioButton caregiver;

  @NonNull
  public final LinearLayout invite;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final RecyclerView membersRecycler;

  @NonNull
  public final RadioButton provider;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textView62;

  /**
   * Private, so bind is the only place an instance is built, and only after every lookup has
   * succeeded.
   */
  private FragmentCardHealthTeamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RadioButton caregiver, @NonNull LinearLayout invite, @NonNull TextView inviteText,
      @NonNull RecyclerView membersRecycler, @NonNull RadioButton provider,
      @NonNull RadioGroup radioGroup, @NonNull TextView textView62) {
    this.rootView = rootView;
    this.back = back;
    this.caregiver = caregiver;
    this.invite = invite;
    this.inviteText = inviteText;
    this.membersRecycler = membersRecycler;
    this.provider = provider;
    this.radioGroup = radioGroup;
    this.textView62 = textView62;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardHealthTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardHealthTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout parameters for the new root
    // here. The attach itself happens through addView below.
    View root = inflater.inflate(R.layout.fragment_card_health_team, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with null this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardHealthTeamBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The block can be left early only through break. The return inside it is its normal exit, so
    // the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.caregiver;
      RadioButton caregiver = ViewBindings.findChildViewById(rootView, id);
      if (caregiver == null) {
        break missingId;
      }

      id = R.id.invite;
      LinearLayout invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.inviteText;
      TextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.membersRecycler;
      RecyclerView membersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (membersRecycler == null) {
        break missingId;
      }

      id = R.id.provider;
      RadioButton provider = ViewBindings.findChildViewById(rootView, id);
      if (provider == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentCardHealthTeamBinding((ConstraintLayout) rootView, back, caregiver, invite,
          inviteText, membersRecycler, provider, radioGroup, textView62);
    }
    // Turns the numeric id into its full resource name for the message, for example a name ending
    // in id/caregiver when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
