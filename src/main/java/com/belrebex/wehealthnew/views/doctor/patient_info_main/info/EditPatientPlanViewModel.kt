/*
 * Loads one patient's subscriptions from Rest and exposes them through LiveData and the
 * subscriptions snapshot. Assigning patientId starts the request. A 200 response posts its body,
 * and any other code or a stream error goes to showError. observeSubscriptions registers the
 * observer, the error callback and the owner, and that owner's ON_DESTROY clears the callback. An
 * error that arrives before observeSubscriptions has no callback and is dropped, while data posted
 * earlier still reaches late observers through LiveData.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.PatientSubscriptionsResponse
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class EditPatientPlanViewModel(private val rest: Rest) : ViewModel() {

    private val subscriptionsError = "Can't load user subscriptions data."

    private var onErrorAction: ((ErrorModel) -> Unit)? = null
    private var owner: LifecycleOwner? = null
    private val patientSubscriptionsData: MutableLiveData<PatientSubscriptionsResponse> by lazy { MutableLiveData() }

    val subscriptions : PatientSubscriptionsResponse?
        get() = patientSubscriptionsData.value

    // Setting the patient reloads its subscriptions
    var patientId : Long? = null
        set(value) {
            field = value
            // Every assignment reloads, even a repeat of the same id; assigning null makes getData
            // do nothing.
            getData()
        }
    private fun getData() {
        patientId?.let { id ->
            rest.getPatientSubscriptions(id).subscribe({
                if (it.code()==200) {
                    // postValue is used because the subscribe callbacks may run off the main
                    // thread.
                    patientSubscriptionsData.postValue(it.body())
                } else{
                    showError(ErrorModel(rote = "getPatientSubscriptions", code = it.code(), body = it.errorBody()?.string(), message = subscriptionsError))
                }
            },{
                showError(ErrorModel(exception = it, rote = "getPatientSubscriptions", message = subscriptionsError))
            })
        }
    }

    fun observeSubscriptions(owner: LifecycleOwner, observer: Observer<PatientSubscriptionsResponse>, onError : (ErrorModel)->Unit) {
        patientSubscriptionsData.observe(owner, observer)
        onErrorAction = onError
        this.owner = owner
        owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_DESTROY && this.owner === source) {
                this.owner = null
                onErrorAction = null
            }
        })
    }

    private fun showError(model: ErrorModel) {
        owner?.let {
            // The owner is destroyed, so the error is dropped instead of reaching a dead screen.
            if (it.lifecycle.currentState == Lifecycle.State.DESTROYED){
                return
            }
        }
        onErrorAction?.invoke(model)
    }
}
