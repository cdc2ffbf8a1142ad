/*
 * Gives typed access to the views of the R.layout.fragment_patient_chat layout, so each child is
 * looked up by id only once. Both inflate methods build the view tree and hand its root to bind.
 * bind finds every required child by id and calls the private constructor only when all twelve are
 * present; otherwise it throws naming the first missing id. getRoot returns the top LinearLayout
 * for the caller to show or attach.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentPatientChatBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it is given to LinearLayout, so a root of another
   * type fails with ClassCastException.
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

  @NonNull
  public final RadioGroup filter;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ConstraintLayout noChatsLayout;

  @NonNull
  public final RadioButton open;

  @NonNull
  public final SwipeRefreshLayout refreshChats;

  @NonNull
  public final TextView selectedText;

  @NonNull
  public final TextView textView80;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each field is non-null
   * for the life of the object.
   */
  private FragmentPatientChatBinding(@NonNull LinearLayout rootView, @NonNull RadioButton all,
      @NonNull ConstraintLayout chatsLayout, @NonNull RecyclerView chatsRecycler,
      @NonNull RadioButton closed, @NonNull RadioGroup filter, @NonNull ImageView imageView13,
      @NonNull ImageView imageView24, @NonNull ConstraintLayout noChatsLayout,
      @NonNull RadioButton open, @NonNull SwipeRefreshLayout refreshChats,
      @NonNull TextView selectedText, @NonNull TextView textView80) {
    this.rootView = rootView;
    this.all = all;
    this.chatsLayout = chatsLayout;
    this.chatsRecycler = chatsRecycler;
    this.closed = closed;
    this.filter = filter;
    this.imageView13 = imageView13;
    this.imageView24 = imageView24;
    this.noChatsLayout = noChatsLayout;
    this.open = open;
    this.refreshChats = refreshChats;
    this.selectedText = selectedText;
    this.textView80 = textView80;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build layout params from, so the
    // root's own layout attributes are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return the parent
    // rather than the inflated root, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_patient_chat, parent, false);
    // With attachToParent true and a null parent this addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in a fixed order, so that order decides which id the error names: if both
    // R.id.all and R.id.filter are absent, only R.id.all is reported.
    missingId: {
      id = R.id.all;
      // findChildViewById searches the root's children rather than the root itself, and returns
      // null when nothing with the id exists.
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

      id = R.id.refreshChats;
      SwipeRefreshLayout refreshChats = ViewBindings.findChildViewById(rootView, id);
      if (refreshChats == null) {
        break missingId;
      }

      id = R.id.selected_text;
      TextView selectedText = ViewBindings.findChildViewById(rootView, id);
      if (selectedText == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = ViewBindings.findChildViewById(rootView, id);
      if (textView80 == null) {
        break missingId;
      }

      // Reached only when no break was taken, i.e. all twelve views were found.
      return new FragmentPatientChatBinding((LinearLayout) rootView, all, chatsLayout, chatsRecycler,
          closed, filter, imageView13, imageView24, noChatsLayout, open, refreshChats, selectedText,
          textView80);
    }
    // getResourceName turns the numeric id into its "package:type/name" form, so the message shows
    // a readable name such as ".../chats_recycler" instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
