/*
 * Loads a patient's document list page by page and lets a document be removed. The list is kept in
 * a LiveData and shown to one lifecycle owner. observeDocuments must be called first: it stores
 * the owner and error callback, then starts page 1. nextDocuments and refreshDocuments move the
 * page counter and reload. A patient user fetches their own documents; any other user fetches
 * those of the patient and category set beforehand. Load state goes out through onLoadChange, and
 * failures go through showError, which also rolls a failed page back.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.DashboardDocumentItem
import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.getErrorException
import com.google.gson.JsonParser

class AllDocumentsViewModel(
    private val rest: Rest,
    private val preferencesUtils: PreferencesUtils
) : ViewModel() {

    /**
     * Lifecycle checks in the response handlers use this owner; while it is null those checks pass
     * and callbacks still run.
     */
    private var owner: LifecycleOwner? = null

    private val documents by lazy { MutableLiveData<List<DashboardDocumentItem>>() }

    private val documentsError = "Can't load documents list."
    private val removeError = "Fail on removing document."

    private var onLoadChange: ((load: Boolean) -> Unit)? = null
    private var onErrorAction: ((model: ErrorModel) -> Unit)? = null

    /**
     * One-based page sent to the API; it goes up before each next-page load and back down when
     * that load fails.
     */
    private var currentPage: Int = 1
    private var pagination = PaginationModel(25)
    private var load = false
    private var patientId = 0L
    private var categoryId: Int? = null

    /**
     * A patient user gets rest.getDocuments(page) with no patient or category filter; every other
     * role gets getPatientDocuments with patientId and categoryId.
     */
    val isPatient by lazy { preferencesUtils.getUser()?.role == "patient" }
    /**
     * Read once at construction; 0 when no user is stored.
     */
    private val userId = preferencesUtils.getUser()?.id ?: 0L
    fun getUserId() = userId

    private fun setLoad(load: Boolean) {
        this.load = load
        onLoadChange?.invoke(load)
    }

    fun getCategoryId() = categoryId

    fun setCategoryId(categoryId: Int?) {
        this.categoryId = categoryId
    }

    fun getPatientId() = patientId

    fun setPatientId(id: Long) {
        patientId = id
    }

    fun getPageCount() = pagination.perPage ?: 0

    /**
     * With totalPages 4, page 4 is the last page; a missing totalPages counts as 0, so any page
     * then counts as last.
     */
    fun isLastPage() = currentPage >= (pagination.totalPages ?: 0)

    fun isLoad() = load

    fun getPage() = currentPage

    /**
     * Set onLoadChange beforehand, or the loading flag of this first load is not reported.
     */
    fun observeDocuments(
        owner: LifecycleOwner,
        observer: Observer<List<DashboardDocumentItem>>,
        onErrorAction: (model: ErrorModel) -> Unit
    ) {
        this.owner = owner
        documents.observe(owner, observer)
        this.onErrorAction = onErrorAction
        loadDocuments()
    }

    fun setOnLoadChange(onChange: (load: Boolean) -> Unit) {
        this.onLoadChange = onChange
    }

    fun nextDocuments() {
        currentPage++
        loadDocuments()
    }

    fun refreshDocuments() {
        currentPage = 1
        loadDocuments()
    }

    private fun loadDocuments() {
        // doOnEvent clears the flag on success and on error alike, before either subscribe branch
        // runs.
        setLoad(true)
        (if (isPatient) rest.getDocuments(getPage())
        else rest.getPatientDocuments(patientId, categoryId, getPage()))
            .doOnEvent { _, _ -> setLoad(false) }
            .subscribe({
                if (it.code() == 200) {
                    val entity = it.body()
                    if (entity == null) {
                        showError(
                            true,
                            ErrorModel(
                                null,
                                if (isPatient) "rest.getDocuments(page)" else "getPatientDocuments",
                                it.code(),
                                null,
                                "Documents data empty."
                            )
                        )
                        return@subscribe
                    }
                    // Every successful page replaces the pagination, so isLastPage and
                    // getPageCount follow the latest response.
                    pagination = entity.pagination!!
                    // Page 1, from the first load or a refresh, replaces the list; later pages are
                    // appended to the list already held.
                    if (currentPage == 1) {
                        documents.postValue(entity.documents)
                    } else {
                        val newData = documents.value?.toMutableList()
                        newData?.addAll(entity.documents ?: emptyList())
                        documents.postValue(newData)
                    }
                } else {
                    showError(
                        true,
                        ErrorModel(
                            null,
                            if (isPatient) "rest.getDocuments(page)" else "getPatientDocuments",
                            it.code(),
                            it.errorBody()?.string(),
                            documentsError
                        )
                    )
                }
            }, {
                // Transport failures such as no network land here and roll the page back the same
                // way as HTTP errors.
                showError(
                    true,
                    ErrorModel(it, "getPatientDocuments", null, null, documentsError)
                )
            })
    }

    /**
     * Does not touch the load flag; success and 404 results are dropped once the owner is
     * destroyed.
     */
    fun removeItem(id: Long, onSuccess: () -> Unit, onError: (message: String) -> Unit) {
        rest.removeDocument(id)
            .subscribe({
                if (it.code() == 200) {
                    if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return@subscribe
                    onSuccess()
                } else if (it.code() == 404) {
                    if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return@subscribe
                    // A missing or malformed error body parses to null, and then neither callback
                    // runs.
                    val fail = runCatching { JsonParser().parse(it.errorBody()?.string()) }.getOrNull()
                    if (fail != null && fail.isJsonObject && fail.asJsonObject.has("errors")) {
                        onError(getErrorException(fail.asJsonObject))
                    }
                } else {
                    // Other status codes go to the shared error callback, with the page counter
                    // unchanged.
                    showError(
                        model = ErrorModel(
                            null,
                            "removeDocument",
                            it.code(),
                            it.errorBody()?.string(),
                            removeError
                        )
                    )
                }
            }, {
                showError(
                    model = ErrorModel(it, "removeDocument", null, null, removeError)
                )
            })
    }

    private fun showError(
        changePage: Boolean = false,
        model: ErrorModel
    ) {
        // With a destroyed owner the error is dropped and the page is not rolled back either.
        if (this.owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return

        // a failed page load rolls the page counter back
        if (changePage)
            if (currentPage > 1)
                currentPage--

        onErrorAction?.invoke(model)
    }

}
