/*
 * Binds the edit-reminder dialog layout to typed references for its 53 required child views.
 * inflate builds the tree from R.layout.dialog_patient_edit_reminder, attaches it to a parent only
 * on request, and passes it to bind. bind looks up every child by id in a fixed order and then
 * calls the private constructor with the FrameLayout root. Because bind is the only route to an
 * instance, any binding that exists has every public field non-null and drawn from the same root.
 * The first id not found ends the lookups with a NullPointerException naming it, and instances
 * share no state.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

public final class DialogPatientEditReminderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts its argument to FrameLayout after all 53 child
   * lookups succeed, so a layout whose root is another class gets past every lookup and then fails
   * with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout afterCount;

  @NonNull
  public final TextView afterCountText;

  /**
   * The three RadioButton fields and radioGroup are bound independently. bind checks only that
   * each id exists somewhere below the root, not that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton afterRadioButton;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout date;

  /**
   * Each error TextView is its own required child, separate from the matching text field. The
   * binding only stores it, and showing or hiding error text is up to the code using the binding.
   */
  @NonNull
  public final TextView dateError;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView endDateError;

  @NonNull
  public final LinearLayout endsDate;

  @NonNull
  public final TextView endsDateText;

  /**
   * One of seven FrameLayout fields (sun, mon, tue, wen, thu, fri, sat), each with a TextView
   * field of the same prefix. Every one is looked up on its own id, so the binding does not tie a
   * text to its frame.
   */
  @NonNull
  public final FrameLayout fri;

  @NonNull
  public final TextView friText;

  /**
   * Required like every other id even though nothing in this class uses it; removing it from the
   * layout makes bind throw for it.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollView2;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final FrameLayout mon;

  @NonNull
  public final TextView monText;

  @NonNull
  public final RadioButton neverRadioButton;

  @NonNull
  public final RadioButton onRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Typed as AppCompatCheckBox, so the view the layout creates under this id must be that class or
   * a subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox recurringCheck;

  @NonNull
  public final LinearLayout recurringCount;

  @NonNull
  public final TextView recurringCountText;

  /**
   * Typed as ConstraintLayout, so swapping the layout's container class under this id breaks the
   * typed lookup in bind.
   */
  @NonNull
  public final ConstraintLayout recurringLayout;

  @NonNull
  public final LinearLayout recurringType;

  @NonNull
  public final TextView recurringTypeText;

  /**
   * This EditText is the app's own com.belrebex.wehealthnew.customView class, not
   * android.widget.EditText; the layout must declare that same class or the typed lookup fails at
   * runtime.
   */
  @NonNull
  public final EditText reminder;

  @NonNull
  public final LinearLayout repeatOnLayout;

  @NonNull
  public final FrameLayout sat;

  @NonNull
  public final TextView satText;

  /**
   * save and cancel are TextViews rather than Buttons. Click listeners still attach through the
   * View API, but any Button-specific API is not available on them.
   */
  @NonNull
  public final TextView save;

  @NonNull
  public final FrameLayout sun;

  @NonNull
  public final TextView sunText;

  @NonNull
  public final TextView textView179;

  @NonNull
  public final TextView textView180;

  @NonNull
  public final TextView textView182;

  @NonNull
  public final TextView textView183;

  /**
   * Declared as plain View, unlike its TextView neighbours, so any view class under this id
   * satisfies bind; callers must cast before using TextView methods.
   */
  @NonNull
  public final View textView49;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final FrameLayout thu;

  @NonNull
  public final TextView thuText;

  @NonNull
  public final LinearLayout time;

  @NonNull
  public final TextView timeError;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout tue;

  @NonNull
  public final TextView tueText;

  @NonNull
  public final LinearLayout type;

  @NonNull
  public final TextView typeError;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final FrameLayout wen;

  @NonNull
  public final TextView wenText;

  /**
   * Called only from bind, once every lookup has returned non-null. Argument order follows the
   * alphabetical field order, so a new child must be added at the same position in the parameter
   * list, the assignments and the bind call.
   */
  private DialogPatientEditReminderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout afterCount, @NonNull TextView afterCountText,
      @NonNull RadioButton afterRadioButton, @NonNull TextView cancel, @NonNull LinearLayout date,
      @NonNull TextView dateError, @NonNull TextView dateText, @NonNull TextView endDateError,
      @NonNull LinearLayout endsDate, @NonNull TextView endsDateText, @NonNull FrameLayout fri,
      @NonNull TextView friText, @NonNull HorizontalScrollView horizontalScrollView2,
      @NonNull ImageView imageView33, @NonNull FrameLayout mon, @NonNull TextView monText,
      @NonNull RadioButton neverRadioButton, @NonNull RadioButton onRadioButton,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatCheckBox recurringCheck,
      @NonNull LinearLayout recurringCount, @NonNull TextView recurringCountText,
      @NonNull ConstraintLayout recurringLayout, @NonNull LinearLayout recurringType,
      @NonNull TextView recurringTypeText, @NonNull EditText reminder,
      @NonNull LinearLayout repeatOnLayout, @NonNull FrameLayout sat, @NonNull TextView satText,
      @NonNull TextView save, @NonNull FrameLayout sun, @NonNull TextView sunText,
      @NonNull TextView textView179, @NonNull TextView textView180, @NonNull TextView textView182,
      @NonNull TextView textView183, @NonNull View textView49, @NonNull TextView textView51,
      @NonNull TextView textView55, @NonNull TextView textView56, @NonNull FrameLayout thu,
      @NonNull TextView thuText, @NonNull LinearLayout time, @NonNull TextView timeError,
      @NonNull TextView timeText, @NonNull TextView title, @NonNull FrameLayout tue,
      @NonNull TextView tueText, @NonNull LinearLayout type, @NonNull TextView typeError,
      @NonNull TextView typeName, @NonNull FrameLayout wen, @NonNull TextView wenText) {
    this.rootView = rootView;
    this.afterCount = afterCount;
    this.afterCountText = afterCountText;
    this.afterRadioButton = afterRadioButton;
    this.cancel = cancel;
    this.date = date;
    this.dateError = dateError;
    this.dateText = dateText;
    this.endDateError = endDateError;
    this.endsDate = endsDate;
    this.endsDateText = endsDateText;
    this.fri = fri;
    this.friText = friText;
    this.horizontalScrollView2 = horizontalScrollView2;
    this.imageView33 = imageView33;
    this.mon = mon;
    this.monText = monText;
    this.neverRadioButton = neverRadioButton;
    this.onRadioButton = onRadioButton;
    this.radioGroup = radioGroup;
    this.recurringCheck = recurringCheck;
    this.recurringCount = recurringCount;
    this.recurringCountText = recurringCountText;
    this.recurringLayout = recurringLayout;
    this.recurringType = recurringType;
    this.recurringTypeText = recurringTypeText;
    this.reminder = reminder;
    this.repeatOnLayout = repeatOnLayout;
    this.sat = sat;
    this.satText = satText;
    this.save = save;
    this.sun = sun;
    this.sunText = sunText;
    this.textView179 = textView179;
    this.textView180 = textView180;
    this.textView182 = textView182;
    this.textView183 = textView183;
    this.textView49 = textView49;
    this.textView51 = textView51;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.thu = thu;
    this.thuText = thuText;
    this.time = time;
    this.timeError = timeError;
    this.timeText = timeText;
    this.title = title;
    this.tue = tue;
    this.tueText = tueText;
    this.type = type;
    this.typeError = typeError;
    this.typeName = typeName;
    this.wen = wen;
    this.wenText = wenText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, so it can be passed to a dialog or
    // container as its content view.
    return rootView;
  }

  @NonNull
  public static DialogPatientEditReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the returned root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPatientEditReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind needs to
    // cast to FrameLayout. Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_patient_edit_reminder, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; with attachToParent true and a null parent, addView
      // throws a NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind can also be called directly on a tree inflated elsewhere, as long as its root is a
    // FrameLayout holding all the required ids.
    return bind(root);
  }

  @NonNull
  public static DialogPatientEditReminderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.after_count;
      // Lookups search below rootView, not rootView itself, and run in this fixed order, so when
      // several ids are missing the earliest is named. With after_count and wen both absent, the
      // exception reports after_count.
      LinearLayout afterCount = ViewBindings.findChildViewById(rootView, id);
      if (afterCount == null) {
        break missingId;
      }

      id = R.id.after_count_text;
      TextView afterCountText = ViewBindings.findChildViewById(rootView, id);
      if (afterCountText == null) {
        break missingId;
      }

      id = R.id.after_radio_button;
      RadioButton afterRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (afterRadioButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.date;
      LinearLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_error;
      TextView dateError = ViewBindings.findChildViewById(rootView, id);
      if (dateError == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.end_date_error;
      TextView endDateError = ViewBindings.findChildViewById(rootView, id);
      if (endDateError == null) {
        break missingId;
      }

      id = R.id.ends_date;
      LinearLayout endsDate = ViewBindings.findChildViewById(rootView, id);
      if (endsDate == null) {
        break missingId;
      }

      id = R.id.ends_date_text;
      TextView endsDateText = ViewBindings.findChildViewById(rootView, id);
      if (endsDateText == null) {
        break missingId;
      }

      id = R.id.fri;
      FrameLayout fri = ViewBindings.findChildViewById(rootView, id);
      if (fri == null) {
        break missingId;
      }

      id = R.id.fri_text;
      TextView friText = ViewBindings.findChildViewById(rootView, id);
      if (friText == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView2;
      // Missing this view fails bind exactly like a missing input would, even though the class
      // never reads it.
      HorizontalScrollView horizontalScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView2 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.mon;
      FrameLayout mon = ViewBindings.findChildViewById(rootView, id);
      if (mon == null) {
        break missingId;
      }

      id = R.id.mon_text;
      TextView monText = ViewBindings.findChildViewById(rootView, id);
      if (monText == null) {
        break missingId;
      }

      id = R.id.never_radio_button;
      RadioButton neverRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (neverRadioButton == null) {
        break missingId;
      }

      id = R.id.on_radio_button;
      RadioButton onRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (onRadioButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recurring_check;
      AppCompatCheckBox recurringCheck = ViewBindings.findChildViewById(rootView, id);
      if (recurringCheck == null) {
        break missingId;
      }

      id = R.id.recurring_count;
      LinearLayout recurringCount = ViewBindings.findChildViewById(rootView, id);
      if (recurringCount == null) {
        break missingId;
      }

      id = R.id.recurring_count_text;
      TextView recurringCountText = ViewBindings.findChildViewById(rootView, id);
      if (recurringCountText == null) {
        break missingId;
      }

      id = R.id.recurring_layout;
      ConstraintLayout recurringLayout = ViewBindings.findChildViewById(rootView, id);
      if (recurringLayout == null) {
        break missingId;
      }

      id = R.id.recurring_type;
      LinearLayout recurringType = ViewBindings.findChildViewById(rootView, id);
      if (recurringType == null) {
        break missingId;
      }

      id = R.id.recurring_type_text;
      TextView recurringTypeText = ViewBindings.findChildViewById(rootView, id);
      if (recurringTypeText == null) {
        break missingId;
      }

      id = R.id.reminder;
      // A plain android.widget.EditText under this id passes the null check but fails the typed
      // assignment with ClassCastException, so the error names no id.
      EditText reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.repeat_on_layout;
      LinearLayout repeatOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatOnLayout == null) {
        break missingId;
      }

      id = R.id.sat;
      FrameLayout sat = ViewBindings.findChildViewById(rootView, id);
      if (sat == null) {
        break missingId;
      }

      id = R.id.sat_text;
      TextView satText = ViewBindings.findChildViewById(rootView, id);
      if (satText == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sun;
      FrameLayout sun = ViewBindings.findChildViewById(rootView, id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.sun_text;
      TextView sunText = ViewBindings.findChildViewById(rootView, id);
      if (sunText == null) {
        break missingId;
      }

      id = R.id.textView179;
      TextView textView179 = ViewBindings.findChildViewById(rootView, id);
      if (textView179 == null) {
        break missingId;
      }

      id = R.id.textView180;
      TextView textView180 = ViewBindings.findChildViewById(rootView, id);
      if (textView180 == null) {
        break missingId;
      }

      id = R.id.textView182;
      TextView textView182 = ViewBindings.findChildViewById(rootView, id);
      if (textView182 == null) {
        break missingId;
      }

      id = R.id.textView183;
      TextView textView183 = ViewBindings.findChildViewById(rootView, id);
      if (textView183 == null) {
        break missingId;
      }

      id = R.id.textView49;
      // Looked up as View, so this step only checks that the id exists; any class under it is
      // accepted.
      View textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.thu;
      FrameLayout thu = ViewBindings.findChildViewById(rootView, id);
      if (thu == null) {
        break missingId;
      }

      id = R.id.thu_text;
      TextView thuText = ViewBindings.findChildViewById(rootView, id);
      if (thuText == null) {
        break missingId;
      }

      id = R.id.time;
      LinearLayout time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_error;
      TextView timeError = ViewBindings.findChildViewById(rootView, id);
      if (timeError == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tue;
      FrameLayout tue = ViewBindings.findChildViewById(rootView, id);
      if (tue == null) {
        break missingId;
      }

      id = R.id.tue_text;
      TextView tueText = ViewBindings.findChildViewById(rootView, id);
      if (tueText == null) {
        break missingId;
      }

      id = R.id.type;
      LinearLayout type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_error;
      TextView typeError = ViewBindings.findChildViewById(rootView, id);
      if (typeError == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.wen;
      // The lookup for wen runs near the end. A layout missing only this id still performs all the
      // earlier lookups before failing, and no partial binding is returned.
      FrameLayout wen = ViewBindings.findChildViewById(rootView, id);
      if (wen == null) {
        break missingId;
      }

      id = R.id.wen_text;
      TextView wenText = ViewBindings.findChildViewById(rootView, id);
      if (wenText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the FrameLayout cast happens here, after
      // all null checks.
      return new DialogPatientEditReminderBinding((FrameLayout) rootView, afterCount, afterCountText,
          afterRadioButton, cancel, date, dateError, dateText, endDateError, endsDate, endsDateText,
          fri, friText, horizontalScrollView2, imageView33, mon, monText, neverRadioButton,
          onRadioButton, radioGroup, recurringCheck, recurringCount, recurringCountText,
          recurringLayout, recurringType, recurringTypeText, reminder, repeatOnLayout, sat, satText,
          save, sun, sunText, textView179, textView180, textView182, textView183, textView49,
          textView51, textView55, textView56, thu, thuText, time, timeError, timeText, title, tue,
          tueText, type, typeError, typeName, wen, wenText);
    }
    // id still holds the lookup that failed. getResourceName gives a package:type/entry string
    // such as com.belrebex.wehealthnew:id/wen_text, which becomes the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
