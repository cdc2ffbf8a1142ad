/*
 * Loads a searchable patient list one page at a time from Rest and publishes it through LiveData
 * to an observer. Call observe first to register the lifecycle owner, the observer and the error
 * callback. Then call loadPatients to start a query at page 1, and loadNext to append the
 * following pages. A generation counter discards responses to requests made for an earlier query.
 */
package com.belrebex.wehealthnew.views.doctor.patients.view_models

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.belrebex.wehealthnew.repository.models.Patient
import com.belrebex.wehealthnew.repository.models.PatientsResponse
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class PatientsViewModel(private val rest: Rest) : ViewModel() {

    private val patients by lazy { MutableLiveData<List<Patient>>() }
    private var owner: LifecycleOwner? = null
    private var onErrorAction: ((ErrorModel) -> Unit)? = null
    private var query: String? = null

    private val patientsError = "Can't get patients list."
    private var currentPage = 1
    private var pagination = PaginationModel(15)
    /**
     * Each new query increments this, and every request captures its value, so late responses for
     * an older query are ignored.
     */
    private var generation = 0

    val pageCount get() = pagination.perPage ?: 0
    /**
     * A null totalPages counts as 0, so until a response supplies it, every page is treated as the
     * last.
     */
    val isLastPage get() = currentPage >= (pagination.totalPages ?: 0)
    val page get() = currentPage
    var isLoad = false
        private set

    fun observe(
        owner: LifecycleOwner,
        observer: Observer<List<Patient>>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        patients.observe(owner, observer)
        this.onErrorAction = onErrorAction
    }

    fun loadPatients(query: String?) {
        this.query = query
        currentPage = 1
        // Only a new query bumps the generation, not loadNext, so in-flight requests for the old
        // query go stale while next-page requests stay valid.
        generation++
        loadData(query)
    }

    fun loadNext() {
        currentPage++
        loadData(query)
    }

    private fun loadData(query: String?) {
        isLoad = true
        val requestGeneration = generation
        rest.getPatients(query, currentPage)
            .doOnEvent { _, _ -> if (requestGeneration == generation) isLoad = false }
            .subscribe({
                if (requestGeneration != generation) return@subscribe
                if (it.code() == 200) {
                    val response = it.body() as PatientsResponse?
                    if (response == null) {
                        showError(
                            ErrorModel(
                                rote = "getPatients",
                                code = it.code(),
                                message = patientsError
                            )
                        )
                        return@subscribe
                    }
                    pagination = response.pagination
                    // Page 1 replaces the list, and later pages append to the current value; for
                    // example, 15 loaded plus 15 new gives 30. A null current value posts null.
                    if (currentPage == 1) {
                        patients.postValue(response.members)
                    } else {
                        val old = patients.value?.toMutableList()
                        old?.addAll(response.members ?: listOf())
                        patients.postValue(old)
                    }
                } else {
                    showError(
                        ErrorModel(
                            rote = "getPatients",
                            code = it.code(),
                            body = it.errorBody()?.string(),
                            message = patientsError
                        )
                    )
                }
            }, {
                if (requestGeneration != generation) return@subscribe
                showError(
                    ErrorModel(
                        exception = it,
                        rote = "getPatients",
                        message = patientsError
                    )
                )
            })
    }

    private fun showError(model: ErrorModel) {
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // Undoing the increment from loadNext lets the next call retry the failed page; a failure
        // on page 3 leaves currentPage at 2. Once the owner is destroyed, nothing is rolled back
        // or reported.
        if (currentPage > 1) currentPage--
        onErrorAction?.invoke(model)
    }
}
