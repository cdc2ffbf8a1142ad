/*
 * Holds the editor state for one reminder of the signed-in patient: type, text, start day and
 * time, repeat period and weekdays, and end mode. setReminder fills that state from a stored
 * reminder, and the setters and pickers change it. The validators report each bad field through a
 * callback before save or changeReminder send it. The start day and time are kept as two separate
 * Dates, each set by its own picker, and are joined into a single string only when a request is
 * built. observeSave must be called before saving, because it supplies the owner and the
 * callbacks. Reminder types load once, in init.
 */
package com.belrebex.wehealthnew.views.patient.reminders.edit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.reminder.ReminderModel
import com.belrebex.wehealthnew.repository.models.reminder.ReminderType
import com.belrebex.wehealthnew.repository.models.reminder.ReminderTypesResponse
import com.belrebex.wehealthnew.utils.PreferencesUtils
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

/**
 * Creates or edits one of the signed-in patient's own reminders; it works like the patient card's
 * reminder editor, but the patient is always the signed-in user and a new reminder is for the
 * patient.
 */
class PatientEditReminderViewModel(
    private val rest: Rest,
    private val preferences: PreferencesUtils
) : ViewModel() {

    private val saveError = "Fail on saving reminder."
    private val updateError = "Fail on updating reminder status."

    private var owner: LifecycleOwner? = null
    private var onSaved: (() -> Unit)? = null
    private var onTypesLoad: (() -> Unit)? = null
    private var onErrorAction: ((model: ErrorModel) -> Unit)? = null

    private val reminderTypes by lazy { MutableLiveData<List<ReminderType>>() }

    /**
     * Used only for display, for example "09:30 PM"; the placeholders below stand in while no
     * value is set.
     */
    private val dayUIFormatter = SimpleDateFormat("MMM/dd/yyyy", Locale.US)
    private val timeUIFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)

    /**
     * Used for comparing against the stored reminder's day and time text and for the future-time
     * check.
     */
    private val dayFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    private val timeFormatter = SimpleDateFormat("HH:mm:ss", Locale.US)

    private val outDayFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * Used for the end date string: the day, then "T", then the time with its zone offset and a
     * literal Z.
     */
    private val outTimeFormatter = SimpleDateFormat("HH:mm:ssZZZZ'Z'", Locale.US)

    private val dateDayFormatter = SimpleDateFormat("EEE MMM dd", Locale.US)
    private val dateTimeFormatter = SimpleDateFormat("HH:mm:ss z", Locale.US)
    private val dateYearFormatter = SimpleDateFormat("yyyy", Locale.US)

    /**
     * Parses the text built by getFormattedDate, because the three formatters above join into
     * exactly this pattern.
     */
    private val sdf = SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US)

    private var reminder: ReminderModel? = null

    private var _body: String? = null
    private var _typeId: Int? = null

    private var _date: Date? = null
    private var _time: Date? = null

    /**
     * Together with _repeatEveryType this means "every 1 day" until it is changed.
     */
    private var _repeatEveryCount: Int = 1
    private var _repeatEveryType: String = "day"
    private var _repeatOn: RepeatOn = RepeatOn()

    private var _endsDate: Date? = null
    /**
     * The repeat count for the "after" end mode; it starts at 1 and can become null from a stored
     * reminder.
     */
    private var _endsTime: Int? = 1

    val repeatEveryType: String
        get() = _repeatEveryType

    val repeatOn: RepeatOn
        get() = _repeatOn

    val endsTime: Int?
        get() = _endsTime

    init {
        loadReminderTypes()
    }

    //UI getters
    fun getType(): String = if (_typeId != null) typeName else "Select type"

    /**
     * Shows the stored or picked start day, or a placeholder until one is set.
     */
    fun getDateText(): String = _date?.let { dayUIFormatter.format(it) } ?: "MM/DD/YYYY"

    fun getTimeText(): String = _time?.let { timeUIFormatter.format(it) } ?: "00:00 AM"

    fun getBody(): String = _body ?: ""

    fun getEndsDateText(): String = _endsDate?.let { dayUIFormatter.format(it) } ?: "MM/DD/YYYY"

    fun getRepeatEveryCount(): Int = _repeatEveryCount

    /**
     * Returns -1 when no type is chosen; validateType treats anything not above 0 as missing.
     */
    fun getTypeId(): Int = _typeId ?: -1

    // Combines the selected day and time in the "EEE MMM dd HH:mm:ss z yyyy" layout
    private fun getFormattedDate(): String {
        // The day and year come from _date and the time of day from _time, so both must be set
        // first; the validators check this before save.
        return dateDayFormatter.format(_date) +
                " " +
                dateTimeFormatter.format(_time) +
                " " +
                dateYearFormatter.format(_date)
    }

    fun observeSave(owner: LifecycleOwner, onSaved: () -> Unit, onErrorAction: ((model: ErrorModel) -> Unit)) {
        this.owner = owner
        this.onSaved = onSaved
        this.onErrorAction = onErrorAction
    }

    fun observeTypesLoaded(onLoad: () -> Unit) {
        this.onTypesLoad = onLoad
    }

    fun setReminder(reminder: ReminderModel) {
        this.reminder = reminder
        // A stored reminder without these parts leaves the matching fields null, so the validators
        // report them missing.
        _typeId = reminder.reminder?.reminderType?.id
        setBody(reminder.reminder?.body)
        // One timestamp feeds both the day and the time, since the rule stores them together.
        _date = reminder.reminder?.rule?.date
        _time = reminder.reminder?.rule?.date
        _repeatEveryCount = reminder.reminder?.rule?.repeatPeriodInterval ?: 1
        _repeatEveryType = reminder.reminder?.rule?.repeatPeriodName ?: "day"

        // Server day indexes 0 to 6 map from Sunday to Saturday, the order of RepeatOn.all.
        reminder.reminder?.rule?.daysWhenRepeat?.forEach {
            // Indexes outside 0 to 6 are ignored. Flags are only ever set here, never cleared.
            when (it) {
                0 -> _repeatOn.sun = true
                1 -> _repeatOn.mon = true
                2 -> _repeatOn.tue = true
                3 -> _repeatOn.wen = true
                4 -> _repeatOn.thu = true
                5 -> _repeatOn.fri = true
                6 -> _repeatOn.sat = true
            }
        }

        // An absent end date keeps whatever _endsDate held; _endsTime, by contrast, is always
        // overwritten, possibly with null.
        if (reminder.reminder?.rule?.repeatEndDate != null) {
            _endsDate = reminder.reminder?.rule?.repeatEndDate
        }

        _endsTime = reminder.reminder?.rule?.repeatTimes
    }

    fun setType(type: Int) {
        _typeId = type
    }

    fun setBody(text: String?) {
        _body = text
    }

    fun setEveryCount(count: String) {
        // toInt throws on text that is not a whole number, so callers must pass digits only.
        _repeatEveryCount = count.toInt()
    }

    fun setEveryType(type: String) {
        _repeatEveryType = type
        // Any change of period type resets the interval back to 1.
        _repeatEveryCount = 1
    }

    fun setEndsTime(count: String) {
        _endsTime = count.toInt()
    }

    private val typeName: String
        get() {
            val value = _typeId
            if (reminderTypes.value != null) {
                // Once the types have loaded, an id missing from the list also falls back to
                // "Choose type".
                return reminderTypes.value?.firstOrNull { type -> type.id == value }?.name ?: "Choose type"
            } else if (owner != null) {
                // Before the types have loaded, this reports back once they arrive, so the label
                // can refresh.
                reminderTypes.observe(owner!!) {
                    if (_typeId != null) {
                        onTypesLoad?.invoke()
                    }
                }
            }
            return "Choose type"
        }

    fun validateType(showError: (Boolean) -> Unit): Boolean {
        // A null id counts as 0, so both "none" and -1 fail.
        val valid = (_typeId ?: 0) > 0
        showError(!valid)
        return valid
    }

    fun validateBody(showError: (Boolean) -> Unit): Boolean {
        // Only null or empty text fails; whitespace passes.
        val valid = _body.isNullOrEmpty().not()
        showError(!valid)
        return valid
    }

    fun validateRepeatOn(showError: (Boolean) -> Unit): Boolean {
        // At least one weekday has to be picked.
        val valid = repeatOn.all.any { it }
        showError(!valid)
        return valid
    }

    fun validateDate(showError: (Boolean) -> Unit): Boolean {
        val valid = _date != null
        showError(!valid)
        return valid
    }

    fun validateEndDate(showError: (Boolean) -> Unit): Boolean {
        val valid = _endsDate != null
        showError(!valid)
        return valid
    }

    fun validateTime(showError: (Boolean) -> Unit): Boolean {
        val valid = _time != null
        showError(!valid)
        return valid
    }

    /**
     * A reminder must lie in the future; false without calling showError when either part is
     * missing, since validateDate and validateTime report that.
     */
    fun validateDateTime(showError: (Boolean) -> Unit): Boolean {
        if (_date == null || _time == null) {
            return false
        }
        val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US)
        // Formatting to the minute drops seconds. For example, at 10:30:20 now, a pick of 10:30
        // today gives 10:30:00, which is not after now, so it is invalid.
        val date = sdf.parse(dayFormatter.format(_date) + " " + timeFormatter.format(_time))
        val selectedDate = GregorianCalendar.getInstance()
        selectedDate.time = date
        val now = GregorianCalendar.getInstance()
        val valid = selectedDate.after(now)
        showError(!valid)
        return valid
    }

    fun isRemindersSame(isRecurring: Boolean, endType: String): Boolean {
        // No stored reminder means there is nothing to compare, which counts as unchanged.
        if (reminder == null) return true
        if (reminder?.reminder == null) return true
        if (reminder?.reminder?.rule == null) return false
        if (isRecurring != reminder?.reminder?.rule?.repeat) return false
        val typeEqual = reminder?.reminder?.reminderType?.id == _typeId
        val bodyEqual = _body == reminder?.reminder?.body
        // Compares in dayFormatter and timeFormatter form, so the stored day and time must use
        // those same patterns.
        val dayEqual = dayFormatter.format(_date) == reminder?.reminder?.day
        val timeEqual = timeFormatter.format(_time) == reminder?.reminder?.time
        var remindersEqual = typeEqual && bodyEqual && dayEqual && timeEqual
        if (!isRecurring) return remindersEqual
        val repeatEveryCountEqual = _repeatEveryCount == reminder?.reminder?.rule?.repeatPeriodInterval
        val repeatEveryTypeEqual = _repeatEveryType == reminder?.reminder?.rule?.repeatPeriodName
        remindersEqual = if (_repeatEveryType != "week") {
            remindersEqual && repeatEveryCountEqual && repeatEveryTypeEqual
        } else {
            // For example, Monday and Wednesday give [1, 3]; this equals the stored list only in
            // the same order.
            val newActiveDays = repeatOn.all.mapIndexedNotNull { index, b -> if (b) index else null }
            val currentActiveDays = reminder?.reminder?.rule?.daysWhenRepeat
            remindersEqual && repeatEveryCountEqual && repeatEveryTypeEqual && newActiveDays == currentActiveDays
        }

        // The stored end mode: an end date means "on", a repeat count "after", neither "never".
        val storedEndType = when {
            reminder?.reminder?.rule?.repeatEndDate != null -> "on"
            reminder?.reminder?.rule?.repeatTimes != null -> "after"
            else -> "never"
        }
        // A change of end mode always counts as a difference.
        if (endType != storedEndType) return false
        return when (storedEndType) {
            "on" -> remindersEqual && _endsDate?.time == reminder?.reminder?.rule?.repeatEndDate?.time
            "after" -> remindersEqual && endsTime == reminder?.reminder?.rule?.repeatTimes
            else -> remindersEqual
        }
    }

    fun getDayDialog(onDaySet: () -> Unit): MaterialDatePicker<Long> {
        val minDate = GregorianCalendar.getInstance()
        minDate.set(GregorianCalendar.HOUR_OF_DAY, 0)
        minDate.set(GregorianCalendar.MINUTE, 0)
        // One day back from local midnight lets today pass the check below, since the picker
        // hands out UTC-midnight values.
        minDate.add(GregorianCalendar.DAY_OF_WEEK, -1)

        val constraints = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointForward.from(minDate.timeInMillis))
            .build()

        val builder = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraints)
            .setTitleText("Select date")

        val datePicker = (_date
            ?.let { builder.setSelection(it.time + TimeZone.getDefault().getOffset(it.time)) }
            ?: builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds()))
            .build()

        datePicker.addOnPositiveButtonClickListener {
            // The picker returns UTC midnight; shift it by the local zone and DST offsets
            val calendar = GregorianCalendar.getInstance()
            // At UTC+2, a selection of 00:00 UTC minus 2 hours gives 22:00 UTC of the day before,
            // which is local midnight of the picked day.
            _date = Date(
                (datePicker.selection ?: 0L) - (calendar.get(GregorianCalendar.ZONE_OFFSET) +
                        calendar.get(GregorianCalendar.DST_OFFSET))
            )
            onDaySet()
        }

        return datePicker
    }

    fun getEndsDayDialog(onDaySet: () -> Unit): MaterialDatePicker<Long> {
        val minDate = GregorianCalendar.getInstance()
        minDate.set(GregorianCalendar.HOUR_OF_DAY, 0)
        minDate.set(GregorianCalendar.MINUTE, 0)

        // The earliest allowed end day is today's local midnight, with no day of slack.
        val constraints = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointForward.from(minDate.timeInMillis))
            .build()

        val builder = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraints)
            .setTitleText("Select date")

        // Preselects the stored end date's millis exactly as stored.
        val datePicker = (_endsDate
            ?.let { builder.setSelection(it.time) }
            ?: builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds()))
            .build()

        datePicker.addOnPositiveButtonClickListener {
            // The picker returns UTC midnight; shift it by the local zone and DST offsets
            val calendar = GregorianCalendar.getInstance()
            _endsDate = Date(
                (datePicker.selection ?: 0L) - (calendar.get(GregorianCalendar.ZONE_OFFSET) +
                        calendar.get(GregorianCalendar.DST_OFFSET))
            )
            onDaySet()
        }

        return datePicker
    }

    fun getTimeDialog(onTimeSet: () -> Unit): MaterialTimePicker {
        val builder = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_12H)
            .setTitleText("Select time")

        if (_time != null) {
            val selectedDate = GregorianCalendar.getInstance()
            selectedDate.time = _time
            // The picker shows a 12-hour clock, but it is seeded with the 0 to 23 hour from
            // HOUR_OF_DAY.
            builder
                .setHour(selectedDate.get(GregorianCalendar.HOUR_OF_DAY))
                .setMinute(selectedDate.get(GregorianCalendar.MINUTE))
        }

        val timePicker = builder.build()

        timePicker.addOnPositiveButtonClickListener {
            // The date part is today's and the seconds are the current ones; only the time of day
            // is used later, through the time formatters.
            val calendar = GregorianCalendar.getInstance()
            calendar.set(GregorianCalendar.HOUR_OF_DAY, timePicker.hour)
            calendar.set(GregorianCalendar.MINUTE, timePicker.minute)
            _time = calendar.time
            onTimeSet()
        }

        return timePicker
    }

    private fun getDaysWhenRepeat(isRecurring: Boolean): Array<String>? {
        return if (isRecurring && _repeatEveryType == "week") {
            // For example, Monday and Wednesday give ["1", "3"].
            repeatOn.all.mapIndexedNotNull { index, b -> if (b) index.toString() else null }.toTypedArray()
        } else if (_repeatEveryType == "month" || _repeatEveryType == "year") {
            // Month and year repeats send the weekday of the start day, Sunday being 0.
            val selectedCalendar = GregorianCalendar.getInstance().also {
                it.time = sdf.parse(getFormattedDate())
            }
            // For example, a start day on a Tuesday has DAY_OF_WEEK 3 and sends "2".
            arrayOf((selectedCalendar.get(GregorianCalendar.DAY_OF_WEEK) - 1).toString())
        } else {
            null
        }
    }

    private fun getEndsDate(isRecurring: Boolean, endType: String): String? =
        if (isRecurring && endType == "on") {
            // The end day is joined with the reminder's time of day and its zone offset.
            outDayFormatter.format(_endsDate) + "T" + outTimeFormatter.format(_time)
        } else null

    private fun getEndsTimes(isRecurring: Boolean, endType: String): Int? =
        if (isRecurring && endType == "after") _endsTime else null

    fun save(isRecurring: Boolean, endType: String) {
        // The validators cover the type and body, which the non-null assertions rely on.
        val single = rest.createReminder(
            preferences.user?.id ?: 0,
            _typeId!!,
            "patient",
            _body!!,
            getFormattedDate(),
            isRecurring,
            if (isRecurring) _repeatEveryCount else null,
            if (isRecurring) _repeatEveryType else null,
            getEndsTimes(isRecurring, endType),
            getDaysWhenRepeat(isRecurring),
            getEndsDate(isRecurring, endType)
        )

        single.subscribe({
            if (it.code() == 200) {
                onSaved()
            } else {
                showError(ErrorModel(null, "createReminder", it.code(), it.errorBody()?.string(), saveError))
            }
        }, {
            showError(ErrorModel(it, "createReminder", null, null, saveError))
        })
    }

    fun changeReminder(isRecurring: Boolean, endType: String) {
        // An edited reminder keeps whom it was made for; the doctor may have made it for both.
        val single = rest.updateReminder(
            reminder?.reminder?.id ?: 0,
            preferences.user?.id ?: 0,
            _typeId!!,
            reminder?.reminder?.reminderFor ?: "patient",
            _body!!,
            getFormattedDate(),
            isRecurring,
            if (isRecurring) _repeatEveryCount else null,
            if (isRecurring) _repeatEveryType else null,
            getEndsTimes(isRecurring, endType),
            getDaysWhenRepeat(isRecurring),
            getEndsDate(isRecurring, endType)
        )

        single.subscribe({
            if (it.code() == 200) {
                onSaved()
            } else {
                showError(ErrorModel(null, "updateReminder", it.code(), it.errorBody()?.string(), updateError))
            }
        }, {
            showError(ErrorModel(it, "updateReminder", null, null, updateError))
        })
    }

    private fun loadReminderTypes() {
        rest.getReminderTypes().subscribe({
            if (it.code() == 200) {
                // A null body posts null, so typeName keeps showing "Choose type".
                val data = it.body() as ReminderTypesResponse?
                reminderTypes.postValue(data?.reminders)
            }
        }, {
            // Loading errors are ignored
        })
    }

    private fun showError(model: ErrorModel) {
        // With no owner yet, the error is still passed on to onErrorAction if one is set.
        if (owner != null && owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        onErrorAction?.invoke(model)
    }

    private fun onSaved() {
        // The same owner rule as showError: only a destroyed owner stops the callback.
        if (owner != null && owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        onSaved?.invoke()
    }
}
