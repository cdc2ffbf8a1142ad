/*
 * Gives typed references to the views of the fragment_chats layout, whose root is a LinearLayout
 * rather than the ConstraintLayout used by the other two bindings. It holds a RecyclerView, two
 * ConstraintLayouts named chatsLayout and noChatsLayout, a RadioGroup, three RadioButtons, three
 * ImageViews and three TextViews. inflate builds the tree and hands its root to bind. bind
 * performs thirteen lookups in a fixed order and throws at the first miss; otherwise it passes
 * every reference to the private constructor, which stores them in final fields.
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

public final class FragmentChatsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot gives callers LinearLayout methods and no ConstraintLayout
   * ones.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton all;

  @NonNull
  public final ConstraintLayout chatsLayout;

  @NonNull
  public final RecyclerView chatsRecycler;

  @NonNull
  public final RadioButton closed;

  /**
   * A RadioGroup here, although the same R.id.filter constant is an ImageView in
   * FragmentCardStatisticBinding. Each layout decides the type, and this declaration must agree
   * with fragment_chats.
   */
  @NonNull
  public final RadioGroup filter;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView newChat;

  @NonNull
  public final ConstraintLayout noChatsLayout;

  @NonNull
  public final RadioButton open;

  @NonNull
  public final TextView selectedText;

  @NonNull
  public final TextView textView178;

  /**
   * Shares the R.id.textView80 constant with FragmentCardStatisticBinding; the lookup is scoped to
   * this rootView, so the two never collide.
   */
  @NonNull
  public final TextView textView80;

  /**
   * Private so that only bind, after its null checks, can create instances. all, closed and open
   * share a type, as do the two ConstraintLayouts and the ImageViews, so the argument order must
   * match the call in bind exactly.
   */
  private FragmentChatsBinding(@NonNull LinearLayout rootView, @NonNull RadioButton all,
      @NonNull ConstraintLayout chatsLayout, @NonNull RecyclerView chatsRecycler,
      @NonNull RadioButton closed, @NonNull RadioGroup filter, @NonNull ImageView imageView13,
      @NonNull ImageView imageView24, @NonNull ImageView newChat,
      @NonNull ConstraintLayout noChatsLayout, @NonNull RadioButton open,
      @NonNull TextView selectedText, @NonNull TextView textView178, @NonNull TextView textView80) {
    this.rootView = rootView;
    this.all = all;
    this.chatsLayout = chatsLayout;
    this.chatsRecycler = chatsRecycler;
    this.closed = closed;
    this.filter = filter;
    this.imageView13 = imageView13;
    this.imageView24 = imageView24;
    this.newChat = newChat;
    this.noChatsLayout = noChatsLayout;
    this.open = open;
    this.selectedText = selectedText;
    this.textView178 = textView178;
    this.textView80 = textView80;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the returned view is always the LinearLayout root, which
    // bind later casts.
    View root = inflater.inflate(R.layout.fragment_chats, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example of the order: if the RecyclerView chats_recycler is missing, the lookups for all and
    // chats_layout have already succeeded, id holds R.id.chats_recycler, and the exception names
    // it even if later views are also absent.
    missingId: {
      id = R.id.all;
      RadioButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.chats_layout;
      ConstraintLayout chatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatsLayout == null) {
        break missingId;
      }

      id = R.id.chats_recycler;
      RecyclerView chatsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatsRecycler == null) {
        break missingId;
      }

      id = R.id.closed;
      RadioButton closed = ViewBindings.findChildViewById(rootView, id);
      if (closed == null) {
        break missingId;
      }

      id = R.id.filter;
      // Assigned to a RadioGroup, so a view of another type under this id fails with
      // ClassCastException here rather than a missing-view error.
      RadioGroup filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.new_chat;
      ImageView newChat = ViewBindings.findChildViewById(rootView, id);
      if (newChat == null) {
        break missingId;
      }

      id = R.id.no_chats_layout;
      ConstraintLayout noChatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noChatsLayout == null) {
        break missingId;
      }

      id = R.id.open;
      RadioButton open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.selected_text;
      TextView selectedText = ViewBindings.findChildViewById(rootView, id);
      if (selectedText == null) {
        break missingId;
      }

      id = R.id.textView178;
      TextView textView178 = ViewBindings.findChildViewById(rootView, id);
      if (textView178 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = ViewBindings.findChildViewById(rootView, id);
      if (textView80 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast needs the layout root to be a
      // LinearLayout; binding a view of another type throws ClassCastException here.
      return new FragmentChatsBinding((LinearLayout) rootView, all, chatsLayout, chatsRecycler,
          closed, filter, imageView13, imageView24, newChat, noChatsLayout, open, selectedText,
          textView178, textView80);
    }
    // Turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; fixing it and binding again may reveal the next
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
