/*
 * Wraps the fragment_patient_reminders layout in an object whose final fields point at its
 * required widgets, including two RecyclerViews and an app-defined LinearCalendarView. inflate
 * produces the layout root and passes it on; bind finds each id under that root in turn, throws
 * naming the first one not found, and otherwise builds the instance through the private
 * constructor.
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

public final class FragmentPatientRemindersBinding implements ViewBinding {
  /**
   * Private so the root is exposed only through getRoot, typed as the ConstraintLayout that bind
   * casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addReminder;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearCalendarView calendar;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final ConstraintLayout filtersLayout;

  @NonNull
  public final RecyclerView filtersRecycler;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final RecyclerView reminderRecycler;

  @NonNull
  public final TextView textView195;

  @NonNull
  public final TextView timePeriod;

  /**
   * Only bind calls this, after confirming every argument is non-null, so fields need no null
   * checks when used.
   */
  private FragmentPatientRemindersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addReminder, @NonNull ImageView back,
      @NonNull LinearCalendarView calendar, @NonNull ImageView filter,
      @NonNull ConstraintLayout filtersLayout, @NonNull RecyclerView filtersRecycler,
      @NonNull FrameLayout frameLayout5, @NonNull RecyclerView reminderRecycler,
      @NonNull TextView textView195, @NonNull TextView timePeriod) {
    this.rootView = rootView;
    this.addReminder = addReminder;
    this.back = back;
    this.calendar = calendar;
    this.filter = filter;
    this.filtersLayout = filtersLayout;
    this.filtersRecycler = filtersRecycler;
    this.frameLayout5 = frameLayout5;
    this.reminderRecycler = reminderRecycler;
    this.textView195 = textView195;
    this.timePeriod = timePeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and lacks parent layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater so the inflated layout root, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_patient_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException when any of the ten child ids is absent under rootView, and
   * with ClassCastException when a found view or the root is not of the declared class.
   */
  @NonNull
  public static FragmentPatientRemindersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that returns null breaks out to the code after this block, where id still holds
    // the id that was just searched.
    missingId: {
      id = R.id.add_reminder;
      LinearLayout addReminder = ViewBindings.findChildViewById(rootView, id);
      if (addReminder == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.calendar;
      // The generic lookup is unchecked, so a view with this id that is not a LinearCalendarView
      // fails only at this assignment, with ClassCastException.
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

      id = R.id.textView195;
      TextView textView195 = ViewBindings.findChildViewById(rootView, id);
      if (textView195 == null) {
        break missingId;
      }

      id = R.id.time_period;
      TextView timePeriod = ViewBindings.findChildViewById(rootView, id);
      if (timePeriod == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameters; the two RecyclerView arguments
      // share a type, so exchanging them would still compile.
      return new FragmentPatientRemindersBinding((ConstraintLayout) rootView, addReminder, back,
          calendar, filter, filtersLayout, filtersRecycler, frameLayout5, reminderRecycler,
          textView195, timePeriod);
    }
    // Converts the failing id to its resource name so the exception message names the missing view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
