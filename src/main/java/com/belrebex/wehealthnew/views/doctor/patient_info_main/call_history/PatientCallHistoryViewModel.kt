/*
 * Loads a patient's call history page by page from the REST layer and publishes the combined list
 * through LiveData. Set patientId before calling observeHistory, which stores the lifecycle owner
 * and error callback and then sends the first request. loadNext moves to the next page and appends
 * its calls to the list. refreshNotes goes back to page one and replaces the list. The load flag
 * stays raised while a request is running. A failed request rolls the page counter back, so the
 * next loadNext asks for the same page again.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.call_history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.HistoryModel
import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class PatientCallHistoryViewModel(
    private val rest: Rest,
    private val preferences: PreferencesUtils
) : ViewModel() {

    private val error = "Can't load patient calls list."

    private val items: MutableLiveData<List<HistoryModel>> by lazy {
        MutableLiveData()
    }

    private var owner: LifecycleOwner? = null

    private var currentPage = 1
    private var pagination: PaginationModel = PaginationModel(25)
    val pageCount: Int
        get() = pagination.perPage ?: 0
    /**
     * A null totalPages counts as zero, so this is true while the total is unknown; for example,
     * page 2 of 3 gives false and page 3 of 3 gives true.
     */
    val isLastPage: Boolean
        get() = currentPage >= (pagination.totalPages ?: 0)

    private var load = false
    val isLoad: Boolean
        get() = load

    var patientId = 0L

    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    val page: Int
        get() = currentPage

    fun observeHistory(
        owner: LifecycleOwner,
        observer: Observer<List<HistoryModel>>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        this.items.observe(owner, observer)
        this.onErrorAction = onErrorAction
        loadHistory()
    }

    fun loadNext() {
        currentPage++
        loadHistory()
    }

    fun refreshNotes() {
        currentPage = 1
        loadHistory()
    }

    private fun loadHistory() {
        load = true
        // The page sent is the current counter, which loadNext has already incremented before this
        // call.
        rest.getHistoryByPatient(patientId, page)
            .doOnEvent { data, error ->
                load = false
            }
            .subscribe({ response ->
                if (response.code() == 200) {
                    val data = response.body()
                    if (data != null) {
                        pagination = data.pagination
                        // Page one replaces the list, which is how refreshNotes discards the pages
                        // loaded earlier.
                        if (currentPage == 1) {
                            items.postValue(data.data.calls)
                        } else {
                            // If no list has been posted yet, value is null and the mutable copy
                            // is null as well.
                            val mutable = items.value?.toMutableList()
                            mutable?.addAll(data.data.calls ?: emptyList())
                            items.postValue(mutable)
                        }
                    } else {
                        showError(true, ErrorModel(rote = "getHistoryByPatient", code = response.code(),
                            message = "Patient calls data empty.")
                        )
                    }
                } else {
                    showError(true, ErrorModel(rote = "getHistoryByPatient", code = response.code(),
                        body = response.errorBody()?.string(),
                        message = error)
                    )
                }
            }, { throwable ->
                showError(true, ErrorModel(exception = throwable, rote = "getHistoryByPatient", message = error))
            })
    }

    private fun showError(changePage: Boolean = false, model: ErrorModel) {
        // Once the owner is destroyed, the error is dropped entirely, and the page rollback below
        // is skipped too.
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // A failed move from page 1 to page 2 returns the counter to 1, while a failed first load
        // stays at 1.
        if (changePage && currentPage > 1) {
            currentPage--
        }
        onErrorAction?.invoke(model)
    }
}
