/*
 * Holds the state of a doctor's reminder form, either for a new reminder or for one loaded through
 * setReminder, and turns that state into arguments for the Rest create or update call. The screen
 * reads display text from the getters and writes choices through the setters and through the day,
 * end-day and time pickers. The validate methods each report an error flag through a callback.
 * observeSave must run before save or changeReminder for their outcome to reach the screen; it
 * also supplies the lifecycle owner that typeName needs to wait for the reminder types requested
 * in init. Start day and start time are kept as separate Date values and are joined into one
 * string only when a request is built.
 */
package com.belrebex.wehealthnew.views.doctor.reminders.edit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.reminder.Patient
import com.belrebex.wehealthnew.repository.models.reminder.ReminderModel
import com.belrebex.wehealthnew.repository.models.reminder.ReminderType
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.edit.RepeatOn
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class DoctorEditReminderViewModel(private val rest: Rest) : ViewModel() {

    /**
     * Fixed messages passed as the last ErrorModel argument when a request fails; save uses
     * saveError and changeReminder uses updateError.
     */
    private val saveError = "Fail on saving reminder."
    private val updateError = "Fail on updating reminder status."

    /**
     * Filled only by loadReminderTypes; it stays null if that request fails or answers with any
     * code other than 200, so typeName keeps returning its placeholder.
     */
    private val reminderTypes by lazy {
        MutableLiveData<List<ReminderType>>()
    }

    /**
     * Both callbacks are set only by observeSave and stay null until then, so any save result that
     * arrives earlier is dropped.
     */
    private var onErrorAction: ((ErrorModel) -> Unit)? = null;
    private var onSaved: (() -> Unit)? = null;

    /**
     * Start day and start time are stored apart: after a pick, _date holds local midnight of the
     * chosen day, and _time holds the chosen hour and minute on the day the picker was confirmed.
     */
    private var _date: Date? = null;
    private var _time: Date? = null;
    private var _endsDate: Date? = null;

    private var _typeId: Int? = null;
    private var _for: String? = null;
    private var _body: String? = null;
    /**
     * Defaults for a new reminder are repeat every 1 day, with an ends-after count of 1.
     */
    private var _repeatEveryCount: Int = 1;
    private var _repeatEveryType: String = "day";
    private var _endsTime: Int? = 1;

    private var _patient: Patient? = null

    private var onTypesLoad: (() -> Unit)? = null;

    /**
     * The UI pair builds the texts shown on the form. dayFormatter and timeFormatter give the
     * MM/dd/yyyy and HH:mm:ss strings used in comparisons and in validateDateTime. The out pair
     * builds the end value for requests, and the date trio builds dateString.
     */
    private val dayUIFormatter = SimpleDateFormat("MMM/dd/yyyy", Locale.US)
    private val timeUIFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)

    private val dayFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    private val timeFormatter = SimpleDateFormat("HH:mm:ss", Locale.US)

    private val outDayFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val outTimeFormatter = SimpleDateFormat("HH:mm:ssZZZZ'Z'", Locale.US)

    private val dateDayFormatter = SimpleDateFormat("EEE MMM dd", Locale.US)
    private val dateTimeFormatter = SimpleDateFormat("HH:mm:ss z", Locale.US)
    private val dateYearFormatter = SimpleDateFormat("yyyy", Locale.US)

    /**
     * Uses the same pattern as dateString, so a string built there parses back into a Date.
     */
    private val sdf = SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US)

    /**
     * Joins the day and year of _date with the time and zone of _time, in the layout Date.toString
     * uses. Both fields must be non-null when this is read. It is the start value that save and
     * changeReminder send.
     */
    private val dateString: String
        get() = dateDayFormatter.format(_date) + " " + dateTimeFormatter.format(_time) + " " + dateYearFormatter.format(_date)

    /**
     * Weekday flags that setReminder fills from the stored day indexes, where 0 is Sunday and 6 is
     * Saturday.
     */
    private var _repeatOn: RepeatOn = RepeatOn();

    /**
     * The reminder being edited, or null when creating one. While it is null, isRemindersSame
     * returns true and changeReminder sends id 0.
     */
    private var reminder: ReminderModel? = null;

    /**
     * Lifecycle owner from observeSave. It is used to register the type observer and to drop
     * callbacks once the owner is destroyed.
     */
    private var owner: LifecycleOwner? = null

    /**
     * Reminder types are requested as soon as the view model exists, before any owner is known.
     */
    init {
        loadReminderTypes()
    }

    /**
     * "Select type" means no type is chosen. Once an id is set, typeName gives its name, or
     * "Choose type" while the types are missing or the id is not among them.
     */
    val type: String
        get() {
            return if (_typeId != null)
                typeName
            else
                "Select type"
        }

    val dateText: String
        get() {
            return if (_date == null)
                "MM/DD/YYYY"
            else
                dayUIFormatter.format(_date)
        }

    val body: String
        get() {
            return _body ?: ""
        }

    /**
     * -1 stands for no type, and validateType rejects it.
     */
    val typeId: Int
        get() {
            return _typeId ?: -1
        }

    val forText: String
        get() {
            return _for ?: "Select for whom"
        }

    val endsDateText: String
        get() {
            return if (_endsDate == null)
                "MM/DD/YYYY"
            else
                dayUIFormatter.format(_endsDate)
        }

    val repeatEveryCount: Int
        get() {
            return _repeatEveryCount
        }

    val repeatEveryType: String
        get() {
            return _repeatEveryType
        }

    val repeatOn: RepeatOn
        get() {
            return _repeatOn
        }

    val endsTime: Int?
        get() {
            return _endsTime
        }

    /**
     * Shows the time of _time in 12-hour form, so 14:30 becomes 02:30 PM.
     */
    val timeText: String
        get() {
            return if (_time == null)
                "00:00 AM"
            else
                timeUIFormatter.format(_time)
        }

    /**
     * Prefers a non-empty full name, then a non-empty email, then the "Add patient" prompt.
     */
    val patientName: String
        get() {
            if (_patient?.fullName?.isNotEmpty() == true)
                return _patient!!.fullName!!
            if (_patient?.email?.isNotEmpty() == true)
                return _patient!!.email!!
            return "Add patient"
        }

    val patientId: Long?
        get() {
            return _patient?.id
        }

    /**
     * Stores the owner that typeName's observer and the lifecycle guards use, plus the callbacks
     * that notifySaved and showError invoke.
     */
    fun observeSave(
        owner: LifecycleOwner,
        onSaved: () -> Unit,
        onErrorAction: ((ErrorModel) -> Unit)
    ) {
        this.owner = owner;
        this.onSaved = onSaved;
        this.onErrorAction = onErrorAction

    }

    /**
     * Prefills every form field from an existing reminder and keeps that reminder for
     * isRemindersSame and for the id that changeReminder sends.
     */
    fun setReminder(reminder: ReminderModel) {
        this.reminder = reminder;

        this._patient = reminder.patient

        _typeId = reminder.reminder?.reminderType?.id

        // Turns the stored audience into the label the form shows. doctor_and_patient becomes For
        // Me and Patient, and any other value gets "For " plus itself with the first letter
        // capitalized, so patient becomes For Patient. save and changeReminder reverse this
        // mapping.
        _for = if (reminder.reminder?.reminderFor == "doctor_and_patient")
            "For Me and Patient"
        else
            "For ${capitalized(reminder.reminder?.reminderFor)}"
        setBody(reminder.reminder?.body)

        // Start day and start time both come from the one stored rule date; the getters read the
        // day from _date and the time from _time.
        _date = reminder.reminder?.rule?.date
        _time = reminder.reminder?.rule?.date

        _repeatEveryCount = reminder.reminder?.rule?.repeatPeriodInterval ?: 1
        _repeatEveryType = reminder.reminder?.rule?.repeatPeriodName ?: "day"

        // Each stored index from 0 to 6 sets one weekday flag, Sunday first; any other value is
        // skipped.
        reminder.reminder?.rule?.daysWhenRepeat?.forEach {
            when (it) {
                0 -> {
                    _repeatOn.sun = true
                }
                1 -> {
                    _repeatOn.mon = true
                }
                2 -> {
                    _repeatOn.tue = true
                }
                3 -> {
                    _repeatOn.wen = true
                }
                4 -> {
                    _repeatOn.thu = true
                }
                5 -> {
                    _repeatOn.fri = true
                }
                6 -> {
                    _repeatOn.sat = true
                }
            }
        }

        // The end date is overwritten only when the rule has one, whereas _endsTime below becomes
        // null when the rule has no repeat count.
        reminder.reminder?.rule?.repeatEndDate?.let {
            _endsDate = it
        }

        _endsTime = reminder.reminder?.rule?.repeatTimes
    }

    /**
     * The callback runs when reminder types arrive after typeName was read while a type was set.
     */
    fun observeTypesLoaded(onLoad: (() -> Unit)) {
        onTypesLoad = onLoad
    }

    fun setType(type: Int) {
        _typeId = type
    }

    fun setPatient(patient: Patient) {
        this._patient = patient
    }

    fun setBody(text: String?) {
        _body = text
    }

    fun setReminderFor(text: String?) {
        _for = text
    }

    /**
     * Throws NumberFormatException when the text is not a whole number, for example when the field
     * is empty.
     */
    fun setEveryCount(count: String) {
        _repeatEveryCount = count.toInt()
    }

    /**
     * Changing the period resets the interval to 1, so a setting of 3 weeks becomes 1 month when
     * the type changes to month.
     */
    fun setEveryType(type: String) {
        _repeatEveryType = type
        _repeatEveryCount = 1;
    }

    fun setEndsTime(count: String) {
        _endsTime = count.toInt()
    }

    /**
     * Looks up the chosen id in the loaded types. While the types are not loaded and an owner is
     * known, each read registers an observer on reminderTypes. When the list is posted, that
     * observer calls onTypesLoad if a type is set, so the screen can read type again.
     */
    private val typeName: String
        get() = if (reminderTypes.value != null)
            reminderTypes.value?.firstOrNull { it.id == _typeId }?.name ?: "Choose type"
        else {
            // Types are not loaded yet; notify once they arrive
            owner?.let {
                reminderTypes.observe(it, {
                    if (_typeId != null) {
                        onTypesLoad?.invoke();
                    }
                })
            }
            "Choose type"
        }

    /**
     * Each validate method passes true to showError when the field is invalid and returns the
     * opposite flag. Here the elvis binds before the comparison, so the check reads (_patient?.id
     * ?: 0) > 0, and a missing patient fails.
     */
    fun validatePatient(showError: ((Boolean) -> Unit)): Boolean {
        val isValid = (_patient?.id ?: 0 > 0)
        showError.invoke(!isValid)
        return isValid
    }

    fun validateType(showError: ((Boolean) -> Unit)): Boolean {
        // Both an unset type and -1 fail, because either one becomes a value of 0 or less.
        val isValid = ((_typeId ?: 0) > 0)
        showError.invoke(!isValid)
        return isValid
    }

    fun validateFor(showError: ((Boolean) -> Unit)): Boolean {
        val isEmpty = _for.isNullOrEmpty()
        showError.invoke(isEmpty)
        return !isEmpty
    }

    fun validateBody(showError: ((Boolean) -> Unit)): Boolean {
        val isEmpty = _body.isNullOrEmpty()
        showError.invoke(isEmpty)
        return !isEmpty
    }

    /**
     * At least one weekday flag must be set.
     */
    fun validateRepeatOn(showError: ((Boolean) -> Unit)): Boolean {
        val isEmpty = _repeatOn.all.none { it == true }
        showError.invoke(isEmpty)
        return !isEmpty
    }

    fun validateDate(showError: ((Boolean) -> Unit)): Boolean {
        showError.invoke(_date == null)
        return _date != null
    }

    fun validateEndDate(showError: ((Boolean) -> Unit)): Boolean {
        showError.invoke(_endsDate == null)
        return _endsDate != null
    }

    fun validateTime(showError: ((Boolean) -> Unit)): Boolean {
        showError.invoke(_time == null)
        return _time != null
    }

    /**
     * Joins the day of _date and the time of _time in the default zone, and accepts the result
     * only when it is strictly later than now. The parse pattern stops at minutes, so the seconds
     * in the joined text are ignored. If either value is missing, it returns false without calling
     * showError.
     */
    fun validateDateTime(showError: ((Boolean) -> Unit)): Boolean {
        val date = _date
        val time = _time

        if (date != null && time != null) {
            val format = SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US)
            val reminderDate = GregorianCalendar.getInstance()
            reminderDate.time = format.parse("${dayFormatter.format(date)} ${timeFormatter.format(time)}")
            val isValid = reminderDate.after(GregorianCalendar.getInstance())

            showError.invoke(!isValid)
            return isValid
        }

        return false

    }

    /**
     * Returns true when the form still matches the loaded reminder for the given recurrence and
     * end type, and also when no reminder or inner reminder is loaded. The inner returns leave the
     * whole function, so a change in the recurring flag returns false at once.
     */
    fun isRemindersSame(isRecurring: Boolean, endType: String): Boolean {
        this.reminder?.let { reminder ->
            return reminder.reminder?.let { reminderModel ->
                val isPatientSame = this._patient?.id == this.reminder?.patient?.id

                val isRecurringSame = reminderModel.rule?.repeat == isRecurring

                if (!isRecurringSame)
                    return false

                val isTypeSame = reminderModel.reminderType?.id == this._typeId
                val isForSame = this._for == "For ${capitalized(reminderModel.reminderFor)}"
                val isBodySame = this._body == reminderModel.body
                // Day and time are compared as MM/dd/yyyy and HH:mm:ss text against the model's
                // day and time strings, so a stored value in any other layout never matches.
                val isDateSame = dayFormatter.format(_date) == reminderModel.day
                val isTimeSame = timeFormatter.format(_time) == reminderModel.time

                val responseOfSameReminders  = isPatientSame && isTypeSame && isForSame && isBodySame && isDateSame && isTimeSame

                if (!isRecurring)
                    return responseOfSameReminders

                val isDetailRecurringSame = reminderModel.rule?.repeatPeriodInterval == this._repeatEveryCount
                val isRepeatEveryTypeSame = this._repeatEveryType == reminderModel.rule?.repeatPeriodName

                // Selected weekdays are compared only for the "week" period. The index list is in
                // Sunday-to-Saturday order, so the stored list must use the same order to compare
                // equal.
                val isDaysWhenRepeatSame = if (this._repeatEveryType != "week") {
                    isDetailRecurringSame && isRepeatEveryTypeSame
                } else {
                    val selectedDays = _repeatOn.all.mapIndexedNotNull { index, b ->
                        if (b) index else null
                    }
                    selectedDays.equals(reminderModel.rule?.daysWhenRepeat) && isDetailRecurringSame && isRepeatEveryTypeSame
                }
                val responseOfRepeating = isDaysWhenRepeatSame && isRepeatEveryTypeSame && isDetailRecurringSame

                // Derives the stored end type: an end date means on, otherwise a repeat count
                // means after, otherwise never. For example, a rule with repeatTimes 5 and no end
                // date gives after, which then also requires _endsTime to be 5.
                val type = when {
                    reminderModel.rule?.repeatEndDate != null ->
                        "on"
                    reminderModel.rule?.repeatTimes != null ->
                        "after"
                    else -> "never"
                }

                val isTypeRepeatEndsSame = endType == type

                val isTimesRepeatEndsSame = this._endsTime == reminderModel.rule?.repeatTimes
                // A different end type counts as a change by itself. With the same type, only the
                // end check that type needs is added, and never needs none.
                if (isTypeRepeatEndsSame)
                    when (type) {
                        "on" -> {
                            val insideTest = responseOfSameReminders && responseOfRepeating
                            if (insideTest) {
                                // End dates are compared by exact millis. The stored value and the
                                // picker's local-midnight value must agree to the millisecond.
                                this._endsDate?.time == reminderModel.rule?.repeatEndDate?.time
                            } else
                                false
                        }
                        "after" -> {
                            responseOfSameReminders && responseOfRepeating && isTimesRepeatEndsSame
                        }
                        else -> {
                            responseOfSameReminders && responseOfRepeating
                        }
                    }
                else
                    false
            } ?: true
        } ?: return true
    }

    /**
     * Builds the start-day picker. Its lower bound is one day before local midnight today, with
     * seconds and millis kept from now. Because picker days are UTC midnights, this keeps today
     * selectable in zones behind UTC, where local midnight falls after today's UTC midnight.
     */
    fun getDayDialog(onDaySet: (() -> Unit)): MaterialDatePicker<Long> {
        val today = GregorianCalendar.getInstance()
        today.set(GregorianCalendar.HOUR_OF_DAY, 0)
        today.set(GregorianCalendar.MINUTE, 0)
        today.add(GregorianCalendar.DAY_OF_WEEK, -1)

        val prevDaysValidator = DateValidatorPointForward.from(today.timeInMillis)

        val constraintsBuilder: CalendarConstraints =
            CalendarConstraints.Builder()
                .setValidator(prevDaysValidator)
                .build()

        val datePickerBuilder: MaterialDatePicker.Builder<Long> = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraintsBuilder)
            .setTitleText("Select date")

        // When a day is set, reopening adds back the default zone's offset at that instant, which
        // turns the stored local midnight into the UTC midnight the picker expects. For example,
        // in UTC+2 without DST, a stored value of M − 7,200,000 reopens at M.
        val datePicker =
            (_date?.let { datePickerBuilder.setSelection(it.time + TimeZone.getDefault().getOffset(it.time)) } ?: datePickerBuilder.setSelection(
                MaterialDatePicker.todayInUtcMilliseconds()
            )).build()

        // On confirm in UTC+2 without DST, a selection M is stored as M − 7,200,000, which is
        // local midnight of that day; a null selection is treated as 0.
        datePicker.addOnPositiveButtonClickListener {
            val calendar = GregorianCalendar.getInstance()

            // The picker returns UTC midnight; shift it by the local zone and DST offsets
            _date = Date((datePicker.selection
                    ?: 0) - calendar.get(GregorianCalendar.ZONE_OFFSET) - calendar.get(
                GregorianCalendar.DST_OFFSET
            ))

            onDaySet.invoke()
        }

        return datePicker
    }

    /**
     * Builds the end-day picker the same way, except that the lower bound is local midnight today
     * with no day subtracted, and a stored end date is preselected by its raw millis.
     */
    fun getEndsDayDialog(onDaySet: (() -> Unit)): MaterialDatePicker<Long> {
        val today = GregorianCalendar.getInstance()
        today.set(GregorianCalendar.HOUR_OF_DAY, 0)
        today.set(GregorianCalendar.MINUTE, 0)

        val prevDaysValidator = DateValidatorPointForward.from(today.timeInMillis)

        val constraintsBuilder: CalendarConstraints =
            CalendarConstraints.Builder()
                .setValidator(prevDaysValidator)
                .build()

        val datePickerBuilder: MaterialDatePicker.Builder<Long> = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraintsBuilder)
            .setTitleText("Select date")

        val datePicker =
            (_endsDate?.let { datePickerBuilder.setSelection(it.time) } ?: datePickerBuilder.setSelection(
                MaterialDatePicker.todayInUtcMilliseconds()
            )).build()

        datePicker.addOnPositiveButtonClickListener {
            // Like _date, the end date shifts the picker's UTC-midnight millis by the local zone
            // and DST offsets.
            val calendar = GregorianCalendar.getInstance()
            _endsDate = Date()
            _endsDate!!.time = (datePicker.selection ?: 0) - calendar.get(GregorianCalendar.ZONE_OFFSET) -
                calendar.get(GregorianCalendar.DST_OFFSET)

            onDaySet.invoke()
        }

        return datePicker
    }

    /**
     * Builds a 12-hour time picker, preselected from the hour of day and the minute of _time when
     * a time is set.
     */
    fun getTimeDialog(onTimeSet: (() -> Unit)): MaterialTimePicker {
        val timePickerBuilder: MaterialTimePicker.Builder = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_12H)
            .setTitleText("Select time")

        _time?.let {
            val calendar = GregorianCalendar.getInstance()
            calendar.time = it
            timePickerBuilder.setHour(calendar.get(GregorianCalendar.HOUR_OF_DAY))
                .setMinute(calendar.get(GregorianCalendar.MINUTE))
        }

        val timePicker = timePickerBuilder.build()

        // Stores the picked hour and minute on today's date in the default zone; seconds and
        // millis keep the values from the moment of confirming.
        timePicker.addOnPositiveButtonClickListener {
            val calendar = GregorianCalendar.getInstance()
            calendar.set(GregorianCalendar.HOUR_OF_DAY, timePicker.hour)
            calendar.set(GregorianCalendar.MINUTE, timePicker.minute)
            _time = calendar.time

            onTimeSet.invoke()
        }

        return timePicker
    }

    /**
     * Creates a reminder from the form. Type and body are force-unwrapped, so validateType and
     * validateBody must pass first, and a missing patient is sent as id 0. Only HTTP 200 counts as
     * success; any other code, such as 201, goes to showError along with the error body text.
     */
    fun save(isRecurring: Boolean, endType: String) {
        val every : Int? = if (isRecurring) {_repeatEveryCount} else null
        val period : String? = if (isRecurring) {_repeatEveryType} else null
        // Monthly and yearly repeats send the weekday of the start date
        val onDays : Array<String>? = if (isRecurring && _repeatEveryType == "week")
            // Weekly repeats send the indexes of the set flags as strings, so Monday and Wednesday
            // become "1" and "3".
            _repeatOn.all.mapIndexedNotNull { index, b ->
                if (b) index.toString() else null
            }.toTypedArray()
        else if (_repeatEveryType == "month" || _repeatEveryType == "year")
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the
            // same 0 to 6 index as the weekly list; a Monday start sends "1".
            arrayOf((GregorianCalendar.getInstance().also { it -> it.time = sdf.parse(dateString) }.get(GregorianCalendar.DAY_OF_WEEK) - 1).toString())
        else
            null
        // The count is sent only for an after end and the date only for an on end; otherwise both
        // are null.
        val occurrenceTimes : Int? = if (isRecurring && endType == "after") _endsTime else null
        val occurrenceDate : String? = if (isRecurring && endType == "on") {
            // Joins the end day with the start time as yyyy-MM-dd, a T, HH:mm:ss, the numeric zone
            // offset and a literal Z; _endsDate and _time must both be set.
            val x = "${outDayFormatter.format(_endsDate)}T${outTimeFormatter.format(_time)}"
            x
        } else null

        // Reverses the label from setReminder: For Me and Patient becomes doctor_and_patient, For
        // Patient becomes patient, and no label becomes an empty string.
        val reminderFor = if (_for == "For Me and Patient")
            "doctor_and_patient"
        else
            this._for?.replace("For ", "")?.lowercase() ?: ""

        val response = rest.createReminder(
            _patient?.id ?: 0,
            _typeId!!,
            reminderFor,
            _body!!,
            dateString,
            isRecurring,
            every,
            period,
            occurrenceTimes,
            onDays,
            occurrenceDate
        )

        response.subscribe(
            {
                if (it.code() == 200)
                    notifySaved()
                else
                    showError(ErrorModel(null,  "createReminder", it.code(), it.errorBody()?.string(), saveError))
            },
            {
                // A thrown error is reported with the exception and with no status code or body.
                showError(ErrorModel(it,  "createReminder", null, null, saveError))
            }
        )

    }

    /**
     * Builds the request the same way as save and sends it to updateReminder. It uses the loaded
     * reminder's id, or 0 when none is loaded, and reports failures with updateError.
     */
    fun changeReminder(isRecurring: Boolean, endType: String) {
        val every : Int? = if (isRecurring) {_repeatEveryCount} else null
        val period : String? = if (isRecurring) {_repeatEveryType} else null
        // Monthly and yearly repeats send the weekday of the start date
        val onDays : Array<String>? = if (isRecurring && _repeatEveryType == "week")
            _repeatOn.all.mapIndexedNotNull { index, b ->
                if (b) index.toString() else null
            }.toTypedArray()
        else if (_repeatEveryType == "month" || _repeatEveryType == "year")
            arrayOf((GregorianCalendar.getInstance().also { it -> it.time = sdf.parse(dateString) }.get(GregorianCalendar.DAY_OF_WEEK) - 1).toString())
        else
            null
        val occurrenceTimes : Int? = if (isRecurring && endType == "after") _endsTime else null
        val occurrenceDate : String? = if (isRecurring && endType == "on") {
            val x = "${outDayFormatter.format(_endsDate)}T${outTimeFormatter.format(_time)}"
            x
        } else null

        val reminderFor = if (_for == "For Me and Patient")
            "doctor_and_patient"
        else
            this._for?.replace("For ", "")?.lowercase() ?: ""

        val response = rest.updateReminder(
            reminder?.reminder?.id ?: 0,
            _patient?.id ?: 0,
            _typeId!!,
            reminderFor,
            _body!!,
            dateString,
            isRecurring,
            every,
            period,
            occurrenceTimes,
            onDays,
            occurrenceDate
        )

        response.subscribe(
            {
                if (it.code() == 200)
                    notifySaved()
                else
                    showError(ErrorModel(null,  "updateReminder", it.code(), it.errorBody()?.string(), updateError))
            },
            {
                showError(ErrorModel(it,  "updateReminder", null, null, updateError))
            }
        )

    }

    /**
     * Posts the types list only when the response code is 200, and ignores every other outcome,
     * which leaves reminderTypes null. postValue hands the value to observers on the main thread,
     * so the request may finish on any thread.
     */
    private fun loadReminderTypes() {
        val rem = rest.getReminderTypes()

        rem.subscribe({
            if (it.code() == 200) {
                reminderTypes.postValue(it.body()?.reminders)
            }
        }, {

        })
    }

    /**
     * Drops the error once the owner is destroyed. When observeSave has not run, the callback is
     * null as well, so nothing runs.
     */
    private fun showError(model: ErrorModel) {
        this.owner?.let {
            if (it.lifecycle.currentState == Lifecycle.State.DESTROYED)
                return
        }

        this.onErrorAction?.invoke(model)
    }

    /**
     * Applies the same lifecycle guard as showError, here to the success callback.
     */
    private fun notifySaved() {
        this.owner?.let {
            if (it.lifecycle.currentState == Lifecycle.State.DESTROYED)
                return
        }

        this.onSaved?.invoke()
    }

    /**
     * Title-cases the first character in the default locale when it is lowercase; null stays null.
     */
    private fun capitalized(text: String?): String? {
        return text?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }

    }

}
