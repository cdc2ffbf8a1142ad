/*
 * Gives typed references to the views of the fragment_chat_and_calls layout: a ConstraintLayout
 * root holding a back ImageView, a RadioGroup, two RadioButtons, a TextView and a
 * FragmentContainerView. inflate builds the tree and calls bind. bind checks six ids in
 * declaration order and either returns an instance holding them in final fields or throws, naming
 * the first id it could not find.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentChatAndCallsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RadioButton calls;

  /**
   * The layout id is chat_or_calls_fragment; the field name is its camelCase form, so lookups must
   * use the underscored R.id constant.
   */
  @NonNull
  public final FragmentContainerView chatOrCallsFragment;

  @NonNull
  public final RadioButton chats;

  @NonNull
  public final RadioGroup tabs;

  @NonNull
  public final TextView textView3;

  /**
   * The argument order must match the call in bind. chats and calls are both RadioButtons, so
   * swapping them would compile but invert the tabs.
   */
  private FragmentChatAndCallsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RadioButton calls, @NonNull FragmentContainerView chatOrCallsFragment,
      @NonNull RadioButton chats, @NonNull RadioGroup tabs, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.back = back;
    this.calls = calls;
    this.chatOrCallsFragment = chatOrCallsFragment;
    this.chats = chats;
    this.tabs = tabs;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatAndCallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatAndCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand, so bind receives the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_chat_and_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatAndCallsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of these checks decides which id is reported when several are absent: back is
    // checked first, textView3 last.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.calls;
      RadioButton calls = ViewBindings.findChildViewById(rootView, id);
      if (calls == null) {
        break missingId;
      }

      id = R.id.chat_or_calls_fragment;
      FragmentContainerView chatOrCallsFragment = ViewBindings.findChildViewById(rootView, id);
      if (chatOrCallsFragment == null) {
        break missingId;
      }

      id = R.id.chats;
      RadioButton chats = ViewBindings.findChildViewById(rootView, id);
      if (chats == null) {
        break missingId;
      }

      id = R.id.tabs;
      RadioGroup tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException instead of the missing-view error.
      return new FragmentChatAndCallsBinding((ConstraintLayout) rootView, back, calls,
          chatOrCallsFragment, chats, tabs, textView3);
    }
    // Resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
