/*
 * Loads the doctor's user, call history with statistics, practice group, assigned devices and
 * recent chats through Rest, and publishes each result into its own LiveData for screens to
 * observe. Each request subscribes with a success and an error lambda: a 200 reply posts the
 * parsed body, while any other code or a thrown error becomes an ErrorModel passed to showError.
 * The LifecycleOwner and error callback are stored only by observeUser, so that call should come
 * before any request whose errors or results must reach the UI. Group loading is chained: the
 * first work type code leads to the group details request and then to the device assignment
 * request.
 */
package com.belrebex.wehealthnew.views.doctor.status

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.AssignDevices
import com.belrebex.wehealthnew.repository.models.AssignDevicesResponse
import com.belrebex.wehealthnew.repository.models.CallsStatistic
import com.belrebex.wehealthnew.repository.models.Group
import com.belrebex.wehealthnew.repository.models.GroupDetailsResponse
import com.belrebex.wehealthnew.repository.models.HistoryModel
import com.belrebex.wehealthnew.repository.models.HistoryResponse
import com.belrebex.wehealthnew.repository.models.User
import com.belrebex.wehealthnew.repository.models.UserResponse
import com.belrebex.wehealthnew.repository.models.WorkTypeResponse
import com.belrebex.wehealthnew.repository.models.chat.ChatItem
import com.belrebex.wehealthnew.repository.models.chat.ChatsResponse
import com.belrebex.wehealthnew.repository.models.chat.CreateChatResponse
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import java.net.HttpURLConnection.HTTP_OK

