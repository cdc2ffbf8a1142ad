/*
 * Holds the state behind the add and edit note dialog. It starts loading note categories from the
 * REST service as soon as it is constructed, and keeps the selected category id and the patient
 * id. The view registers its lifecycle owner and callbacks through the two observe methods. The
 * create and edit calls then report success or errors to whichever callbacks were registered last.
 * Callbacks are skipped once that owner is destroyed, and patientId must be set before createNote
 * runs.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.notes.new_note

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.NotesCategory
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class NewNoteViewModel(private val rest: Rest) : ViewModel() {

    private val categoryError = "Can't load notes category."
    private val createError = "Can't create new note."
    private val editError = "Can't edit note."

    /**
     * Stays 0 until the dialog copies its argument in, and createNote sends whatever value is here
     * when it is called.
     */
    var patientId: Long = 0
    private val categories: MutableLiveData<List<NotesCategory>> by lazy {
        MutableLiveData<List<NotesCategory>>()
    }
    /**
     * Both observe methods write this field and onErrorAction, so a later registration replaces an
     * earlier one.
     */
    private var owner: LifecycleOwner? = null
    private var onSuccess: (() -> Unit)? = null
    private var onErrorAction: ((@ParameterName(name = "errorModel") ErrorModel) -> Unit)? = null
    var categoryId: Int? = null

    /**
     * Loading begins before any callback exists, so an error that arrives before observeCategories
     * runs finds onErrorAction null and is dropped.
     */
    init {
        loadCategories()
    }

    fun observeCategories(
            owner: LifecycleOwner,
            observer: Observer<List<NotesCategory>>,
            onErrorAction: (@ParameterName(name = "errorModel") ErrorModel) -> Unit
    ) {
        this.owner = owner
        categories.observe(owner, observer)
        this.onErrorAction = onErrorAction
    }

    fun observeCreatedCategory(
            owner: LifecycleOwner,
            onSuccess: () -> Unit,
            onErrorAction: (@ParameterName(name = "errorModel") ErrorModel) -> Unit
    ) {
        this.owner = owner
        this.onSuccess = onSuccess
        this.onErrorAction = onErrorAction
    }

    /**
     * Returns null while categories are still loading or when no id matches, for example a
     * categoryId of 0 with no category of id 0.
     */
    fun getSelectedCategoryName(): String? = categories.value?.find { it.id == categoryId }?.name

    fun selectCategoryByName(name: String?) {
        if (name == null) return
        // A name that is not in the list sets categoryId to null and clears any earlier choice,
        // while a null name leaves it unchanged.
        categoryId = categories.value?.find { it.name == name }?.id
    }

    private fun loadCategories() {
        rest.getNotesCategory().subscribe({ categoryResponse ->
            val category = categoryResponse.body()?.categories
            // A 200 with a null or empty list is reported as an error and not posted, so observers
            // only receive a non-empty list.
            when (categoryResponse.code()) {
                200 -> if (category.isNullOrEmpty()) {
                    showError(ErrorModel(
                        message = "Category list empty.",
                        code = categoryResponse.code(),
                        rote = "getNotesCategory"
                    ))
                } else {
                    // postValue may be called from any thread, so the response does not need to
                    // arrive on the main thread.
                    categories.postValue(categoryResponse.body()?.categories)
                }
                else -> {
                    showError(ErrorModel(
                        message = categoryError,
                        rote = "getNotesCategory",
                        code = categoryResponse.code(),
                        body = categoryResponse.errorBody()?.string()
                    ))
                }
            }
        }, {
            showError(ErrorModel(
                message = categoryError,
                rote = "getNotesCategory",
                exception = it
            ))
        })
    }

    fun createNote(body: String) {
        rest.createNote(
                patientId = patientId,
                categoryId = categoryId ?: 0,
                body = body
        ).subscribe({
            // The callback runs when owner is null or not yet destroyed, so a response that
            // arrives after the dialog is gone is ignored.
            if (this.owner?.lifecycle?.currentState != Lifecycle.State.DESTROYED)
                onSuccess?.invoke()
        }, {
            showError(ErrorModel(
                message = createError,
                rote = "createNote",
                exception = it
            ))
        })
    }

    fun editNote(id: Long, body: String) {
        rest.editNote(
                noteId = id,
                body = body
        ).subscribe({
            if (this.owner?.lifecycle?.currentState != Lifecycle.State.DESTROYED)
                onSuccess?.invoke()
        }, {
            showError(ErrorModel(
                message = editError,
                rote = "editNote",
                exception = it
            ))
        })
    }

    // Errors are dropped once the observing lifecycle is destroyed
    private fun showError(errorModel: ErrorModel) {
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        onErrorAction?.invoke(errorModel)
    }
}
