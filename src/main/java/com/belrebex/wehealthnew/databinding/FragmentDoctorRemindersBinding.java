/*
 * Inflates the doctor reminders layout and binds its eight required child views into public final
 * fields: the app's LinearCalendarView, a filter icon, a filters area, two RecyclerViews, an
 * add-reminder layout, a frame and a time-period label. inflate builds the tree and delegates to
 * bind, which checks every view before constructing the object. A missing view ends in an
 * exception that names its resource id. The root must be a ConstraintLayout, and getRoot returns
 * it.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.LinearCalendarView;

public final class FragmentDoctorRemindersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addReminder;

  /**
   * Typed as the app's LinearCalendarView, so bind rejects any other view class carrying the
   * calendar id.
   */
  @NonNull
  public final LinearCalendarView calendar;

  @NonNull
  public final ImageView filter;

  /**
   * filtersLayout is a ConstraintLayout nested under the root and is separate from the root that
   * getRoot returns.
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

  private FragmentDoctorRemindersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addReminder, @NonNull LinearCalendarView calendar,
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

  @NonNull
  public static FragmentDoctorRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither given parent-derived layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by hand below, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_doctor_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorRemindersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks follow the alphabetical order of the snake_case id names, each mapped to a camelCase
    // field, e.g. R.id.add_reminder to addReminder and R.id.time_period to timePeriod.
    missingId: {
      id = R.id.add_reminder;
      LinearLayout addReminder = ViewBindings.findChildViewById(rootView, id);
      if (addReminder == null) {
        break missingId;
      }

      id = R.id.calendar;
      // A view with id calendar that is not a LinearCalendarView fails with ClassCastException at
      // this assignment, not with the missing-view message.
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

      // Only reached when all eight views were found; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentDoctorRemindersBinding((ConstraintLayout) rootView, addReminder, calendar,
          filter, filtersLayout, filtersRecycler, frameLayout5, reminderRecycler, timePeriod);
    }
    // Example: if only time_period is absent, the seven earlier checks pass, id holds
    // R.id.time_period, and the message ends with a name of the form package:id/time_period.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
