/*
 * Drives a paged patient search screen by keeping the current query, filter and page, calling the
 * REST layer, and publishing the patient list through LiveData. A view calls observe first to
 * register its lifecycle owner, list observer and error callback. loadPatients, loadNext and
 * refresh all go through loadData, and so does assigning filter. loadData is guarded by the load
 * flag, so only one search runs at a time. A second flow saves, fetches and deletes a server-side
 * filter and rebuilds a PatientsFilter from the returned tags, and isSavedFilter compares that
 * result with the active filter.
 */
package com.belrebex.wehealthnew.views.doctor.patients.view_models

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.BillingPreviewResponse
import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.belrebex.wehealthnew.repository.models.search_patients.Patient
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.views.doctor.patients.filter.OrganizationSelection
import com.belrebex.wehealthnew.views.doctor.patients.filter.PatientsFilter

class SearchPatientsViewModel(private val rest: Rest) : ViewModel() {

    /**
     * Set to true when loadData starts a request and cleared by doOnEvent on success or error;
     * while it is true, any further loadData call returns at once.
     */
    private var load: Boolean = false

    /**
     * Used only by showError to check the lifecycle state. Before observe it is null, and
     * onErrorAction is also null, so errors raised then reach no one.
     */
    private var owner: LifecycleOwner? = null
    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    private var query: String? = null
    /**
     * Any assignment, including null or an equal value, resets to page 1 through refresh and
     * reloads. If a search is already running, the reload is skipped, and the completion check in
     * loadData picks up the change.
     */
    var filter: PatientsFilter? = null
        set(value) {
            field = value
            refresh()
        }

    var savedFilter: PatientsFilter? = null

    /**
     * Two null filters give false rather than true. Otherwise the result is plain equality, so a
     * saved filter with no active filter is false.
     */
    val isSavedFilter: Boolean
        get() {
            return if (savedFilter == null && filter == null) {
                false
            } else {
                savedFilter == filter
            }
        }

    private val patientsError = "Can't get patients list."
    private val patientsBillingError = "Can't load patient compliance data."
    private val saveFilterError = "Can't save filter."

    private var currentPage = 1
    /**
     * Replaced by the pagination of each successful search response; pageCount and isLastPage read
     * from it.
     */
    private var pagination = PaginationModel(15)
    private val patients by lazy { MutableLiveData<List<Patient>>() }

    val pageCount: Int
        get() = pagination.perPage ?: 0
    /**
     * A null totalPages counts as 0, so isLastPage is true. For example, page 3 of 3 is the last
     * page, and so is page 2 when the server reports 1 page.
     */
    val isLastPage: Boolean
        get() = currentPage >= (pagination.totalPages ?: 0)

    val isLoad: Boolean
        get() = load

    val page: Int
        get() = currentPage

    /**
     * LiveData keeps the last posted list, so an observer added after a load still receives it.
     * Errors are delivered only once this has set onErrorAction.
     */
    fun observe(owner: LifecycleOwner, observer: Observer<List<Patient>>, onErrorAction: (ErrorModel) -> Unit) {
        this.owner = owner

        patients.observe(owner, observer)

        this.onErrorAction = onErrorAction
    }

    /**
     * The query is stored so that loadNext and refresh reuse it. If a search is in flight, the
     * guard skips this call, and the changed-query check reloads once that search finishes.
     */
    fun loadPatients(query: String?) {
        println("query = $query")
        this.query = query
        this.currentPage = 1
        loadData(query)
    }

    /**
     * The page is advanced before the request so that loadData sends the next page number.
     * showError undoes the step if that search fails.
     */
    fun loadNext() {
        currentPage += 1

        loadData(query)
    }

    fun refresh() {
        currentPage = 1
        loadData(query)
    }

