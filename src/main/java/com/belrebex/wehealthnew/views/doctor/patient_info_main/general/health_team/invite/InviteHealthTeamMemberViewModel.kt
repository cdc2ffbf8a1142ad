/*
 * Drives a paged search of health-team candidates and the invite calls made from its results.
 * loadMembers and loadPatients reset to page 1 and choose which endpoint later loadNext calls hit.
 * Each response replaces the members LiveData on page 1, appends to it on later pages, and updates
 * the pagination model that isLastPage and getPageCount read. observe should come first: it stores
 * the lifecycle owner and the error callback used by showError, and without it search errors are
 * dropped while success callbacks still run. Invites by member id report failures through
 * showError, while invites by contact details hand them to the caller's error lambda.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.belrebex.wehealthnew.repository.models.health_team.Member
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class InviteHealthTeamMemberViewModel(
    private val rest: Rest,
    private val preferences: PreferencesUtils
) : ViewModel() {
    private val membersError = "Can't get member list."
    private val memberInviteError = "Can't invite member."
    private val caregiverError = "Error on checking caregiver."
    /**
     * One-based page counter; it is raised before each next-page request and lowered again by
     * showError when that page fails.
     */
    private var currentPage = 1
    /**
     * Replaced by the server's pagination after every successful page, so until the first response
     * getPageCount and isLastPage read this initial model.
     */
    private var pagination = PaginationModel(15)

    private val members by lazy {
        MutableLiveData<List<Member>>()
    }
    private val caregiver by lazy {
        MutableLiveData<Long?>()
    }
    private var owner: LifecycleOwner? = null
    private var onErrorAction: ((error: ErrorModel) -> Unit)? = null
    /**
     * True from the start of a search request until it succeeds or fails; isLoad exposes it to
     * callers.
     */
    private var load = false
    /**
     * query and patientSearch remember the last search, so that loadNext repeats it against the
     * same endpoint.
     */
    private var query: String? = null
    private var patientSearch = false

    fun getCaregiverId() = caregiver.value
    /**
     * A missing perPage is reported as 0.
     */
    fun getPageCount() = pagination.perPage ?: 0
    /**
     * Example: on page 3 with totalPages 3 this is true; with totalPages null the bound is 0, so
     * every page counts as the last.
     */
    fun isLastPage() = currentPage >= (pagination.totalPages ?: 0)
    fun isLoad() = load
    fun getPage() = currentPage
    fun getUserId() = preferences.getUser()?.id

    fun observe(owner: LifecycleOwner, observer: Observer<List<Member>>, onErrorAction: (error: ErrorModel) -> Unit) {
        this.owner = owner
        members.observe(owner, observer)
        this.onErrorAction = onErrorAction
    }

    fun loadMembers(query: String?) {
        this.query = query
        patientSearch = false
        currentPage = 1
        loadData(query)
    }

    fun loadPatients(query: String?) {
        this.query = query
        patientSearch = true
        currentPage = 1
        loadPatientsData(query)
    }

    /**
     * Later pages go through the same search that loaded page 1, and reuse the last stored query.
     */
    fun loadNext() {
        currentPage++
        if (patientSearch) {
            loadPatientsData(query)
        } else {
            loadData(query)
        }
    }

    private fun loadData(query: String?) {
        load = true
        // doOnEvent runs on both success and error, so load is cleared whatever the outcome.
        rest
            .searchHealthTeamDoctors(query, currentPage)
            .doOnEvent { _, _ ->  load = false }
            .subscribe({
                // Only 200 counts as success; any other status, including other 2xx codes, is
                // reported through showError.
                when (it.code()) {
                        200 -> {
                            val body = it.body()
                            // A 200 with no body is still treated as a failure, and on a later
                            // page showError steps the page counter back.
                            if (body == null) {
                                showError(ErrorModel(rote = "searchHealthTeamDoctors", code = it.code(), message = membersError))
                            } else {
                                pagination = body.pagination
                                // Page 1 replaces the list, so starting a new query discards
                                // results from the previous search.
                                if (currentPage == 1) {
                                    members.postValue(body.members)
                                } else {
                                    // Later pages copy the current list and append the new page's
                                    // members to that copy before posting it.
                                    val list = members.value?.toMutableList()
                                    list?.addAll(body.members)
                                    members.postValue(list)
                                }
                            }
                        }
                        else -> {
                            showError(ErrorModel(rote = "searchHealthTeamDoctors", code = it.code(), body = it.errorBody()?.string(), message = membersError))
                        }
                    }
                }, {
                    showError(ErrorModel(exception = it, rote = "searchHealthTeamDoctors", message = membersError))
                }
            )
    }

    /**
     * Same flow as loadData, against the patient search endpoint, and it writes into the same
     * members LiveData and pagination.
     */
    private fun loadPatientsData(query: String?) {
        load = true
        rest
            .searchHealthTeamPatient(query, currentPage)
            .doOnEvent { _, _ -> load = false }
            .subscribe({
               when (it.code()) {
                   200 -> {
                       val body = it.body()
                       if (body == null) {
                           showError(ErrorModel(rote = "searchHealthTeamPatient", code = it.code(), message = membersError))
                       } else {
                           pagination = body.pagination
                           if (currentPage == 1) {
                               members.postValue(body.members)
                           } else {
                               val list = members.value?.toMutableList()
                               list?.addAll(body.members)
                               members.postValue(list)
                           }
                       }
                   }
                   else -> {
                       showError(ErrorModel(rote = "searchHealthTeamPatient", code = it.code(), body = it.errorBody()?.string(), message = membersError))
                   }
               }
            }, {
                showError(ErrorModel(exception = it, rote = "searchHealthTeamPatient", message = membersError))
            })
    }

    /**
     * Invites an existing member by id. Failures go through showError, whose rote check leaves the
     * page counter untouched.
     */
    fun inviteMember(patientId: Long, memberId: Long, relationship: String?, success: () -> Unit) {
        rest
            .inviteHealthTeamMembers(patientId, memberId, relationship)
            .subscribe({
                when (it.code()) {
                    200 -> {
                        val owner = owner
                        // success runs unless a known owner has reached DESTROYED; with no
                        // observer registered, it always runs.
                        if (owner == null || owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                            success()
                        }
                    }
                    else -> {
                        showError(ErrorModel(rote = "inviteHealthTeamMembers", code = it.code(), body = it.errorBody()?.string(), message = memberInviteError))
                    }
                }
            }, {
                showError(ErrorModel(exception = it, rote = "inviteHealthTeamMembers", message = memberInviteError))
            })
    }

    fun inviteCaregiver(patientId: Long, firstName: String, lastName: String, email: String, phone: String, relationship: String?, error: (error: ErrorModel) -> Unit, success: () -> Unit) {
        // Caregivers are sent with role "patient" and may carry a relationship.
        inviteMember(patientId, firstName, lastName, email, phone, "patient", relationship, error, success)
    }

    fun inviteProvider(patientId: Long, firstName: String, lastName: String, email: String, phone: String, error: (error: ErrorModel) -> Unit, success: () -> Unit) {
        // Providers are sent with role "doctor" and no relationship.
        inviteMember(patientId, firstName, lastName, email, phone, "doctor", null, error, success)
    }

    /**
     * Failures here go straight to the caller's error lambda, bypassing the destroyed-owner check
     * and page adjustment in showError.
     */
    private fun inviteMember(patientId: Long, firstName: String, lastName: String, email: String, phone: String, role: String, relationship: String?, error: (error: ErrorModel) -> Unit, success: () -> Unit) {
        rest
            .inviteHealthTeamMembers(patientId, relationship, email, phone, firstName, lastName, role)
            .subscribe({
                when (it.code()) {
                    200 -> {
                        val owner = owner
                        if (owner == null || owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                            success()
                        }
                    }
                    else -> {
                        error(ErrorModel(rote = "inviteHealthTeamMembers", code = it.code(), body = it.errorBody()?.string(), message = memberInviteError))
                    }
                }
            }, {
                error(ErrorModel(exception = it, rote = "inviteHealthTeamMembers", message = memberInviteError))
            })
    }

    private fun showError(model: ErrorModel) {
        val owner = owner
        // Errors are dropped once a known owner is destroyed; a null owner does not block them.
        if (owner != null && owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // step back from the page that failed to load (a failed invite loaded no page)
        if (currentPage > 1 && model.rote != "inviteHealthTeamMembers") {
            // Example: loadNext moved to page 3 and that request failed, so currentPage returns to
            // 2 and the next loadNext asks for page 3 again.
            currentPage--
        }
        onErrorAction?.invoke(model)
    }
}
