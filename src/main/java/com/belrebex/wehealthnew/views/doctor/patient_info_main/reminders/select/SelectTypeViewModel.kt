/*
 * Loads the reminder types from Rest and holds the dialog's currently chosen type id. A fetch
 * starts in init, and observeReminderType fetches again whenever no non-empty list is held yet. A
 * successful response posts the list to LiveData, which delivers it to the observer registered
 * with the owner. Non-200 codes, empty lists and stream errors become an ErrorModel, which is
 * passed to the stored error callback unless the owner is destroyed. The owner and callback are
 * stored only in observeReminderType, so errors arriving before that call are not reported.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.select

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.reminder.ReminderType
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import java.net.HttpURLConnection

class SelectTypeViewModel(
    private val rest: Rest
) : ViewModel() {

    /**
     * Message shared by the HTTP-failure path and the exception path.
     */
    private val typesError = "Can't load list of reminder types."

    /**
     * Written by the dialog from its argument and from tracker selections; null means nothing is
     * chosen.
     */
    var typeId: Int? = null

    /**
     * Declared before the init block below, so this delegate exists by the time the fetch started
     * there posts a value.
     */
    private val _reminderTypes: MutableLiveData<List<ReminderType>> by lazy {
        return@lazy MutableLiveData<List<ReminderType>>()
    }

    // Types are requested as soon as the view model is created
    init {
        fetchReminderTypes()
    }

    /**
     * An empty list until a value has been posted.
     */
    val reminderTypes: List<ReminderType>
        get() = _reminderTypes.value.orEmpty()


    private var owner: LifecycleOwner? = null
    private var onErrorAction: ((errorModel: ErrorModel) -> Unit)? = null

    fun observeReminderType(
        owner: LifecycleOwner,
        observer: Observer<List<ReminderType>>,
        onErrorAction: (errorModel: ErrorModel) -> Unit
    ) {
        this.owner = owner
        _reminderTypes.observe(owner, observer)
        this.onErrorAction = onErrorAction

        // Covers a list still in flight, a failed load, or an empty load; any of these triggers
        // another request.
        if(_reminderTypes.value.isNullOrEmpty()) {
            fetchReminderTypes()
        }
    }

    private fun fetchReminderTypes() = rest.getReminderTypes()
        .subscribe(
            { response ->
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // A 200 response whose reminders are null or empty is still reported as an
                    // error, carrying code 200.
                    response.body()?.reminders.apply {
                        if (this.isNullOrEmpty()) {
                            showError(
                                ErrorModel(
                                    rote = "getReminderTypes",
                                    code = response.code(),
                                    message = "Reminder types list empty."
                                )
                            )
                        } else {
                            // postValue can be called from any thread and delivers the list on the
                            // main thread.
                            _reminderTypes.postValue(this)
                        }
                    }
                } else {
                    // Unlike the exception path, this includes the error body text and the HTTP
                    // code.
                    ErrorModel(
                        rote = "getReminderTypes",
                        code = response.code(),
                        body = response.errorBody()?.string(),
                        message = typesError
                    ).run(::showError)
                }
            },
            {
                ErrorModel(
                    exception = it,
                    rote = "getReminderTypes",
                    message = typesError
                )
                    .run(::showError)
            }
        )

    private fun showError(errorModel: ErrorModel) {
        // takeIf yields a state only when it is DESTROYED, and the elvis runs the callback only
        // when that result is null. For example, RESUMED gives null, so the callback runs;
        // DESTROYED gives non-null, so the error is dropped.
        owner?.lifecycle?.currentState.takeIf { it == Lifecycle.State.DESTROYED }
            ?: onErrorAction?.invoke(errorModel)
    }
}
