/*
 * Gives typed, ready-to-use references to the views in the dialog_doctor_edit_reminder layout, so
 * callers read fields instead of repeating findViewById lookups. Either inflate method builds the
 * layout from the resource and passes its root to bind. bind looks up each of the 62 required
 * child views by ID in a fixed order and hands them all to the private constructor. If any lookup
 * returns null, bind stops at the first missing one and throws a NullPointerException naming that
 * ID, so a binding object exists only when every view was found. All fields are final and set
 * once, so each binding belongs to exactly one inflated view tree; inflating again gives a new,
 * independent instance.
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

public final class DialogDoctorEditReminderBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot. bind casts the
     * passed view to FrameLayout, so a layout whose root is another type fails with
     * ClassCastException after all child lookups have succeeded.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every public field from here down is assigned once in the constructor from a lookup that
     * bind has already checked for null, so callers need no null checks for as long as they use
     * this binding's view tree.
     */
    @NonNull
    public final LinearLayout afterCount;

    @NonNull
    public final TextView afterCountText;

    @NonNull
    public final RadioButton afterRadioButton;

    /**
     * cancel and save are plain TextViews, not Buttons. Nothing in this class attaches a listener
     * to them, so any click behaviour comes from code that sets one on these fields.
     */
    @NonNull
    public final TextView cancel;

    @NonNull
    public final LinearLayout date;

    /**
     * The fields ending in Error (dateError, endDateError, forError, patientError, timeError,
     * typeError) are bound like any other view. Nothing here sets their text or visibility, so
     * they keep the state the layout declares until caller code changes it.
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

    @NonNull
    public final TextView forError;

    @NonNull
    public final TextView forName;

    /**
     * The seven FrameLayout fields fri, mon, sat, sun, thu, tue and wen each have a TextView field
     * with the same prefix plus Text, looked up under its own ID. The binding does not link the
     * two, so code that updates one must fetch and update the other through its own field.
     */
    @NonNull
    public final FrameLayout fri;

    @NonNull
    public final TextView friText;

    /**
     * Field names copy the layout IDs as written, such as horizontalScrollView2 and imageView33.
     * Renaming an ID in the layout renames the field and breaks every caller that uses the old
     * name.
     */
    @NonNull
    public final HorizontalScrollView horizontalScrollView2;

    @NonNull
    public final ImageView imageView33;

    @NonNull
    public final ImageView imageView34;

    @NonNull
    public final FrameLayout mon;

    @NonNull
    public final TextView monText;

    /**
     * afterRadioButton, neverRadioButton and onRadioButton are bound one by one, and radioGroup
     * separately. Whether the buttons sit inside that group is decided by the layout, not by this
     * class.
     */
    @NonNull
    public final RadioButton neverRadioButton;

    @NonNull
    public final RadioButton onRadioButton;

    @NonNull
    public final LinearLayout patient;

    @NonNull
    public final TextView patientError;

    @NonNull
    public final TextView patientName;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Typed as AppCompatCheckBox, so the layout element with this ID must be that class or a
     * subclass. Any other view type fails with ClassCastException when bind assigns the lookup
     * result.
     */
    @NonNull
    public final AppCompatCheckBox recurringCheck;

    @NonNull
    public final LinearLayout recurringCount;

    @NonNull
    public final TextView recurringCountText;

    /**
     * The only ConstraintLayout field. Like every container field, it is bound on its own, and its
     * children are reached through their own fields rather than through it.
     */
    @NonNull
    public final ConstraintLayout recurringLayout;

    @NonNull
    public final LinearLayout recurringType;

    @NonNull
    public final TextView recurringTypeText;

    /**
     * This is the app's own customView.EditText, as the import shows, not android.widget.EditText.
     * The matching layout element must use that class or the assignment in bind fails with a cast
     * error.
     */
    @NonNull
    public final EditText reminder;

    @NonNull
    public final LinearLayout reminderFor;

    @NonNull
    public final LinearLayout repeatOnLayout;

    @NonNull
    public final FrameLayout sat;

    @NonNull
    public final TextView satText;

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
     * Declared as a plain View rather than a TextView, so only View methods are reachable through
     * it without a cast. bind also looks it up as View, so any view type under this ID is
     * accepted.
     */
    @NonNull
    public final View textView49;

    @NonNull
    public final TextView textView51;

    @NonNull
    public final TextView textView54;

    @NonNull
    public final TextView textView55;

    @NonNull
    public final TextView textView56;

    @NonNull
    public final TextView textView57;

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
     * Private, so instances come only from bind, after every argument has passed its null check.
     * Most parameters share the type TextView or LinearLayout, so the argument order in bind must
     * match this parameter list exactly; swapping two same-typed arguments would compile and
     * silently wire a field to the wrong view.
     */
    private DialogDoctorEditReminderBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout afterCount, @NonNull TextView afterCountText,
            @NonNull RadioButton afterRadioButton, @NonNull TextView cancel,
            @NonNull LinearLayout date, @NonNull TextView dateError, @NonNull TextView dateText,
            @NonNull TextView endDateError, @NonNull LinearLayout endsDate,
            @NonNull TextView endsDateText, @NonNull TextView forError, @NonNull TextView forName,
            @NonNull FrameLayout fri, @NonNull TextView friText,
            @NonNull HorizontalScrollView horizontalScrollView2, @NonNull ImageView imageView33,
            @NonNull ImageView imageView34, @NonNull FrameLayout mon, @NonNull TextView monText,
            @NonNull RadioButton neverRadioButton, @NonNull RadioButton onRadioButton,
            @NonNull LinearLayout patient, @NonNull TextView patientError,
            @NonNull TextView patientName, @NonNull RadioGroup radioGroup,
            @NonNull AppCompatCheckBox recurringCheck, @NonNull LinearLayout recurringCount,
            @NonNull TextView recurringCountText, @NonNull ConstraintLayout recurringLayout,
            @NonNull LinearLayout recurringType, @NonNull TextView recurringTypeText,
            @NonNull EditText reminder, @NonNull LinearLayout reminderFor,
            @NonNull LinearLayout repeatOnLayout, @NonNull FrameLayout sat,
            @NonNull TextView satText, @NonNull TextView save, @NonNull FrameLayout sun,
            @NonNull TextView sunText, @NonNull TextView textView179, @NonNull TextView textView180,
            @NonNull TextView textView182, @NonNull TextView textView183, @NonNull View textView49,
            @NonNull TextView textView51, @NonNull TextView textView54, @NonNull TextView textView55,
            @NonNull TextView textView56, @NonNull TextView textView57, @NonNull FrameLayout thu,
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
        this.forError = forError;
        this.forName = forName;
        this.fri = fri;
        this.friText = friText;
        this.horizontalScrollView2 = horizontalScrollView2;
        this.imageView33 = imageView33;
        this.imageView34 = imageView34;
        this.mon = mon;
        this.monText = monText;
        this.neverRadioButton = neverRadioButton;
        this.onRadioButton = onRadioButton;
        this.patient = patient;
        this.patientError = patientError;
        this.patientName = patientName;
        this.radioGroup = radioGroup;
        this.recurringCheck = recurringCheck;
        this.recurringCount = recurringCount;
        this.recurringCountText = recurringCountText;
        this.recurringLayout = recurringLayout;
        this.recurringType = recurringType;
        this.recurringTypeText = recurringTypeText;
        this.reminder = reminder;
        this.reminderFor = reminderFor;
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
        this.textView54 = textView54;
        this.textView55 = textView55;
        this.textView56 = textView56;
        this.textView57 = textView57;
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

    /**
     * Meets the ViewBinding contract by returning the same FrameLayout that bind received, so
     * callers can pass it to setContentView or add it to a container. The narrower FrameLayout
     * return type saves them a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The root therefore gets no layout params from a
     * container, and the caller must place getRoot() into a window or parent itself.
     */
    @NonNull
    public static DialogDoctorEditReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, then binds. When attachToParent is true,
     * parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static DialogDoctorEditReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent with attachToRoot false so LayoutInflater can still build layout params
        // for the root from parent. Adding the view by hand afterwards keeps root as the inflated
        // layout's own root, which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.dialog_doctor_edit_reminder, parent, false);
        // Attaching happens before binding, so the view is already in parent even if bind then
        // throws because a view is missing.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so any missing or wrongly typed view fails the same way
        // whichever inflate is used.
        return bind(root);
    }

    /**
     * Binds an already inflated view tree, for example one inflated by a dialog or fragment,
     * without inflating again. rootView must be a FrameLayout and must contain every required ID
     * below it. Otherwise this throws a NullPointerException for the first ID that is missing, or
     * a ClassCastException for a view of the wrong type.
     */
    @NonNull
    public static DialogDoctorEditReminderBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block replaces many separate throws: any failed lookup breaks out past the
        // return statement to the single error path at the end. id is declared outside the block
        // so it still holds the ID that failed.
        missingId: {
            // id is set before each lookup so that, if the lookup fails, the error path reports
            // this exact ID. Lookups run in a fixed order, so when several views are missing, only
            // the first in this order is named.
            id = R.id.after_count;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when no match exists. The result is cast to the declared local type on
            // assignment.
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

            id = R.id.for_error;
            TextView forError = ViewBindings.findChildViewById(rootView, id);
            if (forError == null) {
                break missingId;
            }

            id = R.id.for_name;
            TextView forName = ViewBindings.findChildViewById(rootView, id);
            if (forName == null) {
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

            // The same check-then-break pattern repeats for every view; adding a new required view
            // means adding one block here, one constructor parameter and one field, all kept in
            // the same order.
            id = R.id.horizontalScrollView2;
            HorizontalScrollView horizontalScrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollView2 == null) {
                break missingId;
            }

            id = R.id.imageView33;
            ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
            if (imageView33 == null) {
                break missingId;
            }

            id = R.id.imageView34;
            ImageView imageView34 = ViewBindings.findChildViewById(rootView, id);
            if (imageView34 == null) {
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

            id = R.id.patient;
            LinearLayout patient = ViewBindings.findChildViewById(rootView, id);
            if (patient == null) {
                break missingId;
            }

            id = R.id.patient_error;
            TextView patientError = ViewBindings.findChildViewById(rootView, id);
            if (patientError == null) {
                break missingId;
            }

            id = R.id.patient_name;
            TextView patientName = ViewBindings.findChildViewById(rootView, id);
            if (patientName == null) {
                break missingId;
            }

            // radioGroup is checked like any other view. A layout that leaves out the group fails
            // here even if all three radio buttons are present.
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

            // recurringLayout must be a ConstraintLayout or a subclass. A different container type
            // with this ID passes the null check but fails on the cast.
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

            // Looked up with the custom EditText type. An android.widget.EditText with this ID is
            // found but then throws ClassCastException on assignment, not the missing-ID
            // NullPointerException.
            id = R.id.reminder;
            EditText reminder = ViewBindings.findChildViewById(rootView, id);
            if (reminder == null) {
                break missingId;
            }

            id = R.id.reminder_for;
            LinearLayout reminderFor = ViewBindings.findChildViewById(rootView, id);
            if (reminderFor == null) {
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

            // The textViewNNN lookups use the layout's numbered IDs as they stand. Each is still
            // required, so deleting one of these views from the layout makes every bind of it
            // fail.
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

            // Assigned to a View local, so this lookup never fails on type, only on absence.
            id = R.id.textView49;
            View textView49 = ViewBindings.findChildViewById(rootView, id);
            if (textView49 == null) {
                break missingId;
            }

            id = R.id.textView51;
            TextView textView51 = ViewBindings.findChildViewById(rootView, id);
            if (textView51 == null) {
                break missingId;
            }

            id = R.id.textView54;
            TextView textView54 = ViewBindings.findChildViewById(rootView, id);
            if (textView54 == null) {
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

            id = R.id.textView57;
            TextView textView57 = ViewBindings.findChildViewById(rootView, id);
            if (textView57 == null) {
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
            FrameLayout wen = ViewBindings.findChildViewById(rootView, id);
            if (wen == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means all 62 child views were found and are
            // non-null.
            id = R.id.wen_text;
            TextView wenText = ViewBindings.findChildViewById(rootView, id);
            if (wenText == null) {
                break missingId;
            }

            // The only success exit. The FrameLayout cast here is the one point where the root's
            // type is checked, and the argument list must stay in the constructor's parameter
            // order.
            return new DialogDoctorEditReminderBinding((FrameLayout) rootView, afterCount,
                    afterCountText, afterRadioButton, cancel, date, dateError, dateText,
                    endDateError, endsDate, endsDateText, forError, forName, fri, friText,
                    horizontalScrollView2, imageView33, imageView34, mon, monText, neverRadioButton,
                    onRadioButton, patient, patientError, patientName, radioGroup, recurringCheck,
                    recurringCount, recurringCountText, recurringLayout, recurringType,
                    recurringTypeText, reminder, reminderFor, repeatOnLayout, sat, satText, save,
                    sun, sunText, textView179, textView180, textView182, textView183, textView49,
                    textView51, textView54, textView55, textView56, textView57, thu, thuText, time,
                    timeError, timeText, title, tue, tueText, type, typeError, typeName, wen,
                    wenText);
        }
        // Reached only through a break in the block above, with id holding the first ID that came
        // back null. getResourceName turns it into the full package:type/entry name for the
        // message, for example the entry time when the R.id.time lookup is the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException rather than returning null, so callers never receive a
        // half-built binding; the message names exactly one ID, even when several are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
