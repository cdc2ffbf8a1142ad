/*
 * Loads a paged list of notifications and a count of unviewed ones into LiveData, and forwards
 * request failures to an error callback that a screen registers. A screen calls one of the observe
 * methods, which binds its LifecycleOwner and error callback and, for the list, sets type; the
 * type setter restarts paging at page 1. loadNext and refreshNotifications both go through
 * loadNotifications, which shares currentPage, pagination and the loading flag: page 1 replaces
 * the list and later pages are appended. The other methods send single requests, and their
 * failures reach the same callback through showError.
 */
package com.belrebex.wehealthnew.views.notifications

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.AdminNotification
import com.belrebex.wehealthnew.repository.models.AdminNotificationsResponse
import com.belrebex.wehealthnew.repository.models.NotViewedResponse
import com.belrebex.wehealthnew.repository.models.SelectedGroupItem
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class NotificationsViewModel(
    private val rest: Rest,
    private val preferences: PreferencesUtils,
) : ViewModel() {

    /**
     * Assigning any value, even the current one, reloads from page 1 with this type as the filter
     * sent to getNotifications.
     */
    var type: String? = null
        set(value) {
            field = value
            refreshNotifications()
        }



    private val notifications by lazy { MutableLiveData<List<AdminNotification>>() }
    private val notViewedNotifications by lazy { MutableLiveData<NotViewedResponse>() }

    private val loading by lazy { MutableLiveData<Boolean>() }

    /**
     * Mirrors the posted loading value but changes at once, since postValue applies its value
     * later on the main thread. isLoad reads this field, so a caller can avoid starting a second
     * load while one is running.
     */
    private var load: Boolean = false

    private fun setLoad(state: Boolean) {
        load = state
        loading.postValue(state)
    }
    fun isLoad() = load


    /**
     * Page size from the current pagination, or 0 once pagination is null; it is 15 before the
     * first response.
     */
    val pageCount: Int
        get() = pagination?.perPage ?: 0

    /**
     * False when no user is stored; the role must equal the string doctor exactly.
     */
    val isDoctor: Boolean
        get() =
            preferences.getUser()?.role == "doctor"

    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    private var owner: LifecycleOwner? = null

    /**
     * Each call registers a new lifecycle observer. The identity check on source means only the
     * destroy of the most recently bound owner clears the binding, so an older screen destroyed
     * after a newer one has bound does not drop the newer error callback.
     */
    private fun bindOwner(owner: LifecycleOwner, onError: (ErrorModel) -> Unit) {
        this.owner = owner
        onErrorAction = onError
        owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_DESTROY && this.owner === source) {
                this.owner = null
                onErrorAction = null
            }
        })
    }

    // Call this to start observing notification data
    fun observeNotifications(
        owner: LifecycleOwner,
        observer: Observer<List<AdminNotification>>,
        onError: (ErrorModel) -> Unit
    ) {
        bindOwner(owner, onError)
        notifications.observe(owner, observer)
        // type is set after the observer and the error callback are bound, so errors from the load
        // it starts already reach onError.
        type = "admin_notifications"
    }

    fun observeNotificationsForHome(
        owner: LifecycleOwner,
        observer: Observer<List<AdminNotification>>,
        onError: (ErrorModel) -> Unit
    ) {
        // Same steps as observeNotifications, including the reload from page 1.
        bindOwner(owner, onError)
        notifications.observe(owner, observer)
        type = "admin_notifications"
    }

    fun observeNotViewedNotificationsCount(
        owner: LifecycleOwner,
        observer: Observer<NotViewedResponse>,
        onError: (ErrorModel) -> Unit
    ) {
        bindOwner(owner, onError)
        // Requests nothing; the count arrives only after getNotificationsCount is called.
        notViewedNotifications.observe(owner, observer)
    }

    fun observeLoading(owner: LifecycleOwner, observer: Observer<Boolean>) {
        loading.observe(owner, observer)
    }

    val page
        get() = currentPage
    private var currentPage = 1

    /**
     * Starts with a page size of 15. After each successful page it is replaced by the server's
     * pagination, which overwrites any size set through refreshNotifications.
     */
    private var pagination: AdminNotificationsResponse.Pagination? = AdminNotificationsResponse.Pagination( perPage = 15)

    /**
     * Elvis binds tighter than >=, so this reads currentPage >= (totalPages ?: 0). With totalPages
     * 3, pages 3 and above count as last; with no totalPages, every page does.
     */
    val isLastPage: Boolean
        get() = currentPage >= pagination?.totalPages ?: 0

    /**
     * The page is advanced before the request; a failed page load steps it back so a retry asks
     * for the same page.
     */
    fun loadNext() {
        System.out.println("loadNext")
        // Nothing here checks isLastPage or isLoad, so callers check them before calling.
        currentPage++
        loadNotifications()
    }

    /**
     * A null pageCount keeps the current page size. A given one is written into pagination only
     * when pagination is not null.
     */
    fun refreshNotifications(pageCount: Int? = null) {
        pageCount?.let {
            pagination?.perPage = it

        }
        currentPage = 1
        loadNotifications()
    }

    fun getGroupList(success: (items: List<SelectedGroupItem>) -> Unit) {
        rest.getMyGroupsList()
            .subscribe({ response ->
                when {
                    response.code() == 200 -> {
                        // A missing body or practices list yields an empty list, so success is
                        // still called.
                        success(response.body()?.practices.orEmpty())
                    }
                    else -> showError(
                        ErrorModel(
                            rote = "getGroupList",
                            code = response.code(),
                            body = response.errorBody()?.string(),
                            message = "Can't load organization list."
                        )
                    )
                }
            },
                { throwable ->
                    showError(
                        ErrorModel(
                            exception = throwable,
                            rote = "getGroupList",
                            message = "Can't load organization list."
                        )
                    )
                })
    }

    /**
     * success runs only on status 200; every other outcome goes to the bound error callback.
     */
    fun changeOrganization(patientId: Long, orgId: Long, success: () -> Unit) {
        rest.changeOrganizationForHT(patientId, orgId)
            .subscribe({ response ->
                when {
                    response.code() == 200 -> {
                        success()
                    }
                    else -> showError(
                        ErrorModel(
                            rote = "changeOrganizationForHT",
                            code = response.code(),
                            body = response.errorBody()?.string(),
                            message = "Can't change organization."
                        )
                    )
                }
            },
                { throwable ->
                    showError(
                        ErrorModel(
                            exception = throwable,
                            rote = "changeOrganizationForHT",
                            message = "Can't change organization."
                        )
                    )
                })
    }

    private fun loadNotifications() {
        setLoad(true)

        rest
            .getNotifications(type, currentPage, pagination?.perPage ?: 15)
            .doOnEvent { response, error ->
                setLoad(false)
                // doOnEvent runs on both success and failure, before the subscribe callbacks. For
                // example, if page 3 returns 500, currentPage drops to 2 and the next loadNext
                // asks for 3 again; page 1 is never stepped below 1.
                if ((error != null || response?.code() != 200) && currentPage > 1) currentPage--
            }
            .subscribe({ response ->

                when (response.code()) {
                    200 -> {
                        val body = response.body()
                        // A body without pagination sets this to null, after which requests fall
                        // back to 15 per page, pageCount reads 0 and isLastPage reads true.
                        pagination = body?.pagination

                        if (currentPage == 1) {
                            // On page 1 the list is replaced, or set to null when the response has
                            // no body.
                            notifications.postValue(body?.adminNotifications)
                        } else {
                            // Later pages are appended to a copy of the current value. If the
                            // LiveData holds no list yet, the copy is null and null is posted.
                            notifications.postValue(
                                notifications.value?.toMutableList()?.apply {
                                    addAll(body?.adminNotifications.orEmpty())
                                }
                            )
                        }
                    }

                    else -> showError(
                        ErrorModel(
                            rote = "getNotifications",
                            code = response.code(),
                            body = response.errorBody()?.string(),
                            message = "Can't load notifications data."
                        )
                    )
                }

            }, { throwable ->
                showError(
                    ErrorModel(
                        exception = throwable,
                        rote = "getNotifications",
                        message = "Can't load notifications data."
                    )
                )
            })
    }

    fun readNotifications() {
        rest
            .readNotifications()
            .subscribe({ response ->
                when (response.code()) {
                    // Success posts nothing and does not refresh the unviewed count;
                    // getNotificationsCount must be called to update it.
                    200 -> {
                    }

                    else -> showError(
                        ErrorModel(
                            rote = "readNotifications",
                            code = response.code(),
                            body = response.errorBody()?.string(),
                            message = "Error on marking notifications as read."
                        )
                    )
                }

            }, { throwable ->
                showError(
                    ErrorModel(
                        exception = throwable,
                        rote = "readNotifications",
                        message = "Error on notifications as read."
                    )
                )
            })
    }

    fun viewNotification(id: Long, success: () -> Unit) {
        rest.viewNotification(id)
            .subscribe({ response ->

                when (response.code()) {
                    200 -> {
                        success()
                    }

                    else -> showError(
                        ErrorModel(
                            rote = "viewNotification",
                            code = response.code(),
                            body = response.errorBody()?.string(),
                            message = "Error on marking notifications as viewed."
                        )
                    )
                }

            }, { throwable ->
                showError(
                    ErrorModel(
                        exception = throwable,
                        rote = "viewNotification",
                        message = "Error on marking notifications as viewed."
                    )
                )
            })
    }

    fun getNotificationsCount() {

        rest
            .getNotificationsCount()
            .subscribe({ response ->
                when (response.code()) {
                    200 -> {
                        // Posts the parsed body, which may be null.
                        notViewedNotifications.postValue(response.body())
                    }

                    else -> showError(
                        ErrorModel(
                            rote = "getNotificationsCount",
                            code = response.code(),
                            body = response.errorBody()?.string(),
                            message = "Can't load notifications count data."
                        )
                    )
                }

            }, { throwable ->
                showError(
                    ErrorModel(
                        exception = throwable,
                        rote = "getNotificationsCount",
                        message = "Can't load notifications count data."
                    )
                )
            })
    }

    fun inviteAction(id: Long, approve: Boolean, success: () -> Unit) {
        // approve picks between accepting and declining the same invite id; success runs only on
        // status 200.
        rest.approveInvite(id, approve)
            .subscribe({ response ->
                when (response.code()) {
                    200 -> {
                        success()
                    }

                    else -> showError(
                        ErrorModel(
                            rote = "approveInvite",
                            code = response.code(),
                            body = response.errorBody()?.string(),
                            message = "Can't approve/decline invitation."
                        )
                    )
                }

            },
            { throwable ->
                showError(
                    ErrorModel(
                        exception = throwable,
                        rote = "approveInvite",
                        message = "Can't approve/decline invitation."
                    )
                )
            })
    }


    /**
     * Drops the error when the bound owner is already destroyed. Owner and callback are set and
     * cleared together, so when no owner is bound nothing is invoked.
     */
    private fun showError(model: ErrorModel) {

        owner?.let {
            if (it.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
        }
        onErrorAction?.invoke(model)
    }



}
