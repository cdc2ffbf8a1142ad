/*
 * Loads one patient's thresholds through Rest and publishes them to a LiveData list that a screen
 * observes. Setting patientId starts the request. observeThresholds stores the lifecycle owner and
 * error callback that showError reads later. Any failure that arrives before observeThresholds has
 * run is dropped, because onErrorAction is still null.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.thresholds

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.PatientThreshold
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class ThresholdsViewModel(private val rest: Rest) : ViewModel() {

    /**
     * Message placed in every ErrorModel this class builds, for both non-200 responses and thrown
     * errors.
     */
    private val thresholdsError = "Can't load patient thresholds."
    var patientId: Long? = null
        set(value) {
            // Every assignment refetches, even when the id is the same. Setting null issues no
            // request and keeps the old list.
            field = value
            getPatientThresholds()
        }

    private val threshold: MutableLiveData<List<PatientThreshold>> by lazy { MutableLiveData<List<PatientThreshold>>() }

    private var owner: LifecycleOwner? = null
    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    fun observeThresholds(
        owner: LifecycleOwner,
        observer: Observer<List<PatientThreshold>>,
        onError: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        this.onErrorAction = onError

        threshold.observe(owner, observer)
    }

    fun getPatientThresholds() {
        // The request runs only when an id is set. The success branch and the error branch both
        // send failures through showError.
        patientId?.let { id ->
            rest.getPatientThresholds(id).subscribe(
                { response ->
                    if (response.code() == 200) {
                        val body = response.body()
                        // A 200 response with a null body or null thresholds posts an empty list.
                        // postValue is safe to call from a thread other than the main one.
                        threshold.postValue(body?.thresholds ?: emptyList())
                    } else {
                        // Any status other than 200 counts as a failure, including other 2xx
                        // codes.
                        showError(
                            ErrorModel(
                                null,
                                "getPatientThresholds",
                                response.code(),
                                response.errorBody()?.string(),
                                thresholdsError
                            )
                        )
                    }
                },
                { e ->
                    showError(
                        ErrorModel(
                            e,
                            "getPatientThresholds",
                            null,
                            null,
                            thresholdsError
                        )
                    )
                }
            )
        }
    }

    private fun showError(model: ErrorModel) {
        // Errors are not sent once the owner is destroyed. If no owner was ever stored, the null
        // state is not DESTROYED, so the callback is tried anyway.
        if (this.owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
        onErrorAction?.invoke(model)
    }
}
