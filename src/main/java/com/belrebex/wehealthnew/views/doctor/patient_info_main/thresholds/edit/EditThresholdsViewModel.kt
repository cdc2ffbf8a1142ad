/*
 * Holds the edit state for one patient threshold and saves it through Rest. The caller assigns
 * threshold and patientId, registers callbacks with observeSave, and then calls save. save
 * customizes the threshold when it has no userId and updates it otherwise. Both paths send the
 * edited min and max, falling back to the threshold's own values. A 200 response counts as saved,
 * and any other code or error is reported as an ErrorModel. No callback fires once the owner is
 * destroyed.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.thresholds.edit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.PatientThreshold
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class EditThresholdsViewModel(
    private val rest: Rest
) : ViewModel() {

    private val updateError = "Fail on updating thresholds."
    private val customizeError = "Fail on customizing thresholds."

    private var owner: LifecycleOwner? = null
    private var minValue: Int? = null
    private var maxValue: Int? = null
    lateinit var threshold: PatientThreshold
    var patientId: Long? = null
    /**
     * The getter returns the edited value first, then threshold.min, then 0. For example, with
     * minValue null and threshold.min 60 it returns 60. The setter stores only minValue and leaves
     * threshold unchanged.
     */
    var min: Int
        get() {
            minValue?.let { return it }
            threshold.min?.let { return it }
            return 0
        }
        set(value) {
            minValue = value
        }
    var max: Int
        get() {
            maxValue?.let { return it }
            threshold.max?.let { return it }
            return 0
        }
        set(value) {
            maxValue = value
        }
    private var onSaved: (() -> Unit)? = null
    private var onError: ((model: ErrorModel) -> Unit)? = null

    /**
     * threshold is lateinit, so calling save before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    fun save() {
        if (threshold.userId == null) {
            customize()
        } else {
            update()
        }
    }

    /**
     * Each call replaces the stored owner and callbacks. If this is never called, results are
     * dropped.
     */
    fun observeSave(owner: LifecycleOwner, save: () -> Unit, error: (model: ErrorModel) -> Unit) {
        this.owner = owner
        onSaved = save
        onError = error
    }

    private fun customize() {
        // Unlike the min getter, this falls through to null rather than 0, so a min that was never
        // set is sent as null.
        val min = minValue ?: threshold.min
        // For the label "oxygen", max is sent as null whatever was edited.
        val max = if(threshold.label == "oxygen") null else maxValue ?: threshold.max
        val single = rest.customizeThreshold(
            min = min,
            max = max,
            userId = patientId,
            name = threshold.name,
            label = threshold.label
        )
        single.subscribe({
            // Only exactly 200 counts as success, so another 2xx code is reported as an error.
            if(it.code() == 200) {
                showSave()
            } else {
                showError(model = ErrorModel(rote = "customizeThreshold", code = it.code(), body = it.errorBody()?.string(), message = customizeError))
            }
        }, {
            showError(model = ErrorModel(rote = "customizeThreshold", exception = it, message = customizeError))
        })
    }

    private fun update() {
        // If threshold.id is null, update sends nothing and neither callback fires.
        threshold.id?.let {
            val min = minValue ?: threshold.min
            val max = if(threshold.label == "oxygen") null else maxValue ?: threshold.max
            val single = rest.updateThreshold(
                thresholdId = it,
                min = min,
                max = max,
                userId = patientId,
                name = threshold.name,
                label = threshold.label
            )
            single.subscribe({
                if(it.code() == 200) {
                    showSave()
                } else {
                    showError(model = ErrorModel(rote = "updateThreshold", code = it.code(), body = it.errorBody()?.string(), message = updateError))
                }
            }, {
                showError(model = ErrorModel(rote = "updateThreshold", exception = it, message = updateError))
            })
        }
    }

    private fun showError(model: ErrorModel) {
        // If observeSave was never called, owner is null and this check passes, but onError is
        // also null, so nothing happens.
        if(owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            //not show errors if view is destroyed
            return
        }
        onError?.invoke(model)
    }

    private fun showSave() {
        if(owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            //not notify if view is destroyed
            return
        }
        onSaved?.invoke()
    }
}
