/*
 * Loads a paged device list from Rest, either assigned or unassigned, and publishes it through
 * LiveData together with a device count, and it also wraps the calls that assign and unassign
 * devices. load, search and loadNext all funnel into getDevicesInfo, which shares currentPage,
 * query, assigned and pagination as mutable state. Each successful page updates pagination,
 * replaces or extends the list, then triggers getAssignInfo to post the matching count.
 * observeDevices should be called first, since it stores the owner used for destroyed checks and
 * the callback that every error is routed to.
 */
package com.belrebex.wehealthnew.views.doctor.devices

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.MasonDeviceModel
import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class PracticeDevicesViewModel(private val rest: Rest) : ViewModel() {

    /**
     * Set only by observeDevices; while null the destroyed checks are skipped, so success
     * callbacks and errors are delivered unconditionally.
     */
    private var owner: LifecycleOwner? = null
    /**
     * Chooses both which list getDevicesInfo requests and whether getAssignInfo posts the assigned
     * total or the unassigned count, so it must be set before load().
     */
    var assigned: Boolean = true
    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    private val devicesLiveData: MutableLiveData<List<MasonDeviceModel>> by lazy { MutableLiveData<List<MasonDeviceModel>>() }

    private val devicesCountLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    private var currentPage = 1
    /**
     * Replaced wholesale by each successful page response, so perPage is 25 only until the first
     * response arrives.
     */
    private var pagination: PaginationModel = PaginationModel(perPage = 25)

    /**
     * Remembered so loadNext requests the next page of the same search.
     */
    private var query: String? = null
    private var load = false

    /**
     * Falls back to 0 when the server pagination carries no perPage.
     */
    val pageCount
        get() = pagination.perPage ?: 0

    /**
     * A null totalPages counts as 0, so every page reads as last; with totalPages 3, page 3 is
     * last and page 2 is not.
     */
    val isLastPage
        get() = currentPage >= (pagination.totalPages ?: 0)

    val isLoad
        get() = load

    val page
        get() = currentPage

    fun load() {
        // Both branches reset to page 1 and replace the stored query, so load() discards any
        // active search.
        if (assigned) loadAssigned() else getUnassign()
    }

    /**
     * Only the device observer registers the owner and error callback; observeDevicesCount relies
     * on it having been called too.
     */
    fun observeDevices(owner: LifecycleOwner, observer: Observer<List<MasonDeviceModel>>, onError: ((ErrorModel) -> Unit)) {
        this.owner = owner
        devicesLiveData.observe(owner, observer)
        this.onErrorAction = onError
    }

    fun observeDevicesCount(owner: LifecycleOwner, observer: Observer<Int>) {
        devicesCountLiveData.observe(owner, observer)
    }

    private fun loadAssigned() {
        assigned = true
        currentPage = 1
        // Passing "" here overwrites the remembered query, so a later loadNext continues this
        // unfiltered list.
        getDevicesInfo(query = "")
    }

    private fun getUnassign() {
        assigned = false
        currentPage = 1
        getDevicesInfo(query = "")
    }

    /**
     * Restarts at page 1, so the result replaces the list instead of appending to it.
     */
    fun search(query: String?) {
        currentPage = 1
        getDevicesInfo(query)
    }

    fun loadNext() {
        // The page is advanced before the request; if it fails, showError steps it back so the
        // same page can be retried.
        currentPage++
        getDevicesInfo(query)
    }

    private fun getDevicesInfo(query: String?) {
        // Stored before the request, so the query is kept even when the call fails.
        this.query = query
        rest.getMasonDevices(query, assigned, currentPage).subscribe({ response ->
            when (response.code()) {
                200 -> {
                    val data = response.body()
                    if (data == null) {
                        showError(ErrorModel(code = response.code(), rote = "getNotes", message = "Can't load device list"), true)
                        return@subscribe
                    }

                    // Pagination is refreshed only on a 200 with a body, so isLastPage keeps the
                    // previous totals after a failure.
                    pagination = data.pagination

                    // Page 1 replaces the list; later pages are appended to the current value, so
                    // page 2 with 25 items after 25 posts 50 items. If no list was posted yet,
                    // null is posted.
                    if (currentPage == 1) {
                        devicesLiveData.postValue(data.devices)
                    } else {
                        val list = devicesLiveData.value?.toMutableList()
                        list?.addAll(data.devices)
                        devicesLiveData.postValue(list)
                    }
                    // The count is refetched after every successful page, including appended ones.
                    getAssignInfo()
                }
                else ->
                    showError(ErrorModel(code = response.code(), rote = "getMasonDevices",
                        message = "Can't load device list", body = response.errorBody()?.string()), true)
            }
        }, {
            showError(ErrorModel(exception = it, rote = "getMasonDevices", message = "Can't load device list"), true)
        })
    }

    private fun getAssignInfo() {
        rest.getAssignInfo().subscribe({ response ->
            when (response.code()) {
                200 -> {
                    val devices = response.body()?.devices

                    // Missing fields count as 0; with assignedMason 10 and assignedEsper 4, the
                    // assigned total is 14.
                    val allData = (devices?.assignedMason ?: 0) +
                        (devices?.assignedEsper ?: 0)

                    // When not in assigned mode, notAssigned is posted instead, or 0 if the body
                    // or field is missing.
                    devicesCountLiveData.postValue(if (assigned) allData else response.body()?.devices?.notAssigned ?: 0)
                }
                else -> {
                    // Count errors omit changePage, so a failed count never moves currentPage.
                    showError(ErrorModel(code = response.code(), rote = "getAssignInfo",
                        message = "Can't load devices count data.", body = response.errorBody()?.string()))
                }
            }
        }, {
            showError(ErrorModel(exception = it, rote = "getAssignInfo", message = "Can't load devices count data."))
        })
    }

    fun assign(patientId: Long, serial: String, success: () -> Unit) {
        // Identifies the device by patientId and serial, leaving the user and uuid arguments null;
        // assignEsper fills the opposite pair.
        rest.assignDevice(patientId, serial, null, null).subscribe({ response ->
            when (response.code()) {
                200 -> {
                    // Returns from the subscribe lambda without calling success once the observing
                    // owner is destroyed.
                    owner?.let { if (it.lifecycle.currentState == Lifecycle.State.DESTROYED) return@subscribe }
                    success()
                }
                else -> {
                    showError(ErrorModel(code = response.code(), rote = "assignDevice",
                        message = "Can't assign device to patient.", body = response.errorBody()?.string()))
                }
            }
        }, {
            showError(ErrorModel(exception = it, rote = "assignDevice", message = "Can't assign device to patient."))
        })
    }

    fun assignEsper(userId: Long, uuid: String, success: () -> Unit) {
        rest.assignDevice(null, null, userId, uuid).subscribe({ response ->
            when (response.code()) {
                200 -> {
                    owner?.let { if (it.lifecycle.currentState == Lifecycle.State.DESTROYED) return@subscribe }
                    success()
                }
                else -> {
                    showError(ErrorModel(code = response.code(), rote = "assignDevice",
                        message = "Can't assign device to patient.", body = response.errorBody()?.string()))
                }
            }
        }, {
            showError(ErrorModel(exception = it, rote = "assignDevice", message = "Can't assign device to patient."))
        })
    }

    fun assignKnox(patientId: Long, deviceId: String, success: () -> Unit) {
        // Uses a separate endpoint keyed by patientId and deviceId.
        rest.assignKnoxDevice(patientId, deviceId).subscribe({ response ->
            when (response.code()) {
                200 -> {
                    owner?.let { if (it.lifecycle.currentState == Lifecycle.State.DESTROYED) return@subscribe }
                    success()
                }
                else -> {
                    showError(ErrorModel(code = response.code(), rote = "assignKnoxDevice",
                        message = "Can't assign device to patient.", body = response.errorBody()?.string()))
                }
            }
        }, {
            showError(ErrorModel(exception = it, rote = "assignKnoxDevice", message = "Can't assign device to patient."))
        })
    }

    fun unassign(serial: String, success: () -> Unit) {
        // Passes serial with a null uuid; unassignEsper passes the opposite pair to the same call.
        rest.unassignDevice(serial, null).subscribe({ response ->
            when (response.code()) {
                200 -> {
                    owner?.let { if (it.lifecycle.currentState == Lifecycle.State.DESTROYED) return@subscribe }
                    success()
                }
                else -> {
                    showError(ErrorModel(code = response.code(), rote = "unassignDevice",
                        message = "Can't unassign device from patient.", body = response.errorBody()?.string()))
                }
            }
        }, {
            showError(ErrorModel(exception = it, rote = "unassignDevice", message = "Can't unassign device from patient."))
        })
    }

    fun unassignKnox(deviceId: String, success: () -> Unit) {
        // Error reports here reuse the "unassignDevice" route name, so they cannot be told apart
        // from the other unassign calls by route alone.
        rest.unassignKnoxDevice(deviceId).subscribe({ response ->
            when (response.code()) {
                200 -> {
                    owner?.let { if (it.lifecycle.currentState == Lifecycle.State.DESTROYED) return@subscribe }
                    success()
                }
                else -> {
                    showError(ErrorModel(code = response.code(), rote = "unassignDevice",
                        message = "Can't unassign device from patient.", body = response.errorBody()?.string()))
                }
            }
        }, {
            showError(ErrorModel(exception = it, rote = "unassignDevice", message = "Can't unassign device from patient."))
        })
    }

    fun unassignEsper(uuid: String, success: () -> Unit) {
        rest.unassignDevice(null, uuid).subscribe({ response ->
            when (response.code()) {
                200 -> {
                    owner?.let { if (it.lifecycle.currentState == Lifecycle.State.DESTROYED) return@subscribe }
                    success()
                }
                else -> {
                    showError(ErrorModel(code = response.code(), rote = "unassignDevice",
                        message = "Can't unassign device from patient.", body = response.errorBody()?.string()))
                }
            }
        }, {
            showError(ErrorModel(exception = it, rote = "unassignDevice", message = "Can't unassign device from patient."))
        })
    }

    /**
     * Errors from any call pass through here, including the count and assign calls; only a failed
     * page load (changePage) steps the page back. A destroyed owner returns before the page
     * step-back, so currentPage stays as it is in that case.
     */
    private fun showError(model: ErrorModel, changePage: Boolean = false) {
        owner?.let { if (it.lifecycle.currentState == Lifecycle.State.DESTROYED) return }
        // Step back so the failed page can be requested again
        if (changePage && currentPage > 1) currentPage--
        onErrorAction?.invoke(model)
    }
}
