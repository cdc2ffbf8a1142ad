/*
 * Keeps a doctor's view of one patient's reminders, loading them page by page from the Rest API
 * either for a single day or by "for" and type filters, and publishes them through LiveData.
 * Reminder types are requested once, when the object is constructed. Callers set patientId,
 * register callbacks with observeReminders and observeDelete, then call load, setDate or
 * loadFiltered, and use loadNext to add the following page. Errors and delete confirmations go to
 * the stored callbacks, which are skipped once the registered owner is destroyed.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders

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

class PatientCardRemindersViewModel(
    private val rest: Rest,
    private val preferences: PreferencesUtils
) : ViewModel() {

    /**
     * Set to true when a list request starts and back to false by doOnEvent, whether the request
     * succeeds or fails.
     */
    var isLoad = false
        private set

    private val deleteError = "Can't delete reminder."
    private val remindersLiveData: MutableLiveData<List<ReminderModel>> by lazy {
        MutableLiveData()
    }

    private fun get_reminderTypes(): MutableLiveData<List<ReminderType>> {
        return reminderTypesLiveData
    }

    private fun getReminders(): MutableLiveData<List<ReminderModel>> {
        return remindersLiveData
    }

    private val reminderTypesLiveData: MutableLiveData<List<ReminderType>> by lazy {
        MutableLiveData()
    }

    private val remindersError = "Can't load reminders list."

    init {
        loadReminderTypes()
    }

    /**
     * Must be set before any list load, because both request paths read it with !! and throw when
     * it is null.
     */
    var patientId: Long? = null
    private var owner: LifecycleOwner? = null
    private var onErrorAction: ((error: ErrorModel) -> Unit)? = null
    private var onDelete: (() -> Unit)? = null
    private val dayFormatter = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
    /**
     * Falls back to 0 when no user is stored in preferences.
     */
    val userId: Long
        get() = this.preferences.user?.id ?: 0

    /**
     * The owner is kept so that showError and onReminderDeleted can check its lifecycle state.
     */
    fun observeReminders(
        owner: LifecycleOwner,
        observer: Observer<List<ReminderModel>>,
        onErrorAction: (error: ErrorModel) -> Unit
    ) {
        this.owner = owner
        getReminders().observe(owner, observer)
        this.onErrorAction = onErrorAction
    }

    fun observeDelete(
        onDelete: () -> Unit
    ) {
        this.onDelete = onDelete
    }

    val reminderTypes: List<ReminderType>
        get() = get_reminderTypes().value ?: emptyList()

    private var currentPage = 1
    /**
     * Starts with 25 per page and no total; each response that carries pagination replaces it.
     */
    private var pagination = PaginationModel(25)

    fun getPageCount(): Int {
        return pagination.perPage ?: 0
    }

    /**
     * Until a response supplies totalPages it counts as 0, so page 1 already reports true (1 >=
     * 0).
     */
    fun isLastPage(): Boolean {
        return currentPage >= (pagination.totalPages ?: 0)
    }

    fun getPage(): Int {
        return currentPage
    }

    /**
     * Defaults to today at local midnight; milliseconds are not cleared.
     */
    private var currentDate = GregorianCalendar.getInstance().also {
        it.set(Calendar.HOUR_OF_DAY, 0)
        it.set(Calendar.MINUTE, 0)
        it.set(Calendar.SECOND, 0)
    }.time

    /**
     * Resetting to page 1 makes the response replace the list rather than append to it.
     */
    fun setDate(date: Date) {
        this.currentDate = date
        this.currentPage = 1
        this.loadReminders()
    }

    fun loadFiltered(forFilter: List<String>, typeFilter: List<Int>) {
        this.currentPage = 1
        this.getReminders(forFilter, typeFilter)
    }

    fun load() {
        this.currentPage = 1
        this.loadReminders()
    }

    fun loadNext() {
        // The page is advanced before the request, so onRemindersResponse sees a page above 1 and
        // appends the results.
        this.currentPage++
        this.loadReminders()
    }

    fun loadNext(forFilter: List<String>, typeFilter: List<Int>) {
        this.currentPage++
        this.getReminders(forFilter, typeFilter)
    }

    @SuppressLint("CheckResult")
    private fun loadReminders() {
        this.isLoad = true
        // The date is sent as text with US English day and month names and a time zone, formatted
        // by dayFormatter.
        println(dayFormatter.format(currentDate))
        this.rest.getReminders(this.patientId!!, dayFormatter.format(currentDate), currentPage)
            .doOnEvent { _, _ ->
                this.isLoad = false
            }.subscribe(::onRemindersResponse, ::onRemindersError)
    }

    @SuppressLint("CheckResult")
    private fun getReminders(forFilter: List<String>, typeFilter: List<Int>) {
        this.isLoad = true
        // Filter labels are mapped to the API values, e.g. "For Patient" -> "patient"
        val forFilterJoin = if (forFilter.isEmpty()) {
            null
        } else {
            forFilter.map {
                // This label needs its own mapping because stripping the prefix would give "me and
                // patient"; any other label, such as "For Doctor", becomes "doctor".
                if (it == "For Me and Patient") {
                    "doctor_and_patient"
                } else {
                    it.replace("For ", "").lowercase()
                }
            }.joinToString(",")
        }
        // An empty filter list is sent as null, not as an empty string.
        val typeFilterJoin = if (typeFilter.isEmpty()) {
            null
        } else {
            typeFilter.joinToString(",")
        }
        this.rest.getReminders(
            this.patientId!!,
            forFilterJoin,
            typeFilterJoin, currentPage
        )
            .doOnEvent { _, _ ->
                this.isLoad = false
            }.subscribe(::onRemindersResponse, ::onRemindersError)
    }

    private fun onRemindersResponse(response: Response<RemindersResponse>) {
        // Only 200 counts as success; any other code is reported with the error body text.
        if (response.code() == 200) {
            if (response.body()?.reminders != null) {
                // Later pages are added to the list already held, while page 1 replaces it.
                if (this.currentPage > 1) {
                    val res = this.remindersLiveData.value?.toMutableList()
                    res?.addAll(response.body()!!.reminders!!)
                    this.getReminders().postValue(res)
                } else {
                    this.getReminders().postValue(response.body()?.reminders)
                }

                if (response.body()?.pagination != null)
                    // pagination keeps its previous value when a response omits it.
                    this.pagination = response.body()!!.pagination!!

            } else {
                // A 200 response whose body has no reminders is also reported as an error.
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
                this.showError(
                    ErrorModel(
                        it, "deleteReminder",
                        null, null, deleteError
                    )
                )
            })
    }

    @SuppressLint("CheckResult")
    private fun loadReminderTypes() {
        this.rest.getReminderTypes()
            .subscribe({
                if (it.code() == 200) {
                    // Any response other than 200 leaves the stored types unchanged, so
                    // reminderTypes may stay empty.
                    this.get_reminderTypes().postValue(it.body()?.reminders)
                }
            }) {
                // failures are ignored
            }
    }

    private fun onReminderDeleted() {
        // Callbacks still run when no owner was registered, since the state is then null rather
        // than DESTROYED.
        if (this.owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return

        this.onDelete?.invoke()
    }

    private fun showError(error: ErrorModel) {
        if (this.owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return

        this.onErrorAction?.invoke(error)
    }
}
