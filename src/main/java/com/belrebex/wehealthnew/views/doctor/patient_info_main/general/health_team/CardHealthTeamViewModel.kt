/*
 * Loads a patient's health team through Rest and publishes the member list as LiveData, with a
 * callback for errors. A screen calls observe, which stores the owner and error callback,
 * registers the observer and starts the first load. getMembers remembers the role it was given, so
 * loadMembers repeats the last role. removeMember reloads the list after a successful removal.
 * patientId has to be set before observe, because every request reads it.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.health_team.HealthTeamMember
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class CardHealthTeamViewModel(
        private val rest: Rest,
        private val preferences: PreferencesUtils
) : ViewModel() {

    /**
     * Read from preferences on every access; it is null when no user is stored.
     */
    val userId: Long? get() = preferences.user?.id

    private val members: MutableLiveData<List<HealthTeamMember>> by lazy { MutableLiveData<List<HealthTeamMember>>() }

    private var onErrorAction: ((ErrorModel) -> Unit)? = null
    private var owner: LifecycleOwner? = null
    private val membersError = "Can't get health team member list."
    private val removeError = "Can't remove from health team."

    /**
     * Stays -1 until the screen assigns it; any request made before that is sent with -1.
     */
    var patientId = -1L
    /**
     * Starts as "doctor" and is overwritten by each getMembers call, including the reload after a
     * removal.
     */
    private var role: String = "doctor"

    fun observe(
            owner: LifecycleOwner,
            observer: Observer<List<HealthTeamMember>>,
            onErrorAction: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        members.observe(owner, observer)
        this.onErrorAction = onErrorAction
        // The load runs after the observer is registered, so the first posted list reaches it.
        loadMembers()
    }

    fun loadMembers() {
        getMembers(role)
    }

    fun getMembers(role: String) {
        // The role is stored before the request, so loadMembers reuses it even if this request
        // fails.
        this.role = role
        rest.getHealthTeamMembers(patientId, role).subscribe(
                { response ->
                    if (response.code() == 200) {
                        // postValue can be called from any thread. A null body posts a null list.
                        members.postValue(response.body()?.healthTeam)
                    } else {
                        showError(ErrorModel(null, "getHealthTeamMembers", response.code(),
                                response.errorBody()?.string(), membersError))
                    }
                },
                { error ->
                    showError(ErrorModel(error, "getHealthTeamMembers", null, null, membersError))
                }
        )
    }

    fun removeMember(id: Long, isDoctor: Boolean) {
        rest.removeFromHealthTeam(patientId, id).subscribe(
                { response ->
                    if (response.code() == 200) {
                        // The reload role comes from isDoctor, not the stored role. For example,
                        // removeMember(5, false) reloads with "patient" and leaves role set to
                        // "patient".
                        getMembers(if (isDoctor) "doctor" else "patient")
                    } else {
                        showError(ErrorModel(null, "removeFromHealthTeam", response.code(),
                                response.errorBody()?.string(), removeError))
                    }
                },
                { error ->
                    showError(ErrorModel(error, "removeFromHealthTeam", null, null, removeError))
                }
        )
    }

    // Errors are dropped once the observing owner has been destroyed.
    private fun showError(model: ErrorModel) {
        // Before observe is called, owner is null, so the state check passes. onErrorAction is
        // also null then, so nothing runs.
        if (owner?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            onErrorAction?.invoke(model)
        }
    }
}
