/*
 * Wraps an inflated dialog_select_statistic_date view tree and exposes its eight child views as
 * typed final fields, so callers do not need repeated findViewById calls. Both inflate overloads
 * end in bind, which looks up every child id in a fixed order and builds the binding only when all
 * of them are present. The private constructor is reachable only from there. A missing child makes
 * bind throw a NullPointerException that names the first absent id. A root that is not a
 * LinearLayout fails the cast with a ClassCastException. The binding keeps no state besides these
 * references, and they never change after construction.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.kizitonwose.calendarview.CalendarView;

/**
 * Binding for R.layout.dialog_select_statistic_date, whose root is a LinearLayout.
 */
public final class DialogSelectStatisticDateBinding implements ViewBinding {
  /**
   * The exact view that bind received; getRoot hands it back so the caller can attach or display
   * the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarDate;

  /**
   * Typed as the calendar library's CalendarView, so if a view with this id has another class,
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final ImageView nextMonth;

  @NonNull
  public final ImageView previousMonth;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView textView73;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the arguments is ever
   * null.
   */
  private DialogSelectStatisticDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarDate, @NonNull CalendarView calendarView, @NonNull Button cancel,
      @NonNull TextView monthText, @NonNull ImageView nextMonth, @NonNull ImageView previousMonth,
      @NonNull Button save, @NonNull TextView textView73) {
    this.rootView = rootView;
    this.calendarDate = calendarDate;
    this.calendarView = calendarView;
    this.cancel = cancel;
    this.monthText = monthText;
    this.nextMonth = nextMonth;
    this.previousMonth = previousMonth;
    this.save = save;
    this.textView73 = textView73;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectStatisticDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectStatisticDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root and not the
    // parent. A non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_select_statistic_date, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectStatisticDateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendarDate;
      // findChildViewById is generic, so the declared TextView type works as an implicit cast when
      // the result is assigned.
      TextView calendarDate = ViewBindings.findChildViewById(rootView, id);
      if (calendarDate == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // Example: if calendarDate and calendarView exist but cancel does not, id holds R.id.cancel
      // at the break and the message ends in a name like package:id/cancel. Ids after it are never
      // checked.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.nextMonth;
      ImageView nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.previousMonth;
      ImageView previousMonth = ViewBindings.findChildViewById(rootView, id);
      if (previousMonth == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new DialogSelectStatisticDateBinding((LinearLayout) rootView, calendarDate,
          calendarView, cancel, monthText, nextMonth, previousMonth, save, textView73);
    }
    // getResourceName turns the int id into a package:type/entry string for a readable message. It
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