    private fun loadData(query: String?) {
        if (load) return

        load = true
        // A snapshot taken at request time, later compared with this.filter to detect edits made
        // while the request was running.
        val filter = filter?.copy()
        // The ids of the assigned entries are sent as one string: the list's toString gives "[4,
        // 7]", and removing spaces gives "[4,7]". An empty or missing list gives null.
        val assignId = filter?.assignId?.takeIf { it.isNotEmpty() }?.map { it.id }?.toString()?.replace(" ", "")
        val orgSelection = filter?.organizationSelection
        // Health ids are sent only when a selection exists and its all flag is off.
        val selectedIds = if (orgSelection != null && !orgSelection.all) {
            orgSelection.health
        } else {
            null
        }
        // Partner ids also require the organization flag, so all=false with organization=false
        // sends health ids but no partner id.
        val partnerIds = if (orgSelection != null && !orgSelection.all && orgSelection.organization) {
            orgSelection.selectedOrganizationId
        } else {
            null
        }
        rest.searchPatients(
            filter?.status, filter?.deceasedInactive, filter?.alerts,
            filter?.compliance, filter?.assign,
            orgSelection?.all, selectedIds, assignId,
            partnerIds, filter?.compliance,
            query,
            filter?.diagnoses?.map { it.first }, filter?.insurances?.map { it.id!! }, filter?.organization?.map { it.id },
            currentPage
        )
            .doOnEvent { _, _ -> load = false }
            .subscribe(
                { response ->
                    if (response.code() == 200) {
                        // A 200 response without a body is reported as an error. The return skips
                        // the changed-query check at the end.
                        val body = response.body()
                        if (body == null) {
                            showError(ErrorModel(rote = "searchPatients", code = response.code(), message = patientsError))
                            return@subscribe
                        } else {
                            pagination = body.pagination

                            // Page 1 replaces the list, and later pages append to the current
                            // value. If nothing has been posted yet, newPatients is null and null
                            // is posted.
                            if (currentPage == 1) {
                                patients.postValue(body.patients)
                            } else {
                                val newPatients = patients.value?.toMutableList()
                                newPatients?.addAll(body.patients)
                                patients.postValue(newPatients)
                            }
                        }
                    } else {
                        showError(
                            ErrorModel(
                                rote = "searchPatients",
                                code = response.code(),
                                body = response.errorBody()?.string(),
                                message = patientsError
                            )
                        )
                    }

                    // Query or filter changed while the request was running
                    if (query != this.query || filter != this.filter) {
                        // doOnEvent has already cleared load before this callback runs, so this
                        // reload passes the guard. It fetches the current page with the latest
                        // query and filter.
                        loadData(this.query)
                    }
                },
                { e ->
                    e.printStackTrace()
                    // Failures skip the changed-query check, so edits made during a failed request
                    // wait for the next load.
                    showError(ErrorModel(e, "searchPatients", message = patientsError))
                }
            )
    }

    /**
     * Sends the same derived parameters as loadData, without a page. savedFilter is then rebuilt
     * from the server's response rather than copied from the local filter.
     */
    fun saveFilters(onSave: () -> Unit) {
        val assignId = filter?.assignId?.takeIf { it.isNotEmpty() }?.map { it.id }?.toString()?.replace(" ", "")
        val orgSelection = filter?.organizationSelection
        val selectedIds = if (orgSelection != null && !orgSelection.all) {
            orgSelection.health
        } else {
            null
        }
        val partnerIds = if (orgSelection != null && !orgSelection.all && orgSelection.organization) {
            orgSelection.selectedOrganizationId
        } else {
            null
        }

        rest.saveFilters(
            filter?.status,
            filter?.deceasedInactive,
            filter?.alerts,
            filter?.compliance,
            filter?.assign,
            orgSelection?.all,
            selectedIds,
            assignId,
            partnerIds,
            filter?.compliance,
            query,
            filter?.diagnoses?.map { it.first }, filter?.insurances?.map { it.id!! }, filter?.organization?.map { it.id }
        ).subscribe(
            { response ->
                if (response.code() == 200) {
                    val saveFilter = response.body() ?: return@subscribe
                    val tags = saveFilter.tags

                    val assignId = tags?.filter?.assignId
                    // An organization selection is rebuilt only when assigned ids came back. Its
                    // second flag is true exactly when a selected organization id exists, and a
                    // missing id becomes 0.
                    val orgSel = if (!assignId.isNullOrEmpty()) {
                        OrganizationSelection(
                            tags?.filter?.allAssignedPractices ?: false,
                            tags?.filter?.selectedOrganizationId != null,
                            tags?.filter?.healthTeamMembers ?: false,
                            tags?.filter?.selectedOrganizationId ?: 0
                        )
                    } else {
                        null
                    }

                    // Diagnoses return with an empty second part, so a local filter whose
                    // diagnosis pairs carry a non-empty second value is not equal to this one, and
                    // isSavedFilter reports false.
                    this.savedFilter = PatientsFilter(
                        status = tags?.filter?.status,
                        deceasedInactive = tags?.filter?.deceasedInactive,
                        alerts = tags?.filter?.alerts,
                        compliance = tags?.filter?.compliant,
                        assign = tags?.filter?.typeOfPatients,
                        assignId = tags?.filter?.assignId ?: listOf(),
                        organizationSelection = orgSel,
                        insurances = tags?.insurances ?: emptyList(),
                        diagnoses = tags?.diagnosis?.map { it.name to "" } ?: emptyList(),
                        organization = tags?.organizations?.map { it.practice } ?: emptyList()
                    )
                    // Runs only for a 200 response with a body. A missing body ends the callback
                    // silently.
                    onSave()
                } else {
                    showError(
                        ErrorModel(
                            rote = "saveFilters",
                            code = response.code(),
                            body = response.errorBody()?.string(),
                            message = saveFilterError
                        )
                    )
                }
            },
            { e ->
                e.printStackTrace()
                showError(ErrorModel(e, "saveFilters", message = saveFilterError))
            }
        )
    }

