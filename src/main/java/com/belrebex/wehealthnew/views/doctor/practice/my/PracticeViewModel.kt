/*
 * Fetches a practice group's details through Rest and publishes them to LiveData for the screen.
 * The screen first calls observeGroup to attach an observer and an error callback. Setting code
 * then triggers getData, which subscribes to getGroupDetails. A 200 response with a non-null group
 * is posted; every other outcome is routed to showError. Errors raised before observeGroup has run
 * reach no callback, and errors after the owner is destroyed are dropped.
 */
package com.belrebex.wehealthnew.views.doctor.practice.my

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.Group
import com.belrebex.wehealthnew.repository.models.GroupDetailsResponse
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class PracticeViewModel(private val rest: Rest) : ViewModel() {
    /**
     * postValue is used on it, so results can be delivered from whatever thread the subscription
     * runs on.
     */
    private val details: MutableLiveData<GroupDetailsResponse> by lazy { MutableLiveData<GroupDetailsResponse>() }

    /**
     * The owner is kept only to check whether it was destroyed before an error is reported.
     */
    private var owner: LifecycleOwner? = null
    private var onErrorAction: ((ErrorModel) -> Unit)? = null
    private val groupError = "Can't load group data."

    // Setting the code reloads the group details.
    var code: String? = null
        set(value) {
            // Each assignment re-fetches, even when the same value is set again. A null or empty
            // code fetches nothing.
            field = value
            getData()
        }

    /**
     * This is null until a successful load has posted a value.
     */
    val group: Group?
        get() = details.value?.group

    fun observeGroup(
        owner: LifecycleOwner,
        observer: Observer<GroupDetailsResponse>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        this.details.observe(owner, observer)
        this.owner = owner
        this.onErrorAction = onErrorAction
    }

    /**
     * The result is not returned. It arrives only through the LiveData or the error callback.
     */
    fun getData() {
        code?.let {
            if (it.isNotEmpty()) {
                rest.getGroupDetails(it).subscribe({ response ->
                    when {
                        // Only exactly 200 counts as success. For example, a 204 falls to the
                        // error branch.
                        response.code() == 200 -> {
                            val body = response.body()
                            // A 200 with a missing body or a null group is reported with the
                            // response code but no error body.
                            if (body?.group != null) {
                                details.postValue(body)
                            } else {
                                showError(
                                    ErrorModel(
                                    null,
                                    "getGroupDetails",
                                        response.code(),
                                    null,
                                    "Group details data empty."
                                )
                                )
                            }
                        }
                        else -> {
                            showError(
                                ErrorModel(
                                null,
                                "getGroupDetails",
                                    response.code(),
                                response.errorBody()?.string(),
                                groupError
                            )
                            )
                        }
                    }
                }, {
                    // A transport failure has no HTTP response, so the throwable is passed and the
                    // code slot is null.
                    showError(
                        ErrorModel(
                        it,
                        "getGroupDetails",
                        null,
                        null,
                        groupError
                    )
                    )
                })
            }
        }
    }

    private fun showError(model: ErrorModel) {
        // The return exits showError and skips the callback. If no owner was registered, the
        // callback still runs when one is set.
        owner?.let { if (it.lifecycle.currentState == Lifecycle.State.DESTROYED) return }
        onErrorAction?.invoke(model)
    }
}
