/*
 * Loads the signed-in patient's reminders from Rest one page at a time, either for one day or by a
 * type filter, into remindersLiveData. Pages after the first are appended to what is already
 * shown. A screen must call observeReminders first, because that supplies the owner whose
 * DESTROYED state silences every callback, along with the error handler. isLoad and isLastPage let
 * a scrolling list avoid a second request while one runs and stop at the last page. Reminder types
 * load once at creation and are read without waiting, through getReminderTypes.
 */
package com.belrebex.wehealthnew.views.patient.reminders

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.belrebex.wehealthnew.repository.models.reminder.ReminderModel
import com.belrebex.wehealthnew.repository.models.reminder.ReminderType
import com.belrebex.wehealthnew.repository.models.reminder.RemindersResponse
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * The signed-in patient's own reminders, by day or filtered by type, page by page.
 */
class PatientRemindersViewModel(
    private val rest: Rest,
    private val preferences: PreferencesUtils
) : ViewModel() {

    /**
     * True from the start of a list request until its success or error event; read through
     * isLoad().
     */
    private var isLoad = false

    private val deleteError = "Can't delete reminder."
    private val remindersError = "Can't load reminders list."

    /**
     * Holds the whole list being shown, not just the latest page.
     */
    private val remindersLiveData: MutableLiveData<List<ReminderModel>> by lazy {
        MutableLiveData()
    }

    private val reminderTypesLiveData: MutableLiveData<List<ReminderType>> by lazy {
        MutableLiveData()
    }

    /**
     * Types are requested once, when the view model is created, so getReminderTypes is empty until
     * that reply arrives.
     */
    init {
        loadReminderTypes()
    }

    /**
     * Kept as a plain reference. Before observeReminders runs it is null, and the DESTROYED checks
     * then let callbacks through.
     */
    private var owner: LifecycleOwner? = null
    private var onErrorAction: ((error: ErrorModel) -> Unit)? = null
    private var onDelete: (() -> Unit)? = null

    /**
     * Same fixed US-locale form the patient card sends, for example "Mon, 05 Feb 2024 00:00:00 GMT".
     */
    private val dayFormatter = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)

    private var currentPage = 1
    /**
     * Replaced by the pagination in each successful reply that has a list; until then it keeps its
     * constructor values.
     */
    private var pagination = PaginationModel(25)

    /**
     * Midnight today in the device time zone until a day is picked.
     */
    private var currentDate = GregorianCalendar.getInstance().also {
        it.set(Calendar.HOUR_OF_DAY, 0)
        it.set(Calendar.MINUTE, 0)
        it.set(Calendar.SECOND, 0)
    }.time

    fun observeReminders(
        owner: LifecycleOwner,
        observer: Observer<List<ReminderModel>>,
        onErrorAction: (error: ErrorModel) -> Unit
    ) {
        this.owner = owner
        remindersLiveData.observe(owner, observer)
        this.onErrorAction = onErrorAction
    }

    fun observeDelete(onDelete: () -> Unit) {
        this.onDelete = onDelete
    }

    fun getReminderTypes(): List<ReminderType> = reminderTypesLiveData.value ?: emptyList()

    /**
     * The page size reported by the last reply, or 0 when it has none.
     */
    fun getPageCount(): Int = pagination.perPage ?: 0

    /**
     * With no pagination received yet, totalPages counts as 0, so any page is the last one.
     */
    fun isLastPage(): Boolean = currentPage >= (pagination.totalPages ?: 0)

    fun isLoad(): Boolean = isLoad

    /**
     * A new day starts again at page 1, so its reply replaces the list instead of adding to it.
     */
    fun setDate(date: Date) {
        currentDate = date
        currentPage = 1
        loadReminders()
    }

    fun load() {
        currentPage = 1
        loadReminders()
    }

    fun loadNext() {
        // The page goes up before the request, so the reply is appended because currentPage is
        // above 1. This overload keeps day mode; the one below keeps filter mode.
        currentPage++
        loadReminders()
    }

    fun loadFiltered(typeFilter: List<Int>) {
        currentPage = 1
        loadFilteredReminders(typeFilter)
    }

    fun loadNext(typeFilter: List<Int>) {
        currentPage++
        loadFilteredReminders(typeFilter)
    }

    @SuppressLint("CheckResult")
    private fun loadReminders() {
        // isLoad stays true until the request finishes; doOnEvent clears it on both outcomes.
        isLoad = true
        // The day is sent as text in dayFormatter's form, at whatever time of day currentDate
        // holds.
        rest.getReminders(dayFormatter.format(currentDate), currentPage)
            .doOnEvent { _, _ -> isLoad = false }
            .subscribe(::onRemindersResponse, ::onRemindersError)
    }

    @SuppressLint("CheckResult")
    private fun loadFilteredReminders(typeFilter: List<Int>) {
        isLoad = true
        // For example, [2, 5] becomes "2,5"; an empty list sends null, so no type filter applies.
        val typeFilterJoin = if (typeFilter.isEmpty()) null else typeFilter.joinToString(",")
        // The patient's own reminders need no patient id or "for" filter; the token names them.
        rest.getReminders(null, null, typeFilterJoin, currentPage)
            .doOnEvent { _, _ -> isLoad = false }
            .subscribe(::onRemindersResponse, ::onRemindersError)
    }

    private fun onRemindersResponse(response: Response<RemindersResponse>) {
        if (response.code() == 200) {
            val reminders = response.body()?.reminders
            if (reminders != null) {
                // Later pages are appended to the shown list; page 1 replaces it.
                if (currentPage > 1) {
                    // Copies the current list so that the posted value is a new list object.
                    val res = remindersLiveData.value?.toMutableList()
                    res?.addAll(reminders)
                    remindersLiveData.postValue(res)
                } else {
                    remindersLiveData.postValue(reminders)
                }
                // Pagination is updated only when the list is present, so a failed page leaves
                // isLastPage working from the previous numbers.
                response.body()?.pagination?.let { pagination = it }
            } else {
                // A 200 reply with no reminders list is reported as an error, not shown as an
                // empty list.
                showError(ErrorModel(null, "getReminders", response.code(), null, "List of reminders empty."))
            }
        } else {
            showError(
                ErrorModel(null, "getReminders", response.code(), response.errorBody()?.string(), remindersError)
            )
        }
    }

    private fun onRemindersError(it: Throwable) {
        showError(ErrorModel(it, "getReminders", null, null, remindersError))
    }

    @SuppressLint("CheckResult")
    fun deleteReminder(reminderId: Long) {
        // Success only signals onDelete; reloading the list is left to whoever receives it.
        rest.deleteReminder(reminderId)
            .subscribe({
                if (it.code() == 200) {
                    onReminderDeleted()
                } else {
                    showError(ErrorModel(null, "deleteReminder", it.code(), it.errorBody()?.string(), deleteError))
                }
            }, {
                showError(ErrorModel(it, "deleteReminder", null, null, deleteError))
            })
    }

    @SuppressLint("CheckResult")
    private fun loadReminderTypes() {
        rest.getReminderTypes()
            .subscribe({
                if (it.code() == 200) {
                    // A null body posts null, which getReminderTypes turns into an empty list.
                    reminderTypesLiveData.postValue(it.body()?.reminders)
                }
            }) {
                // failures are ignored
            }
    }

    private fun onReminderDeleted() {
        // Once the owner is destroyed, the callback is dropped so that no UI is touched.
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
        onDelete?.invoke()
    }

    private fun showError(error: ErrorModel) {
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
        onErrorAction?.invoke(error)
    }
}
