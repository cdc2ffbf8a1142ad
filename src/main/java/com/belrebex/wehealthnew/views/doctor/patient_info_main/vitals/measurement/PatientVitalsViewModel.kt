/*
 * Holds the state of one patient's vitals screen on the doctor side. It tracks the days with
 * indicators in the chosen month, the measurements for a selected date range, and a paged list of
 * vitals. Each list is fetched through Rest and published through LiveData. Setting patientId
 * starts the month fetch and loads the current vitals page, and changing month fetches the
 * indicators again; while patientId is null, every request method does nothing. observeDays
 * registers the lifecycle owner and error callback that showError uses for all three requests, so
 * errors are dropped until it has been called.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.measurement

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.belrebex.wehealthnew.repository.models.PatientMeasure
import com.belrebex.wehealthnew.repository.models.Vital
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.views.patient.vitals.statistics.calendar.DateSelection
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

class PatientVitalsViewModel(private val rest: Rest) : ViewModel() {

    private val monthError =
        "Can't load patient month measure data."
    private val dayError =
        "Can't load patient day measure data."
    private val vitalError =
        "Can't load patient vitals data."

    var isCalendarOpen: Boolean = false
    private var owner: LifecycleOwner? = null
    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    private val indicators by lazy { MutableLiveData<List<Int>>() }
    private val measure by lazy { MutableLiveData<List<PatientMeasure>>() }
    private val vitals by lazy { MutableLiveData<List<Vital>>() }

    private var load: Boolean = false
    val isLoad
        get() = load

    /**
     * Starts with 25 per page, but each successful vitals response that carries pagination
     * replaces this object, so pageCount reports the server's perPage, or 0 when that is null.
     */
    private var pagination: PaginationModel = PaginationModel(perPage = 25)
    val pageCount: Int
        get() = pagination.perPage ?: 0

    /**
     * The pattern ends in a dash so getMonthIndicators can append "01" and send the first day of
     * the month in yyyy-MM-dd form.
     */
    private val monthFormatter = DateTimeFormatter.ofPattern("yyyy-MM-", Locale.US)
    private val dayFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)

    private var currentPage: Int = 1
    /**
     * When totalPages is null it falls back to 0, so any currentPage of 0 or more counts as the
     * last page.
     */
    val isLastPage
        get() = currentPage >= (pagination.totalPages ?: 0)

    /**
     * The setter fires both requests on every assignment, including a repeat of the same id.
     */
    var patientId: Long? = null
        set(value) {
            field = value
            getMonthIndicators()
            loadVitals()
        }

    /**
     * The owner is also used by showError, which checks it to skip errors once the lifecycle is
     * destroyed.
     */
    fun observeDays(
        owner: LifecycleOwner,
        observer: Observer<List<Int>>,
        onErrorAction: (ErrorModel) -> Unit,
    ) {
        this.owner = owner
        this.onErrorAction = onErrorAction
        indicators.observe(owner, observer)
    }

    fun observeMeasure(owner: LifecycleOwner, observer: Observer<List<PatientMeasure>>) =
        measure.observe(owner, observer)

    fun observeVitals(owner: LifecycleOwner, observer: Observer<List<Vital>>) =
        vitals.observe(owner, observer)

    var month = YearMonth.now()
        set(value) {
            field = value
            getMonthIndicators()
        }

    fun getMonthIndicators() {
        patientId?.let { id ->
            rest.getPatientIndicators(id, month.format(monthFormatter) + "01")
                .subscribe({ response ->
                    when (response.code()) {
                        // A 200 with no body posts null to the observers instead of an empty list.
                        200 -> indicators.postValue(response.body()?.days)
                        else -> {
                            // The error body is read once here and kept in the model as text.
                            val errorText = response.errorBody()?.string()

                            val error = ErrorModel(
                                body = errorText,
                                code = response.code(),
                                message = monthError,
                                rote = "getPatientIndicators"
                            )
                            showError(error)
                        }
                    }
                }, { error ->
                    val error = ErrorModel(
                        exception = error,
                        message = monthError,
                        rote = "getPatientIndicators"
                    )
                    showError(error)
                })
        }
    }

    /**
     * A null startDate is sent as an empty string, while a null endDate is passed on as null.
     */
    fun getMeasurements(date: DateSelection) {
        patientId?.let { id ->
            rest.getPatientMeasureByDay(
                id,
                date.startDate?.format(dayFormatter) ?: "",
                date.endDate?.format(dayFormatter)
            ).subscribe({ response ->
                when (response.code()) {
                    200 -> measure.postValue(response.body()?.history)
                    else -> {
                        val errorText = response.errorBody()?.string()

                        val error = ErrorModel(
                            body = errorText,
                            code = response.code(),
                            message = dayError,
                            rote = "getPatientMeasureByDay"
                        )
                        showError(error)
                    }
                }
            }, { error ->
                val error = ErrorModel(
                    exception = error,
                    message = dayError,
                    rote = "getPatientMeasureByDay"
                )
                showError(error)
            })
        }
    }

    fun loadVitals() {
        // Only one vitals request runs at a time; a call made during one is ignored, though a
        // currentPage already changed by reloadVitals or loadNext keeps its new value.
        if (!load) {
            patientId?.let { id ->
                load = true
                // doOnEvent clears the flag on both success and error, so a failed request never
                // blocks later loads.
                rest.getVitals(id, currentPage, 1).doOnEvent { _, _ ->
                    load = false
                }.subscribe({ response ->
                    if (response.code() == 200) {
                        val body = response.body() ?: return@subscribe
                        // A reported page above 1 appends to the current list, so page 2 adds its
                        // items after those of page 1; page 1 or missing pagination replaces the
                        // list.
                        val page = body.pagination?.currentPage ?: 0
                        if (page > 1) {
                            val data = vitals.value?.toMutableList() ?: mutableListOf()
                            data.addAll(body.vitals ?: listOf())
                            vitals.postValue(data)
                        } else {
                            vitals.postValue(body.vitals)
                        }
                        // Without pagination in the body the previous pagination stays, even
                        // though the list above was already posted.
                        pagination = body.pagination ?: return@subscribe
                    } else showError(
                        ErrorModel(
                            code = response.code(),
                            message = vitalError,
                            rote = "getVitals",
                            body = response.errorBody()?.string()
                        )
                    )
                }, { error ->
                    val error = ErrorModel(
                        exception = error,
                        message = vitalError,
                        rote = "getVitals"
                    )
                    showError(error)
                })
            }
        }
    }

    fun reloadVitals() {
        currentPage = 1
        loadVitals()
    }

    fun loadNext() {
        // This increments without checking isLastPage.
        currentPage++
        loadVitals()
    }

    private fun showError(model: ErrorModel) {
        owner?.let {
            // When no owner was registered, this check is skipped and the callback still runs if
            // one is set.
            if (it.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        }
        onErrorAction?.invoke(model)
    }
}
