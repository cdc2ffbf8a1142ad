/*
 * Runs the licence screen's server calls through Rest: loading the list, adding a licence, editing
 * NPI/DEA and deleting a licence. Call observeLicences first, because it stores the owner and
 * error callback that showError depends on, and it starts the first load. getData posts a
 * successful response into the licences LiveData. addLicense and editEPIDEA report results to
 * callbacks passed by the caller, while getData and deleteLicense report failures through the
 * stored callback. Any status other than 200 and any thrown error become an ErrorModel that names
 * the call, the status and the error body.
 */
package com.belrebex.wehealthnew.views.doctor.settings.licences

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.LicenseItem
import com.belrebex.wehealthnew.repository.models.LicenseResponse
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class LicencesViewModel(private val rest: Rest) : ViewModel() {
    /**
     * Stays null until observeLicences runs, so errors that come before then are dropped quietly.
     */
    private var onErrorAction: ((ErrorModel) -> Unit)? = null
    /**
     * Used only by showError to drop errors once this owner is destroyed; it is replaced on each
     * observeLicences call.
     */
    private var owner: LifecycleOwner? = null
    private val licensesError = "Can't load license list."
    private val addError = "Fail on adding license."
    private val updateError = "Fail on updating EPI & DIE."
    private val deleteError = "Fail on deleting license."

    private val licences: MutableLiveData<LicenseResponse> by lazy {
        MutableLiveData<LicenseResponse>()
    }

    fun observeLicences(
        owner: LifecycleOwner,
        observer: Observer<LicenseResponse>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        // Each call adds one more observer to the same LiveData.
        licences.observe(owner, observer)
        this.onErrorAction = onErrorAction
        // The load starts only after onErrorAction is set, so a failure on the first load still
        // reaches the screen.
        getData()
    }

    fun getData() {
        rest.getLicenses().subscribe({
            // Only an exact 200 counts as success; for example, a 201 or 204 reply takes the error
            // branch.
            if (it.code() == 200) {
                // postValue is used because the callback may run on a thread other than the main
                // thread.
                licences.postValue(it.body())
            } else {
                showError(
                    ErrorModel(
                        null,
                        "getLicenses",
                        it.code(),
                        it.errorBody()?.string(),
                        licensesError
                    )
                )
            }
        }, { throwable ->
            showError(ErrorModel(throwable, "getLicenses", null, null, licensesError))
        })
    }

    fun addLicense(
        item: LicenseItem,
        owner: LifecycleOwner,
        onSave: () -> Unit,
        onError: (ErrorModel) -> Unit
    ) {
        // The same endpoint serves both add and edit: here NPI and DEA are null and the list holds
        // the single new item.
        rest.setLicenses(null, null, listOf(item)).subscribe({
            // Checks the owner passed to this method, not the stored one, so callbacks are skipped
            // once the caller is destroyed.
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return@subscribe
            }
            if (it.code() == 200) {
                onSave()
            } else {
                onError(
                    ErrorModel(
                        null,
                        "setLicenses",
                        it.code(),
                        it.errorBody()?.string(),
                        addError
                    )
                )
            }
        }, { throwable ->
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return@subscribe
            }
            onError(ErrorModel(throwable, "setLicenses", null, null, addError))
        })
    }

    fun editEPIDEA(
        npi: String?, dea: String?,
        owner: LifecycleOwner,
        onSave: () -> Unit,
        onError: (ErrorModel) -> Unit
    ) {
        // Here the list is empty and only the NPI and DEA values are sent.
        rest.setLicenses(npi, dea, emptyList()).subscribe({
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return@subscribe
            }
            if (it.code() == 200) {
                onSave()
            } else {
                onError(
                    ErrorModel(
                        null,
                        "setLicenses",
                        it.code(),
                        it.errorBody()?.string(),
                        updateError
                    )
                )
            }
        }, { throwable ->
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return@subscribe
            }
            onError(ErrorModel(throwable, "setLicenses", null, null, updateError))
        })
    }

    fun deleteLicense(
        id: Int,
        owner: LifecycleOwner,
        onSave: () -> Unit
    ) {
        rest.deleteLicense(id).subscribe({
            // On success, deleteLicense checks the owner passed to it; on failure it relies on
            // showError, which checks the owner stored by observeLicences.
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return@subscribe
            }
            if (it.code() == 200) {
                onSave()
            } else {
                showError(
                    ErrorModel(
                        null,
                        "deleteLicense",
                        it.code(),
                        it.errorBody()?.string(),
                        deleteError
                    )
                )
            }
        }, { throwable ->
            showError(ErrorModel(throwable, "deleteLicense", null, null, deleteError))
        })
    }

    private fun showError(errorModel: ErrorModel) {
        // When no owner has been stored, the lifecycle check is skipped and the callback runs if
        // one is set.
        if (owner != null && owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        onErrorAction?.invoke(errorModel)
    }
}
