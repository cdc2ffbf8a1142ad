/*
 * Binds the constraint-layout root of linear_calendar, which holds a month text view, two image
 * views named monthBack and monthNext, and a RecyclerView. inflate creates the tree and passes it
 * to bind. bind finds the four children by ID in order and either returns a holder with final
 * references or throws, naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class LinearCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView month;

  @NonNull
  public final ImageView monthBack;

  @NonNull
  public final ImageView monthNext;

  @NonNull
  public final RecyclerView recycler;

  private LinearCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView month,
      @NonNull ImageView monthBack, @NonNull ImageView monthNext, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.month = month;
    this.monthBack = monthBack;
    this.monthNext = monthNext;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and addView below attaches it on request, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.linear_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearCalendarBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Every failed lookup breaks out of this block with id still set, which the throw after the
    // block uses.
    missingId: {
      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.month_back;
      ImageView monthBack = ViewBindings.findChildViewById(rootView, id);
      if (monthBack == null) {
        break missingId;
      }

      id = R.id.month_next;
      ImageView monthNext = ViewBindings.findChildViewById(rootView, id);
      if (monthNext == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The recycler is only located here; its adapter and layout manager are not set by this
      // code.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new LinearCalendarBinding((ConstraintLayout) rootView, month, monthBack, monthNext,
          recycler);
    }
    // For example, if month_back is missing, the month lookup has passed, the month_next and
    // recycler lookups never run, and the message names month_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
