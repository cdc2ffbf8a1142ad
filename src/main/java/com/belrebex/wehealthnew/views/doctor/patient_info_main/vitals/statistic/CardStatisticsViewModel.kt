/*
 * Loads a patient's device readings for a date range from the REST layer and splits them into four
 * observable lists: pulse oximeter, blood pressure, glucose and weight. A caller sets patientId,
 * then calls observeStatistic, which registers the four observers and the error callback and
 * starts the first load. setDates changes the range and reloads. getDayData builds one day's rows
 * from whatever lists were last received.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.statistic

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
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.views.patient.vitals.statistics.calendar.DateSelection
import com.belrebex.wehealthnew.views.patient.vitals.statistics.show_day.DayDataItem

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class CardStatisticsViewModel(private val rest: Rest) : ViewModel() {
    var patientId: Long = 0
    /**
     * The range starts one month back from today and ends today. Both ends are read through start
     * and end below, which assert they are non-null.
     */
    private val date = DateSelection(LocalDate.now().minusMonths(1), LocalDate.now())

    private val glucose: MutableLiveData<List<BloodGlucoseMonitor>> by lazy { MutableLiveData() }
    private val weight: MutableLiveData<List<Scale>> by lazy { MutableLiveData() }
    private val bloodPressure: MutableLiveData<List<BloodPressure>> by lazy { MutableLiveData() }
    private val pulseOximeter: MutableLiveData<List<PulseOximeter>> by lazy { MutableLiveData() }

    val start get() = date.startDate!!
    val end get() = date.endDate!!

    private val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.US)
    /**
     * Both this and owner stay null until observeStatistic runs. Until then, showError reaches no
     * callback.
     */
    private var onErrorAction: ((ErrorModel) -> Unit)? = null
    private var owner: LifecycleOwner? = null
    /**
     * Each getData takes the next value of this counter, and a reply is used only if no newer load
     * has begun since. For example, two quick setDates calls give ids 1 and 2, and a reply for 1
     * that arrives after load 2 started is ignored. Volatile lets a reply handled on another
     * thread see the latest count.
     */
    @Volatile
    private var requestId = 0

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
        this.pulseOximeter.observe(owner, pulseOximeter)
        this.bloodPressure.observe(owner, bloodPressure)
        this.glucose.observe(owner, glucose)
        this.weight.observe(owner, weight)
        // patientId must already be set, because the load starts here with its current value.
        getData()
    }

    fun setDates(start: LocalDate, end: LocalDate) {
        date.startDate = start
        date.endDate = end
        getData()
    }

    private fun getData() {
        val s = start.format(formatter)
        val e = end.format(formatter)
        val id = ++requestId
        rest.getPatientIndicatorsById(patientId, s, e).subscribe({
            if (id != requestId) return@subscribe
            // Only a 200 publishes data. A 200 with no body or no deviceIndicators ends silently
            // and leaves the lists unchanged, while any other code is reported as an error.
            if (it.code() == 200) {
                val item = it.body() ?: return@subscribe
                val indicators = item.deviceIndicators ?: return@subscribe
                // postValue hands each list to the main thread, so this works on whatever thread
                // the reply arrives. Observers and getDayData see the new lists only after that
                // dispatch.
                pulseOximeter.postValue(indicators.pulseOximeter)
                bloodPressure.postValue(indicators.bloodPressure)
                glucose.postValue(indicators.bloodGlucoseMonitor)
                weight.postValue(indicators.scale)
            } else {
                showError(
                    ErrorModel(
                        rote = "getPatientIndicatorsById",
                        code = it.code(),
                        body = it.errorBody()?.string(),
                        message = "Can't load statistic data."
                    )
                )
            }
        }, {
            // As with responses, transport failures are reported only for the newest load.
            if (id == requestId) showError(ErrorModel(it, "getPatientIndicatorsById", message = "Can't load statistic data."))
        })
    }

    /**
     * A record matches when its localDate has the same year and day of year as day. Rows come in a
     * fixed order: oximeter, blood pressure, glucose, weight. A list never loaded adds nothing,
     * and onData is called synchronously.
     */
    fun getDayData(day: LocalDate, onData: (List<DayDataItem>) -> Unit) {
        // Uses a 12-hour clock with AM/PM, so a reading at 14:05 shows as 02:05 PM.
        val formatter = SimpleDateFormat("hh:mm aaa", Locale.US)
        val pulseOximeterData = this.pulseOximeter.value?.filter {
            it.localDate.year == day.year && it.localDate.dayOfYear == day.dayOfYear
        }?.map {
            DayDataItem(
                id = it.id,
                type = DeviceType.BM1000C,
                time = formatter.format(it.createdAt),
                title = "${it.pul} BRM",
                second = "${it.oxygen}%"
            )
        }
        val bloodPressureData = this.bloodPressure.value?.filter {
            it.localDate.year == day.year && it.localDate.dayOfYear == day.dayOfYear
        }?.map {
            DayDataItem(
                id = it.id,
                time = formatter.format(it.createdAt),
                title = "${it.sys}/${it.dia}",
                type = DeviceType.U807,
                second = "${it.pul}"
            )
        }
        val glucoseData = this.glucose.value?.filter {
            it.localDate.year == day.year && it.localDate.dayOfYear == day.dayOfYear
        }?.map {
            DayDataItem(
                id = it.id,
                time = formatter.format(it.createdAt),
                title = "${it.glucose} mg/dL",
                second = null,
                type = DeviceType.CONTOUR
            )
        }
        val weightData = this.weight.value?.filter {
            it.localDate.year == day.year && it.localDate.dayOfYear == day.dayOfYear
        }?.map {
            DayDataItem(
                id = it.id,
                time = formatter.format(it.createdAt),
                title = "${it.weight} lbs",
                second = null,
                type = DeviceType.WEIGHT
            )
        }
        val list = ArrayList<DayDataItem>()
        list.addAll(pulseOximeterData.orEmpty())
        list.addAll(bloodPressureData.orEmpty())
        list.addAll(glucoseData.orEmpty())
        list.addAll(weightData.orEmpty())
        onData.invoke(list)
    }

    // Errors are dropped once the observing owner has been destroyed
    private fun showError(error: ErrorModel) {
        // With no owner yet, the state is null, so the error still goes to the callback if one is
        // set.
        val viewState = owner?.lifecycle?.currentState
        if (viewState == Lifecycle.State.DESTROYED) return
        onErrorAction?.invoke(error)
    }
}
