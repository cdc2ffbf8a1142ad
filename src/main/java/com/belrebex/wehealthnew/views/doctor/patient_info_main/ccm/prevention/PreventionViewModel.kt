/*
 * Loads vaccine and patient prevention data through Rest, and creates, changes or deletes
 * prevention records and their dates. Two LiveData lists carry fetched data to observers
 * registered through observeVaccines and observeUserVaccines, while the other operations answer
 * through success callbacks. Any failure, whether a non-200 response or a stream error, is wrapped
 * in an ErrorModel and passed to the one error callback stored by whichever observe method ran
 * last.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.prevention

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.prevention.UserVaccine
import com.belrebex.wehealthnew.repository.models.prevention.Vaccine
import com.belrebex.wehealthnew.utils.errors.ErrorModel

import io.reactivex.Observable

class PreventionViewModel(private val rest: Rest) : ViewModel() {

    private val vaccineError = "Error on getting vaccines."
    private val preventionAddError = "Error on add prevention."
    private val preventionError = "Error on getting preventions list."

    private val _vaccine: MutableLiveData<List<Vaccine>> by lazy { MutableLiveData<List<Vaccine>>() }
    private val userVaccine: MutableLiveData<List<UserVaccine>> by lazy { MutableLiveData<List<UserVaccine>>() }
    /**
     * Shared by both observe methods, so a later call replaces the owner and error callback set by
     * an earlier one.
     */
    private var owner: LifecycleOwner? = null
    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    /**
     * Returns null until a fetch has posted a list, and also after a 200 response whose body has
     * no vaccines.
     */
    fun getVaccine(): List<Vaccine>? = _vaccine.value

    fun observeVaccines(owner: LifecycleOwner, success: (List<Vaccine>) -> Unit,
                        onErrorAction: ((ErrorModel) -> Unit)) {
        this.owner = owner
        this.onErrorAction = onErrorAction
        // The observer is registered before the fetch starts, so the posted list reaches success
        // once the owner is active.
        _vaccine.observe(owner, Observer(success))
        getVaccines()
    }

    fun observeUserVaccines(owner: LifecycleOwner, success: (List<UserVaccine>) -> Unit,
                            onErrorAction: ((ErrorModel) -> Unit)) {
        this.owner = owner
        this.onErrorAction = onErrorAction
        // Unlike observeVaccines, this fetches nothing; getPreventions must be called to fill the
        // list.
        userVaccine.observe(owner, Observer(success))
    }

    private fun getVaccines() {
        rest.getVaccines()
            .subscribe({
                // Only exactly 200 counts as success; any other code goes to showError with the
                // error body text as its message.
                if (it.code() == 200) {
                    _vaccine.postValue(it.body()?.vaccines)
                } else {
                    showError(ErrorModel(null, "getVaccines", it.code(), it.errorBody()?.string(),
                            vaccineError))
                }
            }, {
                showError(ErrorModel(it, "getVaccines", null, null, vaccineError))
            })
    }

    /**
     * Success only signals a 200 answer; the user vaccine list is not refreshed here.
     */
    fun addPrevention(vaccineId: Long, userId: Long, dates: List<String>, success: () -> Unit) {
        rest.addPrevention(vaccineId, userId, dates)
            .subscribe({
                if (it.code() == 200) {
                    success.invoke()
                } else {
                    showError(ErrorModel(null, "addPrevention", it.code(), it.errorBody()?.string(),
                            preventionAddError))
                }
            }, {
                showError(ErrorModel(it, "addPrevention", null, null, preventionAddError))
            })
    }

    fun getPreventions(patientId: Long) {
        rest.getPreventions(patientId)
            .subscribe({
                if (it.code() == 200) {
                    // May post null when the body or its vaccines list is missing, and observers
                    // then receive null.
                    userVaccine.postValue(it.body()?.vaccines)
                } else {
                    showError(ErrorModel(null, "getPreventions", it.code(), it.errorBody()?.string(),
                            preventionError))
                }
            }, {
                showError(ErrorModel(it, "getPreventions", null, null, preventionError))
            })
    }

    fun deleteDates(dates: List<Long>, onSuccess: () -> Unit) {
        // Sends one deletion request per id and merges them into one stream. The completion
        // lambda, and so onSuccess, runs only after every request completes without error. With an
        // empty list the merge completes at once, so onSuccess is called without any request being
        // sent.
        Observable.merge(
                dates.map {
                    rest.deletePreventionDate(preventionDateId = it)
                }
        )
            .subscribe({ response ->
                if (response.code() != 200) {
                    val model = ErrorModel(null,
                            "deletePreventionDate",
                            response.code(),
                            response.errorBody()?.string(),
                            "Error on delete date.")
                    // Throwing inside onNext makes RxJava dispose the merged subscription and pass
                    // this exception to the error lambda below. showError then reports it with a
                    // null code, and onSuccess is not called.
                    throw Exception("Error delete date.")
                }
            }, {
                showError(ErrorModel(it,
                        "deletePreventionDate",
                        null,
                        null,
                        "Error delete date."))
            }, {
                onSuccess.invoke()
            })
    }

    /**
     * Each pair holds the new date text first and the date id second; for example, a pair (d, 7)
     * sends d as the date for the date with id 7.
     */
    fun updateDates(dates: List<Pair<String, Long>>, onSuccess: () -> Unit) {
        Observable.merge(
                dates.map {
                    rest.updatePreventionDate(dateId = it.second, date = it.first)
                }
        )
            .subscribe({ response ->
                if (response.code() != 200) {
                    val model = ErrorModel(null,
                            "updatePreventionDate",
                            response.code(),
                            response.errorBody()?.string(),
                            "Error on update date.")
                    throw Exception("Error update date.")
                }
            }, {
                showError(ErrorModel(it,
                        "updatePreventionDate",
                        null,
                        null,
                        "Error update date."
                ))
            }, {
                onSuccess.invoke()
            })
    }

    /**
     * Same flow as updateDates, but the second value of each pair is the id of the prevention the
     * new date is added to.
     */
    fun addDates(dates: List<Pair<String, Long>>, onSuccess: () -> Unit) {
        Observable.merge(
                dates.map {
                    rest.addPreventionDate(preventionId = it.second, date = it.first)
                }
        )
            .subscribe({ response ->
                if (response.code() != 200) {
                    ErrorModel(null,
                            "addPreventionDate",
                            response.code(),
                            response.errorBody()?.string(),
                            "Error on add date.")
                    throw Exception("Error on add date.")
                }
            }, {
                showError(ErrorModel(it,
                        "addPreventionDate",
                        null,
                        null,
                        "Error on add date."))
            }, {
                onSuccess.invoke()
            })
    }

    /**
     * Same status rule as addPrevention: onSuccess runs only on code 200, and every other outcome
     * goes to showError.
     */
    fun deletePrevention(preventionId: Long, onSuccess: () -> Unit) {
        rest.deletePrevention(preventionId)
            .subscribe({
                if (it.code() == 200) {
                    onSuccess.invoke()
                } else {
                    showError(ErrorModel(null, "deletePrevention", it.code(),
                            it.errorBody()?.string(), "Error on delete prevention."))
                }
            }, {
                showError(ErrorModel(it, "deletePrevention", null,
                        null, "Error on delete prevention."))
            })
    }

    private fun showError(model: ErrorModel) {
        // With no owner set, the state is null, which is not DESTROYED, so the callback still
        // runs. Only a destroyed owner stops errors from reaching it.
        if (owner?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            onErrorAction?.invoke(model)
        }
    }
}
