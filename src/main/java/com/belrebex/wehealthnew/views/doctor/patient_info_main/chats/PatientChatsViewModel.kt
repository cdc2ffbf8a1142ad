/*
 * Holds a paged list of a patient's chats and loads it through Rest into a LiveData. A caller sets
 * patientId and calls observeChats first, which stores the lifecycle owner and error callback used
 * later. It then drives loading with load, loadNext, refresh or update. loadChats and updateChats
 * share currentPage, isLoad and loadGeneration, so a reply from a superseded request is discarded.
 * Every error passes through showError, which drops it once the owner is destroyed.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.chats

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

class PatientChatsViewModel(private val rest: Rest, private val preferences: PreferencesUtils) :
    ViewModel() {

    private val subscriptionError = "Can't load patient subscription data."
    private val historyError = "Can't get patient history data."

    /**
     * Every request sends this id, so it must be set before the first load.
     */
    var patientId: Long = 0

    private val chats by lazy { MutableLiveData<List<ChatItem>>() }

    private var currentPage = 1
    /**
     * Replaced by the server's pagination after each successful loadChats reply.
     */
    private var pagination = PaginationModel(15)
    val page get() = currentPage
    /**
     * Sent with the first request unless load passes a different filter.
     */
    private var _filter: String? = "open"
    val filter get() = _filter

    fun getPageCount(): Int {
        return pagination.perPage ?: 0
    }

    fun isLastPage(): Boolean {
        // If totalPages is null it counts as 0, so any page counts as the last. For example,
        // currentPage 2 with totalPages 3 gives false.
        return currentPage >= (pagination.totalPages ?: 0)
    }

    fun getUserId() = preferences.getUser()?.id

    private var onErrorAction: ((ErrorModel) -> Unit)? = null
    private var owner: LifecycleOwner? = null

    fun observeChats(
        owner: LifecycleOwner,
        observer: Observer<List<ChatItem>>,
        error: (ErrorModel) -> Unit
    ) {
        chats.observe(owner, observer)
        // Kept so that later callbacks can be skipped once this owner's lifecycle is DESTROYED.
        this.owner = owner
        onErrorAction = error
    }

    private var loadGeneration = 0

    fun load(filter: String?) {
        if (_filter != filter) _filter = filter
        currentPage = 1
        // Clearing the flag lets a new first-page request start even while an older one is still
        // in flight.
        isLoad = false
        loadChats()
    }

    var isLoad = false
        private set

    /**
     * Returns true only when it reloads page 1 itself. On later pages it refreshes every loaded
     * page at once and returns false.
     */
    fun update(): Boolean {
        if (currentPage == 1) {
            loadChats()
            return true
        } else {
            updateChats()
        }
        return false
    }

    fun loadNext() {
        // The page is advanced before the request; a failed load steps it back, so the next call
        // retries the same page.
        currentPage++
        loadChats()
    }

    fun refresh() {
        currentPage = 1
        // Same reset as load(), but the current filter is kept.
        isLoad = false
        loadChats()
    }

    fun createConversation(users: Array<Long>, success: ((Long) -> Unit)) {
        val request = rest.createChat(users)
        request.subscribe({
            val conversationId = it.body()?.conversationId
            // A 200 reply with no conversationId is treated as a failure.
            if (it.code() != 200 || conversationId == null) {
                showError(
                    ErrorModel(
                        message = "Error on creation new conversation",
                        rote = "createChat",
                        code = it.code(),
                        body = it.errorBody()?.string()
                    )
                )
                return@subscribe
            }
            // Success is not delivered after the owner is destroyed, but errors are still routed
            // through showError.
            if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return@subscribe
            success(conversationId)
        }, {
            showError(
                ErrorModel(
                    exception = it,
                    rote = "createChat",
                    message = "Error on creation new conversation"
                )
            )
        })
    }

    private fun loadChats() {
        // Only one request runs at a time; a call made while one is in flight is dropped, not
        // queued. load() supersedes it, and the superseded request's reply is ignored.
        if (isLoad) return
        isLoad = true
        // Each request takes a new number. Only the newest request may clear isLoad or publish its
        // reply.
        val generation = ++loadGeneration
        val result = rest.getPatientChats(patientId, _filter, currentPage, pagination.perPage ?: 15)
            .doOnEvent { t1, t2 -> if (generation == loadGeneration) isLoad = false }
        result.subscribe({ response ->
            if (generation != loadGeneration) return@subscribe
            if (response.code() != 200) {
                // Undoes loadNext's increment. For example, a failed load of page 3 leaves
                // currentPage at 2.
                if (currentPage > 1) currentPage--
                showError(
                    ErrorModel(
                        rote = "getChats",
                        code = response.code(),
                        message = historyError,
                        body = response.errorBody()?.string()
                    )
                )
                return@subscribe
            }
            val body = response.body()
            if (body == null) {
                if (currentPage > 1) currentPage--
                showError(
                    ErrorModel(
                        rote = "getChats",
                        code = response.code(),
                        message = historyError
                    )
                )
                return@subscribe
            } else {
                // Keeps perPage and totalPages current for getPageCount and isLastPage.
                pagination = body.pagination
                if (currentPage == 1) {
                    // Page 1 replaces the whole list, while later pages are appended to the
                    // current value.
                    chats.postValue(body.history)
                } else {
                    val currentList = chats.value?.toMutableList()
                    val newItems = body.history.toMutableList()
                    currentList?.addAll(newItems)
                    chats.postValue(currentList)
                }
            }
        }, {
            if (generation != loadGeneration) return@subscribe
            if (currentPage > 1) currentPage--
            showError(
                ErrorModel(
                    exception = it,
                    rote = "getChats",
                    message = historyError
                )
            )
        })
    }

    // Reloads every page loaded so far in a single request
    private fun updateChats() {
        if (isLoad) return
        isLoad = true
        val generation = ++loadGeneration
        // Asks for one page that covers everything loaded so far. For example, currentPage 3
        // requests page 1 with 45 items.
        val result = rest.getPatientChatsForUpdates(patientId, _filter, 1, currentPage * 15)
            .doOnEvent { t1, t2 -> if (generation == loadGeneration) isLoad = false }
        result.subscribe({ response ->
            if (generation != loadGeneration) return@subscribe
            // currentPage is not changed on failure because this request never advanced it.
            if (response.code() != 200) {
                showError(
                    ErrorModel(
                        rote = "getPatientChatsForUpdates",
                        code = response.code(),
                        message = historyError,
                        body = response.errorBody()?.string()
                    )
                )
                return@subscribe
            }
            val body = response.body()
            if (body == null) {
                showError(
                    ErrorModel(
                        rote = "getPatientChatsForUpdates",
                        code = response.code(),
                        message = historyError
                    )
                )
                return@subscribe
            } else {
                // Replaces the list outright. Pagination is left unchanged.
                chats.postValue(body.history)
            }
        }, {
            if (generation != loadGeneration) return@subscribe
            showError(
                ErrorModel(
                    exception = it,
                    rote = "getPatientChatsForUpdates",
                    message = historyError
                )
            )
        })
    }

    private fun showError(model: ErrorModel) {
        // Errors arriving after the screen is destroyed are dropped. Before observeChats is
        // called, onErrorAction is null and the error is also lost.
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
        onErrorAction?.invoke(model)
    }
}
