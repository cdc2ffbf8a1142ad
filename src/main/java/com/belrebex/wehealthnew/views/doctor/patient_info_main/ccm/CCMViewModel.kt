/*
 * Holds a patient's diagnoses, the notes of one diagnosis and diagnosis search results as
 * LiveData, and sends note create, note update and diagnosis-assign requests through rest. A
 * screen calls one of the observe methods to attach an observer. Each observe call also replaces
 * the shared owner and onErrorAction, so errors from any request go to the callback passed by the
 * most recent observe call. Request results come back through subscribe callbacks. Only a 200
 * response posts a value; other codes and thrown errors become an ErrorModel passed to showError.
 * getPatientDiagnoses reads the patientId property, so it should be set before the first
 * observePatientDiagnoses call.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.Diagnose
import com.belrebex.wehealthnew.repository.models.DiagnoseNote
import com.belrebex.wehealthnew.repository.models.diagnose.DiagnoseItem
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel

import java.util.Date

class CCMViewModel(
    private val rest: Rest,
    private val preferences: PreferencesUtils
) : ViewModel() {
    /**
     * These messages go into ErrorModel.message; each request uses one message for both non-200
     * responses and thrown errors, except for the empty-body cases below.
     */
    private val patientDiagnosesError = "Can't load patient diagnoses list."
    private val notesError = "Can't load diagnose notes list."
    private val initError = "Can't load initialize note."
    private val updateError = "Fail on updating note."
    private val createError = "Fail on creating note."
    private val diagnosesError = "Can't load diagnoses list."
    private val assignError = "Fail on assigning diagnose."

    // Global LiveData -------------------------------------------------------------------------------------------------
    private val patientDiagnoses: MutableLiveData<List<Diagnose>> by lazy { MutableLiveData() }
    /**
     * Holds a single list not keyed by diagnosis, so loading another diagnoseId replaces the
     * previous notes.
     */
    private val notes: MutableLiveData<List<DiagnoseNote>> by lazy { MutableLiveData() }
    /**
     * updateNote and newNote are only ever posted true; they serve as success signals for
     * updateDiagnoseNote and addDiagnoseNote.
     */
    private val updateNote: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    private val newNote: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    /**
     * Search results of getDiagnoses(name); may be posted null when the body is missing or the
     * search throws an IllegalStateException.
     */
    private val diagnoses: MutableLiveData<List<DiagnoseItem>> by lazy { MutableLiveData() }

    // Global variables ------------------------------------------------------------------------------------------------
    var patientId = 0L
    /**
     * Written only by checkInitial. It stays false until that request returns, and becomes true
     * only for a 200 whose body has a non-null id.
     */
    private var _isHasInitial = false
    /**
     * owner is used by showError and addDiagnoseToPatient to skip callbacks once its lifecycle is
     * DESTROYED; while it is null those checks never block.
     */
    private var owner: LifecycleOwner? = null
    private var onErrorAction: ((model: ErrorModel) -> Unit)? = null

    // Getters ---------------------------------------------------------------------------------------------------------
    val isHasInitial: Boolean
        get() = _isHasInitial

    /**
     * Read from preferences on every access, not cached; null when preferences has no user.
     */
    val userId: Long?
        get() = preferences.user?.id

    // Public methods --------------------------------------------------------------------------------------------------
    fun observePatientDiagnoses(owner: LifecycleOwner, observer: Observer<List<Diagnose>>, onErrorAction: (model: ErrorModel) -> Unit) {
        this.owner = owner
        patientDiagnoses.observe(owner, observer)
        this.onErrorAction = onErrorAction
        // Requests only when no list is held yet; a null or empty list triggers a fetch. An
        // earlier empty result is therefore refetched on every new observe call.
        if (patientDiagnoses.value.isNullOrEmpty()) getPatientDiagnoses()
    }

    fun observeNotes(diagnoseId: Long, owner: LifecycleOwner, observer: Observer<List<DiagnoseNote>>, onErrorAction: (model: ErrorModel) -> Unit) {
        this.owner = owner
        notes.observe(owner, observer)
        this.onErrorAction = onErrorAction
        // Unlike patient diagnoses, notes are fetched on every call, and the initial-note check is
        // started just before them.
        checkInitial(diagnoseId)
        getDiagnoseNotes(diagnoseId)
    }

    /**
     * No request is made here; newNote changes only after addDiagnoseNote succeeds.
     */
    fun observeNewNote(owner: LifecycleOwner, observer: Observer<Boolean>, onErrorAction: (model: ErrorModel) -> Unit) {
        this.owner = owner
        newNote.observe(owner, observer)
        this.onErrorAction = onErrorAction
    }

    fun observeUpdateNote(owner: LifecycleOwner, observer: Observer<Boolean>, onErrorAction: (model: ErrorModel) -> Unit) {
        this.owner = owner
        updateNote.observe(owner, observer)
        this.onErrorAction = onErrorAction
    }

    fun observeDiagnoses(owner: LifecycleOwner, observer: Observer<List<DiagnoseItem>>, onErrorAction: (model: ErrorModel) -> Unit) {
        this.owner = owner
        diagnoses.observe(owner, observer)
        this.onErrorAction = onErrorAction
    }

    // Network calls ---------------------------------------------------------------------------------------------------
    fun getPatientDiagnoses() {
        rest
            .getDiagnoses(patientId)
            .subscribe(
                { response ->
                    if (response.code() == 200) {
                        // A 200 with no body, or with a null diagnoses field, is reported as an
                        // error and nothing is posted. An empty list is still posted.
                        response.body()?.diagnoses?.let {
                            patientDiagnoses.postValue(it)
                        } ?: showError(ErrorModel(rote = "getDiagnoses", code = response.code(), message = "Diagnoses list empty."))
                    } else {
                        // The error body is read as a string only on this non-200 path and stored
                        // with the code.
                        showError(ErrorModel(rote = "getDiagnoses", code = response.code(), body = response.errorBody()?.string(), message = patientDiagnosesError))
                    }
                },
                {
                    showError(ErrorModel(exception = it, rote = "getDiagnoses", message = patientDiagnosesError))
                }
            )
    }

    fun getDiagnoseNotes(diagnoseId: Long) {
        rest
            .getDiagnoseNotes(diagnoseId)
            .subscribe(
                { response ->
                    if (response.code() == 200) {
                        // Same rule as patient diagnoses: a missing notes field is reported, while
                        // an empty list is posted.
                        response.body()?.notes?.let {
                            notes.postValue(it)
                        } ?: showError(ErrorModel(rote = "getDiagnoseNotes", code = response.code(), message = "Diagnose notes list empty."))
                    } else {
                        showError(ErrorModel(rote = "getDiagnoseNotes", code = response.code(), body = response.errorBody()?.string(), message = notesError))
                    }
                },
                {
                    showError(ErrorModel(exception = it, rote = "getDiagnoseNotes", message = notesError))
                }
            )
    }

    /**
     * Failures are handled unevenly here: a non-200 response only resets the flag to false without
     * reporting, and only a thrown error reaches showError.
     */
    private fun checkInitial(diagnoseId: Long) {
        rest
            .getDiagnoseInitialNote(diagnoseId)
            .subscribe(
                { response ->
                    if (response.code() == 200) {
                        _isHasInitial = response.body()?.id != null
                    } else {
                        _isHasInitial = false
                    }
                },
                {
                    showError(ErrorModel(exception = it, rote = "getDiagnoseInitialNote", message = initError))
                }
            )
    }

    /**
     * Nullable fields are passed to rest exactly as given. Success only posts true to updateNote
     * and does not reload notes.
     */
    fun updateDiagnoseNote(
        diagnosisId: Long, noteId: Long, prognosis: String?, symptomManagement: String?,
        treatmentGoals: String?, plannedInterventions: String?, careCoordination: String?,
        community: String?, dataOfCompletion: Date?
    ) {
        rest
            .updateDiagnoseNote(diagnosisId, noteId, prognosis, symptomManagement, treatmentGoals, plannedInterventions, careCoordination, community, dataOfCompletion)
            .subscribe(
                { response ->
                    if (response.code() == 200) {
                        updateNote.postValue(true)
                    } else {
                        showError(ErrorModel(rote = "updateDiagnoseNote", code = response.code(), body = response.errorBody()?.string(), message = updateError))
                    }
                },
                {
                    showError(ErrorModel(exception = it, rote = "updateDiagnoseNote", message = updateError))
                }
            )
    }

    /**
     * All text fields and the date are non-null here, unlike updateDiagnoseNote. initial is
     * forwarded unchanged to createDiagnoseNote.
     */
    fun addDiagnoseNote(
        diagnosisId: Long, initial: Boolean, prognosis: String, symptomManagement: String,
        treatmentGoals: String, plannedInterventions: String, careCoordination: String,
        community: String, dataOfCompletion: Date
    ) {
        rest
            .createDiagnoseNote(diagnosisId, initial, prognosis, symptomManagement, treatmentGoals, plannedInterventions, careCoordination, community, dataOfCompletion)
            .subscribe(
                { response ->
                    if (response.code() == 200) {
                        newNote.postValue(true)
                    } else {
                        showError(ErrorModel(rote = "createDiagnoseNote", code = response.code(), body = response.errorBody()?.string(), message = createError))
                    }
                },
                {
                    showError(ErrorModel(exception = it, rote = "createDiagnoseNote", message = createError))
                }
            )
    }

    fun getDiagnoses(name: String) {
        rest.getDiagnoses(name)
            .subscribe(
                { empty ->
                    if (empty.code() == 200) {
                        // The body is flattened into the list that gets posted; with no body, diag
                        // is null and null is posted.
                        val diag = empty.body()?.flatten()
                        diagnoses.postValue(diag)
                    } else {
                        showError(ErrorModel(rote = "getDiagnoses", code = empty.code(), body = empty.errorBody()?.string(), message = diagnosesError))
                    }
                },
                {
                    // An IllegalStateException is not shown as an error; instead it clears the
                    // results by posting null. Any other throwable is reported.
                    if (it is IllegalStateException) diagnoses.postValue(null) else showError(ErrorModel(exception = it, rote = "getDiagnoses", message = diagnosesError))
                }
            )
    }

    fun addDiagnoseToPatient(patientId: Long, diagnose: DiagnoseItem, onSuccess: () -> Unit) {
        // Uses its own patientId parameter rather than the property, and sends the item's id, long
        // description and dXCode.
        rest.assignDiagnose(patientId, diagnose.id, diagnose.longDescription, diagnose.dXCode)
            .subscribe(
                { response ->
                    if (response.code() == 200) {
                        // onSuccess runs unless the owner is destroyed. If no observe method was
                        // ever called, owner is null, the check passes and onSuccess still runs.
                        if (owner?.lifecycle?.currentState != Lifecycle.State.DESTROYED) onSuccess()
                    } else {
                        showError(ErrorModel(rote = "assignDiagnose", code = response.code(), body = response.errorBody()?.string(), message = assignError))
                    }
                },
                {
                    showError(ErrorModel(exception = it, rote = "assignDiagnose", message = assignError))
                }
            )
    }

    // Private methods -------------------------------------------------------------------------------------------------
    private fun showError(model: ErrorModel) {
        // With owner null, or in any state other than DESTROYED, the error is delivered; if no
        // onErrorAction was set, nothing happens.
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
        onErrorAction?.invoke(model)
    }
}
