/*
 * Sends a create-practice request through Rest and delivers either the returned group code or an
 * error to the screen that last called observeCode. observeCode should be called before create so
 * the owner and the error callback are set. The code travels through LiveData, while errors go
 * straight to the stored callback and are dropped once the owner's lifecycle is DESTROYED.
 */
package com.belrebex.wehealthnew.views.doctor.practice.create

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.CreateGroupResponse
import com.belrebex.wehealthnew.repository.models.Group
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import java.io.File

class CreatePracticeViewModel(private val rest: Rest): ViewModel() {
    private val error: String = "Can't create new practice."
    private val code: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    private var owner: LifecycleOwner? = null
    private var onError: ((ErrorModel) -> Unit)? = null

    fun observeCode(owner: LifecycleOwner, observer: Observer<String>, onErrorAction: (ErrorModel) -> Unit) {
        code.observe(owner, Observer<String?> { value ->
            if (value != null) {
                // The value is cleared before the observer runs so each code is handled once, and
                // re-observing later finds nothing. Clearing also re-dispatches null to observers,
                // which the null check ignores.
                code.value = null
                observer.onChanged(value)
            }
        })
        this.owner = owner
        onError = onErrorAction
    }

    fun create(group: Group, accept: Boolean, insurances: List<Int>?, description: String?, logo: File?) {
        val request = rest.createGroup(
            group.firstName,
            group.lastName,
            group.corporateName,
            group.tax,
            group.address,
            group.zip,
            group.city,
            group.state,
            group.phoneNumber,
            accept,
            group.organizationTypeId,
            group.licenseNumber,
            group.email,
            group.organizationPhone,
            group.website,
            description,
            group.adminEmail,
            logo,
            insurances
        )
        // Only HTTP 200 counts as success. Any other status sends the error body text down the
        // error path, and a thrown failure sends the Throwable with no status.
        request.subscribe({ response ->
            if (response.code() == 200) {
                val result: CreateGroupResponse? = response.body()
                // A missing body or missing code goes to the error path.
                val value = result?.code?.toString()
                if (value != null) {
                    // postValue lets the code reach observers on the main thread even when the
                    // response arrives on another thread.
                    code.postValue(value)
                } else {
                    showError(ErrorModel(null, "createGroup", response.code(), null, error))
                }
            } else {
                showError(ErrorModel(null, "createGroup", response.code(),
                    response.errorBody()?.string(),
                    error
                ))
            }
        }) { t ->
            showError(ErrorModel(t, "createGroup", null, null,
                error
            ))
        }
    }

    private fun showError(model: ErrorModel) {
        if (!isDestroyed()) {
            onError?.invoke(model)
        }
    }

    private fun isDestroyed(): Boolean {
        val state = owner?.lifecycle?.currentState

        // With no owner registered the state is null, so this returns false and showError still
        // tries the callback, which is also null then.
        return state == Lifecycle.State.DESTROYED
    }
}
