/*
 * Fetches one list of day numbers per patient and month from the REST repository and publishes it
 * through LiveData to the caller's observer. A caller first registers with observeDays, sets
 * patientId, then assigns month or calls getMonthIndicators. Each month assignment starts a new
 * request. A non-200 response or a stream error becomes an ErrorModel for the registered error
 * callback, unless the owner's lifecycle is already destroyed.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.measurement.select_date

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.utils.errors.ErrorModel

import java.time.YearMonth
import java.time.format.DateTimeFormatter

import java.util.Locale

class DateSelectionViewModel(private val rest: Rest) : ViewModel() {

    /**
     * Kept from observeDays only so showError can check whether the lifecycle is still alive.
     */
    private var owner: LifecycleOwner? = null
    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    private val monthError = "Can't load patient month measure data."

    private val indicators by lazy {
        MutableLiveData<List<Int>>()
    }

    fun observeDays(owner: LifecycleOwner, observer: Observer<List<Int>>, onErrorAction: (ErrorModel) -> Unit) {
        this.owner = owner
        this.onErrorAction = onErrorAction
        this.indicators.observe(owner, observer)
    }

    /**
     * The trailing dash lets getMonthIndicators append "01", so every request names day 01 of the
     * selected month.
     */
    private val monthFormatter = DateTimeFormatter.ofPattern("yyyy-MM-", Locale.US)

    var patientId: Long = 0
    /**
     * The initial value skips the setter and fetches nothing, so the first load needs an explicit
     * getMonthIndicators call.
     */
    var month: YearMonth = YearMonth.now()
        set(value) {
            field = value
            getMonthIndicators()
        }

    fun getMonthIndicators() {
        rest.getPatientIndicators(
            patientId = patientId,
            date = month.format(monthFormatter) + "01"
        ).subscribe(
            { response ->
                if (response.code() == 200) {
                    // If the body is null, null is posted and the observer receives null rather
                    // than an empty list.
                    indicators.postValue(response.body()?.days)
                } else {
                    showError(
                        ErrorModel(
                            rote = "getPatientIndicators",
                            code = response.code(),
                            body = response.errorBody()?.string(),
                            message = monthError
                        )
                    )
                }
            },
            {
                showError(
                    ErrorModel(
                        exception = it,
                        rote = "getPatientIndicators",
                        message = monthError
                    )
                )
            }
        )
    }

    private fun showError(model: ErrorModel) {
        // If observeDays was never called, owner is null and the check passes, but onErrorAction
        // is also null, so nothing runs.
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        onErrorAction?.invoke(model)
    }
}
