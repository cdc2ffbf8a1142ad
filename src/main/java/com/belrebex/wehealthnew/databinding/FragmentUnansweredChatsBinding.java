/*
 * Binds the fragment_unanswered_chats layout. inflate builds it, and bind finds the chats_recycler
 * and refreshChats views beneath the FrameLayout root and hands them to the private constructor.
 * bind throws a NullPointerException naming the first of them it cannot find.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentUnansweredChatsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView chatsRecycler;

  /**
   * This SwipeRefreshLayout is a child found by ID, not the root, so getRoot() and this field are
   * different views.
   */
  @NonNull
  public final SwipeRefreshLayout refreshChats;

  private FragmentUnansweredChatsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView chatsRecycler, @NonNull SwipeRefreshLayout refreshChats) {
    this.rootView = rootView;
    this.chatsRecycler = chatsRecycler;
    this.refreshChats = refreshChats;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnansweredChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnansweredChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unanswered_chats, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnansweredChatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chats_recycler;
      RecyclerView chatsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatsRecycler == null) {
        break missingId;
      }

      // Looked up after chats_recycler, so if both are absent the error names chats_recycler.
      id = R.id.refreshChats;
      SwipeRefreshLayout refreshChats = ViewBindings.findChildViewById(rootView, id);
      if (refreshChats == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout happens only here, after both children were found.
      return new FragmentUnansweredChatsBinding((FrameLayout) rootView, chatsRecycler,
          refreshChats);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
