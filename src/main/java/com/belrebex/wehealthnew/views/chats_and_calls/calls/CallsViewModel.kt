/*
 * Loads call history page by page, with call statistics, from Rest and publishes both through
 * LiveData. observe registers the owner, the observers and the error callback before requests are
 * made. loadHistory starts a query at page 1 and bumps a generation counter, and loadNext fetches
 * the following page with the same filter. Each request remembers its generation, so answers to a
 * replaced query are ignored. A failure rolls the page counter back so the same page is asked for
 * again.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.calls

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.CallsStatistic
import com.belrebex.wehealthnew.repository.models.HistoryModel
import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class CallsViewModel(
    private val rest: Rest,
    private val preferences: PreferencesUtils
) : ViewModel() {

    /**
     * Null when no user is stored in preferences.
     */
    val userId: Long?
        get() = preferences.getUser()?.id

    private val history by lazy { MutableLiveData<List<HistoryModel>>() }

    private val statistic by lazy { MutableLiveData<CallsStatistic>() }

    private val historyError = "Can't get calls history data."

    /**
     * Pages are numbered from 1.
     */
    private var currentPage = 1

    /**
     * Incremented for every new query; in-flight responses compare against it to detect that they
     * are stale.
     */
    private var generation = 0

    /**
     * Replaced by the server's pagination after each successful response.
     */
    private var pagination = PaginationModel(15)

    val isPatient: Boolean
        get() = preferences.getUser()?.role == "patient"

    val pageCount: Int
        get() = pagination.perPage ?: 0

    /**
     * A null totalPages counts as 0, so any page counts as last; with 3 total pages, page 3 gives
     * true.
     */
    val isLastPage: Boolean
        get() = currentPage >= (pagination.totalPages ?: 0)

    /**
     * Set when a request starts and cleared when the newest generation's request finishes either
     * way.
     */
    var isLoad = false
        private set

    val page: Int
        get() = currentPage

    var filter: String? = null
        private set

    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    private var owner: LifecycleOwner? = null

    fun observe(
        owner: LifecycleOwner,
        observer: Observer<List<HistoryModel>>,
        statisticObserver: Observer<CallsStatistic>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        // Kept so showError can skip reporting once this owner is destroyed.
        this.owner = owner
        history.observe(owner, observer)
        statistic.observe(owner, statisticObserver)
        this.onErrorAction = onErrorAction
    }

    fun loadHistory(query: String?) {
        this.filter = query
        currentPage = 1
        generation++
        loadData(query)
    }


    fun loadNext() {
        // Advanced before the request; showError steps it back if the request fails.
        currentPage++
        loadData(filter)
    }


    private fun loadData(filter: String?) {
        isLoad = true
        // Captured per request because generation and currentPage can change before the response
        // arrives.
        val requestGeneration = generation
        val requestPage = currentPage
        // isLoad is cleared when the latest request succeeds or fails, letting callers avoid
        // overlapping requests.
        rest.getHistory(filter, currentPage, null)
            .doOnEvent { _, _ -> if (requestGeneration == generation) isLoad = false }
            .subscribe(
                { response ->
                    if (requestGeneration != generation) return@subscribe
                    // Only code 200 is treated as success; any other code goes to the error
                    // branch.
                    if (response.code() == 200) {
                        val responseData = response.body()
                        if (responseData == null) {
                            showError(
                                ErrorModel(
                                    null,
                                    "getHistory",
                                    response.code(),
                                    null,
                                    historyError
                                )
                            )
                        } else {
                            // Updating pagination here is what moves isLastPage and pageCount
                            // forward.
                            pagination = responseData.pagination

                            // The first page replaces the list, while later pages are appended to
                            // a copy of the current list.
                            if (requestPage == 1) {
                                history.postValue(responseData.data.calls)
                            } else {
                                history.postValue(history.value?.toMutableList()?.apply {
                                    addAll(responseData.data.calls ?: listOf())
                                })
                            }

                            // Statistics are replaced with every successful page, not accumulated.
                            statistic.postValue(responseData.data.statistic)
                        }
                    } else {
                        showError(
                            ErrorModel(
                                null,
                                "getHistory",
                                response.code(),
                                response.errorBody()?.string(),
                                historyError
                            )
                        )
                    }
                },
                { error ->
                    if (requestGeneration == generation) {
                        showError(ErrorModel(error, "getHistory", null, null, historyError))
                    }
                }
            )
    }


    private fun showError(error: ErrorModel) {
        // Once the owner is destroyed the error is dropped and the page counter stays as it is.
        owner?.let { if (it.lifecycle.currentState == Lifecycle.State.DESTROYED) return }
        // Example: page 3 fails, currentPage drops to 2, and the next loadNext asks for page 3
        // again; on page 1 it stays 1.
        if (currentPage > 1) currentPage--
        onErrorAction?.invoke(error)
    }
}
