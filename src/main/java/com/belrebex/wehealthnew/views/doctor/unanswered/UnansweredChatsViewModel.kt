/*
 * Keeps the paging state for the unanswered-chats list, fetches pages through Rest and publishes
 * the combined list as LiveData. The load flag allows only one request at a time. A refresh asked
 * for during a request is recorded in refreshPending and run once that request ends. fetchChats
 * loads currentPage and either replaces the list (page 1) or appends to it. updateChats reloads
 * every page up to currentPage. Errors reach the UI only after observeChats has stored a callback,
 * and they are dropped once the observing lifecycle is DESTROYED.
 */
package com.belrebex.wehealthnew.views.doctor.unanswered

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.belrebex.wehealthnew.repository.models.chat.ChatItem
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class UnansweredChatsViewModel(
    private val rest: Rest,
    private val preferences: PreferencesUtils,
) : ViewModel() {

    /**
     * load is true while a request from fetchChats or updateChats is running. Both return at once
     * while it is set, so they never overlap.
     */
    private var load: Boolean = false
    /**
     * refreshPending is set when refresh() arrives mid-request, and is checked in each request's
     * doOnEvent.
     */
    private var refreshPending = false

    private val historyError = "Can't get unanswered chats data."

    private val chats by lazy {
        MutableLiveData<List<ChatItem>>()
    }

    /**
     * The owner and the error callback are kept so that showError can check the lifecycle and
     * reach the UI. A later observeChats call replaces both.
     */
    private var owner: LifecycleOwner? = null
    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    fun observeChats(
        owner: LifecycleOwner,
        observer: Observer<List<ChatItem>>,
        error: (ErrorModel) -> Unit,
    ) {
        chats.observe(owner, observer)
        this.owner = owner
        this.onErrorAction = error
    }

    fun getUserId() = preferences.getUser()?.id

    /**
     * currentPage starts at 1 and is the highest page merged into the list.
     */
    private var currentPage = 1

    fun isLoad() = load

    /**
     * While totalPages is null, isLastPage is true for every page, because it compares against 0.
     */
    private var pagination: PaginationModel = PaginationModel(15)
    fun getPage() = currentPage
    fun getPageCount() = pagination.perPage ?: 0
    /**
     * For example, with totalPages 3, pages 1 and 2 give false and page 3 gives true.
     */
    fun isLastPage() = currentPage >= (pagination.totalPages ?: 0)

    fun load() {
        currentPage = 1
        fetchChats()
    }

    /**
     * On page 1, only that page is fetched again. Deeper in the list, all loaded pages are
     * reloaded in one request. The result tells the caller which of the two paths ran.
     */
    fun update(): Boolean {
        if (currentPage == 1) {
            fetchChats()
            return true
        }
        updateChats()
        return false
    }

    /**
     * If a later page fails, the callbacks lower currentPage again, so the next scroll retries the
     * same page.
     */
    fun loadNext() {
        currentPage++
        fetchChats()
    }

    /**
     * The page is reset before the load check, so a deferred refresh also starts from page 1.
     */
    fun refresh() {
        currentPage = 1
        if (load) {
            refreshPending = true
            return
        }
        fetchChats()
    }

    private fun fetchChats() {
        if (load) {
            return
        }
        load = true
        // The requested page is captured here because refresh() may change currentPage before the
        // response arrives.
        val page = currentPage
        rest.getUnansweredChats(
            currentPage,
            pagination.perPage ?: 15,
        )
            .doOnEvent { _, _ ->
                load = false
                // doOnEvent runs on both success and error. load is cleared before the deferred
                // refresh, so the fetch it starts is not blocked.
                if (refreshPending) {
                    refreshPending = false
                    refresh()
                }
            }
            .subscribe(
                {
                    when (it.code()) {
                        200 -> {
                            val chatsResponse = it.body()
                            if (chatsResponse == null) {
                                showError(
                                    ErrorModel(
                                        exception = null,
                                        rote = "getUnansweredChats",
                                        code = it.code(),
                                        body = null,
                                        message = historyError,
                                    )
                                )
                                return@subscribe
                            }
                            // Each successful page replaces pagination, which sets isLastPage and
                            // the per-page size for the next call.
                            pagination = chatsResponse.pagination
                            // Page 1 replaces the list. Later pages are appended to it, so 15
                            // items plus a page of 15 gives 30.
                            if (page == 1) {
                                chats.postValue(chatsResponse.history)
                            } else {
                                val list = chats.value?.toMutableList()
                                list?.addAll(chatsResponse.history)
                                chats.postValue(list)
                            }
                        }
                        else -> {
                            // The page counter is lowered only if no refresh has changed it since
                            // the request. For example, page 3 fails while currentPage is 3, so it
                            // goes back to 2. After a refresh it stays at 1.
                            if (page > 1 && currentPage == page) currentPage--
                            showError(
                                ErrorModel(
                                    exception = null,
                                    rote = "getUnansweredChats",
                                    code = it.code(),
                                    body = it.errorBody()?.string(),
                                    message = historyError,
                                )
                            )
                        }
                    }
                },
                {
                    // Failures that produced no HTTP response have no status code, so code is
                    // null.
                    showError(
                        ErrorModel(
                            exception = it,
                            rote = "getUnansweredChats",
                            code = null,
                            body = null,
                            message = historyError,
                        )
                    )
                    if (page > 1 && currentPage == page) currentPage--
                }
            )
    }

    // Reloads every page loaded so far in a single request.
    private fun updateChats() {
        if (load) {
            return
        }
        load = true
        // Requests one page whose size is currentPage times 15, for example 45 items when
        // currentPage is 3. Pagination is not updated from this response.
        rest.getUnansweredChats(
            1,
            currentPage * 15,
        )
            .doOnEvent { _, _ ->
                load = false
                if (refreshPending) {
                    refreshPending = false
                    refresh()
                }
            }
            .subscribe(
                {
                    when (it.code()) {
                        200 -> {
                            val chatsResponse = it.body()
                            if (chatsResponse == null) {
                                showError(
                                    ErrorModel(
                                        exception = null,
                                        rote = "getUnansweredChats",
                                        code = it.code(),
                                        body = null,
                                        message = historyError,
                                    )
                                )
                                return@subscribe
                            }
                            // The reloaded result replaces the whole list, so no items are
                            // appended here.
                            chats.postValue(chatsResponse.history)
                        }
                        else -> {
                            showError(
                                ErrorModel(
                                    exception = null,
                                    rote = "getUnansweredChats",
                                    code = it.code(),
                                    body = it.errorBody()?.string(),
                                    message = historyError,
                                )
                            )
                        }
                    }
                },
                {
                    showError(
                        ErrorModel(
                            exception = it,
                            rote = "getUnansweredChats",
                            code = null,
                            body = null,
                            message = historyError,
                        )
                    )
                }
            )
    }

    /**
     * Errors are dropped once the registered lifecycle is DESTROYED. If observeChats was never
     * called, there is no callback and nothing happens.
     */
    private fun showError(error: ErrorModel) {
        owner?.let {
            if (it.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
        }
        onErrorAction?.invoke(error)
    }

}
