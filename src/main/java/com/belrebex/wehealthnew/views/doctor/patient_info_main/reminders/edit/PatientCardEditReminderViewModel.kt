/*
 * Holds the state of a reminder form, renders it as display text, checks each field and sends it
 * through Rest as a create or update request. The owner first calls observeSave and
 * observeTypesLoaded to register callbacks, then setReminder when editing and setPatientId, then
 * pushes user input through the setters and the picker dialogs built here. Reminder types are
 * fetched once at construction into a LiveData that the type label reads. The picker callbacks
 * convert between the pickers' UTC-midnight values and local Date fields. save or changeReminder
 * packs the fields into request arguments, and their results come back through onSaved or the
 * error callback, which are both skipped once the owner is destroyed.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.edit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.reminder.ReminderModel
import com.belrebex.wehealthnew.repository.models.reminder.ReminderType
import com.belrebex.wehealthnew.repository.models.reminder.ReminderTypesResponse
import com.belrebex.wehealthnew.utils.errors.ErrorModel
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

class PatientCardEditReminderViewModel(private val rest: Rest) : ViewModel() {

    /**
     * Passed as the message of every ErrorModel that save reports, whether the server answered
     * with a non-200 code or the request failed.
     */
    private val saveError = "Fail on saving reminder."
    private val updateError = "Fail on updating reminder status."

    /**
     * Used in two ways: it lets typeName attach a LiveData observer, and it lets showError and
     * onSaved skip the callbacks once its lifecycle is DESTROYED.
     */
    private var owner: LifecycleOwner? = null
    private var onSaved: (() -> Unit)? = null
    private var onTypesLoad: (() -> Unit)? = null
    private var onErrorAction: ((model: ErrorModel) -> Unit)? = null

    /**
     * Filled only by loadReminderTypes. While it has no value, typeName falls back to "Choose
     * type".
     */
    private val reminderTypes by lazy { MutableLiveData<List<ReminderType>>() }

    /**
     * Display formats, for example "Mar/05/…" and "02:30 PM". The next pair gives the day and time
     * strings that isRemindersSame compares with the loaded reminder's day and time fields.
     */
    private val dayUIFormatter = SimpleDateFormat("MMM/dd/yyyy", Locale.US)
    private val timeUIFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)

    private val dayFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    private val timeFormatter = SimpleDateFormat("HH:mm:ss", Locale.US)

    /**
     * Build the repeat end string as day + "T" + time. ZZZZ writes an RFC 822 offset and is
     * followed by a literal Z, for example "14:30:00+0200Z".
     */
    private val outDayFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val outTimeFormatter = SimpleDateFormat("HH:mm:ssZZZZ'Z'", Locale.US)

    /**
     * These three pieces are joined by getFormattedDate into the same layout that sdf parses.
     */
    private val dateDayFormatter = SimpleDateFormat("EEE MMM dd", Locale.US)
    private val dateTimeFormatter = SimpleDateFormat("HH:mm:ss z", Locale.US)
    private val dateYearFormatter = SimpleDateFormat("yyyy", Locale.US)

    private val sdf = SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US)

    private var reminder: ReminderModel? = null

    private var _patientId: Long? = null

    private var _body: String? = null
    private var _typeId: Int? = null
    private var _for: String? = null

    /**
     * _date supplies only the calendar day and _time only the time of day. The two are combined in
     * getFormattedDate and validateDateTime.
     */
    private var _date: Date? = null
    private var _time: Date? = null

    /**
     * Repeat defaults: every 1 day, with no weekdays selected.
     */
    private var _repeatEveryCount: Int = 1
    private var _repeatEveryType: String = "day"
    private var _repeatOn: RepeatOn = RepeatOn()

    private var _endsDate: Date? = null
    /**
     * Number of occurrences used when the end type is "after". It starts at 1 and setReminder can
     * set it to null.
     */
    private var _endsTime: Int? = 1

    //UI getters
    val type: String
        get() = if (_typeId != null) {
            // Reading typeName may attach a types observer as a side effect, so this getter is not
            // a pure read before the types have loaded.
            typeName
        } else {
            "Select type"
        }

    val forText: String
        get() = _for ?: "Select for whom"

    val dateText: String
        get() = _date?.let { dayUIFormatter.format(it) } ?: "MM/DD/YYYY"

    val timeText: String
        get() = _time?.let { timeUIFormatter.format(it) } ?: "00:00 AM"

    val body: String
        get() = _body ?: ""

    val endsDateText: String
        get() = _endsDate?.let { dayUIFormatter.format(it) } ?: "MM/DD/YYYY"

    //States
    val repeatEveryCount: Int
        get() = _repeatEveryCount

    val repeatEveryType: String
        get() = _repeatEveryType

    val repeatOn: RepeatOn
        get() = _repeatOn

    val endsTime: Int?
        get() = _endsTime

    /**
     * Reminder types are requested as soon as the ViewModel is created, so they may already be
     * loaded before any screen asks for them.
     */
    init {
        loadReminderTypes()
    }

    // Combines the selected day and time in the "EEE MMM dd HH:mm:ss z yyyy" layout
    private fun getFormattedDate(): String {
        // Passing a null _date or _time to format throws, so callers need both fields set before
        // calling this.
        return dateDayFormatter.format(_date) +
                " " +
                dateTimeFormatter.format(_time) +
                " " +
                dateYearFormatter.format(_date)
    }

    fun getTypeId(): Int {
        // -1 means that no type has been chosen.
        return _typeId ?: -1
    }

    /**
     * Both callbacks are stored alongside the owner. Until this is called, save results are
     * dropped because the callbacks are null.
     */
    fun observeSave(owner: LifecycleOwner, onSaved: () -> Unit, onErrorAction: ((model: ErrorModel) -> Unit)) {
        this.owner = owner
        this.onSaved = onSaved
        this.onErrorAction = onErrorAction
    }

    /**
     * Copies a loaded reminder into the form fields and keeps the model for isRemindersSame and
     * for the id used by changeReminder.
     */
    fun setReminder(reminder: ReminderModel) {
        this.reminder = reminder
        _typeId = reminder.reminder?.reminderType?.id
        // Only the first letter is capitalised, so "doctor" becomes "For Doctor". The combined
        // value "doctor_and_patient" is given the fixed label "For Me and Patient" instead.
        val text = reminder.reminder?.reminderFor?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        _for = if (reminder.reminder?.reminderFor == "doctor_and_patient"){
            "For Me and Patient"
        }else{
            "For $text"
        }
        setBody(reminder.reminder?.body)
        // Both fields come from the same rule date. The day and time pickers later take only their
        // own part of it.
        _date = reminder.reminder?.rule?.date
        _time = reminder.reminder?.rule?.date
        _repeatEveryCount = reminder.reminder?.rule?.repeatPeriodInterval ?: 1
        _repeatEveryType = reminder.reminder?.rule?.repeatPeriodName ?: "day"

        // Indices 0 to 6 map to Sunday through Saturday, and any other value is ignored. This loop
        // only turns flags on.
        reminder.reminder?.rule?.daysWhenRepeat?.forEach {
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

        // The guard keeps an end date that was already chosen when the rule has none.
        if (reminder.reminder?.rule?.repeatEndDate != null) {
            _endsDate = reminder.reminder?.rule?.repeatEndDate
        }

        _endsTime = reminder.reminder?.rule?.repeatTimes
    }

    fun observeTypesLoaded(onLoad: () -> Unit) {
        this.onTypesLoad = onLoad
    }

    fun setType(type: Int) {
        _typeId = type
    }

    fun setPatientId(id: Long) {
        _patientId = id
    }

    fun setBody(text: String?) {
        _body = text
    }

    fun setReminderFor(text: String?) {
        _for = text
    }

    fun setEveryCount(count: String) {
        // toInt throws NumberFormatException for empty or non-numeric text, so callers must pass
        // digits only.
        _repeatEveryCount = count.toInt()
    }

    fun setEveryType(type: String) {
        _repeatEveryType = type
        // Changing the period unit resets the count to 1.
        _repeatEveryCount = 1
    }

    fun setEndsTime(count: String) {
        _endsTime = count.toInt()
    }

    /**
     * If the types have loaded, this returns the matching type's name, or "Choose type" when no
     * type matches or the name is null. If they have not loaded but an owner is set, it registers
     * an observer that fires onTypesLoad once the types arrive and a type is selected, so the
     * label can be read again.
     */
    private val typeName: String
        get() {
            val value = _typeId
            if (reminderTypes.value != null) {
                val type = reminderTypes.value?.firstOrNull { type ->
                    type.id == value
                }
                if (type != null){
                    return type.name ?: "Choose type"
                }
                return "Choose type"
            } else if (owner != null) {
                reminderTypes.observe(owner!!) {
                    if (_typeId != null) {
                        onTypesLoad?.invoke()
                    }
                }
            }
            return "Choose type"
        }

    /**
     * Each validator reports its result to showError as "is invalid" and returns it as "is valid".
     * Here a null type, or the -1/0 placeholder, fails.
     */
    fun validateType(showError: (Boolean) -> Unit): Boolean {
        val valid = (_typeId ?: 0) > 0
        showError(!valid)
        return valid
    }

    fun validateFor(showError: (Boolean) -> Unit): Boolean {
        val valid = _for.isNullOrEmpty().not()
        showError(!valid)
        return valid
    }

    fun validateBody(showError: (Boolean) -> Unit): Boolean {
        val valid = _body.isNullOrEmpty().not()
        showError(!valid)
        return valid
    }

    fun validateRepeatOn(showError: (Boolean) -> Unit): Boolean {
        // Passes if at least one weekday flag is set.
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

    fun validateDateTime(showError: (Boolean) -> Unit): Boolean {
        // When either part is missing, this returns false without calling showError.
        if (_date == null || _time == null){
            return false
        }
        // Parsing stops after minutes and ignores the remaining ":ss", so "… 14:30:45" parses as
        // 14:30 local time. The check then passes only if that moment is later than the current
        // instant.
        val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US)
        val date = sdf.parse(dayFormatter.format(_date) + " " + timeFormatter.format(_time))
        val selectedDate = GregorianCalendar.getInstance()
        selectedDate.time = date
        val now = GregorianCalendar.getInstance()
        val valid = selectedDate.after(now)
        showError(!valid)
        return valid
    }

    /**
     * Returns true when no loaded reminder is present. It returns false when the loaded reminder
     * has no rule or its repeat flag differs from isRecurring. Otherwise it compares the type, the
     * "For …" label, the body, and the day and time strings. Recurring reminders also compare the
     * count, the unit, the weekday indices (for week only) and the end condition.
     */
    fun isRemindersSame(isRecurring: Boolean, endType: String): Boolean {
        if (reminder == null) return true
        if (reminder?.reminder == null) return true
        if (reminder?.reminder?.rule == null) return false
        if (isRecurring != reminder?.reminder?.rule?.repeat) return false
        val typeEqual = reminder?.reminder?.reminderType?.id == _typeId
        val textEqual = _for == "For ${reminder?.reminder?.reminderFor?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }}"
        val bodyEqual = _body == reminder?.reminder?.body
        val dayEqual = dayFormatter.format(_date) == reminder?.reminder?.day
        val timeEqual = timeFormatter.format(_time) == reminder?.reminder?.time
        var remindersEqual = typeEqual && textEqual && bodyEqual && dayEqual && timeEqual
        if (!isRecurring) return remindersEqual
        val repeatEveryCountEqual = _repeatEveryCount == reminder?.reminder?.rule?.repeatPeriodInterval
        val repeatEveryTypeEqual = _repeatEveryType == reminder?.reminder?.rule?.repeatPeriodName
        remindersEqual = if (_repeatEveryType != "week") {
            remindersEqual && repeatEveryCountEqual && repeatEveryTypeEqual
        } else {
            // The indices of the true flags, for example flags for Monday and Wednesday give [1,
            // 3]. These are compared with the stored list element by element, in order.
            val newActiveDays = repeatOn.all.mapIndexedNotNull { index, b -> if (b) index else null }
            val currentActiveDays = reminder?.reminder?.rule?.daysWhenRepeat
            val daysEquals = newActiveDays == currentActiveDays
            remindersEqual && repeatEveryCountEqual && repeatEveryTypeEqual && daysEquals
        }

        // Derives the stored end condition: an end date means "on", a repeat count means "after",
        // and neither means "never". If endType differs from this, the method returns false.
        val newDatePickerType = when {
            reminder?.reminder?.rule?.repeatEndDate != null -> "on"
            reminder?.reminder?.rule?.repeatTimes != null -> "after"
            else -> "never"
        }
        val datePickedEqual = endType == newDatePickerType
        val endsTimeEqual = endsTime == reminder?.reminder?.rule?.repeatTimes

        if (datePickedEqual) {
            if (newDatePickerType == "on") {
                return if (remindersEqual && repeatEveryCountEqual && repeatEveryTypeEqual) {
                    // Dates are compared as epoch milliseconds, so they must be equal to the
                    // millisecond.
                    _endsDate?.time ==  reminder?.reminder?.rule?.repeatEndDate?.time
                } else {
                    false
                }
            } else if (newDatePickerType == "after") {
                return remindersEqual && repeatEveryCountEqual && repeatEveryTypeEqual && endsTimeEqual
            } else {
                return remindersEqual && repeatEveryCountEqual && repeatEveryTypeEqual
            }
        }
        return false
    }

    fun getDayDialog(onDaySet: () -> Unit): MaterialDatePicker<Long> {
        val minDate = GregorianCalendar.getInstance()
        minDate.set(GregorianCalendar.HOUR_OF_DAY, 0)
        minDate.set(GregorianCalendar.MINUTE, 0)
        // Moving back one day from local midnight lets today pass the validator, since the picker
        // hands out UTC-midnight values and the check only accepts dates from this point on. The seconds and
        // milliseconds of the current time are left as they are.
        minDate.add(GregorianCalendar.DAY_OF_WEEK, -1)

        val constraints = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointForward.from(minDate.timeInMillis))
            .build()

        val builder = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraints)
            .setTitleText("Select date")

        // Adding the local offset turns a local-midnight Date back into the UTC midnight the
        // picker expects. In UTC+2, local midnight is 22:00 UTC of the previous day, and adding 2
        // h gives 00:00 UTC of the same calendar day.
        val datePicker = (_date
            ?.let { builder.setSelection(it.time + TimeZone.getDefault().getOffset(it.time)) }
            ?: builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds()))
            .build()

        datePicker.addOnPositiveButtonClickListener {
            // The picker returns UTC midnight; shift it by the local zone and DST offsets
            val calendar = GregorianCalendar.getInstance()
            // In UTC+2 with no DST, a UTC-midnight selection minus 2 h is 22:00 UTC of the
            // previous day, which is local midnight of the chosen day. A null selection is treated
            // as 0.
            _date = Date((datePicker.selection ?: 0L) - (calendar.get(GregorianCalendar.ZONE_OFFSET) + calendar.get(
                    GregorianCalendar.DST_OFFSET)))
            onDaySet()
        }

        return datePicker
    }

    fun getEndsDayDialog(onDaySet: () -> Unit): MaterialDatePicker<Long> {
        val minDate = GregorianCalendar.getInstance()
        minDate.set(GregorianCalendar.HOUR_OF_DAY, 0)
        minDate.set(GregorianCalendar.MINUTE, 0)

        // The end date must fall after today's local midnight, so today itself can still be
        // picked only when its UTC midnight lies later than that.
        val constraints = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointForward.from(minDate.timeInMillis))
            .build()

        val builder = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraints)
            .setTitleText("Select date")

        val datePicker = (_endsDate
            ?.let { builder.setSelection(it.time + TimeZone.getDefault().getOffset(it.time)) }
            ?: builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds()))
            .build()

        datePicker.addOnPositiveButtonClickListener {
            // Like the start day, the end date shifts the UTC-midnight selection by the local zone
            // offset, so it lands on local midnight of the chosen day.
            _endsDate = Date()
            val selection = datePicker.selection ?: 0L
            // getOffset is evaluated at the selected instant, so the DST offset for that day
            // applies rather than the offset for the current time.
            _endsDate?.time = selection - TimeZone.getDefault().getOffset(selection)
            onDaySet()
        }

        return datePicker
    }

    fun getTimeDialog(onTimeSet: () -> Unit): MaterialTimePicker {

        val builder = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_12H)
            .setTitleText("Select time")

        // setHour takes a 24-hour value even though the dial is shown in 12-hour format.
        if (_time != null) {
            val selectedDate = GregorianCalendar.getInstance()
            selectedDate.time = _time

            builder
                .setHour(selectedDate.get(GregorianCalendar.HOUR_OF_DAY))
                .setMinute(selectedDate.get(GregorianCalendar.MINUTE))
        }

        val datePicker = builder.build()

        datePicker.addOnPositiveButtonClickListener {
            // The stored Date keeps today's date and the current seconds. Only its hour and minute
            // are read later.
            val calendar = GregorianCalendar.getInstance()

            calendar.set(GregorianCalendar.HOUR_OF_DAY, datePicker.hour)
            calendar.set(GregorianCalendar.MINUTE, datePicker.minute)

            _time = calendar.time

            onTimeSet()
        }

        return datePicker
    }

    /**
     * Sends a new reminder. _patientId, _typeId and _body must be set, because !! throws if any of
     * them is null.
     */
    fun save(isRecurring: Boolean, endType: String) {
        val repeatPeriodInterval = if (isRecurring) _repeatEveryCount else null
        val repeatPeriodName = if (isRecurring) _repeatEveryType else null
        var daysWhenRepeat: Array<String>? = null

        // For a weekly repeat, sends the indices of the selected days as strings, for example
        // Monday and Friday give ["1", "5"].
        if (isRecurring && _repeatEveryType == "week"){
            val activeDays = repeatOn.all.mapIndexedNotNull { index, b -> if (b) index else null }
            daysWhenRepeat = activeDays.map { it.toString() }.toTypedArray()
        } else if (_repeatEveryType == "month" || _repeatEveryType == "year") {
            val selectedDate = sdf.parse(getFormattedDate())
            val selectedCalendar = GregorianCalendar.getInstance().also{
                it.time = selectedDate
            }
            daysWhenRepeat = arrayOf((selectedCalendar.get(GregorianCalendar.DAY_OF_WEEK) - 1).toString())
        }

        var endsDate: String? = null
        var endsTimes: Int? = null

        if (isRecurring && endType == "on") {
            // The end day comes from _endsDate and the time of day from _time, so the last
            // occurrence ends at the reminder's own time.
            endsDate = outDayFormatter.format(_endsDate) + "T" + outTimeFormatter.format(_time)
        } else if (isRecurring && endType == "after") {
            endsTimes = _endsTime
        }
        // Reverses the label built in setReminder: "For Me and Patient" becomes
        // "doctor_and_patient", and "For Doctor" becomes "doctor".
        val forText = if(_for == "For Me and Patient"){
            "doctor_and_patient"
        }else{
            (_for ?: "").replace("For ", "").lowercase()
        }
        val single = rest.createReminder(_patientId!!,
            _typeId!!,
            forText,
            _body!!,
            getFormattedDate(),
            isRecurring,
            repeatPeriodInterval,
            repeatPeriodName,
            endsTimes,
            daysWhenRepeat,
            endsDate)

        // Only HTTP 200 counts as success. Any other code is reported with its error body text,
        // and a thrown error is reported with its Throwable.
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

    /**
     * Builds the same arguments as save and sends them as an update. The id comes from the
     * reminder passed to setReminder, or 0 if none was set.
     */
    fun changeReminder(isRecurring: Boolean, endType: String) {
        val repeatPeriodInterval = if (isRecurring){ _repeatEveryCount } else { null }
        val repeatPeriodName = if (isRecurring){ _repeatEveryType } else { null }
        var daysWhenRepeat: Array<String>? = null

        if (isRecurring && _repeatEveryType == "week"){
            val activeDays = repeatOn.all.mapIndexedNotNull { index, b -> if (b) index else null }
            daysWhenRepeat = activeDays.map { it.toString() }.toTypedArray()
        } else if (_repeatEveryType == "month" || _repeatEveryType == "year") {
            val selectedDate = sdf.parse(getFormattedDate())
            val selectedCalendar = GregorianCalendar.getInstance().also{
                it.time = selectedDate
            }
            daysWhenRepeat = arrayOf((selectedCalendar.get(GregorianCalendar.DAY_OF_WEEK) - 1).toString())
        }

        var endsDate: String? = null
        var endsTimes: Int? = null

        if (isRecurring && endType == "on") {
            endsDate = outDayFormatter.format(_endsDate) + "T" + outTimeFormatter.format(_time)
        } else if (isRecurring && endType == "after") {
            endsTimes = _endsTime
        }
        val forText = if(_for == "For Me and Patient"){
            "doctor_and_patient"
        }else{
            (_for ?: "").replace("For ", "").lowercase()
        }

        // A missing reminder id is sent as 0.
        val single = rest.updateReminder(reminder?.reminder?.id ?: 0 ,
            _patientId!!,
            _typeId!!,
            forText,
            _body!!,
            getFormattedDate(),
            isRecurring,
            repeatPeriodInterval,
            repeatPeriodName,
            endsTimes,
            daysWhenRepeat,
            endsDate)

        // Failures are reported with updateError and the "updateReminder" tag, so they can be told
        // apart from create failures.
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
        val called = rest.getReminderTypes()
        called.subscribe({
            if (it.code() == 200) {
                // postValue lets the result be delivered from whatever thread the subscription
                // runs on. A 200 response with no body posts null.
                val data = it.body() as ReminderTypesResponse?
                reminderTypes.postValue(data?.reminders)
            }
        }, {
            // Loading errors are ignored
        })
    }

    private fun showError(model: ErrorModel) {
        // Drops the callback when the registered owner is already destroyed. If no owner is
        // registered, the callback is null and nothing happens.
        if (owner != null && owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        onErrorAction?.invoke(model)
    }

    private fun onSaved() {
        // Uses the same destroyed-owner guard as showError, so a late success does not reach a
        // closed screen.
        if (owner != null && owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        onSaved?.invoke()
    }
}
