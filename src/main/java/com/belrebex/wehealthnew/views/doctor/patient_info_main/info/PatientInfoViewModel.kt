/*
 * Holds one patient's profile and subscriptions for the doctor's patient info screens. setPatient
 * only stores the id. Loading happens when observerPatientInfo or observerPatientSubscriptionsInfo
 * registers an observer, or when a load method is called directly, so setPatient must come first
 * or every load does nothing. Only observerPatientInfo registers the error callback and owner, so
 * subscription errors raised before it is called are dropped. Each load posts a 200 response with
 * a non-null payload and reports other outcomes through showError. The owner is never cleared
 * here; instead, showError checks whether the owner is destroyed.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.PatientInfo
import com.belrebex.wehealthnew.repository.models.PatientSubscriptionsResponse
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class PatientInfoViewModel(private val rest: Rest) : ViewModel() {

    private var onErrorAction : ((ErrorModel) -> Unit)? = null
    private var patientId: Long? = null
    private var owner : LifecycleOwner? = null
    private val patientInfoData: MutableLiveData<PatientInfo> by lazy { MutableLiveData() }
    private val patientSubscriptionsData: MutableLiveData<PatientSubscriptionsResponse> by lazy { MutableLiveData() }

    val patientInfo : PatientInfo?
    get() = patientInfoData.value

    val patientSubscriptions: PatientSubscriptionsResponse?
    get() = patientSubscriptionsData.value

    /**
     * Does not trigger a load; a later observe call or a direct load call fetches the data.
     */
    fun setPatient(patientId: Long) {
        this.patientId = patientId
    }

    fun observerPatientInfo(owner: LifecycleOwner, observer: Observer<PatientInfo>, error : (ErrorModel)->Unit){
        onErrorAction = error
        this.owner = owner
        patientInfoData.observe(owner, observer)
        // The error callback is stored before the request starts, so a failure of this load can
        // reach it.
        loadPatientInfo()
    }

    fun observerPatientSubscriptionsInfo(owner: LifecycleOwner, observer: Observer<PatientSubscriptionsResponse>){
        patientSubscriptionsData.observe(owner, observer)
        // Sets no error callback, so its errors reach only a callback set earlier by
        // observerPatientInfo.
        loadPatientSubscriptions()
    }

    fun loadPatientInfo(){
        patientId?.let { id ->
            rest.getPatientInfo(id).subscribe({
                if (it.code() == 200) {
                    // The patient record is the user field of the response body; a 200 response
                    // without it is reported as "Patient information empty".
                    val user = it.body()?.user
                    if (user != null) {
                        patientInfoData.postValue(user)
                    } else {
                        showError(ErrorModel(rote = "getPatientInfo", code = it.code(), message = "Patient information empty"))
                    }
                } else {
                    showError(ErrorModel(rote = "getPatientInfo", code = it.code(), body = it.errorBody()?.string(), message = "Can't load patient information."))
                }
            },{
                showError(ErrorModel(exception = it, rote = "getPatientInfo", message = "Can't load patient information."))
            })
        }
    }

    /**
     * Can be called again to refresh. A 200 response with no body is reported as an empty-data
     * error, and other codes attach the error body text.
     */
    fun loadPatientSubscriptions(){
        patientId?.let { id ->
            rest.getPatientSubscriptions(id).subscribe({
                if (it.code() == 200) {
                    val subscriptions = it.body()
                    if (subscriptions != null) {
                        patientSubscriptionsData.postValue(subscriptions)
                    } else {
                        showError(ErrorModel(rote = "getPatientSubscriptions", code = it.code(), message = "Patient subscriptions information empty."))
                    }
                } else {
                    showError(ErrorModel(rote = "getPatientSubscriptions", code = it.code(), body = it.errorBody()?.string(), message = "Can't load patient subscriptions information."))
                }
            },{
                showError(ErrorModel(exception = it, rote = "getPatientSubscriptions", message = "Can't load patient subscriptions information."))
            })
        }
    }

    private fun showError(model: ErrorModel) {
        owner?.let {
            // Errors are dropped once the registered owner is destroyed; with no owner registered,
            // the callback, if any, is called.
            if (it.lifecycle.currentState == Lifecycle.State.DESTROYED){
                return
            }
        }
        onErrorAction?.invoke(model)
    }
}
