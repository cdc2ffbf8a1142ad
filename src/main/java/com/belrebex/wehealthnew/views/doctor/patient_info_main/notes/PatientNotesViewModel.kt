/*
 * Keeps the notes-screen state for one patient. It loads note categories when observers attach,
 * then fetches notes page by page for the selected category and publishes them through LiveData.
 * observeCategories must run first, because it stores the lifecycle owner and the error callback
 * that showError and removeItem check, and it starts the category request. The load flag,
 * currentPage and pagination are shared by all paging calls. A failed notes request steps
 * currentPage back, so the next loadNext asks for the same page again.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.notes

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.Note
import com.belrebex.wehealthnew.repository.models.NotesCategory
import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.getErrorException
import com.google.gson.JsonParser

class PatientNotesViewModel(private val rest: Rest,
                            private val preferences: PreferencesUtils
) : ViewModel() {

    private val categoryError = "Can't load notes category."
    private val notesError = "Can't load notes list."
    private val noteRemoveError = "Can't remove note."

    private val categories: MutableLiveData<List<NotesCategory>> by lazy { MutableLiveData() }
    private val notes: MutableLiveData<List<Note>> by lazy { MutableLiveData() }

    private var owner : LifecycleOwner? = null
    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    private var load = false
    private var categoryId: Int? = null
    private var currentPage = 1
    private var pagination = PaginationModel(25)

    val isLoad : Boolean get() = load
    val page : Int get() = currentPage
    /**
     * True once currentPage reaches the server's totalPages; for example, page 3 of 3 gives true.
     * When totalPages is null the comparison is against 0, so any page counts as the last.
     */
    val isLastPage : Boolean get() = currentPage >= (pagination.totalPages ?: 0)
    val pageCount : Int get() = pagination.perPage ?: 0
    val userId : Long? get() = preferences.user?.id
    /**
     * Sent with every notes request, so it must be set before any notes load; until then the
     * default 0 is sent.
     */
    var patientId: Long = 0

    fun observeCategories(owner: LifecycleOwner, observer: Observer<List<NotesCategory>>, onErrorAction: (ErrorModel) -> Unit) {
        this.owner = owner
        categories.observe(owner, observer)
        this.onErrorAction = onErrorAction
        loadCategories()
    }

    fun observeNotes(owner: LifecycleOwner, observer: Observer<List<Note>>) {
        notes.observe(owner, observer)
    }

    private fun loadCategories() {
        load = true
        rest.getNotesCategory()
                .doOnEvent { _, _ -> load = false }
                .subscribe({ response ->
                    if (response.code() == 200) {
                        val body = response.body()

                        val list = body?.categories
                        // A missing or empty list is reported as an error instead of being posted,
                        // so this method never posts an empty category list.
                        if (!list.isNullOrEmpty()) {
                            categories.postValue(body?.categories)
                        } else {
                            showError(error = ErrorModel(rote = "getNotesCategory", code = response.code(), message = "Category list empty."))
                        }
                    } else {
                        showError(error = ErrorModel(rote = "getNotesCategory", code = response.code(), body = response.errorBody()?.string(), message = categoryError))
                    }

                }, {
                    showError(error = ErrorModel(exception = it, rote = "getNotesCategory", message = categoryError))
                })
    }

    fun loadCategoryNotes(categoryId: Int?) {
        this.categoryId = categoryId
        // Changing the category restarts at page 1, so the first response replaces the list
        // instead of appending to it.
        currentPage = 1
        loadNotes()
    }

    fun loadNext() {
        // The page is incremented before the request. If the request fails, showError with
        // isRevert steps it back.
        currentPage++
        loadNotes()
    }

    fun isCategorySelected(id: Int?) : Boolean {
        return categoryId == id
    }

    fun refreshNotes() {
        currentPage = 1
        loadNotes()
    }

    private fun loadNotes() {
        load = true
        rest.getNotes(patientId, categoryId, page)
                .doOnEvent { _, _ -> load = false }
                .subscribe({ response ->
                    if (response.code() == 200) {
                        val body = response.body()
                        if (body == null) {
                            showError(isRevert = true, error = ErrorModel(rote = "getNotes", code = response.code(), message = notesError))
                            return@subscribe
                        }

                        pagination = body.pagination
                        // Page 1 replaces the list and later pages append to the current value.
                        // For example, 25 notes on page 1 plus 10 on page 2 give 35.
                        if (currentPage == 1) {
                            notes.postValue(body.notes)
                        } else {
                            // If notes holds no value yet, currList is null and null is posted.
                            val currList = notes.value?.toMutableList()
                            currList?.addAll(body.notes ?: emptyList())
                            notes.postValue(currList)
                        }

                    } else {
                        showError(isRevert = true, error = ErrorModel(rote = "getNotes", code = response.code(), body = response.errorBody()?.string(), message = notesError))
                    }

                }, {
                    showError(isRevert = true, error = ErrorModel(exception = it, rote = "getNotes", message = notesError))
                })
    }

    fun removeItem(id: Long, onSuccess: () -> Unit, onError: (String?) -> Unit) {
        rest.removeNote(id).subscribe({ response ->
            if (response.code() == 200) {
                // The result is ignored once the owner is destroyed. owner is only set after
                // observeCategories has run.
                if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return@subscribe
                onSuccess()
            } else if (response.code() == 404) {
                if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return@subscribe

                val error = response.errorBody()
                // The 404 body is parsed as JSON, and a parse failure becomes null. onError runs
                // only when the body is an object with an "errors" field; otherwise nothing is
                // reported.
                val js = runCatching { JsonParser().parse(error?.string()) }.getOrNull()
                if (js != null && js.isJsonObject && js.asJsonObject.has("errors")) {
                    val response = js.asJsonObject
                    onError(getErrorException(response))
                }

            } else {
                showError(error = ErrorModel(rote = "removeNote", code = response.code(), body = response.errorBody()?.string(), message = noteRemoveError))
            }

        }, {
            showError(error = ErrorModel(exception = it, rote = "removeNote", message = noteRemoveError))
        })
    }

    private fun showError(isRevert: Boolean = false, error: ErrorModel) {
        // Errors that arrive after the owner is destroyed are dropped, and so is the page rollback
        // below.
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return

        // A failed page load moves back to the previous page
        if (isRevert) {
            // The page never drops below 1, so a failed first page stays at 1.
            if(currentPage > 1) {
                currentPage--
            }
        }

        onErrorAction?.invoke(error)
    }

}
