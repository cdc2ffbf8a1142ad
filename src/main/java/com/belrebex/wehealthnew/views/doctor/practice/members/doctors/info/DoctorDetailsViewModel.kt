/*
 * Loads one practice member's details over Rest and hands them to a screen. setDoctorId starts the
 * request. A 200 response carrying a member is posted to a LiveData that the screen watches
 * through observeMembers, and every other outcome becomes an ErrorModel sent to the error callback
 * registered there. Because LiveData keeps its last value, the member is not lost whichever of the
 * two calls comes first. An error, however, is reported only if observeMembers has already set the
 * callback.
 */
package com.belrebex.wehealthnew.views.doctor.practice.members.doctors.info

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.Member
import com.belrebex.wehealthnew.repository.models.MemberResponse
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class DoctorDetailsViewModel(
    private val rest: Rest,
    private val preferences: PreferencesUtils
) : ViewModel() {

    /**
     * This is the message for non-200 responses and failed requests. An empty 200 body gets its
     * own message instead.
     */
    private val memberError = "Can't load member information."
    /**
     * postValue can be called from any thread, so the response callback can publish directly. The
     * lazy delegate creates the LiveData on first use.
     */
    private val member by lazy { MutableLiveData<Member>() }

    private var onErrorAction: ((ErrorModel) -> Unit)? = null
    /**
     * owner is kept so that errors arriving late can be dropped once the observing screen is
     * destroyed.
     */
    private var owner: LifecycleOwner? = null

    /**
     * Loads the member with this id; its details reach the observer set by observeMembers.
     */
    fun setDoctorId(id: Long) {
        val disposable = rest.getMemberInfo(id)
            .subscribe({
                when (it.code()) {
                    200 -> {
                        // A 200 whose body has no member, for example a null body, is reported as
                        // an error and nothing is posted.
                        val mMember = (it.body() as MemberResponse?)?.member
                        if (mMember != null) {
                            member.postValue(mMember)
                        } else {
                            showError(
                                ErrorModel(null, "getMemberInfo", it.code(),
                                    null, "Member information empty.")
                            )
                        }
                    }
                    else -> {
                        // The server's error body is read as text and carried inside the
                        // ErrorModel.
                        val errorBody = it.errorBody()?.string()
                        showError(
                            ErrorModel(null, "getMemberInfo", it.code(), errorBody, memberError)
                        )
                    }
                }
            }, {
                showError(ErrorModel(it, "getMemberInfo", null, null, memberError))
            })
    }

    /**
     * Calling this again replaces the owner and error callback. The member observer is added
     * alongside any earlier ones, not replacing them.
     */
    fun observeMembers(
        owner: LifecycleOwner,
        observer: Observer<Member>,
        onError: (ErrorModel) -> Unit
    ) {
        member.observe(owner, observer)
        this.owner = owner
        this.onErrorAction = onError
    }

    /**
     * Errors are dropped once the observing lifecycle is destroyed.
     */
    private fun showError(model: ErrorModel) {
        val owner = this.owner
        // owner and onErrorAction are only ever set together, so a null owner means there is no
        // callback yet and the error is dropped.
        if (owner != null && owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        onErrorAction?.invoke(model)
    }
}
