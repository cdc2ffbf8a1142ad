/*
 * Inflates the fragment_all_documents layout and keeps typed references to six of its child views
 * plus the root ConstraintLayout, so callers use fields instead of looking ids up themselves. Both
 * inflate overloads go through bind, which resolves every required id and either returns an
 * instance with all fields set or throws, so a returned binding never holds a null view.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentAllDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attach;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView documentsRecycler;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView textView62;

  private FragmentAllDocumentsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView attach,
      @NonNull ImageView back, @NonNull RecyclerView documentsRecycler, @NonNull ImageView filter,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextView textView62) {
    this.rootView = rootView;
    this.attach = attach;
    this.back = back;
    this.documentsRecycler = documentsRecycler;
    this.filter = filter;
    this.refresh = refresh;
    this.textView62 = textView62;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a container
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attaching is left to the flag
    // below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_all_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllDocumentsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found;
    // if back and filter were both absent, the lookups would stop at back and the message would
    // name back only.
    missingId: {
      id = R.id.attach;
      ImageView attach = ViewBindings.findChildViewById(rootView, id);
      if (attach == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.documentsRecycler;
      RecyclerView documentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (documentsRecycler == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new FragmentAllDocumentsBinding((ConstraintLayout) rootView, attach, back,
          documentsRecycler, filter, refresh, textView62);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
