/*
 * Fetches alerts from Rest one page at a time and keeps the growing list in LiveData.
 * observeAlerts must come first, because it stores the owner and error callback that showError
 * uses and then loads the current page. Page 1 replaces the list, while later pages append to it.
 * Each successful response replaces pagination, which drives isLastPage and getPageCount, and
 * isLoad marks a request in flight so the scroll listener does not start another.
 */
package com.belrebex.wehealthnew.views.doctor.alerts

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.AlertMember
import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class AlertsViewModel(private val rest: Rest) : ViewModel() {

    private val alertsError = "Can't load alerts list."
    private val alerts by lazy { MutableLiveData<List<AlertMember>>() }
    private var currentPage = 1
    /**
     * Stays in use until the first successful response replaces it.
     */
    private var pagination: PaginationModel = PaginationModel(25)
    private var onErrorAction: ((ErrorModel) -> Unit)? = null
    private var owner: LifecycleOwner? = null
    var isLoad = false
        private set

    fun getPageCount() = pagination.perPage ?: 0
    /**
     * With totalPages 3, page 3 counts as last. A null totalPages becomes 0, so any page counts as
     * last.
     */
    fun isLastPage() = currentPage >= (pagination.totalPages ?: 0)
    fun loadNext() {
        // The counter moves before the request. On failure, showError moves it back.
        currentPage++
        getAlerts()
    }

    fun getPage() = currentPage

    /**
     * Reloads from page 1, which replaces the list.
     */
    fun refresh() {
        currentPage = 1
        getAlerts()
    }

    fun observeAlerts(owner: LifecycleOwner, observer: Observer<List<AlertMember>>, onErrorAction: (ErrorModel) -> Unit) {
        alerts.observe(owner, observer)
        this.owner = owner
        this.onErrorAction = onErrorAction
        // A second call registers another observer and fetches the current page again.
        getAlerts()
    }

    fun getAlerts() {
        isLoad = true
        // doOnEvent runs on both success and error, so isLoad is cleared whatever the outcome.
        rest.getAlerts(currentPage).doOnEvent { _, _ ->
            isLoad = false
        }.subscribe({
            // Only status 200 counts as success. Any other code goes to the error path, with its
            // error body read as a string.
            if (it.code() == 200) {
                val response = it.body()
                if (response == null) {
                    showError(ErrorModel(rote = "getAlerts", code = it.code(), message = "Alerts list empty."))
                } else {
                    pagination = response.pagination!!
                    // postValue hands the list to the main thread, so it is safe whichever thread
                    // the response arrives on. For example, 25 held plus 25 new gives 50.
                    if (currentPage == 1) alerts.postValue(response.alerts)
                    else alerts.postValue(alerts.value?.toMutableList()?.apply { addAll(response.alerts ?: listOf()) })
                }
            } else showError(ErrorModel(rote = "getAlerts", code = it.code(), body = it.errorBody()?.string(), message = alertsError))
        }, {
            showError(ErrorModel(rote = "getAlerts", message = alertsError, exception = it))
        })
    }

    private fun showError(errorModel: ErrorModel) {
        // When the owner is destroyed, this returns before the page is stepped back or the
        // callback runs.
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
        // Step back so the page that failed can be requested again
        if (currentPage > 1) currentPage--
        onErrorAction?.invoke(errorModel)
    }
}
