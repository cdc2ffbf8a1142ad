/*
 * Exposes the views of the item_participant layout: three ImageViews and three TextViews under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind looks up call, chat,
 * group, image, name and role in that order. It builds the immutable holder only when all six
 * exist; otherwise it throws a NullPointerException naming the first missing id. Callers read the
 * public fields to fill and wire one row, and use getRoot to place it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.item_participant, whose root is a LinearLayout.
 */
public final class ItemParticipantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView call;

  @NonNull
  public final ImageView chat;

  @NonNull
  public final TextView group;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView role;

  private ItemParticipantBinding(@NonNull LinearLayout rootView, @NonNull ImageView call,
      @NonNull ImageView chat, @NonNull TextView group, @NonNull ImageView image,
      @NonNull TextView name, @NonNull TextView role) {
    this.rootView = rootView;
    this.call = call;
    this.chat = chat;
    this.group = group;
    this.image = image;
    this.name = name;
    this.role = role;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deliberately left to addView after inflation, so bind always receives the item
    // root rather than the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipantBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id changes before each lookup, so a break leaves it on the failing view. If call, chat and
    // group are found but image is not, the message ends in com.belrebex.wehealthnew:id/image, and
    // name and role are never checked.
    missingId: {
      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.chat;
      ImageView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.group;
      TextView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root must be a LinearLayout for
      // this cast to succeed.
      return new ItemParticipantBinding((LinearLayout) rootView, call, chat, group, image, name,
          role);
    }
    // Resolves the failing id to its package:type/name form for the exception message; no holder
    // is created on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
