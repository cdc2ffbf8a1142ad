/*
 * Binds the dialog_invite_caregiver layout to six typed views plus the root LinearLayout: the
 * cancel, invte and newCaregiver TextViews, the enterEdit field, the memberRecycler list and the
 * mobileCheck box. Either inflate overload passes the root to bind. bind finds the children in the
 * order cancel, enterEdit, invte, memberRecycler, mobileCheck, newCaregiver and throws at the
 * first one absent. A binding is built only after all six are found, so none of its fields is
 * null.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

/**
 * Binding for R.layout.dialog_invite_caregiver, whose root is a LinearLayout.
 */
public final class DialogInviteCaregiverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as the project's customView.EditText, not android.widget.EditText, so the layout must
   * use that class under R.id.enterEdit or bind throws ClassCastException.
   */
  @NonNull
  public final EditText enterEdit;

  @NonNull
  public final TextView invte;

  /**
   * Only found here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView memberRecycler;

  @NonNull
  public final CheckBox mobileCheck;

  @NonNull
  public final TextView newCaregiver;

  private DialogInviteCaregiverBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText enterEdit, @NonNull TextView invte, @NonNull RecyclerView memberRecycler,
      @NonNull CheckBox mobileCheck, @NonNull TextView newCaregiver) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.enterEdit = enterEdit;
    this.invte = invte;
    this.memberRecycler = memberRecycler;
    this.mobileCheck = mobileCheck;
    this.newCaregiver = newCaregiver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteCaregiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteCaregiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, when requested, is done by the addView
    // below so bind gets the layout root.
    View root = inflater.inflate(R.layout.dialog_invite_caregiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteCaregiverBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.enterEdit;
      EditText enterEdit = ViewBindings.findChildViewById(rootView, id);
      if (enterEdit == null) {
        break missingId;
      }

      id = R.id.invte;
      TextView invte = ViewBindings.findChildViewById(rootView, id);
      if (invte == null) {
        break missingId;
      }

      id = R.id.memberRecycler;
      RecyclerView memberRecycler = ViewBindings.findChildViewById(rootView, id);
      if (memberRecycler == null) {
        break missingId;
      }

      id = R.id.mobileCheck;
      CheckBox mobileCheck = ViewBindings.findChildViewById(rootView, id);
      if (mobileCheck == null) {
        break missingId;
      }

      id = R.id.newCaregiver;
      TextView newCaregiver = ViewBindings.findChildViewById(rootView, id);
      if (newCaregiver == null) {
        break missingId;
      }

      return new DialogInviteCaregiverBinding((LinearLayout) rootView, cancel, enterEdit, invte,
          memberRecycler, mobileCheck, newCaregiver);
    }
    // Example: if cancel, enterEdit and invte resolve but memberRecycler does not, id is
    // R.id.memberRecycler, the message names it, and mobileCheck and newCaregiver are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
