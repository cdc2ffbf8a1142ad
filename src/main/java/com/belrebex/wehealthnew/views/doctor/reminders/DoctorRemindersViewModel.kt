/*
 * Loads the doctor's reminders page by page over Rest and publishes them through a LiveData,
 * together with the list of reminder types. Two request paths share one page counter and one
 * response handler. loadReminders asks for a single day by date, while getReminders asks by
 * patient and filters. Page 1 replaces the published list and later pages are appended to it.
 * isLoad is raised before each list request and lowered when it ends either way. Errors and delete
 * results go to callbacks registered through observeReminders and observeDelete.
 */
package com.belrebex.wehealthnew.views.doctor.reminders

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
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * The doctor's own reminders: by day, or across days by patient, "for" and type filters.
 */
class DoctorRemindersViewModel(private val rest: Rest) : ViewModel() {

    /**
     * isLoad is true from the start of a list request until doOnEvent sees it succeed or fail.
     * Only this class writes it.
     */
    var isLoad = false
        private set

    /**
     * These are the user-facing messages put into the ErrorModel for failed deletes and failed
     * list loads.
     */
    private val deleteError = "Can't delete reminder."
    private val remindersError = "Can't load reminders list."

    /**
     * Holds the list built up over pages, across both query kinds.
     */
    private val remindersLiveData: MutableLiveData<List<ReminderModel>> by lazy {
        MutableLiveData()
    }

    /**
     * Filled only by the request made in init. reminderTypes falls back to an empty list until
     * then, or for good if that request fails.
     */
    private val reminderTypesLiveData: MutableLiveData<List<ReminderType>> by lazy {
        MutableLiveData()
    }

    private var owner: LifecycleOwner? = null
    private var onErrorAction: ((error: ErrorModel) -> Unit)? = null
    /**
     * Called after a 200 delete response. The list itself is not reloaded here.
     */
    private var onDelete: (() -> Unit)? = null

