/*
 * Holds typed references to the views of the patient card reminders layout: two RecyclerViews, a
 * LinearCalendarView from the app's customView package, a nested ConstraintLayout, a FrameLayout,
 * two image views and a text view. Only bind creates instances, either directly or after an
 * inflate overload inflates R.layout.fragment_patient_card_reminders. bind looks up eight ids in
 * order and either fills every field or throws, naming the first missing one. The root must itself
 * be a ConstraintLayout.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.LinearCalendarView;

public final class FragmentPatientCardRemindersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addReminder;

  @NonNull
  public final LinearCalendarView calendar;

  @NonNull
  public final ImageView filter;

  /**
   * A child ConstraintLayout found by id, separate from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout filtersLayout;

  @NonNull
  public final RecyclerView filtersRecycler;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final RecyclerView reminderRecycler;

  @NonNull
  public final TextView timePeriod;

  /**
   * Private; bind passes the eight checked views in this order.
   */
  private FragmentPatientCardRemindersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addReminder, @NonNull LinearCalendarView calendar,
      @NonNull ImageView filter, @NonNull ConstraintLayout filtersLayout,
      @NonNull RecyclerView filtersRecycler, @NonNull FrameLayout frameLayout5,
      @NonNull RecyclerView reminderRecycler, @NonNull TextView timePeriod) {
    this.rootView = rootView;
    this.addReminder = addReminder;
    this.calendar = calendar;
    this.filter = filter;
    this.filtersLayout = filtersLayout;
    this.filtersRecycler = filtersRecycler;
    this.frameLayout5 = frameLayout5;
    this.reminderRecycler = reminderRecycler;
    this.timePeriod = timePeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static FragmentPatientCardRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientCardRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, which keeps root as the layout's top view for bind. The flag below
    // attaches it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_patient_card_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientCardRemindersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every null lookup breaks here to the throw, with id still set. For example, with
    // add_reminder and calendar found but filter missing, the message names filter and the five
    // later ids are not checked.
    missingId: {
      id = R.id.add_reminder;
      ImageView addReminder = ViewBindings.findChildViewById(rootView, id);
      if (addReminder == null) {
        break missingId;
      }

      id = R.id.calendar;
      // The result is cast to the app's LinearCalendarView at this assignment. A view with id
      // calendar but of another class therefore raises ClassCastException instead of the
      // missing-id error.
      LinearCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filters_layout;
      ConstraintLayout filtersLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayout == null) {
        break missingId;
      }

      id = R.id.filters_recycler;
      RecyclerView filtersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filtersRecycler == null) {
        break missingId;
      }

      id = R.id.frameLayout5;
      FrameLayout frameLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout5 == null) {
        break missingId;
      }

      id = R.id.reminder_recycler;
      RecyclerView reminderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (reminderRecycler == null) {
        break missingId;
      }

      id = R.id.time_period;
      TextView timePeriod = ViewBindings.findChildViewById(rootView, id);
      if (timePeriod == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast requires a ConstraintLayout root.
      return new FragmentPatientCardRemindersBinding((ConstraintLayout) rootView, addReminder,
          calendar, filter, filtersLayout, filtersRecycler, frameLayout5, reminderRecycler,
          timePeriod);
    }
    // The message carries the resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
