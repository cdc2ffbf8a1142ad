/*
 * Robolectric tests for the patient's health tracker, where each test starts the app with the
 * `StandIn` rule, seeds a patient and opens `PatientActivity`'s `HomeFragment`. `pick` opens the
 * tracker's selection dialog and taps an entry by position. Going by the tags used, positions 0 to
 * 3 are blood pressure, SpO2, glucose and CGM; 6 to 13 are food, water, medication, wound,
 * activity, steps, mood and sleep. `reading` fills an entry, saves it and returns the result
 * dialog. Results are checked on the dialogs' views, and some are read back from the backend
 * through `Rest`.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.app
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.customView.EnterVitalsView
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.AddIndicatorsResponse
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.patient.HomeFragment
import com.belrebex.wehealthnew.views.patient.PatientActivity
import com.belrebex.wehealthnew.views.patient.PatientJobs
import com.belrebex.wehealthnew.views.patient.manual_vitals.bp.BloodPressureResultDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.bp.BloodPressureResultDialog.BloodPressureState
import com.belrebex.wehealthnew.views.patient.manual_vitals.cgm.CGMResultDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.glucose.GlucoseResultDialog
import com.belrebex.wehealthnew.views.patient.vitals.DevicesActivity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The health tracker: a blood pressure, oxygen, glucose, a mood after a night and water, walks, an activity, a
 * meal, a medicine and a wound entered by hand, and the rules of the entry dialogs.
 */
@RunWith(RobolectricTestRunner::class)
class ManualVitalsJobTest {

    @get:Rule
    val standIn = StandIn()

    private lateinit var preferences: PreferencesUtils
    private lateinit var home: HomeFragment

    @Before
    fun setUp() {
        // `preferences` is also used by tests to make their own `Rest` calls and to read the
        // user's id.
        preferences = TestUtil.startApp(standIn)
        PatientJobs.patient(standIn, preferences)
        // The first `HomeFragment` among the activity's fragments is the one all dialogs are
        // looked up from.
        home = Robolectric.buildActivity(PatientActivity::class.java).setup().get()
            .supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
    }

    @After
    fun tearDown() = TestUtil.stopApp()

    /**
     * Polls home's child fragment manager for a fragment with this tag; the tag is the failure
     * message if it never appears.
     */
    private fun dialog(tag: String): Fragment {
        var found: Fragment? = null
        // `takeIf` skips a dialog that has been added but has no view yet, so the caller can call
        // `requireView()` on what it gets.
        assertTrue(tag, TestUtil.waitFor { home.childFragmentManager.findFragmentByTag(tag)?.takeIf { it.view != null }.also { found = it } != null })
        return found!!
    }

    private fun View.input(id: Int) = findViewById<EnterVitalsView>(id)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Opens the health tracker and picks the [position]th kind of entry, whose dialog is tagged [tag]. */
    private fun pick(position: Int, tag: String): View {
        home.requireView().findViewById<View>(R.id.health_tracker).performClick()
        // Idling the main looper runs the work posted by the click, so the selection dialog is
        // added before the lookup below.
        shadowOf(Looper.getMainLooper()).idle()
        // Unlike the entry dialogs, the selection opened from the home screen is looked up in
        // home's parent fragment manager.
        val selection = home.parentFragmentManager.findFragmentByTag("ManualVitalsSelectionDialog")!!
        // RecyclerView binds only the rows near the screen, so the list is scrolled first and the
        // wait below lasts until that position has a view holder.
        val list = selection.requireView().findViewById<RecyclerView>(R.id.vitalsRecycler).apply { scrollToPosition(position) }
        assertTrue(DoctorJobs.waitFor { list.findViewHolderForAdapterPosition(position) != null })
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return dialog(tag).requireView()
    }

