/*
 * Backs the chats list screen. It pages chat history from Rest into a LiveData, creates
 * conversations (after a subscription check when no users are given), and resolves a group id from
 * the first work-type code. Call observeChats first: it registers the owner and the error callback
 * that showError and the success callbacks check, and they stay silent once that owner is
 * DESTROYED. The fields page, pagination, filter and isLoad are shared by load, loadNext and
 * update. isLoad allows one history request at a time and is cleared by doOnEvent on both success
 * and error. A first-page result replaces the list, later pages append to it, and updateChats
 * refetches every loaded page in a single request.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.chats

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.GroupDetailsResponse
import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.belrebex.wehealthnew.repository.models.SubscribedResponse
import com.belrebex.wehealthnew.repository.models.WorkTypeResponse
import com.belrebex.wehealthnew.repository.models.chat.ChatItem
import com.belrebex.wehealthnew.repository.models.chat.ChatsResponse
import com.belrebex.wehealthnew.repository.models.chat.CreateChatResponse
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class ChatsViewModel(private val rest: Rest, private val preferences: PreferencesUtils) :
    ViewModel() {

    /**
     * Holds the accumulated list across pages. Observers receive either a replaced list or a grown
     * copy, and never the same mutated instance.
     */
    private val chats by lazy { MutableLiveData<List<ChatItem>>() }

    /**
     * A null owner means observeChats was never called. Callbacks still fire in that case, because
     * every lifecycle check accepts null.
     */
    private var owner: LifecycleOwner? = null
    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    /**
     * True from the start of a loadChats or updateChats request until its doOnEvent runs. While it
     * is true, further load calls return early.
     */
    var isLoad = false
        private set

    /**
     * The page is 1-based and means the highest page requested so far. updateChats uses it to size
     * its refresh.
     */
    var page = 1
        private set
    /**
     * Replaced by each successful page response. Until the first one arrives, totalPages is null.
     */
    private var pagination = PaginationModel(perPage = 15)
    var filter: String? = "open"
        private set

    private val subscriptionError = "Can't load user subscription data."
    private val historyError = "Can't get chats history data."

    /**
     * Returns 0 when the server's pagination gives no perPage.
     */
    val pageCount
        get() = pagination.perPage ?: 0

    /**
     * Before any response totalPages counts as 0, so this is true. For example, page 2 of 3 gives
     * false, and page 3 of 3 gives true.
     */
    val isLastPage
        get() = page >= (pagination.totalPages ?: 0)

    /**
     * False when no user is stored, and for any role other than "patient".
     */
    val isPatient: Boolean
        get() = preferences.user?.role == "patient"

    val userId: Long?
        get() = preferences.user?.id

    fun observeChats(
        owner: LifecycleOwner,
        observer: Observer<List<ChatItem>>,
        error: (ErrorModel) -> Unit
    ) {
        chats.observe(owner, observer)
        this.owner = owner
        onErrorAction = error
    }

    /**
     * Resets to page 1 even if a request is running. In that case loadChats returns early and no
     * new request starts.
     */
    fun load(query: String?) {
        if (filter != query) {
            filter = query
        }
        page = 1
        loadChats()
    }

    /**
     * Returns true when page 1 was reloaded through loadChats. Returns false when updateChats
     * refreshed every loaded page at once.
     */
    fun update(): Boolean {
        return if (page == 1) {
            loadChats()
            true
        } else {
            updateChats()
            false
        }
    }

    /**
     * The page is raised before the request. Nothing happens while another request is running,
     * and the page number goes back down if the request fails.
     */
    fun loadNext() {
        if (isLoad) return
        page++
        loadChats()
    }

    /**
     * Lowers the page only if it still equals the failed page. If requested page 3 failed and page
     * is still 3, it becomes 2. If load() has meanwhile set page to 1, it stays 1.
     */
    private fun revertPage(requestedPage: Int) {
        if (requestedPage > 1 && page == requestedPage) page--
    }

    /**
     * Needs status 200 and a non-null conversationId before calling success. A bad status or a
     * missing id is reported through showError with the error body.
     */
    private fun createConversation(success: (Long) -> Unit) {
        rest.createChat()
            .subscribe({
                val conversationId = (it.body() as? CreateChatResponse)?.conversationId
                if (it.code() == 200 && conversationId != null) {
                    if (owner == null || owner?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                        success(conversationId)
                    }
                } else {
                    showError(
                        ErrorModel(
                            null,
                            "createChat",
                            it.code(),
                            it.errorBody()?.string(),
                            "Error on creation new conversation"
                        )
                    )
                }
            }, {
                showError(
                    ErrorModel(
                        it,
                        "createChat",
                        null,
                        null,
                        "Error on creation new conversation"
                    )
                )
            })
    }

    /**
     * The decision runs as follows. If braintree or corporateCode is true, a conversation is
     * created. Otherwise, if insurance is true and verified, one is also created. Unverified
     * insurance shows the dialog with true, and no insurance shows it with false. The == true
     * tests treat null flags as false. A 200 response without a subscription object is reported as
     * an error.
     */
    fun checkSubscription(
        success: (Long) -> Unit,
        showSubscriptionDialog: (isInsurance: Boolean) -> Unit
    ) {
        rest.getIsUserSubscribed()
            .subscribe({
                if (it.code() == 200) {
                    val subscription = (it.body() as? SubscribedResponse)?.subscription
                    if (subscription != null) {
                        if (subscription.braintree == true || subscription.corporateCode == true) {
                            createConversation(success)
                        } else {
                            if (subscription.insurance == true) {
                                if (subscription.insuranceVerified == true) {
                                    createConversation(success)
                                } else {
                                    if (owner == null || owner?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                                        showSubscriptionDialog(true)
                                    }
                                }
                            } else {
                                if (owner == null || owner?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                                    showSubscriptionDialog(false)
                                }
                            }
                        }
                    } else {
                        showError(
                            ErrorModel(
                                null,
                                "getIsUserSubscribed",
                                it.code(),
                                null,
                                "Subscription data empty."
                            )
                        )
                    }
                } else {
                    showError(
                        ErrorModel(
                            null,
                            "getIsUserSubscribed",
                            it.code(),
                            it.errorBody()?.string(),
                            subscriptionError
                        )
                    )
                }
            }, {
                showError(
                    ErrorModel(
                        it,
                        "getIsUserSubscribed",
                        null,
                        null,
                        subscriptionError
                    )
                )
            })
    }

    /**
     * Works like the private overload but sends the given user ids to createChat. Errors still go
     * through showError and onErrorAction.
     */
    fun createConversation(users: Array<Long>, success: (Long) -> Unit) {
        rest.createChat(users)
            .subscribe({
                val conversationId = (it.body() as? CreateChatResponse)?.conversationId
                if (it.code() == 200 && conversationId != null) {
                    if (owner == null || owner?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                        success(conversationId)
                    }
                } else {
                    showError(
                        ErrorModel(
                            null,
                            "createChat",
                            it.code(),
                            it.errorBody()?.string(),
                            "Error on creation new conversation"
                        )
                    )
                }
            }, {
                showError(
                    ErrorModel(
                        it,
                        "createChat",
                        null,
                        null,
                        "Error on creation new conversation"
                    )
                )
            })
    }

    /**
     * The showError parameter shadows the member function. Errors go straight to the caller
     * without the lifecycle check, while success is still gated on the owner.
     */
    fun createConversation(
        users: Array<Long>,
        success: (Long) -> Unit,
        showError: (ErrorModel) -> Unit
    ) {
        rest.createChat(users)
            .subscribe({
                val conversationId = (it.body() as? CreateChatResponse)?.conversationId
                if (it.code() == 200 && conversationId != null) {
                    if (owner == null || owner?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                        success(conversationId)
                    }
                } else {
                    showError(
                        ErrorModel(
                            null,
                            "createChat",
                            it.code(),
                            it.errorBody()?.string(),
                            "Error on creation new conversation"
                        )
                    )
                }
            }, {
                showError(
                    ErrorModel(
                        it,
                        "createChat",
                        null,
                        null,
                        "Error on creation new conversation"
                    )
                )
            })
    }

    private fun loadChats() {
        if (isLoad) return
        isLoad = true
        // Captured so that a failure reverts the page this request actually asked for, even if
        // page changed meanwhile.
        val requestedPage = page
        // Falls back to 15 items per page when the stored pagination has no perPage.
        rest.getChats(filter, page, pagination.perPage ?: 15)
            .doOnEvent { _, _ ->
                isLoad = false
            }
            .subscribe({
                if (it.code() == 200) {
                    val response = it.body() as? ChatsResponse
                    if (response != null) {
                        pagination = response.pagination
                        // This reads page when the response arrives, not requestedPage.
                        if (page == 1) {
                            chats.postValue(response.history)
                        } else {
                            // Appends to a copy, so 15 loaded items plus 15 new ones posts 30. If
                            // chats has no value yet, the chain yields null and null is posted.
                            chats.postValue(chats.value?.toMutableList()?.apply {
                                addAll(response.history)
                            })
                        }
                    } else {
                        // A 200 response whose body is not a ChatsResponse counts as a failure, so
                        // the page is rolled back.
                        revertPage(requestedPage)
                        showError(
                            ErrorModel(
                                null,
                                "getChats",
                                it.code(),
                                null,
                                historyError
                            )
                        )
                    }
                } else {
                    revertPage(requestedPage)
                    showError(
                        ErrorModel(
                            null,
                            "getChats",
                            it.code(),
                            it.errorBody()?.string(),
                            historyError
                        )
                    )
                }
            }, {
                revertPage(requestedPage)
                showError(ErrorModel(it, "getChats", null, null, historyError))
            })
    }

    /**
     * Fetches everything loaded so far as one page: page 3 requests page 1 with size 45. The
     * result replaces the list, while page and pagination stay unchanged. The size uses a fixed 15
     * rather than pagination.perPage.
     */
    private fun updateChats() {
        if (isLoad) return
        isLoad = true
        rest.getChatsForUpdates(filter, 1, page * 15)
            .doOnEvent { _, _ ->
                isLoad = false
            }
            .subscribe({
                if (it.code() == 200) {
                    val response = it.body() as? ChatsResponse
                    if (response != null) {
                        chats.postValue(response.history)
                    } else {
                        showError(
                            ErrorModel(
                                null,
                                "getChats",
                                it.code(),
                                null,
                                historyError
                            )
                        )
                    }
                } else {
                    showError(
                        ErrorModel(
                            null,
                            "getChats",
                            it.code(),
                            it.errorBody()?.string(),
                            historyError
                        )
                    )
                }
            }, {
                showError(ErrorModel(it, "getChats", null, null, historyError))
            })
    }

    /**
     * Chains two requests: getWorkType gives its first code, then getGroupDetails turns that code
     * into a group id. Each failure goes straight to the error callback without the lifecycle
     * check.
     */
    fun getGroupId(onGroupId: (groupId: Long) -> Unit, error: (ErrorModel) -> Unit) {
        rest.getWorkType()
            .subscribe({
                // A non-200 status is reported and then leaves the lambda. An empty code list or a
                // null body reaches the "Practice code empty." branch.
                val code = if (it.code() == 200) {
                    (it.body() as? WorkTypeResponse)?.workTypes?.codes?.firstOrNull()
                } else {
                    error(
                        ErrorModel(
                            null,
                            "getWorkType",
                            it.code(),
                            it.errorBody()?.string(),
                            "Can't load practice data."
                        )
                    )
                    // Returns only from the subscribe lambda, so the code below is skipped.
                    return@subscribe
                }
                if (code != null) {
                    getGroupData(code, onGroupId, error)
                } else {
                    error(
                        ErrorModel(
                            null,
                            "getWorkType",
                            it.code(),
                            null,
                            "Practice code empty."
                        )
                    )
                }
            }, {
                error(
                    ErrorModel(
                        it,
                        "getWorkType",
                        null,
                        null,
                        "Can't load practice data."
                    )
                )
            })
    }

    private fun getGroupData(
        code: String,
        onGroupId: (groupId: Long) -> Unit,
        error: (ErrorModel) -> Unit
    ) {
        rest.getGroupDetails(code)
            .subscribe({
                if (it.code() == 200) {
                    // Falls back to 0 when the body or its group is absent. onGroupId is still
                    // called with that 0.
                    val groupId = (it.body() as? GroupDetailsResponse)?.group?.id ?: 0L
                    onGroupId(groupId)
                } else {
                    error(
                        ErrorModel(
                            null,
                            "getGroupDetails",
                            it.code(),
                            it.errorBody()?.string(),
                            "Can't load practice data."
                        )
                    )
                }
            }, {
                error(
                    ErrorModel(
                        it,
                        "getGroupDetails",
                        null,
                        null,
                        "Can't load practice data."
                    )
                )
            })
    }

    /**
     * Forwards the error unless the registered owner is DESTROYED. If onErrorAction is null, the
     * error is dropped.
     */
    private fun showError(model: ErrorModel) {
        if (owner == null || owner?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            onErrorAction?.invoke(model)
        }
    }

}
