/*
 * Robolectric tests for the doctor's reminders tab, tab index 4. In the first test, a reminder
 * built through DoctorEditReminderDialog and its picker dialogs is found on tomorrow's page of the
 * calendar list. In the second, a patient pick that a later search hides is refused with a toast.
 * In the third, a weekly reminder created through Rest is edited to add a weekday, which must send
 * a PATCH. The Material date and time pickers are child fragments of the edit dialog, found by tag
 * through awaitChild, while pick handles the app's own picker dialogs.
 */
package com.belrebex.wehealthnew.views.doctor.reminders

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.customView.EditText
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.views.doctor.DoctorActivity
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.doctor.Front
import com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.edit.RemindersForDialog
import com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.select.SelectTypeDialog
import com.belrebex.wehealthnew.views.doctor.reminders.edit.DoctorEditReminderDialog
import com.belrebex.wehealthnew.views.doctor.reminders.edit.search.SearchPatientDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.MaterialTimePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The doctor's reminders: one added through the edit dialog is listed on its day. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = DoctorJobs.PHONE)
// The time picker's shapes take half a minute to outline with the legacy (java.awt) graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DoctorRemindersJobTest {

    @get:Rule
    val front = Front()

    @After
    fun tearDown() = TestUtil.stopApp()

    @Test
    fun addedReminderIsListedOnItsDay() {
        val preferences = front.startApp()
        val code = DoctorJobs.doctor(front.standIn, preferences)!!
        DoctorJobs.patient(front.standIn, preferences, code, "Annabel", "ann@example.com", "+12125550103")
        val activity = Robolectric.buildActivity(DoctorActivity::class.java).setup().get()
        // Tab index 4 brings up DoctorRemindersFragment, which await waits for.
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(4)!!.select()
        val reminders = DoctorJobs.await<DoctorRemindersFragment>(activity).requireView()

        reminders.findViewById<View>(R.id.add_reminder).performClick()
        val edit = DoctorJobs.await<DoctorEditReminderDialog>(activity)
        val form = edit.requireView()
        form.findViewById<View>(R.id.patient).performClick()
        // tap = false makes pick use click on the patient search list instead of tap.
        pick(DoctorJobs.await<SearchPatientDialog>(activity).requireView(), R.id.recycler, "Annabel", tap = false)
        form.findViewById<View>(R.id.type).performClick()
        pick(DoctorJobs.await<SelectTypeDialog>(activity).requireView(), R.id.typesRecycler, "Medication")
        form.findViewById<View>(R.id.reminder_for).performClick()
        pick(DoctorJobs.await<RemindersForDialog>(activity).requireView(), R.id.forRecycler, "For Patient")
        form.findViewById<EditText>(R.id.reminder).text = "Take the evening pill"

        // tomorrow is computed once and feeds both the date typed into the picker and the day
        // tapped in the calendar, so both refer to the same day.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        form.findViewById<View>(R.id.date).performClick()
        val date = awaitChild<MaterialDatePicker<*>>(edit, "date_dialog").requireDialog()
        // The header toggle switches the date picker to text input, so the date can be typed
        // rather than chosen on its calendar.
        date.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        // Waits for the text-input layout to appear after the toggle. The !! on the next line
        // fails the test if it never does.
        DoctorJobs.waitFor { date.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date) != null }
        date.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date).editText!!
            .setText(SimpleDateFormat("MM/dd/yyyy", Locale.US).format(tomorrow.time))
        date.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        form.findViewById<View>(R.id.time).performClick()
        val time = awaitChild<MaterialTimePicker>(edit, "time_dialog")
        // Hour and minute are set on the picker itself before its OK button confirms 10:00.
        time.hour = 10
        time.minute = 0
        time.requireDialog().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        form.findViewById<View>(R.id.save).performClick()
        // The edit dialog disappearing is taken as the sign that the save finished.
        assertTrue(DoctorJobs.waitFor { DoctorJobs.find<DoctorEditReminderDialog>(activity) == null })
        // settle lets pending work finish before the reminder list is read.
        front.settle()

        // The list shows one day at a time, today first: the new reminder is on tomorrow's.
        val calendar = reminders.findViewById<View>(R.id.calendar)
        // When tomorrow is the 1st, it falls in the next month, so the calendar moves forward
        // before the day is tapped. For example, on Jan 31 tomorrow is Feb 1, and month_next is
        // clicked first.
        if (tomorrow.get(Calendar.DAY_OF_MONTH) == 1) calendar.findViewById<View>(R.id.month_next).performClick()
        // The day cell is found by its two-digit day number, formatted with "dd" (for example
        // "05").
        DoctorJobs.tap(calendar.findViewById(R.id.recycler), SimpleDateFormat("dd", Locale.US).format(tomorrow.time))
        val list = reminders.findViewById<RecyclerView>(R.id.reminder_recycler)
        DoctorJobs.row(list, "Take the evening pill")
        // The row must also name the patient the reminder was made for.
        assertTrue(DoctorJobs.texts(list).any { "Annabel" in it })
    }

    @Test
    fun patientPickedThenSearchedAwayAsksToPickAgain() {
        val preferences = front.startApp()
        val code = DoctorJobs.doctor(front.standIn, preferences)!!
        DoctorJobs.patient(front.standIn, preferences, code, "Annabel", "ann@example.com", "+12125550103")
        DoctorJobs.patient(front.standIn, preferences, code, "Boris", "bob@example.com", "+12125550104")
        val activity = Robolectric.buildActivity(DoctorActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(4)!!.select()
        DoctorJobs.await<DoctorRemindersFragment>(activity).requireView().findViewById<View>(R.id.add_reminder).performClick()
        DoctorJobs.await<DoctorEditReminderDialog>(activity).requireView().findViewById<View>(R.id.patient).performClick()

        // Annabel picked, then a search that lists Boris only: save keeps the dialog open and asks for a pick
        val picker = DoctorJobs.await<SearchPatientDialog>(activity).requireView()
        val list = picker.findViewById<RecyclerView>(R.id.recycler)
        // Picks the first patient before the search changes the list.
        DoctorJobs.click(list, "Annabel")
        picker.findViewById<android.widget.EditText>(R.id.search).setText("Boris")
        // Waits until the list shows only the searched patient, so the earlier pick is no longer
        // visible.
        assertTrue(DoctorJobs.waitFor { DoctorJobs.texts(list).none { "Annabel" in it } && DoctorJobs.texts(list).any { "Boris" in it } })
        picker.findViewById<View>(R.id.save).performClick()
        DoctorJobs.waitFor { true }
        // The toast text is compared exactly.
        assertEquals("Select patient, please!", ShadowToast.getTextOfLatestToast())
        // The picker still being attached shows that save did not close it.
        assertTrue(picker.isAttachedToWindow)
    }

    @Test
    fun weeklyReminderGivenAnotherWeekdayIsSaved() {
        val preferences = front.startApp()
        val code = DoctorJobs.doctor(front.standIn, preferences)!!
        val ann = DoctorJobs.patient(front.standIn, preferences, code, "Annabel", "ann@example.com", "+12125550103")
        // Tomorrow at 10:00. It is formatted below in the same pattern as Date.toString in the US
        // locale.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0) }
        Rest(preferences).run {
            // Uses the first reminder type the server lists.
            val type = getReminderTypes().await().body()!!.reminders!!.first().id
            // The reminder is created directly through Rest for the patient, so only the edit path
            // goes through the UI.
            createReminder(ann.id!!, type, "patient", "Weigh in", SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US).format(tomorrow.time),
                true, 1, "week", null, arrayOf("1"), null).await()
        }
        val activity = Robolectric.buildActivity(DoctorActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(4)!!.select()
        val reminders = DoctorJobs.await<DoctorRemindersFragment>(activity).requireView()
        val calendar = reminders.findViewById<View>(R.id.calendar)
        // The same month step as in the first test applies when tomorrow is the 1st.
        if (tomorrow.get(Calendar.DAY_OF_MONTH) == 1) calendar.findViewById<View>(R.id.month_next).performClick()
        DoctorJobs.tap(calendar.findViewById(R.id.recycler), SimpleDateFormat("dd", Locale.US).format(tomorrow.time))
        // The reminder's edit button reopens DoctorEditReminderDialog, filled with the saved rule.
        DoctorJobs.row(reminders.findViewById(R.id.reminder_recycler), "Weigh in").findViewById<View>(R.id.edit).performClick()

        // Tuesday added to the Monday of the weekly rule: saving sends the change
        val form = DoctorJobs.await<DoctorEditReminderDialog>(activity).requireView()
        form.findViewById<View>(R.id.tue).performClick()
        form.findViewById<View>(R.id.save).performClick()
        // A PATCH whose path matches reminders/ followed by digits is the evidence that the edit
        // was sent.
        assertTrue(DoctorJobs.waitFor { front.sent("PATCH", "reminders/\\d+").isNotEmpty() })
    }

    /**
     * reified T lets the as? check use the real dialog type. The wait ends when the tagged child
     * is a T whose dialog exists, the state callers need for requireDialog and the picker's views.
     */
    private inline fun <reified T : DialogFragment> awaitChild(parent: Fragment, tag: String): T {
        TestUtil.waitFor { (parent.childFragmentManager.findFragmentByTag(tag) as? T)?.dialog != null }
        return parent.childFragmentManager.findFragmentByTag(tag) as T
    }

    /** Picks the row that shows [text] in a picker dialog's list and saves the pick. */
    private fun pick(picker: View, listId: Int, text: String, tap: Boolean = true) {
        val list = picker.findViewById<RecyclerView>(listId)
        // tap and click are both DoctorJobs helpers; the tap flag chooses which one selects the
        // row.
        if (tap) DoctorJobs.tap(list, text) else DoctorJobs.click(list, text)
        picker.findViewById<View>(R.id.save).performClick()
        // Waiting until the picker is detached keeps the next form click from running while it is
        // still on screen.
        DoctorJobs.waitFor { !picker.isAttachedToWindow }
    }
}
