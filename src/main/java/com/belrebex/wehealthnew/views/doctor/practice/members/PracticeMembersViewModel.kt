/*
 * Loads a paged list of a group's patients or doctors from Rest, keyed by a group code and an
 * optional search query, and publishes the list through LiveData. Callers set the code and kind
 * with setData and register an observer plus an error callback with observeMembers. Then load
 * fetches page 1, and each loadNext fetches the following page and appends it. isLoad is true
 * while a request is in flight. Failures go to the registered callback unless the observing owner
 * is destroyed, and a failed later page moves the page counter back so the next loadNext asks for
 * it again.
 */
package com.belrebex.wehealthnew.views.doctor.practice.members

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.MembersItem
import com.belrebex.wehealthnew.repository.models.MembersResponse
import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class PracticeMembersViewModel(private val rest: Rest) : ViewModel() {
    private val practiceMembersError = "Can't load practice members."
    private val members by lazy { MutableLiveData<List<MembersItem>>() }
    private var code: String = ""

    var isLoad: Boolean = false
        private set
    private var onErrorAction: ((errorModel: ErrorModel) -> Unit)? = null
    private var owner: LifecycleOwner? = null
    private var query: String? = null

    /**
     * A null totalPages counts as 0, so the list then reads as finished; for example page 3 with
     * totalPages 3 is the last page.
     */
    val isLastPage: Boolean
        get() = currentPage >= pagination.totalPages ?: 0

    val pageCount: Int
        get() = pagination.perPage ?: 0

    private var currentPage: Int = 1

    val page: Int
        get() = currentPage

    /**
     * Replaced by the pagination from each successful response; until then the getters read this
     * initial model.
     */
    private var pagination: PaginationModel = PaginationModel(25)

    private var isPatients: Boolean = true

    fun loadNext() {
        // The page is advanced before the request; showError undoes this step if the request
        // fails.
        currentPage++

        fetchMembers()
    }

    fun setData(code: String, isPatients: Boolean) {
        this.code = code
        this.isPatients = isPatients
    }

    fun load(query: String?) {
        this.query = query
        // Resetting to page 1 makes the response replace the published list instead of being
        // appended.
        currentPage = 1

        fetchMembers()
    }

    fun observeMembers(
        owner: LifecycleOwner,
        observer: Observer<List<MembersItem>>,
        onErrorAction: (errorModel: ErrorModel) -> Unit
    ) {
        members.observe(owner, observer)

        // The owner is kept so showError can skip the callback once that lifecycle is destroyed.
        this.owner = owner
        this.onErrorAction = onErrorAction
    }

    @SuppressLint("CheckResult")
    private fun fetchMembers() {
        isLoad = true

        val endpoint = if (isPatients) "getGroupPatients" else "getGroupDoctors"
        val single =
            if (isPatients) {
                rest.getGroupPatients(code, query, currentPage)
            } else {
                rest.getGroupDoctors(code, query, currentPage)
            }

        // doOnEvent clears isLoad on both success and error, before the subscriber callbacks run.
        single
            .doOnEvent { _, _ -> isLoad = false }
            .subscribe(
                {
                    if (it.code() == 200) {
                        // A 200 response without a body is reported as an error instead of being
                        // published.
                        val mMembers: MembersResponse = it.body() as MembersResponse?
                            ?: run {
                                showError(
                                    ErrorModel(
                                        rote = endpoint,
                                        code = it.code(),
                                        message = "Practice members data empty."
                                    )
                                )
                                return@subscribe
                            }

                        pagination = mMembers.pagination

                        // Page 1 replaces the list; a later page is appended to the current value,
                        // with a null page treated as empty.
                        if (currentPage == 1) {
                            members.postValue(mMembers.members)
                        } else {
                            val mutableList = members.value?.toMutableList()
                            mutableList?.addAll(mMembers.members ?: emptyList())
                            members.postValue(mutableList)
                        }

                    } else {
                        // Non-200 responses carry the status code and the error body text into the
                        // error model.
                        showError(
                            ErrorModel(
                                rote = endpoint,
                                code = it.code(),
                                message = practiceMembersError,
                                body = it.errorBody()?.string()
                            )
                        )
                    }
                },
                {
                    // Network or parsing exceptions reach this branch and are reported with the
                    // endpoint name.
                    showError(
                        ErrorModel(
                            exception = it,
                            rote = endpoint,
                            message = practiceMembersError
                        )
                    )
                }
            )
    }

    private fun showError(model: ErrorModel) {
        if (owner != null) {
            if (owner!!.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
        }

        // Rolls back the page advanced by loadNext: if going from page 2 to 3 fails, the counter
        // returns to 2 and the next loadNext requests 3 again; page 1 is never decremented.
        if (currentPage > 1) {
            currentPage -= 1
        }

        onErrorAction?.invoke(model)
    }
}
