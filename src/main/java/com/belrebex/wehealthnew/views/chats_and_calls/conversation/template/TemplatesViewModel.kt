/*
 * Loads the conversation's message templates page by page from Rest and publishes the growing list
 * through LiveData. It also edits and deletes templates. observeTemplates must be called first,
 * because it stores the lifecycle owner and the error callback and then starts the first fetch.
 * loadNext and refreshTemplates change currentPage before calling fetchTemplates, which replaces
 * the list for page 1 and appends to it for later pages. The pagination returned by each response
 * drives isLastPage, and load and delete errors pass through showError.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation.template

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.belrebex.wehealthnew.repository.models.templates.Template
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class TemplatesViewModel(private val rest: Rest) : ViewModel() {

    private val templatesError = "Can't load templates list."
    private val templateSaveError = "Can't save template."
    private val templateDeleteError = "Can't delete template."

    /**
     * Holds the list of every page loaded so far, not only the latest page.
     */
    private val templates: MutableLiveData<List<Template>> by lazy {
        MutableLiveData<List<Template>>()
    }
    private var owner: LifecycleOwner? = null
    /**
     * True while a page request is in flight, so callers can avoid starting a second load.
     */
    var isLoad: Boolean = false
        private set(value) {
            field = value
        }
    private var onErrorAction: ((error: ErrorModel) -> Unit)? = null

    private var currentPage = 1;
    private var pagination = PaginationModel(25)

    fun getPageCount(): Int {
        // Returns 0 when the stored pagination has no perPage value.
        return pagination.perPage ?: 0
    }

    fun isLastPage(): Boolean {
        // A null totalPages counts as 0, so every page reads as last until a response supplies
        // pagination. For example, with totalPages 3 this is false at page 2 and true at page 3.
        return currentPage >= (pagination.totalPages ?: 0)
    }

    fun getPage(): Int {
        return currentPage
    }

    fun observeTemplates(
        owner: LifecycleOwner,
        observer: Observer<List<Template>>,
        onErrorAction: (error: ErrorModel) -> Unit
    ) {
        this.owner = owner
        this.templates.observe(owner, observer)
        this.onErrorAction = onErrorAction
        // Fetches at once, so the new observer receives page currentPage.
        fetchTemplates()
    }

    /**
     * The counter moves before the request; a failed load steps it back in showError.
     */
    fun loadNext() {
        currentPage++
        fetchTemplates()
    }

    fun refreshTemplates() {
        // Going back to page 1 makes the next response replace the list instead of appending to
        // it.
        currentPage = 1
        fetchTemplates()
    }

    private fun fetchTemplates() {
        isLoad = true
        // doOnEvent clears isLoad on both success and error, before the subscriber's callbacks
        // run.
        rest.getTemplates(currentPage).doOnEvent { _, _ -> isLoad = false }.subscribe({ response ->
            if (response.code() == 200) {
                // A 200 response with no body is treated as a failure and rolls the page back like
                // any other failed load.
                response.body()?.let { body ->
                    pagination = body.pagination
                    if (currentPage == 1)
                        templates.postValue(body.templates)
                    else {
                        // Appends to a copy of the current list. If page 1 held 25 items and page
                        // 2 returns 25, the new list holds 50.
                        val list = templates.value?.toMutableList()
                        list?.addAll(body.templates)
                        // postValue can be called from the thread that delivers the response,
                        // whichever thread that is.
                        templates.postValue(list)
                    }
                } ?: showError(
                    true, ErrorModel(
                        null, "getTemplates", response.code(), null, templatesError
                    )
                )
            } else {
                // A non-200 status carries the error body text in the ErrorModel.
                showError(
                    changePage = true,
                    model = ErrorModel(
                        null,
                        "getTemplates",
                        response.code(),
                        response.errorBody()?.string(),
                        templatesError
                    )
                )
            }
        }, { error ->
            showError(
                changePage = true,
                model = ErrorModel(error, "getTemplates", null, null, templatesError)
            )
        })
    }

    /**
     * Results go only to the caller's callbacks, not to onErrorAction, and the loaded list is left
     * unchanged.
     */
    fun editTemplate(
        id: Long,
        text: String,
        onSuccess: () -> Unit,
        onError: (error: ErrorModel) -> Unit
    ) {
        rest.editTemplate(id, text).subscribe({ response ->
            if (response.code() == 200) {
                onSuccess.invoke()
            } else {
                onError.invoke(
                    ErrorModel(
                        null,
                        "editTemplate",
                        response.code(),
                        response.errorBody()?.string(),
                        templateSaveError
                    )
                )
            }
        }, { error ->
            onError.invoke(
                ErrorModel(error, "editTemplate", null, null, templateSaveError)
            )
        })
    }

    fun deleteTemplate(id: Long) {
        // After a successful delete the list reloads from page 1. Failures keep the page counter,
        // because changePage defaults to false.
        rest.deleteTemplate(id).subscribe({ response ->
            if (response.code() == 200) {
                refreshTemplates()
            } else {
                showError(
                    model = ErrorModel(
                        null,
                        "deleteTemplate",
                        response.code(),
                        response.errorBody()?.string(),
                        templateDeleteError
                    )
                )
            }
        }, { error ->
            showError(
                model = ErrorModel(error, "deleteTemplate", null, null, templateDeleteError)
            )
        })
    }

    // changePage rolls the page counter back after a failed page load
    private fun showError(
        changePage: Boolean = false,
        model: ErrorModel
    ) {
        // Errors are dropped once the owner is destroyed. With no owner set, they are still
        // reported.
        if (this.owner != null && this.owner!!.lifecycle.currentState == Lifecycle.State.DESTROYED)
            return

        // Only pages above 1 roll back. A failed load of page 3 returns the counter to 2, so the
        // next loadNext requests page 3 again.
        if (changePage && currentPage > 1) {
            currentPage--
        }
        // With no callback registered, the error is ignored.
        if (onErrorAction != null)
            onErrorAction!!.invoke(model)
    }
}