    /** Taps [slot] and picks a [width]x[height] photo (1600x1200 by default) from the gallery in the chooser it opens. */
    private fun photo(slot: View, width: Int = 1600, height: Int = 1200) {
        // Writes a solid JPEG of the requested size at quality 90 to the app's cache, to be
        // returned as the chosen picture.
        val picture = File(app.cacheDir, "picture.jpg")
        picture.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        slot.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = shadowOf(home.requireActivity())
        // Replies to the most recent activity started for a result with `RESULT_OK` and the
        // picture's file Uri, as a gallery pick would.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Enters [value] in the [position]th cell's [input], saves with [timing] (if any) and returns the result dialog tagged [result]. */
    private fun reading(position: Int, tag: String, input: Int, value: String, timing: Int?, result: String): View {
        (home.childFragmentManager.findFragmentByTag(result) as? DialogFragment)?.dismissNow()
        val entry = pick(position, tag)
        entry.input(input).text = value
        // Without a timing button, 70 goes into `bpmInput` instead, as the SpO2 entry needs.
        if (timing != null) entry.findViewById<View>(timing).performClick() else entry.input(R.id.bpmInput).text = "70"
        entry.findViewById<View>(R.id.saveButton).performClick()
        return dialog(result).requireView()
    }

    @Test
    fun oxygenAndGlucoseAreRatedAgainstTheWeeksReadingsAndThresholds() {
        // One reading of 96 gives a 7-day average of 96.
        val first = reading(1, "SpO2Dialog", R.id.spo2Input, "96", null, "SpO2ResultDialog")
        assertEquals(listOf("96%", "≥92%"), listOf(first.text(R.id.avg7DayValue), first.text(R.id.goalValue)))
        // A second reading of 90 gives an average of (96 + 90) / 2 = 93.
        assertEquals("93%", reading(1, "SpO2Dialog", R.id.spo2Input, "90", null, "SpO2ResultDialog").text(R.id.avg7DayValue))

        assertEquals(listOf("100", "70-180"), reading(2, "GlucoseDialog", R.id.glucoseInput, "100", R.id.fastingButton, "GlucoseResultDialog")
            .let { listOf(it.text(R.id.avg7DayValue), it.text(R.id.goalValue)) })
        // Fasting readings of 100 and 120 average to 110.
        assertEquals("110", reading(2, "GlucoseDialog", R.id.glucoseInput, "120", R.id.fastingButton, "GlucoseResultDialog").text(R.id.avg7DayValue))
        // a CGM reading is averaged with the CGM readings only
        assertEquals("150", reading(3, "CGMDialog", R.id.glucoseInput, "150", R.id.randomButton, "CGMResultDialog").text(R.id.avg7DayValue))
        // an ordinary 85 mg/dL is rated normal, not low, by hand and from the monitor
        assertEquals("Normal", reading(2, "GlucoseDialog", R.id.glucoseInput, "85", R.id.fastingButton, "GlucoseResultDialog").text(R.id.statusValue))
        assertEquals("Normal", reading(3, "CGMDialog", R.id.glucoseInput, "85", R.id.randomButton, "CGMResultDialog").text(R.id.statusValue))
    }

    @Test
    fun aGlucoseAnswerWithoutItsReadingShowsNoneAndNoLowAlert() {
        // Parsing "{}" with Gson gives a response whose fields are all unset, like an answer
        // without its reading.
        val answer = Gson().fromJson("{}", AddIndicatorsResponse::class.java)
        listOf(CGMResultDialog.newInstance(answer) to "CGMResultDialog", GlucoseResultDialog.newInstance(answer) to "GlucoseResultDialog").forEach { (result, tag) ->
            result.show(home.childFragmentManager, tag)
            val shown = dialog(tag).requireView()
            // Both dialogs must show "--" for value and status and no message at all.
            assertEquals(listOf("--", "--", ""), listOf(R.id.glucoseValue, R.id.statusValue, R.id.message).map { shown.text(it) })
        }
    }

    @Test
    fun aNightAndWaterAreAnalysedAndFillTheMoodsFactors() {
        val night = pick(13, "SleepDialog")
        // Bedtime 10:30 to wake at 06:30 crosses midnight, giving 8 hours, which the mood's sleep
        // factor confirms as "8.0h".
        listOf(R.id.bedtimeHoursEdit to "10", R.id.bedtimeMinutesEdit to "30", R.id.waketimeHoursEdit to "06", R.id.waketimeMinutesEdit to "30")
            .forEach { (id, text) -> night.findViewById<android.widget.EditText>(id).setText(text) }
        night.findViewById<View>(R.id.saveButton).performClick()
        val sleep = dialog("SleepResultDialog").requireView()
        // The 480 minutes split as 96 deep (1h 36m), 120 REM (2h) and 264 light (4h 24m), that is
        // 20%, 25% and 55%.
        assertEquals(listOf("1h 36m", "2h", "4h 24m", "100%", "Excellent"), listOf(R.id.deepSleepValue, R.id.remSleepValue,
            R.id.lightSleepValue, R.id.energyValue, R.id.recoveryValue).map { sleep.text(it) })

        // A large cup is logged so the mood's food factor reads "16 oz".
        pick(7, "WaterIntakeDialog").apply { findViewById<View>(R.id.largeCupButton).performClick() }.findViewById<View>(R.id.saveButton).performClick()
        dialog("WaterResultDialog")
        pick(12, "MoodDialog").apply { findViewById<View>(R.id.calmButton).performClick() }.findViewById<View>(R.id.saveButton).performClick()
        val mood = dialog("MoodResultDialog").requireView()
        assertEquals(listOf("8.0h", "16 oz", "63%", "Balanced"), listOf(R.id.factorSleepValue, R.id.factorFoodValue,
            R.id.energyScoreValue, R.id.mentalStateValue).map { mood.text(it) })
        // No activity was logged, so the button for adding one stays visible.
        assertEquals(View.VISIBLE, mood.findViewById<View>(R.id.factorActivityAddButton).visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photos are shrunk with real pixels
    fun aMealAMedicineAndAWoundAreSavedFromTheirPhotos() {
        // The seeded weight data carries a target of 140, which the food result shows as "140.0
        // Lbs".
        Rest(preferences).addVitalManual(height = 70f, heightFt = 5f, weight = 150f, bmi = 21.5f, targetWeight = 140.0).await()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val meal = pick(6, "FoodDiaryDialog")
        photo(meal.findViewById(R.id.captureSection))
        meal.findViewById<View>(R.id.lunchButton).performClick()
        meal.findViewById<View>(R.id.saveButton).performClick()
        val food = dialog("FoodDiaryResultDialog").requireView()
        assertEquals(listOf("140.0 Lbs", "2100 cal"), listOf(food.text(R.id.weightValue), food.text(R.id.dailyGoalValue)))
        // the photo went up shrunk to 1080 pixels
        val upload = app.cacheDir.resolve("EasyImage").listFiles()!!.single()
        // Only the bounds are decoded; the 1600-pixel-wide picture must come out 1080 wide.
        assertEquals(1080, BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(upload.path, it) }.outWidth)

        val medicine = pick(8, "MedicationAdherenceDialog")
        listOf(R.id.photoSlot1, R.id.photoSlot2).forEach { photo(medicine.findViewById(it)) }
        medicine.findViewById<android.widget.EditText>(R.id.medicationNameInput).setText("Metformin")
        medicine.findViewById<View>(R.id.yesButton).performClick()
        medicine.findViewById<View>(R.id.saveButton).performClick()
        assertEquals("Metformin", dialog("MedicationResultDialog").requireView().text(R.id.medicationName))
        // the medicine is offered again, and a pill taken is marked on it
        val again = pick(8, "MedicationAdherenceDialog")
        offered(again, R.id.medicationCarouselRecycler, R.id.medicationName, "Metformin")
        again.findViewById<View>(R.id.yesButton).performClick()
        again.findViewById<View>(R.id.saveButton).performClick()
        // Saving closes the entry dialog, so waiting for it to leave the window shows the save
        // went through.
        assertTrue(TestUtil.waitFor { again.isAttachedToWindow.not() })

        val wound = pick(9, "WoundMonitoringDialog")
        listOf(R.id.photoSlot1, R.id.photoSlot2).forEach { photo(wound.findViewById(it)) }
        wound.findViewById<View>(R.id.improvedButton).performClick()
        wound.findViewById<View>(R.id.saveButton).performClick()
        // A wound logged today reports its progress as "1 days".
        assertEquals("1 days", dialog("WoundResultDialog").requireView().text(R.id.progressValue))
        // the wound is offered again with its last entry, and its update makes no second wound
        val update = pick(9, "WoundMonitoringDialog")
        // The offered wound's last entry is today's date in US "MMM d, yyyy" form.
        offered(update, R.id.woundCarouselRecycler, R.id.woundLastEntry, SimpleDateFormat("MMM d, yyyy", Locale.US).format(Date()))
        update.findViewById<View>(R.id.sameButton).performClick()
        update.findViewById<View>(R.id.saveButton).performClick()
        assertTrue(TestUtil.waitFor { update.isAttachedToWindow.not() })
        // After the update, the backend still lists exactly one active wound.
        assertEquals(1, Rest(preferences).fetchWoundMetrics(preferences.user!!.id!!).await().body()!!.allActiveWounds!!.size)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aMealPhotoWithinTheCapReachesTheBackendWithItsBytes() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val meal = pick(6, "FoodDiaryDialog")
        // With the dialog fragment as owner, the provider returns that dialog's own view model, so
        // its food diary result can be read once the save is done.
        val answers = ViewModelProvider(dialog("FoodDiaryDialog"))[ManualVitalsViewModel::class.java].foodDiaryResult
        // At 900 by 600 the picture is within the cap, so it should be sent without shrinking.
        photo(meal.findViewById(R.id.captureSection), 900, 600)
        meal.findViewById<View>(R.id.dinnerButton).performClick()
        meal.findViewById<View>(R.id.saveButton).performClick()
        dialog("FoodDiaryResultDialog")
        // the photo the backend serves is the picture, not an empty file
        val served = URL(answers.value!!.foodDiary!!.foodPhotoUrl).readBytes()
        assertEquals(900, BitmapFactory.decodeByteArray(served, 0, served.size)?.width)
    }

    /** Checks that the first entry of a carousel shows [expected] in [label], and picks it. */
    private fun offered(dialog: View, carousel: Int, label: Int, expected: String) {
        val rows = dialog.findViewById<RecyclerView>(carousel)
        // Waits for the first carousel entry to be bound before reading its label.
        assertTrue(TestUtil.waitFor { rows.findViewHolderForAdapterPosition(0) != null })
        rows.findViewHolderForAdapterPosition(0)!!.itemView.apply { assertEquals(expected, text(label)) }.performClick()
    }

    @Test
    fun bloodPressureOutOfRangeIsRefusedThenSavedAndRated() {
        val entry = pick(0, "BloodPressureDialog")

        // A systolic value of 40 is refused: the field turns the error color and nothing is saved.
        entry.input(R.id.systolicInput).text = "40"
        entry.input(R.id.diastolicInput).text = "80"
        entry.input(R.id.pulseInput).text = "70"
        entry.findViewById<View>(R.id.saveButton).performClick()
        assertEquals(ContextCompat.getColor(app, R.color.error_color), entry.input(R.id.systolicInput).editText.currentTextColor)
        val rest = Rest(preferences)
        // The history must still be empty after the refused save.
        assertEquals(0, rest.getBPData(1).await().body()!!.history!!.size)

        // Only systolic is corrected; diastolic 80 and pulse 70 stay as typed.
        entry.input(R.id.systolicInput).text = "120"
        entry.findViewById<View>(R.id.saveButton).performClick()
        val result = dialog("BloodPressureResultDialog").requireView()
        assertEquals("120/80", result.findViewById<TextView>(R.id.pressureValue).text.toString())
        assertEquals("Normal", result.findViewById<TextView>(R.id.statusValue).text.toString())
        // With one reading, both the 7-day average and the goal show 120/80.
        assertEquals(listOf("120/80", "120/80"), listOf(result.text(R.id.avg7DayValue), result.text(R.id.dailyGoalValue)))
        val saved = rest.getBPData(1).await().body()!!.history!!.single()
        assertEquals(listOf(120, 80, 70), listOf(saved.sys, saved.dia, saved.pul))
    }

    @Test
    fun moodWalksAndActivityAreSavedWithTheWeeksFigures() {
        pick(12, "MoodDialog").apply { findViewById<View>(R.id.calmButton).performClick() }.findViewById<View>(R.id.saveButton).performClick()
        val mood = dialog("MoodResultDialog").requireView()
        // A single calm entry scores 6/10, which is also its 7-day average.
        assertEquals(listOf("Calm", "6/10", "6/10"), listOf(mood.text(R.id.moodName), mood.text(R.id.moodScore), mood.text(R.id.avg7DayValue)))

        val walks = pick(11, "StepCounterDialog")
        // Two one-mile taps give 4,400 steps (2,200 a mile); 4,400 / 7 is about 628.6, shown as
        // 628, and 4,400 of 10,000 is 44%.
        repeat(2) { walks.findViewById<View>(R.id.oneMileButton).performClick() }
        walks.findViewById<View>(R.id.saveButton).performClick()
        val steps = dialog("StepCounterResultDialog").requireView()
        assertEquals(listOf("4,400", "628", "10,000", "44%"), listOf(R.id.stepsValue, R.id.avg7DayValue, R.id.dailyGoalValue, R.id.progressPercent).map { steps.text(it) })

        val activity = pick(10, "ActivityDialog").apply { findViewById<View>(R.id.walkingButton).performClick() }
        // 35 minutes of walking gives 140 calories (4 a minute), a 7-day average of 35 / 7 = 5,
        // and a goal of 30.
        activity.findViewById<android.widget.EditText>(R.id.durationValueEdit).setText("35")
        activity.findViewById<View>(R.id.saveButton).performClick()
        val done = dialog("ActivityResultDialog").requireView()
        assertEquals(listOf("\uD83D\uDD25 140", "5", "30"), listOf(done.text(R.id.caloriesValue), done.text(R.id.avg7DayValue), done.text(R.id.dailyGoalValue)))
    }

    @Test
    fun vitalsAddedFromAMoodResultOpenTheChosenEntry() {
        pick(12, "MoodDialog").apply { findViewById<View>(R.id.calmButton).performClick() }.findViewById<View>(R.id.saveButton).performClick()
        // The selection opened from the mood result is found in home's child manager through
        // `dialog`, unlike the one `pick` opens.
        dialog("MoodResultDialog").requireView().findViewById<View>(R.id.addVitalsButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog("ManualVitalsSelectionDialog").requireView().findViewById<RecyclerView>(R.id.vitalsRecycler)
        assertTrue(DoctorJobs.waitFor { list.findViewHolderForAdapterPosition(2) != null })
        // Position 2 must open the glucose entry.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        dialog("GlucoseDialog")
    }

    @Test
    fun aFirstTargetWeightIsSavedWithTheDateShown() {
        // The weight dialog appears by itself because the new patient has no weight.
        val weight = dialog("WeightDialog").requireView()
        weight.input(R.id.weightInput).text = "150"
        weight.input(R.id.heightInchesInput).text = "70"
        weight.input(R.id.targetWeightInput).text = "140"
        val shown = weight.text(R.id.targetDateText)
        weight.findViewById<View>(R.id.saveButton).performClick()
        dialog("WeightBMIResultDialog")
        val saved = Rest(preferences).fetchWightData(preferences.user!!.id!!).await().body()!!
        assertEquals(140.0, saved.targetWeight)
        // The saved target date, formatted in the default locale, must match the date the dialog
        // showed before saving.
        assertEquals(shown, saved.targetDate?.let { SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(it) })
    }

    @Test
    fun weightDialogCarriesInchesIntoFeetAndRatesBmi() {
        // the home screen asks for the weight while the patient has none
        val weight = dialog("WeightDialog").requireView()
        weight.input(R.id.weightInput).text = "150"
        // 70 inches are carried into 5 ft 10 in, and BMI = 703 × 150 / 70² ≈ 21.52, shown as 21.5.
        weight.input(R.id.heightInchesInput).text = "70"
        assertEquals("5", weight.input(R.id.heightFeetInput).text)
        assertEquals("10", weight.input(R.id.heightInchesInput).text)
        assertEquals("21.5", weight.findViewById<TextView>(R.id.bmiValueText).text.toString())
        // saved, the height shows on the devices screen as it was typed
        weight.findViewById<View>(R.id.saveButton).performClick()
        dialog("WeightBMIResultDialog")
        val devices = Robolectric.buildActivity(DevicesActivity::class.java).setup().get()
        // The devices screen must show the height as it was entered.
        assertTrue(TestUtil.waitFor { devices.findViewById<TextView>(R.id.bmiHeight).text == "5 ft 10 in" })

        // the more severe side wins; a critically low side is never hidden by a high one
        val states = listOf(120 to 80, 121 to 80, 130 to 70, 119 to 90, 180 to 70, 85 to 100)
            .map { (sys, dia) -> BloodPressureResultDialog.determineStateForTest(sys, dia) }
        // In order: 120/80 is normal, 121/80 elevated, 130/70 stage 1, and 119/90 stage 2 through
        // its diastolic. 180/70 is a high alert, and 85/100 is a low alert because the low
        // systolic wins over the high diastolic.
        assertEquals(listOf(BloodPressureState.NORMAL, BloodPressureState.ELEVATED, BloodPressureState.STAGE_1,
            BloodPressureState.STAGE_2, BloodPressureState.ALERT_HIGH, BloodPressureState.ALERT_LOW), states)
    }
}
