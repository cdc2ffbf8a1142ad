/*
 * Wraps the dialog_invite_provider layout in a typed holder for its root LinearLayout and five
 * child views. Both inflate overloads build the view tree and then pass its root to bind. bind
 * looks up each child by id in a fixed order. It either builds the holder or throws, naming the
 * first id it could not find, so a returned instance never has a null field.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.dialog_invite_provider, whose root is a LinearLayout.
 */
public final class DialogInviteProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView invte;

  @NonNull
  public final RecyclerView memberRecycler;

  @NonNull
  public final TextView newProvider;

  @NonNull
  public final EditText search;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a view.
   */
  private DialogInviteProviderBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView invte, @NonNull RecyclerView memberRecycler, @NonNull TextView newProvider,
      @NonNull EditText search) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.invte = invte;
    this.memberRecycler = memberRecycler;
    this.newProvider = newProvider;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is returned detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for the root from that
    // parent without adding it, so the add below happens only when the caller asks for it.
    View root = inflater.inflate(R.layout.dialog_invite_provider, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteProviderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, so if both invte and search are absent, the exception names
      // invte and search is never tried.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      id = R.id.newProvider;
      TextView newProvider = ViewBindings.findChildViewById(rootView, id);
      if (newProvider == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type fails here
      // with ClassCastException.
      return new DialogInviteProviderBinding((LinearLayout) rootView, cancel, invte, memberRecycler,
          newProvider, search);
    }
    // id still holds the id that failed, and getResourceName turns it into a package:type/entry
    // string ending in something like id/invte for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
