/*
 * Backs a chat conversation screen: it loads paged message history and participants over REST,
 * merges polled updates into what is loaded, receives live messages over a WebSocket, and sends
 * text, files, patient cards and voice recordings. Results are held in LiveData fields that
 * screens watch through the observe methods. Errors go to the callback registered by
 * observeMessages, and are dropped once the stored owner is destroyed. observeWebSocket must run
 * before connect, loading or sending, because it sets the conversation id, owner and listener that
 * those calls read. Subscription data is fetched at creation and later checked by isSubscribe;
 * voice recording pairs the recorder with a timer that reports progress and sends automatically at
 * 180 seconds.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import android.os.Handler
import android.os.Looper
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.Interlocutor
import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.belrebex.wehealthnew.repository.models.Subscription
import com.belrebex.wehealthnew.repository.models.chat.LastMessageAuthor
import com.belrebex.wehealthnew.repository.models.chat.Message
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.web_socket.MessageListener
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.web_socket.WebSocketManager
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.web_socket.getMessage
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.web_socket.models.WSConversationMessage
import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.thread
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * Holds per-screen conversation state. The REST client supplies every server call, preferences
 * supply the signed-in user, the token and the socket address, and the recorder produces the audio
 * files for voice messages.
 */
class ConversationViewModel(
    private val rest: Rest,
    private val preferences: PreferencesUtils,
    private val audioRecorder: AudioRecorder
) : ViewModel() {

    /**
     * Process-wide values written by every instance. isConnected follows the socket callbacks and
     * closeConnection, and currentConversationId mirrors the conversationId setter, so with two
     * instances the most recent write wins.
     */
    companion object {
        var isConnected: Boolean = false

        var currentConversationId: Long = 0
    }

    /**
     * Loaded history with the oldest message first: older pages are placed in front by
     * getConversationData, and live messages are appended at the end.
     */
    private val messages by lazy { MutableLiveData<List<Message>>() }

    private val interlocutors by lazy { MutableLiveData<List<Interlocutor>>() }

    /**
     * Set from the server's closed field; isClosed treats any author with a non-null id as a
     * closed conversation.
     */
    private val closed by lazy { MutableLiveData<LastMessageAuthor>() }

    private val subscription by lazy { MutableLiveData<Subscription>() }

    /**
     * Recording progress as (thousandths of the 180 s limit, elapsed whole seconds), posted by the
     * timer every 200 ms.
     */
    private val record by lazy { MutableLiveData<Pair<Int, Int>>() }

    /**
     * Created by startAudioTimer and cancelled by stopTimer; a cancelled java.util.Timer cannot
     * take new tasks, so each recording gets a new instance.
     */
    private var timer: Timer? = null

    /**
     * File returned by the recorder for the current recording; deleteRecord removes it and
     * sendRecord uploads it.
     */
    private var audioFile: File? = null

    private val historyError = "Can't get conversation history data."

    private val subscriptionError = "Can't load user subscription data."

    /**
     * One-based page index sent to getConversation; loadFirst resets it and loadNext increments it
     * before fetching.
     */
    private var currentPage: Int = 1

    /**
     * Replaced by each getConversation response; pageCount and isLastPage read it and treat null
     * fields as 0.
     */
    private var pagination: PaginationModel = PaginationModel(15)

    /**
     * True while a getConversation request is in flight; doOnEvent clears it on both success and
     * error.
     */
    private var load: Boolean = false

    /**
     * Socket address, computed once at construction: the stored cable URL if present, otherwise a
     * wss address built by stripping the API path and scheme from a base URL and adding /cable/.
     * In either case the query carries the second space-separated word of the stored token, e.g. a
     * stored value "Bearer abc" gives token=abc.
     */
    private val url = (preferences.cableUrl ?: "wss://${"https://api.clinic.example/api/v1/".replace("/api/v1/", "").replace("https://", "").replace("http://", "")}" +
            "/cable/") + "?token=${preferences.token?.split(" ")?.get(1)}"

    /**
     * The setter copies every change into the shared currentConversationId.
     */
    private var conversationId: Long = 0L
        set(value) {
            field = value
            currentConversationId = value
        }

    /**
     * Registered by observeMessages; showError is its only caller and skips it once the owner is
     * destroyed.
     */
    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    /**
     * Owner from observeWebSocket, used only to check for DESTROYED before calling back into the
     * screen; while it is null those checks pass and callbacks run.
     */
    private var owner: LifecycleOwner? = null

    /**
     * Screen listener that onMessageListener forwards socket events to.
     */
    private var listener: MessageListener? = null

    private val webSocketManager = WebSocketManager()

    /**
     * Parses incoming socket payloads through getMessage; dates in them must match this pattern,
     * with a numeric zone offset.
     */
    private val gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss Z")
        .create()

    /**
     * Last answeredByAnother value from a history or update response; answeredByAnother combines
     * it with the participant list.
     */
    private var answeredByAnotherFlag: Boolean = false

    // True when someone else answered and the current user is not among the interlocutors.
    val answeredByAnother: Boolean
        get() {
            val isAnswered = answeredByAnotherFlag
            if (isAnswered) {
                val users = interlocutorsList
                // The flag only counts when no interlocutor matches the user id; a null list also
                // counts as no match.
                return users?.firstOrNull { it.id == userId } == null
            }

            return false
        }

    /**
     * Subscription is requested as soon as the model exists. Until that response arrives,
     * isSubscribe finds no data and takes its no-subscription branch.
     */
    init {
        checkSubscription()
    }

    /**
     * Participant ids followed by the current user id, with a null id given as 0; e.g.
     * interlocutors 5 and 7 with user 3 yield [5, 7, 3].
     */
    val users: Array<Long> get() {
        val users = interlocutors.value?.mapNotNull { it.id ?: 0L } ?: listOf()
        return (users + (userId ?: 0L)).toTypedArray()
    }

    val interlocutorsList: List<Interlocutor>? get() {
        return interlocutors.value
    }

    val messageCount: Int get() {
        return (messages.value?.size ?: 0)
    }

    val userId: Long? get() {
        return preferences.user?.id
    }

    fun isPatient() = preferences.user?.role == "patient"

    /**
     * Page size from the latest pagination, or 0 when unknown.
     */
    val pageCount get() = pagination.perPage ?: 0

    /**
     * True once currentPage reaches totalPages; with no totalPages it compares against 0, so every
     * page counts as last.
     */
    fun isLastPage() = currentPage >= (pagination.totalPages ?: 0)

    fun isLoad() = load

    val page get() = currentPage

    /**
     * Open when there is no closed value or its id is null.
     */
    fun isClosed() = closed.value?.id != null

    /**
     * Only stores the id, owner and listener and does not connect. connect, the REST calls and the
     * send methods all read these values, so this must run first.
     */
    fun observeWebSocket(conversationId: Long, owner: LifecycleOwner, listener: MessageListener) {
        this.conversationId = conversationId
        this.owner = owner
        this.listener = listener
    }

    /**
     * Also registers the error callback, so errors from every request that uses showError reach
     * this screen; a later call replaces the callback.
     */
    fun observeMessages(
        owner: LifecycleOwner,
        observer: Observer<List<Message>>,
        error: (ErrorModel) -> Unit
    ) {
        messages.observe(owner, observer)
        onErrorAction = error
    }

    fun observeInterlocutors(owner: LifecycleOwner, observer: Observer<List<Interlocutor>>) {
        interlocutors.observe(owner, observer)
    }

    fun observeClosed(owner: LifecycleOwner, observer: Observer<LastMessageAuthor>) {
        closed.observe(owner, observer)
    }

    fun observeRecordTime(owner: LifecycleOwner, observer: Observer<Pair<Int, Int>>) {
        record.observe(owner, observer)
    }

    /**
     * A file is uploaded only when both file and mediaType are given; the text then travels with
     * the uploaded file id, and onSuccess reports the upload and send outcome. Otherwise the text
     * goes over the socket and onSuccess(true) is called at once, without waiting for the
     * background send.
     */
    fun send(message: String?, file: File?, mediaType: String?, onSuccess: (Boolean) -> Unit) {
        if (file != null && mediaType != null) {
            attachFile(message, file, mediaType.toMediaType(), onSuccess)
        } else {
            send(message)
            onSuccess(true)
        }
    }

    /**
     * Sends a socket message carrying only the profile id, with no text or file.
     */
    fun sendPatientCard(profileId: Long) {
        send(null, null, profileId)
    }

    /**
     * Builds the payload from the current conversationId and writes it on a new thread so the
     * caller is not blocked; onSuccess, if given, runs on that thread after sendMessage returns.
     */
    private fun send(
        message: String?,
        fileId: Long? = null,
        profileId: Long? = null,
        onSuccess: ((Boolean) -> Unit)? = null
    ) {
        thread {
            webSocketManager.sendMessage(WSConversationMessage(conversationId, message, fileId, profileId).getMap())
            onSuccess?.invoke(true)
        }
    }

    /**
     * Restarts from page 1, so getConversationData replaces the whole message list.
     */
    fun loadFirst() {
        currentPage = 1
        getConversationData()
    }

    /**
     * Advances the counter even if a request is in flight or the last page was reached; isLoad and
     * isLastPage expose those states to the caller. The fetched page is placed before the loaded
     * messages.
     */
    fun loadNext() {
        currentPage++
        getConversationData()
    }

    /**
     * Polls page 1 and merges it into the loaded list instead of replacing it. If the newest ids
     * match, nothing changes. If the first message of page 1 is not in the loaded list, the gap is
     * unknown and loadFirst reloads everything. Otherwise each page-1 message is appended when
     * new, or replaces the loaded copy when the two differ by equals.
     */
    fun checkForUpdates() {
        rest.compareConversation(conversationId, 1)
            .doOnEvent { _, _ -> load = false }
            .subscribe({
                when (it.code()) {
                    200 -> {
                        val data = it.body()
                        if (data != null) {
                            answeredByAnotherFlag = data.answeredByAnother
                            closed.postValue(data.closed)
                            // Participants are reposted only when the count changes, so observers
                            // are not triggered again by a list of the same size.
                            if (interlocutors.value == null || interlocutors.value?.size != data.interlocutors.size) {
                                interlocutors.postValue(data.interlocutors)
                            }
                            val messageList = messages.value
                            // Compares the ids of the newest messages; equal ids, including both
                            // lists being empty, skip the merge.
                            if (messageList?.lastOrNull()?.id != data.messages.lastOrNull()?.id) {
                                // Reload everything when the new page does not overlap the loaded messages.
                                if (messageList?.firstOrNull { d -> data.messages.firstOrNull()?.let { d.id == it.id } == true } == null) {
                                    loadFirst()
                                } else {
                                    messageList?.toMutableList()?.let { list ->
                                        if (list.isNullOrEmpty()) return@subscribe
                                        // Example: loaded [1, 2, 3] and page 1 [2, 3', 4] give [1,
                                        // 2, 3', 4]; 3' replaces 3 in place and 4 is appended.
                                        data.messages.forEach { mess ->
                                            val old = list.firstOrNull { m -> m.id == mess.id }
                                            if (old == null) {
                                                list.add(mess)
                                            } else if (old != mess) {
                                                list[list.indexOf(old)] = mess
                                            }
                                        }
                                        // A copy is posted instead of the current value being
                                        // mutated, so observers receive a new list instance.
                                        messages.postValue(list)
                                    }
                                }
                            }
                        } else {
                            // A 200 with no body is reported through the error callback with the
                            // history message.
                            showError(
                                ErrorModel(
                                    rote = "compareConversation",
                                    code = it?.code(),
                                    message = historyError
                                )
                            )
                        }
                    }
                    else -> {
                        showError(
                            ErrorModel(
                                rote = "compareConversation",
                                code = it?.code(),
                                body = it?.errorBody()?.string(),
                                message = historyError
                            )
                        )
                    }
                }
            }, {
                showError(
                    ErrorModel(
                        rote = "compareConversation",
                        exception = it,
                        message = historyError
                    )
                )
            })
    }

    /**
     * Page 1 replaces the list; any later page goes before the loaded messages, e.g. page 2 [a, b]
     * with loaded [c, d] posts [a, b, c, d]. load is set before the request and cleared on either
     * outcome by doOnEvent.
     */
    private fun getConversationData() {
        load = true
        rest.getConversation(conversationId, currentPage)
            .doOnEvent { _, _ -> load = false }
            .subscribe({
                when (it.code()) {
                    200 -> {
                        val data = it.body()
                        if (data != null) {
                            answeredByAnotherFlag = data.answeredByAnother
                            closed.postValue(data.closed)
                            if (interlocutors.value == null || interlocutors.value?.size != data.interlocutors.size) {
                                interlocutors.postValue(data.interlocutors)
                            }
                            // Pagination is taken from every page, so isLastPage tracks the
                            // server's latest total.
                            pagination = data.pagination
                            if (currentPage == 1) {
                                messages.postValue(data.messages)
                            } else {
                                messages.postValue(data.messages.toMutableList().apply {
                                    addAll(
                                        messages.value ?: listOf()
                                    )
                                })
                            }
                        } else {
                            showError(
                                ErrorModel(
                                    rote = "getConversation",
                                    code = it?.code(),
                                    message = historyError
                                )
                            )
                        }
                    }
                    else -> {
                        showError(
                            ErrorModel(
                                rote = "getConversation",
                                code = it?.code(),
                                body = it?.errorBody()?.string(),
                                message = historyError
                            )
                        )
                    }
                }
            }, {
                showError(
                    ErrorModel(
                        rote = "getConversation",
                        exception = it,
                        message = historyError
                    )
                )
            })
    }

    /**
     * Does nothing when the conversation is already closed. On success it polls with
     * checkForUpdates so the closed author arrives, unless the owner has been destroyed.
     */
    fun closeSession() {
        if (closed.value?.id != null) return
        rest.closeSession(conversationId)
            .subscribe({
                when (it?.code()) {
                    200 -> {
                        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return@subscribe
                        checkForUpdates()
                    }
                    else -> {
                        showError(
                            ErrorModel(
                                rote = "closeSession",
                                code = it?.code(),
                                body = it?.errorBody()?.string(),
                                message = "Can't close conversation."
                            )
                        )
                    }
                }
            }, {
                showError(
                    ErrorModel(
                        rote = "closeSession",
                        exception = it,
                        message = "Can't close conversation."
                    )
                )
            })
    }

    /**
     * Two-step lookup: the first work-type code is passed to getGroupData, which reports the group
     * id, and a missing code reports "Practice code empty." Errors go to the supplied callback
     * rather than showError, so they are delivered even after the owner is destroyed.
     */
    fun getGroupId(onGroupId: (Long) -> Unit, error: (ErrorModel) -> Unit) {
        rest.getWorkType()
            .subscribe({ response ->
                when (response.code()) {
                    200 -> {
                        val workTypes = response.body()?.workTypes?.codes?.firstOrNull()
                        if (workTypes != null) {
                            getGroupData(response.body()!!.workTypes!!.codes!!.first(), onGroupId, error)
                        } else {
                            error(
                                ErrorModel(
                                    rote = "getWorkType",
                                    code = response?.code(),
                                    message = "Practice code empty."
                                )
                            )
                        }
                    }
                    else -> {
                        error(
                            ErrorModel(
                                rote = "getWorkType",
                                code = response?.code(),
                                body= response?.errorBody()?.string(),
                                message = "Can't load practice data."
                            )
                        )
                    }
                }
            }, {
                error(
                    ErrorModel(
                        rote = "getWorkType",
                        exception = it,
                        message = "Can't load practice data."
                    )
                )
            })
    }

    private fun getGroupData(code: String, onGroupId: (Long) -> Unit, error: (ErrorModel) -> Unit) {
        rest.getGroupDetails(code)
            .subscribe({ response ->
                when (response.code()) {
                    200 -> {
                        // A 200 without a group id reports 0 instead of an error.
                        onGroupId(response.body()?.group?.id ?: 0)
                    }
                    else -> {
                        error(
                            ErrorModel(
                                rote = "getGroupDetails",
                                code = response?.code(),
                                body = response?.errorBody()?.string(),
                                message = "Can't load practice data."
                            )
                        )
                    }
                }
            }, {
                error(
                    ErrorModel(
                        rote = "getGroupDetails",
                        exception = it,
                        message = "Can't load practice data."
                    )
                )
            })
    }

    /**
     * Success requires a 200 and a conversationId in the body; checkForUpdates then posts the new
     * participant list, because its size changed.
     */
    fun addParticipant(users: Array<Long>) {
        rest.addParticipant(users, conversationId)
            .subscribe({ response ->
                val data = response.body()?.conversationId
                if (response.code() == 200 && data != null) {
                    checkForUpdates()
                } else {
                    showError(
                        ErrorModel(
                            rote = "createChat",
                            code = response?.code(),
                            body = response?.errorBody()?.string(),
                            message = "Error on creation new conversation"
                        )
                    )
                }
            }, {
                showError(
                    ErrorModel(
                        rote = "createChat",
                        exception = it,
                        message = "Error on creation new conversation"
                    )
                )
            })
    }

    /**
     * Creates a chat for the given users and hands back its id. success is skipped once the owner
     * is destroyed, while failures go through showError.
     */
    fun createConversation(users: Array<Long>, success: (Long) -> Unit) {
        rest.createChat(users)
            .subscribe({ response ->
                val data = response.body()?.conversationId
                if (response.code() == 200 && data != null) {
                    if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return@subscribe
                    success(data)
                } else {
                    showError(
                        ErrorModel(
                            rote = "createChat",
                            code = response?.code(),
                            body = response?.errorBody()?.string(),
                            message = "Error on creation new conversation"
                        )
                    )
                }
            }, {
                showError(
                    ErrorModel(
                        rote = "createChat",
                        exception = it,
                        message = "Error on creation new conversation"
                    )
                )
            })
    }

    /**
     * Success is silent; only non-200 responses and exceptions are reported.
     */
    fun resetCount() {
        rest.resetConversationCount(conversationId)
            .subscribe({ response ->
                if (response.code() != 200) {
                    showError(
                        ErrorModel(
                            rote = "resetConversationCount",
                            code = response?.code(),
                            body = response?.errorBody()?.string(),
                            message = "Error on resetting conversation"
                        )
                    )
                }
            }, {
                showError(
                    ErrorModel(
                        rote = "resetConversationCount",
                        exception = it,
                        message = "Error on resetting conversation"
                    )
                )
            })
    }

    /**
     * Sits between the socket and the screen. It updates isConnected and the message list itself,
     * and forwards each event to listener only while the owner is not destroyed. It is created
     * lazily on first use by connect.
     */
    private val onMessageListener by lazy {
        object : MessageListener {
            override fun onConnectSuccess() {
                // isConnected is set before the lifecycle check, so it stays current even after
                // the screen is gone.
                isConnected = true
                if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
                listener?.onConnectSuccess()
            }

            /**
             * isConnected is left unchanged on a failed connect.
             */
            override fun onConnectFailed() {
                if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
                listener?.onConnectFailed()
            }

            override fun onReconnecting() {
                isConnected = false
                if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
                listener?.onReconnecting()
            }

            override fun onClose() {
                if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
                listener?.onClose()
            }

            override fun onMessage(message: LinkedTreeMap<String, Any>) {
                val mess = message.getMessage(gson)
                println("onMessage = ${mess.type}")
                println("onMessageURL = ${mess.fileUrl}")
                // Close and invite events are not added to the list; the history reloads from page
                // 1 instead, and listener.onMessage is not called for them.
                when (mess.type) {
                    "conversation_closed" -> {
                        loadFirst()
                        return
                    }
                    "conversation_invite" -> {
                        loadFirst()
                        return
                    }
                }
                // The change runs on the main looper with setValue, as LiveData requires there.
                // Each posted block reads the then-current list, so messages posted back to back
                // are appended in posting order.
                Handler(Looper.getMainLooper()).post {
                    val currentMessages = messages.value?.toMutableList() ?: mutableListOf()
                    currentMessages.add(mess)
                    messages.value = currentMessages
                }
                // The append above is queued even when the owner is destroyed; the participant
                // check and forwarding below are not.
                if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
                // A message from an unknown participant means the participant list is outdated.
                interlocutors.value?.firstOrNull { item -> item.id == mess.creator?.id }.let {
                    // A null participant list also counts as an unknown creator and triggers a
                    // reload.
                    if (it == null) loadFirst()
                }
                listener?.onMessage(message)
            }
        }
    }

    /**
     * Posts the subscription for isSubscribe. An empty body or a failure goes through showError,
     * and reaches a screen only if observeMessages has registered a callback by the time the
     * response arrives.
     */
    private fun checkSubscription() {
        rest.getIsUserSubscribed()
            .subscribe({ response ->
                when (response.code()) {
                    200 -> {
                        val subscriptionModel = response.body()?.subscription
                        if (subscriptionModel != null) {
                            subscription.postValue(subscriptionModel)
                        } else {
                            showError(
                                ErrorModel(
                                    rote = "getIsUserSubscribed",
                                    code = response?.code(),
                                    message = "Subscription data empty."
                                )
                            )
                        }
                    }
                    else -> {
                        showError(
                            ErrorModel(
                                rote = "getIsUserSubscribed",
                                code = response?.code(),
                                body = response?.errorBody()?.string(),
                                message = subscriptionError
                            )
                        )
                    }
                }
            }, {
                showError(
                    ErrorModel(
                        rote = "getIsUserSubscribed",
                        exception = it,
                        message = subscriptionError
                    )
                )
            })
    }

    /**
     * Checked in order: braintree or a corporate code grants access, and insurance grants it only
     * when verified; otherwise the dialog is shown with true. Everything else, including no
     * subscription data yet, shows it with false. So a braintree flag wins over unverified
     * insurance.
     */
    fun isSubscribe(success: () -> Unit, showSubscriptionDialog: (Boolean) -> Unit) {
        val sub = subscription.value
        when {
            sub?.braintree == true -> {
                success()
            }
            sub?.corporateCode == true -> {
                success()
            }
            sub?.insurance == true -> {
                if (sub?.insuranceVerified == true) {
                    success()
                } else {
                    if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
                    showSubscriptionDialog(true)
                }
            }
            else -> {
                if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
                showSubscriptionDialog(false)
            }
        }
    }

    /**
     * Starts the recorder, keeps its file and starts the progress timer; every start replaces the
     * file.
     */
    fun startRecord() {
        audioFile = audioRecorder.start()
        startAudioTimer()
    }

    /**
     * The file is deleted in the recorder's stop callback, after recording stops, while the timer
     * is cancelled right away.
     */
    fun deleteRecord() {
        audioRecorder.stop {
            audioFile?.delete()
        }
        stopTimer()
    }

    fun sendRecord(action: (Boolean) -> Unit) {
        audioRecorder.stop {
            attachFile(null, audioFile!!, "audio/*".toMediaType(), action)
        }
        stopTimer()
    }

    /**
     * Uploads first; on a 200 the returned id is sent over the socket with the text, and send
     * calls action after the socket write. Any other code or an exception calls action(false)
     * before the error is reported.
     */
    private fun attachFile(message: String?, file: File, type: MediaType, action: (Boolean) -> Unit) {
        rest.attachFile(file, type)
            .subscribe({
                when (it?.code()) {
                    200 -> {
                        send(message, it.body()?.id, null, action)
                    }
                    else -> {
                        action(false)
                        showError(
                            ErrorModel(
                                rote = "attachFile",
                                code = it?.code(),
                                message = "Error on attach file."
                            )
                        )
                    }
                }
            }, {
                action(false)
                showError(
                    ErrorModel(
                        rote = "attachFile",
                        exception = it,
                        message = "Error on attach file."
                    )
                )
            })
    }

    /**
     * After joining, the current page is refetched through getConversationData rather than
     * loadFirst, so currentPage is kept.
     */
    fun joinToConversation() {
        rest.joinConversation(conversationId)
            .subscribe({
                when (it?.code()) {
                    200 -> {
                        getConversationData()
                    }
                    else -> {
                        showError(
                            ErrorModel(
                                rote = "joinConversation",
                                code = it?.code(),
                                body = it?.errorBody()?.string(),
                                message = "Can't join to conversation."
                            )
                        )
                    }
                }
            }, {
                showError(
                    ErrorModel(
                        rote = "joinConversation",
                        exception = it,
                        message = "Can't join to conversation."
                    )
                )
            })
    }

    /**
     * Ticks every 200 ms starting immediately. Progress is elapsed time over 180000 ms scaled to
     * 0–1000, e.g. 45000 ms gives progress 250 and currentTime 45.
     */
    private fun startAudioTimer() {
        timer = Timer()
        val timerTask = object : TimerTask() {
            override fun run() {
                val currentTime = (audioRecorder.recordTimeInMillis / 1000).toInt()
                val progress = (audioRecorder.recordTimeInMillis / 180000F * 1000F).toInt()
                record.postValue(Pair(progress, currentTime))
                // Recording is sent automatically once it reaches 180 seconds.
                if (currentTime >= 180) {
                    // sendRecord stops the recorder and cancels this timer from inside its own
                    // task.
                    sendRecord { }
                }
            }
        }
        timer?.scheduleAtFixedRate(timerTask, 0, 200)
    }

    /**
     * cancel stops future ticks and purge drops cancelled tasks; the field keeps the cancelled
     * instance until the next start.
     */
    private fun stopTimer() {
        timer?.cancel()
        timer?.purge()
    }

    /**
     * Stops the recording timer when the model is discarded.
     */
    override fun onCleared() {
        stopTimer()
        super.onCleared()
    }

    /**
     * Skipped when the manager already reports a connection; otherwise it uses url and
     * conversationId, so observeWebSocket must have run.
     */
    fun connect() {
        if (!webSocketManager.isConnect()) {
            // Connecting runs off the calling thread; the listener is attached first so a fast
            // confirmation is not missed.
            thread {
                webSocketManager.setupListener(onMessageListener)
                webSocketManager.connect(url, conversationId)
            }
        }
    }

    /**
     * Acts only when the manager reports a connection; the shared flag is cleared here as well as
     * in onReconnecting.
     */
    fun closeConnection() {
        if (webSocketManager.isConnect()) {
            webSocketManager.close()
            isConnected = false
        }
    }

    /**
     * Stores the text as a template; onSuccess runs only on a 200.
     */
    fun saveTemplate(text: String, onSuccess: () -> Unit) {
        rest.createTemplate(text)
            .subscribe({ response ->
                if (response.code() == 200) {
                    onSuccess()
                } else {
                    showError(
                        ErrorModel(
                            rote = "createTemplates",
                            code = response?.code(),
                            body = response?.errorBody()?.string(),
                            message = "Can't save template."
                        )
                    )
                }
            }, {
                showError(
                    ErrorModel(
                        rote = "createTemplates",
                        exception = it,
                        message = "Can't save template."
                    )
                )
            })
    }

    /**
     * Shared error path for most calls: it drops the error once the owner is destroyed and does
     * nothing if no callback was registered.
     */
    private fun showError(model: ErrorModel) {
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
        onErrorAction?.invoke(model)
    }
}
