/*
 * Loads a patient's device readings for a date range through Rest and publishes them as four
 * LiveData lists, one per device kind. A screen first calls observeStatistic, which stores its
 * owner and error callback, attaches the observers and starts the first request. setDates changes
 * the range and requests again. Each request is tagged with an incrementing id, and success or
 * failure from an older request is ignored. getDayData reads whatever lists were last published
 * and turns one day's entries into DayDataItem rows.
 */
package com.belrebex.wehealthnew.views.patient.vitals.statistics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.ble.DeviceType
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.statistic.BloodGlucoseMonitor
import com.belrebex.wehealthnew.repository.models.statistic.BloodPressure
import com.belrebex.wehealthnew.repository.models.statistic.PulseOximeter
import com.belrebex.wehealthnew.repository.models.statistic.Scale
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.views.patient.vitals.statistics.calendar.DateSelection
import com.belrebex.wehealthnew.views.patient.vitals.statistics.show_day.DayDataItem
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.text.SimpleDateFormat
import java.util.Locale

class StatisticsViewModel(private val rest: Rest, private val preferences: PreferencesUtils) :
    ViewModel() {

    private var owner: LifecycleOwner? = null
    private var onErrorAction: ((ErrorModel) -> Unit)? = null
    @Volatile
    private var requestId = 0

    /**
     * Default range is the month ending today: opened on 15 March, it covers 15 February to 15
     * March.
     */
    private val date = DateSelection(
            LocalDate.now().minusMonths(1),
            LocalDate.now()
    )
    /**
     * Throws if the selection's start is null; setDates only ever stores non-null dates.
     */
    val start: LocalDate
        get() = date.startDate!!
    val end: LocalDate
        get() = date.endDate!!

    /**
     * Each LiveData is created on first access through .value, so observeStatistic, getData and
     * getDayData all share the same instance.
     */
    private val glucoseData = lazy { MutableLiveData<List<BloodGlucoseMonitor>>() }
    private val weightData = lazy { MutableLiveData<List<Scale>>() }
    private val bloodPressureData = lazy { MutableLiveData<List<BloodPressure>>() }
    private val pulseOximeterData = lazy { MutableLiveData<List<PulseOximeter>>() }

    /**
     * Dates go to the API as day.month.year, so 5 March 2024 is sent as "05.03.2024".
     */
    private val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.US)

    fun observeStatistic(
            owner: LifecycleOwner,
            pulseOximeter: Observer<List<PulseOximeter>>,
            bloodPressure: Observer<List<BloodPressure>>,
            glucose: Observer<List<BloodGlucoseMonitor>>,
            weight: Observer<List<Scale>>,
            onError: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        this.onErrorAction = onError
        // LiveData keeps these observers until the owner is destroyed, so calling this again adds
        // further observers rather than replacing them.
        this.pulseOximeterData.value.observe(owner, pulseOximeter)
        this.bloodPressureData.value.observe(owner, bloodPressure)
        this.glucoseData.value.observe(owner, glucose)
        this.weightData.value.observe(owner, weight)
        getData()
    }

    fun setDates(start: LocalDate, end: LocalDate) {
        date.startDate = start
        date.endDate = end
        // Every range change sends a new request; only the latest one's response overwrites the lists.
        getData()
    }

    private fun getData() {
        val id = ++requestId
        rest.getPatientIndicators(
                start.format(formatter),
                end.format(formatter)
        ).subscribe(
                { response ->
                    if (id != requestId) return@subscribe
                    if (response.code() == 200) {
                        // A 200 response without a body or without deviceIndicators returns
                        // quietly: the lists keep their old values and no error is reported.
                        val deviceIndicators = response.body()?.deviceIndicators ?: return@subscribe
                        // postValue hands the update to the main thread, so it works whichever
                        // thread the callback runs on.
                        pulseOximeterData.value.postValue(deviceIndicators.pulseOximeter)
                        bloodPressureData.value.postValue(deviceIndicators.bloodPressure)
                        glucoseData.value.postValue(deviceIndicators.bloodGlucoseMonitor)
                        weightData.value.postValue(deviceIndicators.scale)
                    } else {
                        // The HTTP code and error body text are passed on so the handler can show
                        // or log why the request failed.
                        showError(ErrorModel(
                                rote = "getPatientIndicators",
                                code = response.code(),
                                body = response.errorBody()?.string(),
                                message = "Can't load statistic data."
                        ))
                    }
                },
                { error ->
                    if (id == requestId) showError(ErrorModel(
                            exception = error,
                            rote = "getPatientIndicators",
                            message = "Can't load statistic data."
                    ))
                }
        )
    }

    fun getDayData(day: LocalDate, onData: (List<DayDataItem>) -> Unit) {
        // Formats in 12-hour time with a marker, so 14:05 becomes "02:05 PM".
        val timeFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)
        // Matching year plus day-of-year is the same as matching the calendar date. Before any
        // data has arrived the value is null and this kind adds nothing.
        val pulseData = pulseOximeterData.value.value
            ?.filter { it.localDate.year == day.year && it.localDate.dayOfYear == day.dayOfYear }
            ?.map {
                return@map DayDataItem(
                        id = it.id,
                        type = DeviceType.BM1000C,
                        time = timeFormatter.format(it.createdAt),
                        title = "${it.pul} BRM",
                        second = "${it.oxygen}%"
                )
            }
        val pressureData = bloodPressureData.value.value
            ?.filter { it.localDate.year == day.year && it.localDate.dayOfYear == day.dayOfYear }
            ?.map {
                return@map DayDataItem(
                        id = it.id,
                        type = DeviceType.U807,
                        time = timeFormatter.format(it.createdAt),
                        title = "${it.sys}/${it.dia}",
                        second = "${it.pul}"
                )
            }
        val glucoseData = glucoseData.value.value
            ?.filter { it.localDate.year == day.year && it.localDate.dayOfYear == day.dayOfYear }
            ?.map {
                return@map DayDataItem(
                        id = it.id,
                        type = DeviceType.CONTOUR,
                        time = timeFormatter.format(it.createdAt),
                        title = "${it.glucose} mg/dL",
                        second = null
                )
            }
        val weightData = weightData.value.value
            ?.filter { it.localDate.year == day.year && it.localDate.dayOfYear == day.dayOfYear }
            ?.map {
                return@map DayDataItem(
                        id = it.id,
                        type = DeviceType.WEIGHT,
                        time = timeFormatter.format(it.createdAt),
                        title = "${it.weight} lbs",
                        second = null
                )
            }
        // Rows are grouped by device kind in this order, not sorted by time. onData runs
        // synchronously, even with an empty list.
        val data = mutableListOf<DayDataItem>()
        data.addAll(pulseData ?: emptyList())
        data.addAll(pressureData ?: emptyList())
        data.addAll(glucoseData ?: emptyList())
        data.addAll(weightData ?: emptyList())
        onData.invoke(data)
    }

    // Errors are dropped once the observing owner has been destroyed.
    private fun showError(error: ErrorModel) {
        // Before observeStatistic both owner and onErrorAction are null, so nothing is called.
        if (owner?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            onErrorAction?.invoke(error)
        }
    }
}
