/*
 * Loads one patient's data for one month from the REST client and publishes the `days` list from
 * the response through LiveData to the view. Call observeDays first, because it registers the
 * LiveData observer, the error callback and the owner that showError checks. Assigning `month`
 * starts a reload. A non-200 status and a stream error both go to showError.
 */
package com.belrebex.wehealthnew.views.patient.vitals.statistics.select_date

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel

import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

class StatisticDateSelectionViewModel(
    private val rest: Rest,
    private val preferences: PreferencesUtils
) : ViewModel() {
    /**
     * Produces "yyyy-MM-" only; getMonthIndicators appends "01" to make the first day of the
     * month.
     */
    private val monthFormatter = DateTimeFormatter.ofPattern("yyyy-MM-", Locale.US)
    private val monthError = "Can't load patient month measure data."
    private var onErrorAction:((ErrorModel) -> Unit)? = null
    private var owner: LifecycleOwner? = null
    private val indicators: MutableLiveData<List<Int>> by lazy { MutableLiveData<List<Int>>() }
    /**
     * Every assignment reloads, even when the value is unchanged, and the reload reads patientId,
     * so set patientId before month.
     */
    var month = YearMonth.now()
    set(value) {
        field = value
        getMonthIndicators()
    }
    var patientId: Long? = null

    fun observeDays(owner: LifecycleOwner, observer: Observer<List<Int>>,
                    onErrorAction:(ErrorModel) -> Unit) {
        this.owner = owner
        this.onErrorAction = onErrorAction
        indicators.observe(owner, observer)
    }

    @SuppressLint("CheckResult")
    fun getMonthIndicators() {
        // When patientId is null, this falls back to the stored user's id; if that is also null,
        // `!!` throws NullPointerException.
        val patientId = patientId ?: preferences.user?.id!!
        // For any month this yields the pattern yyyy-MM-01, e.g. a March value gives
        // "<year>-03-01".
        val month = "${month.format(monthFormatter)}01"
        rest.getPatientIndicators(patientId, month).subscribe({
            // Only status 200 counts as success; any other code, including other 2xx codes,
            // becomes an ErrorModel with the error body text.
            if (it.code() == 200) {
                // postValue works from any thread; a missing body posts null to the observer.
                indicators.postValue(it.body()?.days)
            } else
                showError(ErrorModel(rote = "getPatientIndicators", code = it.code(),
                    body = it.errorBody()?.string(),
                    message = monthError))
        }, {
            showError(ErrorModel(exception = it, rote = "getPatientIndicators",
                message = monthError))
        })
    }

    private fun showError(error: ErrorModel) {
        // Drops errors once the registered owner is destroyed; before observeDays is called, owner
        // and callback are null, so nothing is reported.
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
        onErrorAction?.invoke(error)
    }
}
