/*
 * Loads vitals from Rest into LiveData and sends failures to a screen-supplied callback.
 * observeVitals must run first: it keeps the owner and callback, attaches the observer, then calls
 * getBMI.
 */
package com.belrebex.wehealthnew.views.patient.vitals.measurement

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.Vital
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class MeasurementViewModel(
    private val rest: Rest,
    private val preferences: PreferencesUtils
) : ViewModel() {

    /**
     * postValue lets the response arrive off the main thread.
     */
    private val vitals: MutableLiveData<List<Vital>> by lazy {
        MutableLiveData<List<Vital>>()
    }
    private val vitalError = "Can't load BMI data."

    /**
     * Both stay null until observeVitals; before that, showError does nothing.
     */
    private var owner: LifecycleOwner? = null
    private var onErrorAction: ((error: ErrorModel) -> Unit)? = null

    fun observeVitals(owner: LifecycleOwner, observer: Observer<List<Vital>>, onErrorAction: (ErrorModel) -> Unit) {
        this.owner = owner
        this.onErrorAction = onErrorAction

        vitals.observe(owner, observer)
        getBMI()
    }

    fun getUserId(): Long {
        // Falls back to 0 when no user is stored.
        return preferences.getUser()?.id ?: 0
    }

    fun getBMI() {
        rest.getVitals(1, 1).subscribe({
            // Any other status, even another 2xx, is reported with the error body; a 200 with no
            // body posts nothing.
            if (it.code() == 200) {
                it.body()?.let { body ->
                    vitals.postValue(body.vitals)
                }
            } else showError(
                ErrorModel(
                    null,
                    "getVitals",
                    it.code(),
                    it.errorBody()?.string(),
                    vitalError
                )
            )
        }, {
            showError(
                ErrorModel(
                    it,
                    "getVitals",
                    null,
                    null,
                    vitalError
                )
            )
        })
    }

    private fun showError(errorModel: ErrorModel) {
        // Drops the error once the owner is destroyed; with no owner set, the callback still runs
        // if present.
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
        onErrorAction?.invoke(errorModel)
    }
}
