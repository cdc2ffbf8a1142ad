/*
 * Fetches a patient's device location from Rest and exposes it, plus a reverse-geocoded Address,
 * through two LiveData streams. patientId must be set before observeAddress is called: that call
 * stores the owner and both callbacks, then starts the request, and with patientId null nothing is
 * requested. A 200 response with a location is posted to deviceLocationLiveData. Any other
 * response calls the not-assigned callback, and a failed request calls the error callback.
 * showAddress geocodes whatever location is held when it is called.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.device_location

import android.content.Context
import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.DeviceLocation
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import java.io.IOException
import java.util.Locale

class DeviceLocationViewModel(
    private val rest: Rest
) : ViewModel() {

    var patientId: Long? = null

    private val addressLiveData by lazy { MutableLiveData<Address?>() }
    private val deviceLocationLiveData by lazy { MutableLiveData<DeviceLocation>() }

    private var owner: LifecycleOwner? = null
    private var onErrorAction: ((ErrorModel) -> Unit)? = null
    private var onNotAssignedAction: (() -> Unit)? = null

    /**
     * The same message is used for request failures and geocoder failures.
     */
    private val addressError = "Can't load device location."

    fun observeAddress(
        owner: LifecycleOwner,
        observer: Observer<Address?>,
        onNotAssigned: () -> Unit,
        onError: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        this.onErrorAction = onError

        addressLiveData.observe(owner, observer)

        // Both callbacks are stored before the request starts, so the asynchronous result always
        // finds them set.
        this.onNotAssignedAction = onNotAssigned
        loadDeviceLocation()
    }

    fun observeDeviceLocation(owner: LifecycleOwner, observer: Observer<DeviceLocation>) {
        deviceLocationLiveData.observe(owner, observer)
    }

    private fun loadDeviceLocation() {
        patientId?.let { id ->
            rest.getDeviceLocation(id)
                .subscribe(
                    { response ->
                        if (response.code() == 200) {
                            // A 200 response whose body or location is null falls through the
                            // elvis to notAssigned, the same as a non-200 code.
                            response.body()?.location?.let { deviceLocation ->
                                deviceLocationLiveData.postValue(deviceLocation)
                            } ?: notAssigned()
                        } else {
                            notAssigned()
                        }
                    },
                    { error ->
                        val errorModel = ErrorModel(error, "getDeviceLocation", message = addressError)
                        showError(errorModel)
                    }
                )
        }
    }

    fun showAddress(context: Context) {
        val geocoder = Geocoder(context, Locale.US)
        val addresses = try {
            // If no location has arrived yet, both coordinates fall back to 0.0. At most one
            // result is requested, and the lookup runs on the calling thread.
            geocoder.getFromLocation(
                deviceLocationLiveData.value?.lat ?: 0.0,
                deviceLocationLiveData.value?.lon ?: 0.0,
                1
            )
        } catch (e: IOException) {
            showError(ErrorModel(e, "showAddress", message = addressError))
            return
        }

        // Posts null when the geocoder returns null or an empty list.
        addressLiveData.postValue(addresses?.firstOrNull())
    }

    private fun notAssigned() {
        // Callbacks are suppressed only once the stored owner reaches DESTROYED. Owner and
        // callbacks are stored together in observeAddress, so a null owner also means null
        // callbacks.
        if (owner == null || owner?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            onNotAssignedAction?.invoke()
        }
    }

    private fun showError(errorModel: ErrorModel) {
        if (owner == null || owner?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            onErrorAction?.invoke(errorModel)
        }
    }
}