    /**
     * Dates are sent in this fixed US-locale form, so the weekday and month names never depend on
     * the device language.
     */
    private val dayFormatter = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)

    /**
     * Midnight today in the device time zone until a day is picked.
     */
    private var currentDate = GregorianCalendar.getInstance().also {
        // Hour, minute and second are cleared but milliseconds are not. dayFormatter has no
        // millisecond field, so at 14:37:12 the value sent is today at 00:00:00 in the device
        // zone.
        it.set(Calendar.HOUR_OF_DAY, 0)
        it.set(Calendar.MINUTE, 0)
        it.set(Calendar.SECOND, 0)
    }.time

    /**
     * Pages start at 1. setDate, load and loadFiltered reset the counter, and the loadNext
     * overloads advance it.
     */
    private var currentPage = 1
    /**
     * Replaced by the pagination of each successful response that carries one.
     */
    private var pagination = PaginationModel(25)

    /**
     * The screen asks for nothing on start, so today's reminders and the types are requested here.
     */
    init {
        loadReminderTypes()
        loadReminders()
    }

    val reminderTypes: List<ReminderType>
        get() = reminderTypesLiveData.value ?: emptyList()

    /**
     * Reads perPage from the latest pagination, or 0 when it is null.
     */
    val pageCount: Int
        get() = pagination.perPage ?: 0

    /**
     * With no pagination received yet, totalPages counts as 0, so any page is the last one.
     */
    val isLastPage: Boolean
        get() = currentPage >= (pagination.totalPages ?: 0)

    /**
     * The owner is kept so that showError and onReminderDeleted can drop results once it is
     * destroyed. Calling this again replaces the error callback but adds a further list observer.
     */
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

    /**
     * Picking a day restarts the day-based query at page 1 and leaves any filter query behind.
     */
    fun setDate(date: Date) {
        this.currentDate = date
        this.currentPage = 1
        this.loadReminders()
    }

    fun load() {
        this.currentPage = 1
        this.loadReminders()
    }

    /**
     * The page is advanced without checking isLastPage or isLoad; those checks are left to the
     * caller.
     */
    fun loadNext() {
        this.currentPage++
        this.loadReminders()
    }

    /**
     * The filters are not stored, so later pages must be requested through the loadNext overload
     * with the same arguments.
     */
    fun loadFiltered(patientId: Long?, forFilter: List<String>, typeFilter: List<Int>) {
        this.currentPage = 1
        this.getReminders(patientId, forFilter, typeFilter)
    }

    fun loadNext(patientId: Long?, forFilter: List<String>, typeFilter: List<Int>) {
        this.currentPage++
        this.getReminders(patientId, forFilter, typeFilter)
    }

    @SuppressLint("CheckResult")
    private fun loadReminders() {
        this.isLoad = true
        // The date is sent as text in dayFormatter's form together with the current page.
        // doOnEvent clears isLoad on both success and error.
        this.rest.getReminders(dayFormatter.format(currentDate), currentPage)
            .doOnEvent { _, _ ->
                this.isLoad = false
            }.subscribe(::onRemindersResponse, ::onRemindersError)
    }

    @SuppressLint("CheckResult")
    private fun getReminders(patientId: Long?, forFilter: List<String>, typeFilter: List<Int>) {
        this.isLoad = true
        // Filter labels are mapped to the API values, e.g. "For Patient" -> "patient"
        val forFilterJoin = if (forFilter.isEmpty()) {
            null
        } else {
            forFilter.map {
                // This combined label has its own API value, because the stripping rule below
                // would turn it into "me and patient".
                if (it == "For Me and Patient") {
                    "doctor_and_patient"
                } else {
                    // Every occurrence of "For " is removed, not only a leading one, and the rest
                    // is lowercased.
                    it.replace("For ", "").lowercase()
                }
            }.joinToString(",")
        }
        // Types are joined into a comma list, so [1, 3] gives "1,3". An empty list sends null,
        // just as for the for filter.
        val typeFilterJoin = if (typeFilter.isEmpty()) {
            null
        } else {
            typeFilter.joinToString(",")
        }
        this.rest.getReminders(patientId, forFilterJoin, typeFilterJoin, currentPage)
            .doOnEvent { _, _ ->
                this.isLoad = false
            }.subscribe(::onRemindersResponse, ::onRemindersError)
    }

    /**
     * Both query kinds use this handler, so appending depends only on currentPage, not on which
     * query produced the earlier pages.
     */
    private fun onRemindersResponse(response: Response<RemindersResponse>) {
        if (response.code() == 200) {
            if (response.body()?.reminders != null) {
                // Page 1 replaces the list; later pages are appended to it.
                if (this.currentPage > 1) {
                    // A new list is built from the published one, so observers receive a new
                    // instance.
                    val res = this.remindersLiveData.value?.toMutableList()
                    res?.addAll(response.body()!!.reminders!!)
                    this.remindersLiveData.postValue(res)
                } else {
                    this.remindersLiveData.postValue(response.body()?.reminders)
                }

                // A response without pagination keeps the previous one, and isLastPage keeps using
                // the old totalPages.
                if (response.body()?.pagination != null)
                    this.pagination = response.body()!!.pagination!!
            } else {
                // A 200 whose body or reminders list is null is reported as an error, and the
                // published list stays as it was.
                this.showError(
                    ErrorModel(
                        null, "getReminders",
                        response.code(), null, "List of reminders empty."
                    )
                )
            }
        } else {
            this.showError(
                ErrorModel(
                    null, "getReminders",
                    response.code(), response.errorBody()?.string(), remindersError
                )
            )
        }
    }

    private fun onRemindersError(it: Throwable) {
        this.showError(ErrorModel(it, "getReminders", null, null, remindersError))
    }

    @SuppressLint("CheckResult")
    fun deleteReminder(reminderId: Long) {
        this.rest.deleteReminder(reminderId)
            .subscribe({
                // Only a 200 counts as a delete. The list is left untouched here, so refreshing it
                // is up to the onDelete callback.
                if (it.code() == 200) {
                    this.onReminderDeleted()
                } else {
                    this.showError(
                        ErrorModel(
                            null, "deleteReminder",
                            it.code(), it.errorBody()?.string(),
                            deleteError
                        )
                    )
                }
            }, {
                this.showError(ErrorModel(it, "deleteReminder", null, null, deleteError))
            })
    }

    @SuppressLint("CheckResult")
    private fun loadReminderTypes() {
        // The types are read from the body's reminders field. A non-200 response leaves
        // reminderTypes empty, just as a failure does.
        this.rest.getReminderTypes()
            .subscribe({
                if (it.code() == 200) {
                    this.reminderTypesLiveData.postValue(it.body()?.reminders)
                }
            }) {
                // failures are ignored
            }
    }

    private fun onReminderDeleted() {
        // This uses the same owner check as showError. If observeDelete was called but
        // observeReminders never was, owner is null and onDelete is still called.
        if (this.owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return

        this.onDelete?.invoke()
    }

    /**
     * Errors are dropped once the observing owner is destroyed.
     */
    private fun showError(error: ErrorModel) {
        // owner is null only before observeReminders, when onErrorAction is also null, so an error
        // arriving that early is dropped.
        if (this.owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return

        this.onErrorAction?.invoke(error)
    }
}
