/*
 * Loads a paged, searchable list of people a patient can be assigned to and posts it to a LiveData
 * that the screen observes. The list holds either group doctors filtered by a work type code or
 * primary care providers, chosen by isProvider. Construction requests the work type code, and a
 * doctor load asked for before that code arrives is held back until setCode runs it. load(query)
 * restarts at the first page and loadNext appends the following page. Assign and unassign calls
 * report success through a callback, and every failure goes through showError to the handler given
 * in observeMembers.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.assign

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.MembersItem
import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class AssignToViewModel(private val rest: Rest) : ViewModel() {
    /**
     * Shared user-facing message for a failed list load, used by both the doctor and the provider
     * requests.
     */
    private val practiceMembersError = "Can't load practice members."
    /**
     * Holds the whole list shown so far: a first-page response replaces it, and later pages are
     * appended to a copy of it.
     */
    private val members by lazy { MutableLiveData<List<MembersItem>>() }

    /**
     * Read on every loadData call, so it must be set before load or loadNext to pick the provider
     * endpoint over the group doctor endpoint.
     */
    var isProvider = false

    /**
     * Work type code sent with each group doctor request; loadMembers will not run while it is
     * empty.
     */
    private var code = ""

    /**
     * One-based page counter; loadNext raises it before the request and showError lowers it again
     * if a list request fails.
     */
    private var currentPage = FIRST_PAGE
    /**
     * Replaced by the pagination of every successful list response; until then only perPage is
     * set, to PAGE_SIZE.
     */
    private var pagination = PaginationModel(perPage = PAGE_SIZE)

    init {
        // Only a 200 response stores a code, the first one listed, and a failure is ignored, so
        // without a code doctor searches stay deferred.
        rest.getWorkType().subscribe({ response ->
            if (response.code() == 200) {
                val body = response.body()
                setCode(body?.workTypes?.codes?.firstOrNull().orEmpty())
            }
        }, {})
    }

    /**
     * Returns the per-page size from the latest pagination, or 0 when the server sends none.
     */
    val pageCount: Int
        get() = pagination.perPage ?: 0

    private var load = false
    private var query: String? = null

    fun loadNext() {
        currentPage++
        loadData()
    }

    val isLastPage: Boolean
        get() = currentPage >= (pagination.totalPages ?: 0)

    val isLoad: Boolean
        get() = load

    val page: Int
        get() = currentPage

    /**
     * A new query always restarts at FIRST_PAGE, so the next response replaces the list instead of
     * appending.
     */
    fun load(query: String?) {
        this.query = query
        currentPage = FIRST_PAGE
        loadData()
    }

    /**
     * Set by observeMembers; while it is null, errors reach no handler and the destroyed checks
     * never block success callbacks.
     */
    private var owner: LifecycleOwner? = null
    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    fun observeMembers(
        owner: LifecycleOwner,
        observer: Observer<List<MembersItem>>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        members.observe(owner, observer)
        this.owner = owner
        this.onErrorAction = onErrorAction
    }

    /**
     * Records that a doctor load was requested before the work type code arrived, so setCode can
     * run it later.
     */
    private var isNeedSearch = false

    fun loadData() = if (isProvider) {
        getProviders()
    } else
        loadMembers()

    private fun loadMembers() {
        // The work type code is required; search is deferred until it arrives
        if (code.isEmpty()) {
            isNeedSearch = true
            return
        }
        // Set before the request so callers can avoid starting an overlapping page load.
        load = true
        rest.getGroupDoctors(code, query, currentPage)
            .doOnEvent { _, _ ->
                load = false
            }
            .subscribe({ response ->
                if (response.code() == 200) {
                    // A 200 response with no body is reported as an error instead of leaving the
                    // list unchanged without notice.
                    response.body()?.let { body ->
                        pagination = body.pagination
                        // The first page starts with a placeholder MembersItem built from ASSIGNED
                        // and "Not", followed by the results; 25 members from the server give a
                        // 26-item list.
                        if (currentPage == FIRST_PAGE) {
                            members.postValue(
                                listOf(
                                    listOf(
                                        MembersItem(
                                            null, ASSIGNED, 0L, null, null, "Not"
                                        )
                                    ),
                                    body.members.orEmpty()
                                ).flatten()
                            )
                        } else {
                            // Appends to a copy of the current value so the observer receives a
                            // new list; if no value has been posted yet, this posts null.
                            members.postValue(
                                members.value?.toMutableList()?.apply {
                                    addAll(body.members.orEmpty())
                                }
                            )
                        }
                    } ?: showError(
                        ErrorModel(
                            null,
                            REQUEST_TAG,
                            response.code(),
                            null,
                            "Practice members data empty."
                        )
                    )
                } else showError(
                    ErrorModel(
                        null,
                        REQUEST_TAG,
                        response.code(),
                        response.errorBody()?.string(),
                        practiceMembersError
                    )
                )
            }, {
                // A transport failure carries the throwable but no HTTP code; with REQUEST_TAG it
                // makes showError roll the page back.
                showError(
                    ErrorModel(
                        it,
                        REQUEST_TAG,
                        null,
                        null,
                        practiceMembersError
                    )
                )
            })
    }

    /**
     * Calls success only on a 200 response while the observing owner is not destroyed; any other
     * outcome goes to showError with ASSIGN_TAG.
     */
    fun assignDoctor(
        patientId: Long,
        doctorId: Long,
        success: () -> Unit
    ) {
        rest.assignDoctor(patientId, doctorId)
            .subscribe({ response ->
                if (response.code() == 200) {
                    // Skips the callback after the screen is gone so that it does not touch a
                    // destroyed view.
                    if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                        return@subscribe
                    }
                    success()
                } else showError(
                    ErrorModel(
                        null,
                        ASSIGN_TAG,
                        response.code(),
                        response.errorBody()?.string(),
                        ASSIGN_DOCTOR_ERROR
                    )
                )
            }, {
                showError(
                    ErrorModel(
                        it,
                        ASSIGN_TAG,
                        null,
                        null,
                        ASSIGN_DOCTOR_ERROR
                    )
                )
            })
    }

    /**
     * Works like assignDoctor but calls the unassign endpoint; it uses the same ASSIGN_TAG, so its
     * failures never change currentPage.
     */
    fun unassignDoctor(
        patientId: Long,
        doctorId: Long,
        success: () -> Unit
    ) {
        rest.unassignDoctor(patientId, doctorId)
            .subscribe({ response ->
                if (response.code() == 200) {
                    if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                        return@subscribe
                    }
                    success()
                } else showError(
                    ErrorModel(
                        null,
                        ASSIGN_TAG,
                        response.code(),
                        response.errorBody()?.string(),
                        ASSIGN_DOCTOR_ERROR
                    )
                )
            }, {
                showError(
                    ErrorModel(
                        it,
                        ASSIGN_TAG,
                        null,
                        null,
                        ASSIGN_DOCTOR_ERROR
                    )
                )
            })
    }

    /**
     * Same paging and placeholder rules as loadMembers, but needs no work type code, so it is
     * never deferred.
     */
    private fun getProviders() {
        load = true
        rest.getPrimaryCareProviders(query, currentPage)
            .doOnEvent { _, _ -> load = false }
            .subscribe({ response ->
                if (response.code() == 200) {
                    response.body()?.let { body ->
                        pagination = body.pagination
                        if (currentPage == FIRST_PAGE) {
                            members.postValue(
                                listOf(
                                    listOf(
                                        MembersItem(
                                            null, ASSIGNED, 0L, null, null, "Not"
                                        )
                                    ),
                                    body.members.orEmpty()
                                ).flatten()
                            )
                        } else {
                            members.postValue(
                                members.value?.toMutableList()?.apply {
                                    addAll(body.members.orEmpty())
                                }
                            )
                        }
                    } ?: showError(
                        ErrorModel(
                            null,
                            "getPrimaryCareProviders",
                            response.code(),
                            null,
                            "Practice members data empty."
                        )
                    )
                } else showError(
                    ErrorModel(
                        null,
                        "getPrimaryCareProviders",
                        response.code(),
                        response.errorBody()?.string(),
                        practiceMembersError
                    )
                )
            }, {
                // The literal tag differs from ASSIGN_TAG, so a failed provider page is rolled
                // back like a failed doctor page.
                showError(
                    ErrorModel(
                        it,
                        "getPrimaryCareProviders",
                        null,
                        null,
                        practiceMembersError
                    )
                )
            })
    }

    /**
     * Same flow as assignDoctor against the provider endpoint, sharing its tag and error message.
     */
    fun assignProvider(
        patientId: Long,
        doctorId: Long,
        success: () -> Unit
    ) {
        rest.assignProvider(patientId, doctorId)
            .subscribe({ response ->
                if (response.code() == 200) {
                    if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                        return@subscribe
                    }
                    success()
                } else showError(
                    ErrorModel(
                        null,
                        ASSIGN_TAG,
                        response.code(),
                        response.errorBody()?.string(),
                        ASSIGN_DOCTOR_ERROR
                    )
                )
            }, {
                showError(
                    ErrorModel(
                        it,
                        ASSIGN_TAG,
                        null,
                        null,
                        ASSIGN_DOCTOR_ERROR
                    )
                )
            })
    }

    /**
     * Unlike the other unassign call, it takes only the patient id, since the endpoint needs no
     * provider id.
     */
    fun unassignProvider(
        patientId: Long,
        success: () -> Unit
    ) {
        rest.unassignProvider(patientId)
            .subscribe({ response ->
                if (response.code() == 200) {
                    if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                        return@subscribe
                    }
                    success()
                } else showError(
                    ErrorModel(
                        null,
                        ASSIGN_TAG,
                        response.code(),
                        response.errorBody()?.string(),
                        ASSIGN_DOCTOR_ERROR
                    )
                )
            }, {
                showError(
                    ErrorModel(
                        it,
                        ASSIGN_TAG,
                        null,
                        null,
                        ASSIGN_DOCTOR_ERROR
                    )
                )
            })
    }

    private fun showError(model: ErrorModel) {
        // Errors that arrive after the owner is destroyed are dropped completely, page rollback
        // included.
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // A failed page load (not an assign or unassign failure) steps the page back by one so
        // the next loadNext asks for the same page again. For example, a failed load of page 3
        // leaves currentPage at 2, and the first page is never stepped below FIRST_PAGE.
        if (currentPage > FIRST_PAGE && model.rote != ASSIGN_TAG) currentPage--
        onErrorAction?.invoke(model)
    }

    private fun setCode(value: String) {
        // Reruns the deferred load with the current isProvider and query once the code is known.
        code = value
        if (isNeedSearch) loadData()
    }

    companion object {
        private const val FIRST_PAGE = 1
        private const val PAGE_SIZE = 25
        private const val ASSIGNED = "Assigned"
        /**
         * These tags are passed to ErrorModel, and showError compares rote with ASSIGN_TAG to tell
         * assignment failures from list failures.
         */
        private const val REQUEST_TAG = "getGroupDoctors"
        private const val ASSIGN_TAG = "assignDoctor"
        private const val ASSIGN_DOCTOR_ERROR = "Error on assigning doctor to patient"
    }
}
