/*
 * Loads a paged history of one saved device's readings from the REST backend and hands it to a
 * screen through LiveData. setMac must run first: it stores the lifecycle owner and error
 * callback, and it publishes the saved device whose MAC matches. Each observe method registers and
 * fetches only when an owner is already set. loadNext and refreshNotes pick the fetch by the
 * device's type. Every fetch shares currentPage and pagination, and appends pages after the first
 * to the list already held. Failures go through showError, which steps the page back before
 * calling the error callback.
 */
package com.belrebex.wehealthnew.views.patient.vitals.history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.belrebex.wehealthnew.ble.Device
import com.belrebex.wehealthnew.ble.DeviceType
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.BPModel
import com.belrebex.wehealthnew.repository.models.GlucoseModel
import com.belrebex.wehealthnew.repository.models.POModel
import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.belrebex.wehealthnew.repository.models.WeightModel
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel

/**
 * Gets its REST client and stored preferences from the constructor; all four reading kinds share
 * one page state, so an instance serves one device at a time.
 */
class MeasurementHistoryViewModel constructor(
    private val rest: Rest,
    private val preferences: PreferencesUtils
) : ViewModel() {

    private var load = false

    /**
     * Falls back to 0 when the last response carried no per-page value.
     */
    fun getPageCount() = pagination.perPage ?: 0

    /**
     * Set by setMac and read by every observe method; while it is null those methods neither
     * register nor fetch, and showError cannot check the lifecycle.
     */
    private var owner: LifecycleOwner? = null

    /**
     * Each of the four lists is created lazily and holds all pages fetched so far for its kind.
     */
    private val glucose by lazy {
        MutableLiveData<List<GlucoseModel>>()
    }
    private val weight by lazy {
        MutableLiveData<List<WeightModel>>()
    }
    private val bloodPressure by lazy {
        MutableLiveData<List<BPModel>>()
    }
    private val pulseOximeter by lazy {
        MutableLiveData<List<POModel>>()
    }
    /**
     * Holds the saved device chosen in setMac; its type decides which fetch load runs.
     */
    private val device by lazy {
        MutableLiveData<Device>()
    }

    /**
     * One-based page index used by the next request; loadNext raises it, refreshNotes resets it,
     * and showError lowers it after a failure.
     */
    private var currentPage = 1
    /**
     * Elvis binds tighter than >=, so a missing total counts as 0 and any page is then the last;
     * with totalPages 3, page 3 gives true and page 2 gives false.
     */
    fun isLastPage() = currentPage >= pagination.totalPages ?: 0
    fun isLoad() = load
    fun getPage() = currentPage
    /**
     * Replaced by each successful response that carries pagination, so isLastPage and getPageCount
     * reflect the latest page received.
     */
    private var pagination = PaginationModel(25)

    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    fun remove(mac: String) {
        // Works on a copy of the stored device list, drops every entry with this MAC and saves the
        // copy back; the device LiveData keeps its current value.
        preferences.devices.toMutableList().run {
            this.removeIf { it.mac == mac }
            preferences.saveDevices(this)
        }
    }

    /**
     * Must run before any observe method. The observer is bound to the owner's lifecycle; when no
     * saved device has this MAC nothing is posted, and load then requests nothing.
     */
    fun setMac(mac: String, owner: LifecycleOwner, onErrorAction: (ErrorModel) -> Unit, observer: Observer<Device>) {
        this.owner = owner
        this.onErrorAction = onErrorAction
        device.observe(owner, observer)
        preferences.devices.firstOrNull { it.mac == mac }?.let {
            device.postValue(it)
        }
    }

    /**
     * Fetches with the current page, which is 1 unless loadNext ran earlier.
     */
    fun observeGlucose(observer: Observer<List<GlucoseModel>>) {
        owner?.let {
            glucose.observe(it, observer)
            getGlucoseData()
        }
    }

    fun observeWeight(observer: Observer<List<WeightModel>>) {
        owner?.let {
            weight.observe(it, observer)
            getWeightData()
        }
    }

    fun observeBP(observer: Observer<List<BPModel>>) {
        owner?.let {
            bloodPressure.observe(it, observer)
            getBPData()
        }
    }

    fun observePO(observer: Observer<List<POModel>>) {
        owner?.let {
            pulseOximeter.observe(it, observer)
            getPOData()
        }
    }

    /**
     * Moves to the next page and fetches it for the device's kind; if that fetch fails, showError
     * moves the page back.
     */
    fun loadNext() {
        currentPage++
        load()
    }

    /**
     * Restarting at page 1 makes the fetch replace the list instead of appending to it.
     */
    fun refreshNotes() {
        currentPage = 1
        this.load()
    }

    private fun load() {
        // A null device or a type not listed here triggers no request.
        when (device.value?.type) {
            DeviceType.AD805, DeviceType.BM1000C ->
                getPOData()
            DeviceType.U807, DeviceType.LD575 ->
                getBPData()
            DeviceType.CONTOUR ->
                getGlucoseData()
            DeviceType.WEIGHT ->
                getWeightData()
            else -> {
            }
        }
    }

    /**
     * All four fetch methods share this shape: request the current page, keep the response's
     * pagination, then publish either the page alone or the old list followed by the page.
     */
    private fun getGlucoseData() {
        rest.getGlucoseData(getPage())
            .subscribe({
                // Only status 200 counts as success; any other code is reported with its status
                // and error body.
                if (it.code() == 200) {
                    // A 200 response with no body changes nothing.
                    it.body()?.run {
                        this.pagination?.let {
                            this@MeasurementHistoryViewModel.pagination = it
                        }
                        // On page 2, with 25 items held and 25 new ones, this posts 50 items; the
                        // held list is read when the response arrives, and a null history adds
                        // nothing.
                        if (getPage() > 1) {
                            glucose.postValue(
                                listOf(glucose.value ?: emptyList(), this.history ?: emptyList()).flatten()
                            )
                        } else {
                            // On page 1 the list is replaced, and becomes null if the response has
                            // no history.
                            glucose.postValue(this.history)
                        }

                    }
                } else {
                    showError(
                        ErrorModel(
                            rote = "getGlucoseData",
                            message = "Can't load glucose data list.",
                            code = it.code(),
                            body = it.errorBody()?.string()
                        )
                    )
                }
            }, {
                // Transport or parsing failures arrive here with the thrown exception instead of a
                // status code.
                showError(
                    ErrorModel(
                        exception = it,
                        rote = "getGlucoseData",
                        message = "Can't load glucose data list."
                    )
                )
            })
    }

    /**
     * Same flow as getGlucoseData, for weight readings.
     */
    private fun getWeightData() {
        rest.getWeightData(getPage())
            .subscribe({
                if (it.code() == 200) {
                    it.body()?.run {
                        this.pagination?.let {
                            this@MeasurementHistoryViewModel.pagination = it
                        }
                        if (getPage() > 1) {
                            weight.postValue(
                                listOf(weight.value ?: emptyList(), this.history ?: emptyList()).flatten()
                            )
                        } else
                            weight.postValue(this.history)
                    }
                } else {
                    showError(
                        ErrorModel(
                            rote = "getWeightData",
                            message = "Can't load weight data list.",
                            code = it.code(),
                            body = it.errorBody()?.string()
                        )
                    )
                }
            }, {
                showError(
                    ErrorModel(
                        exception = it,
                        rote = "getWeightData",
                        message = "Can't load weight data list."
                    )
                )
            })
    }

    /**
     * Same flow as getGlucoseData, for blood pressure readings.
     */
    private fun getBPData() {
        rest.getBPData(getPage())
            .subscribe({
                if (it.code() == 200) {
                    it.body()?.run {
                        this.pagination?.let {
                            this@MeasurementHistoryViewModel.pagination = it
                        }
                        if (getPage() > 1) {
                            bloodPressure.postValue(
                                listOf(
                                    bloodPressure.value ?: emptyList(),
                                    this.history ?: emptyList()
                                ).flatten()
                            )
                        } else
                            bloodPressure.postValue(this.history)
                    }
                } else {
                    showError(
                        ErrorModel(
                            rote = "getBPData",
                            message = "Can't load blood pressure data list.",
                            code = it.code(),
                            body = it.errorBody()?.string()
                        )
                    )
                }
            }, {
                showError(
                    ErrorModel(
                        exception = it,
                        rote = "getBPData",
                        message = "Can't load blood pressure data list."
                    )
                )
            })
    }

    /**
     * Same flow as getGlucoseData, for pulse oximeter readings.
     */
    private fun getPOData() {
        rest.getPOData(getPage())
            .subscribe({
                if (it.code() == 200) {
                    it.body()?.run {
                        this.pagination?.let {
                            this@MeasurementHistoryViewModel.pagination = it
                        }
                        if (getPage() > 1) {
                            pulseOximeter.postValue(
                                listOf(
                                    pulseOximeter.value ?: emptyList(),
                                    this.history ?: emptyList()
                                ).flatten()
                            )
                        } else
                            pulseOximeter.postValue(this.history)
                    }
                } else {
                    showError(
                        ErrorModel(
                            rote = "getPOData",
                            message = "Can't load pulse oximeter data list.",
                            code = it.code(),
                            body = it.errorBody()?.string()
                        )
                    )
                }
            }, {
                showError(
                    ErrorModel(
                        exception = it,
                        rote = "getPOData",
                        message = "Can't load pulse oximeter data list."
                    )
                )
            })
    }

    private fun showError(model: ErrorModel) {
        // Once the owner is destroyed, the error is dropped and the page is left unchanged; a null
        // owner does not stop the error.
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return

        // Step back so the failed page can be requested again
        if (currentPage > 1) {
            // If loadNext went from 2 to 3 and that fetch failed, the page returns to 2, so the
            // next loadNext asks for 3 again; page 1 never goes lower.
            currentPage--
        }
        onErrorAction?.invoke(model)
    }
}
