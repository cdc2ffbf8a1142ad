/*
 * Loads a patient's vitals page by page through Rest and exposes them as LiveData. Setting
 * patientId fetches the current page, loadNext advances to and fetches the next page, and
 * reloadVitals starts again at page 1. A load flag blocks overlapping requests, and pages after
 * the first are appended to the list already held. Errors go to a callback, which is skipped once
 * the observing owner is destroyed.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.measurement.history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.belrebex.wehealthnew.repository.models.Vital
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class BMIHistoryViewModel(private val rest: Rest) : ViewModel() {

    private val vitalError = "Can't load patient vitals data."

    private val vitals by lazy { MutableLiveData<List<Vital>>() }

    private var pagination = PaginationModel(25)

    private var currentPage = 1

    private var load: Boolean = false

    private var onErrorAction: ((error: ErrorModel) -> Unit)? = null

    private var owner: LifecycleOwner? = null

    /**
     * A missing totalPages counts as 0, which makes any page the last; with totalPages 3, page 3
     * returns true.
     */
    fun isLastPage() = currentPage >= (pagination.totalPages ?: 0)

    var patientId: Long? = null
        set(value) {
            field = value
            loadVitals()
        }

    fun isLoad() = load

    fun observeVitals(owner: LifecycleOwner, observer: Observer<List<Vital>>, onErrorAction: (ErrorModel) -> Unit) {
        this.owner = owner
        this.onErrorAction = onErrorAction
        vitals.observe(owner, observer)
    }

    private fun loadVitals() {
        val user = patientId
        if (!load && user != null) {
            load = true
            rest.getVitals(user, currentPage)
                .doOnEvent { _, _ -> load = false }
                .subscribe({
                    if (it.code() == 200) {
                        val body = it.body() ?: return@subscribe
                        // Pages after the first are appended to the already loaded vitals
                        if ((body.pagination?.currentPage ?: 0) > 1) {
                            // For example, 25 held vitals plus a second page of 25 post a list of
                            // 50.
                            val current = vitals.value?.toMutableList() ?: mutableListOf()
                            current.addAll(body.vitals ?: emptyList())
                            vitals.postValue(current)
                        } else {
                            vitals.postValue(body.vitals)
                        }
                        // A body without pagination leaves the previous paging state in place.
                        pagination = body.pagination ?: return@subscribe
                    } else {
                        showError(
                            ErrorModel(
                                null,
                                "getVitals",
                                it.code(),
                                it.errorBody()?.string(),
                                vitalError
                            )
                        )
                    }
                }, {
                    showError(ErrorModel(it, "getVitals", null, null, vitalError))
                })
        }
    }

    fun reloadVitals() {
        currentPage = 1
        loadVitals()
    }

    fun loadNext() {
        currentPage++
        loadVitals()
    }

    private fun showError(model: ErrorModel) {
        val owner = owner
        // If there is no owner yet, the error still reaches onErrorAction, which stays null until
        // observeVitals runs.
        if (owner != null && owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        onErrorAction?.invoke(model)
    }
}
