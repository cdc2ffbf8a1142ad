/*
 * Loads a practice by code and joins it through Rest, reporting results through callbacks that a
 * screen registers. Call observeGroup before loading, so the group LiveData has an observer and
 * the error callback and lifecycle owner are set. observeJoin supplies the success callback for
 * join. Both requests report through showJoin or showError, which skip the callback once the
 * stored owner is destroyed.
 */
package com.belrebex.wehealthnew.views.doctor.practice.join

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.Group
import com.belrebex.wehealthnew.utils.errors.ErrorModel

/**
 * Doctor joining practice view model.
 */
class DoctorJoinPracticeViewModel(private val rest: Rest) : ViewModel() {

    private val groupData: MutableLiveData<Group> by lazy { MutableLiveData<Group>() }
    /**
     * Used only to check whether the screen is destroyed before invoking callbacks. It stays null
     * until observeGroup runs; then the check compares null with DESTROYED, which is false, so
     * callbacks still fire.
     */
    private var owner: LifecycleOwner? = null
    private var onJoined: (() -> Unit)? = null
    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    private val joinError = "Can't join to practice."

    fun observeGroup(owner: LifecycleOwner, observer: Observer<Group>, onError: (ErrorModel) -> Unit) {
        groupData.observe(owner, observer)
        this.owner = owner
        onErrorAction = onError
    }

    fun observeJoin(onJoined: () -> Unit) {
        this.onJoined = onJoined
    }

    /**
     * Get group from server by code.
     */
    fun getGroup(code: String) {
        rest.getGroupDetails(code).subscribe(
            { response ->
                if (response.code() == 200) {
                    // postValue can be called from whichever thread delivers the response. A 200
                    // response with an empty body posts null to the observer.
                    groupData.postValue(response.body()?.group)
                } else {
                    showError(ErrorModel(null, "getGroupDetails", response.code(), response.errorBody()?.string(), "Practice with this code does not exist"))
                }
            },
            { error ->
                showError(ErrorModel(error, "getGroupDetails", null, null, "Can't load practice information"))
            }
        )
    }

    /**
     * Join to practice.
     *
     *  @param code Invitation code.
     */
    fun join(code: String) {
        rest.joinGroup(code).subscribe(
            { response ->
                if (response.code() == 200) {
                    showJoin()
                } else {
                    showError(ErrorModel(null, "joinGroup", response.code(), response.errorBody()?.string(), joinError))
                }
            },
            { error ->
                showError(ErrorModel(error, "joinGroup", null, null, joinError))
            }
        )
    }

    /**
     * Join to practice action.
     */
    private fun showJoin() {
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
        onJoined?.invoke()
    }

    /**
     * Posts the error to [onErrorAction] unless the owner is destroyed.
     */
    private fun showError(errorModel: ErrorModel) {
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
        onErrorAction?.invoke(errorModel)
    }
}