class DoctorStatusViewModel constructor(
    private val rest: Rest,
    private val preferences: PreferencesUtils
) : ViewModel() {

    /**
     * These messages go into ErrorModel.message, and the chats request reuses historyError.
     */
    private val userError = "Can't load user data."
    private val statusError = "Fail on status updating."
    private val historyError = "Can't load calls statistic."
    private val practiceError = "Can't load practice data."
    private val assignError = "Can't load devices data."

    /**
     * Each LiveData is created on first use, whether that is an observe call or a postValue from a
     * response.
     */
    private val userData by lazy {
        MutableLiveData<User?>()
    }
    private val statisticData by lazy {
        MutableLiveData<CallsStatistic?>()
    }
    private val groupData by lazy {
        MutableLiveData<Group?>()
    }
    private val devicesData by lazy {
        MutableLiveData<AssignDevices?>()
    }
    private val chatsData by lazy {
        MutableLiveData<List<ChatItem>?>()
    }
    private val callsData by lazy {
        MutableLiveData<List<HistoryModel>?>()
    }

    /**
     * Both are set only by observeUser and read by showError and createConversation to skip
     * callbacks once the owner is destroyed.
     */
    private var owner: LifecycleOwner? = null
    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    /**
     * Returns 0 until a user has been posted, and postValue updates the value later on the main
     * thread, so right after getUser starts this still reads the old id or 0.
     */
    fun getUserId() = userData.value?.id ?: 0L

    /**
     * Besides observing the user, this keeps the owner and error callback for all later requests,
     * and calling it again replaces both.
     */
    fun observeUser(
        owner: LifecycleOwner, observer: Observer<User?>,
        onErrorAction: ((ErrorModel) -> Unit)
    ) {
        this.owner = owner
        this.onErrorAction = onErrorAction
        userData.observe(owner, observer)
    }

    fun observeCallsStatistic(owner: LifecycleOwner, observer: Observer<CallsStatistic?>) {
        statisticData.observe(owner, observer)
    }

    fun observeChats(owner: LifecycleOwner, observer: Observer<List<ChatItem>?>) {
        chatsData.observe(owner, observer)
    }

    fun observeCalls(owner: LifecycleOwner, observer: Observer<List<HistoryModel>?>) {
        callsData.observe(owner, observer)
    }

    fun observeGroup(owner: LifecycleOwner, observer: Observer<Group?>) {
        groupData.observe(owner, observer)
    }

    fun observeDevices(owner: LifecycleOwner, observer: Observer<AssignDevices?>) {
        devicesData.observe(owner, observer)
    }

    //user
    fun getUser() {
        // On 200 the user is taken from the body, or is null if the body is not a UserResponse.
        rest.getUser().subscribe({
            when (it.code()) {
                HTTP_OK -> {
                    // Because data.let is used rather than ?.let, the block also runs with null,
                    // so a null user is saved to preferences and posted.
                    val data = (it.body() as? UserResponse)?.user
                    data.let { user ->
                        preferences.setUser(user)
                        userData.postValue(user)
                    }
                }
                else -> showError(
                    ErrorModel(
                        rote = "getUser", code = it.code(),
                        body = it.errorBody()?.string(), message = userError
                    )
                )
            }
        }, {
            // Errors thrown by the call arrive here with the exception instead of an HTTP code and
            // body.
            showError(ErrorModel(exception = it, rote = "getUser", message = userError))
        })
    }

    //status
    fun changeStatus(status: Boolean) {
        // Sends the active flag and handles the reply the same way as getUser, so the returned
        // user replaces the stored and observed one.
        rest.updateUser(active = status).subscribe({
            when (it.code()) {
                HTTP_OK -> {
                    val data = (it.body() as? UserResponse)?.user
                    data.let { user ->
                        preferences.setUser(user)
                        userData.postValue(user)
                    }
                }
                else -> showError(
                    ErrorModel(
                        rote = "updateUser", code = it.code(),
                        body = it.errorBody()?.string(), message = statusError
                    )
                )
            }
        }, {
            showError(ErrorModel(exception = it, rote = "updateUser", message = statusError))
        })
    }

    //calls
    fun getCallsData() {
        // One HistoryResponse fills both the calls list and the statistic, fetched with the
        // arguments false, 1 and 3.
        rest.getHistory(false,1,3).subscribe({
            when (it.code()) {
                HTTP_OK -> {
                    val data = it.body() as? HistoryResponse
                    // If the body is not a HistoryResponse, both LiveData receive null.
                    callsData.postValue(data?.data?.calls)
                    statisticData.postValue(data?.data?.statistic)
                }
                else -> showError(
                    ErrorModel(
                        rote = "getHistory", code = it.code(),
                        body = it.errorBody()?.string(), message = historyError
                    )
                )
            }
        }, {
            showError(ErrorModel(exception = it, rote = "getHistory", message = historyError))
        })
    }

    //group
    fun getGroupAndDevicesData() = loadGroup()

    private fun loadGroup() {
        // Only the first work type code is used, and if there is none, neither group details nor
        // device info is requested and no error is reported.
        rest.getWorkType().subscribe({
            when (it.code()) {
                HTTP_OK -> {
                    val code = (it.body() as? WorkTypeResponse)?.workTypes?.codes?.firstOrNull()
                    code?.let { id ->
                        rest.getGroupDetails(id).subscribe({
                            when (it.code()) {
                                HTTP_OK -> {
                                    // A body that is not a GroupDetailsResponse posts null to
                                    // groupData.
                                    val data = (it.body() as? GroupDetailsResponse)?.group
                                    groupData.postValue(data)
                                }
                                else -> showError(
                                    ErrorModel(
                                        rote = "getGroupDetails",
                                        code = it.code(), body = it.errorBody()?.string(),
                                        message = practiceError
                                    )
                                )
                            }
                        }, {
                            showError(
                                ErrorModel(
                                    exception = it,
                                    rote = "getGroupDetails",
                                    message = practiceError
                                )
                            )
                        })
                        // This is called right after subscribing to group details, not from its
                        // reply, so device info is requested even when group details fail.
                        getAssignInfo()
                    }
                }
                else -> showError(
                    ErrorModel(
                        rote = "getWorkType",
                        code = it.code(), body = it.errorBody()?.string(),
                        message = practiceError
                    )
                )
            }
        }, {
            showError(ErrorModel(exception = it, rote = "getWorkType", message = practiceError))
        })
    }

    private fun getAssignInfo() {
        // Failures here are reported with assignError, separately from the practice errors of the
        // group chain.
        rest.getAssignInfo().subscribe({
            when (it.code()) {
                HTTP_OK -> {
                    val data = (it.body() as? AssignDevicesResponse)?.devices
                    devicesData.postValue(data)
                }
                else -> showError(
                    ErrorModel(
                        rote = "getAssignInfo",
                        code = it.code(), body = it.errorBody()?.string(),
                        message = assignError
                    )
                )
            }
        }, {
            showError(ErrorModel(exception = it, rote = "getAssignInfo", message = assignError))
        })
    }

    //chats
    fun getChatsData() {
        // Asks for the first page of two chats with no filter, and its errors reuse the getHistory
        // route and historyError message, so they read like call history failures.
        rest.getChats(filter = null, page = 1, perPage = 2).subscribe({
            when (it.code()) {
                HTTP_OK -> {
                    val data = (it.body() as? ChatsResponse)?.history
                    chatsData.postValue(data)
                }
                else -> showError(
                    ErrorModel(
                        rote = "getHistory", code = it.code(),
                        body = it.errorBody()?.string(), message = historyError
                    )
                )
            }
        }, {
            showError(ErrorModel(exception = it, rote = "getHistory", message = historyError))
        })
    }

    /**
     * onCreate runs only for a 200 reply that carries a conversation id and only while the stored
     * owner is not destroyed, while a 200 without an id is reported through showError with code
     * 200.
     */
    fun createConversation(id: Array<Long>, onCreate: (conversationId: Long) -> Unit) {
        rest.createChat(id).subscribe({ r ->
            val conversationId = (r.body() as? CreateChatResponse)?.conversationId
            when {
                r.code() == HTTP_OK && conversationId != null -> {
                    // owner is the one stored by observeUser, so observeUser has to run before
                    // this reply arrives.
                    if (owner!!.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                        onCreate(conversationId)
                    }
                }
                else -> showError(
                    ErrorModel(
                        rote = "createChat", code = r.code(),
                        body = r.errorBody()?.string(),
                        message = "Error on creation new conversation"
                    )
                )
            }
        }, {
            showError(
                ErrorModel(
                    exception = it, rote = "createChat",
                    message = "Error on creation new conversation"
                )
            )
        })
    }

    /**
     * Drops the error once the owner is destroyed, and with no owner stored the check passes but
     * onErrorAction is also null, so nothing is shown.
     */
    private fun showError(model: ErrorModel) {
        if (owner?.lifecycle?.currentState != Lifecycle.State.DESTROYED)
            onErrorAction?.invoke(model)
    }
}