    /**
     * Rebuilds the stored filter with the same mapping as saveFilters. The update flag decides
     * whether applying it also reloads the list.
     */
    fun getSavedFilters(update: Boolean, onLoaded: () -> Unit) {
        rest.getSavedFilters().subscribe(
            { response ->
                if (response.code() == 200) {
                    val saveFilter = response.body() ?: return@subscribe

                    val tags = saveFilter.tags

                    val assignId = tags?.filter?.assignId
                    val orgSel = if (!assignId.isNullOrEmpty()) {
                        OrganizationSelection(
                            tags?.filter?.allAssignedPractices ?: false,
                            tags?.filter?.selectedOrganizationId != null,
                            tags?.filter?.healthTeamMembers ?: false,
                            tags?.filter?.selectedOrganizationId ?: 0
                        )
                    } else {
                        null
                    }
                    val result = PatientsFilter(
                        status = tags?.filter?.status,
                        deceasedInactive = tags?.filter?.deceasedInactive,
                        alerts = tags?.filter?.alerts,
                        compliance = tags?.filter?.compliant,
                        assign = tags?.filter?.typeOfPatients,
                        assignId = tags?.filter?.assignId ?: listOf(),
                        organizationSelection = orgSel,
                        insurances = tags?.insurances ?: emptyList(),
                        diagnoses = tags?.diagnosis?.map { it.name to "" } ?: emptyList(),
                        organization = tags?.organizations?.map { it.practice } ?: emptyList()
                    )

                    // A saved filter with every field empty is treated as no saved filter.
                    // Assigning null to filter still goes through the setter and requests a reload
                    // whatever update is.
                    if (result.status == null && result.deceasedInactive == null && result.alerts == null
                        && result.compliance == null && result.assign == null && result.assignId.isEmpty()
                        && result.organizationSelection == null && result.insurances.isEmpty() && result.diagnoses.isEmpty()
                        && result.organization.isEmpty()
                    ) {
                        savedFilter = null
                        filter = null
                    } else {
                        savedFilter = result.copy()
                        // Setting the filter reloads data only when an update was requested
                        val wasLoading = load
                        if (!update) load = true
                        // With update false, load is true during this assignment so the setter's
                        // refresh returns at the load guard and no request starts; load is then
                        // restored to its earlier state so later loads are not blocked.
                        filter = result.copy()
                        if (!update) load = wasLoading
                    }
                    // Called after either branch, but not on an error code or a 200 response
                    // without a body.
                    onLoaded()
                } else {
                    showError(
                        ErrorModel(
                            rote = "saveFilters",
                            code = response.code(),
                            body = response.errorBody()?.string(),
                            message = saveFilterError
                        )
                    )
                }
            },
            { e ->
                e.printStackTrace()
                showError(ErrorModel(e, "saveFilters", message = saveFilterError))
            }
        )
    }

    fun deleteSavedFilters(onDelete: () -> Unit) {
        rest.deleteSavedFilters().subscribe(
            { response ->
                if (response.code() == 200) {
                    // Clearing filter goes through its setter, so a successful delete also reloads
                    // page 1 with no filter.
                    savedFilter = null
                    filter = null
                    onDelete()
                } else {
                    showError(
                        ErrorModel(
                            rote = "saveFilters",
                            code = response.code(),
                            body = response.errorBody()?.string(),
                            message = saveFilterError
                        )
                    )
                }
            },
            { e ->
                e.printStackTrace()
                showError(ErrorModel(e, "saveFilters", message = saveFilterError))
            }
        )
    }

    /**
     * Passes the body to onLoad on 200. Failures use a different rote from searchPatients, so they
     * never change currentPage.
     */
    fun getPatientBillingPreview(patientId: Long, onLoad: (BillingPreviewResponse) -> Unit) {
        rest.getPatientBillingPreview(patientId)
            .subscribe(
                { response ->
                    if (response.code() == 200) {
                        onLoad(response.body() as BillingPreviewResponse)
                    } else {
                        showError(
                            ErrorModel(
                                rote = "getPatientBillingPreview",
                                code = response.code(),
                                body = response.errorBody()?.string(),
                                message = patientsBillingError
                            )
                        )
                    }
                },
                { e ->
                    showError(ErrorModel(e, "getPatientBillingPreview", message = patientsBillingError))
                }
            )
    }

    /**
     * All failure paths in this class report through this method, so the lifecycle check and the
     * page rollback apply to each of them.
     */
    private fun showError(model: ErrorModel) {
        // Errors after the owner is destroyed are dropped before the page rollback, so currentPage
        // also stays unchanged then.
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return

        // A failed search steps the page back, so a failed loadNext can be retried for the same
        // page. Page 1 never drops to 0.
        if (currentPage > 1 && model.rote == "searchPatients") {
            currentPage -= 1
        }

        onErrorAction?.invoke(model)
    }
}
