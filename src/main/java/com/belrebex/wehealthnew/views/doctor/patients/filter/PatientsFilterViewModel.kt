/*
 * Backs a patient filter screen: it runs three searches through Rest (insurance companies,
 * diagnoses and organizations), posts each successful result into its own LiveData, and keeps the
 * user's picks in three selection lists. observeSearchInsurances must be called first, because it
 * stores the lifecycle owner that the other two observe methods rely on and the error callback
 * that showError uses. A pick can only be added or removed while its id appears in the latest
 * result for that search.
 */
package com.belrebex.wehealthnew.views.doctor.patients.filter

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.InsuranceSearchItem
import com.belrebex.wehealthnew.repository.models.SearchInsuranceResponse
import com.belrebex.wehealthnew.repository.models.organizations.Practice
import com.belrebex.wehealthnew.repository.models.organizations.SearchOrganizationsResponse
import com.belrebex.wehealthnew.utils.errors.ErrorModel

@SuppressLint("CheckResult")
class PatientsFilterViewModel(private val rest: Rest) : ViewModel() {

    /**
     * Set only by observeSearchInsurances; observeSearchDiagnoses and observeSearchOrganization
     * throw on owner!! if it is still null.
     */
    private var owner: LifecycleOwner? = null

    private val searchInsurancesData by lazy { MutableLiveData<List<InsuranceSearchItem>>() }
    /**
     * Each inner list is one diagnosis row; setDiagnosisSelected matches on its first element and
     * stores its first and last elements as a pair.
     */
    private val diagnosesListData by lazy { MutableLiveData<List<List<String>>>() }
    private val organizationListData by lazy { MutableLiveData<List<Practice>>() }

    private val insuranceCompaniesError = "Can't load insurance companies list."
    private val diagnosesError = "Can't load diagnoses list."
    private val organizationError = "Can't load organization list."

    /**
     * The setter empties the existing list in place and then copies the new items in, so any
     * reference to this list stays valid.
     */
    var selectedInsurance: MutableList<InsuranceSearchItem> = mutableListOf()
        set(value) {
            field.removeIf { true }
            field.addAll(value)
        }
    var selectedOrganization: MutableList<Practice> = mutableListOf()
        set(value) {
            field.removeIf { true }
            field.addAll(value)
        }
    var selectedDiagnosis: MutableList<Pair<String, String>> = mutableListOf()
        set(value) {
            field.removeIf { true }
            field.addAll(value)
        }

    /**
     * Stays null until observeSearchInsurances runs, so errors raised before then are dropped.
     */
    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    fun observeSearchInsurances(
        owner: LifecycleOwner,
        observer: Observer<List<InsuranceSearchItem>>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        searchInsurancesData.observe(owner, observer)
        this.onErrorAction = onErrorAction
    }

    fun observeSearchDiagnoses(observer: Observer<List<List<String>>>) {
        diagnosesListData.observe(owner!!, observer)
    }

    fun observeSearchOrganization(observer: Observer<List<Practice>>) {
        organizationListData.observe(owner!!, observer)
    }

    /**
     * The id is parsed with toInt, so a non-numeric id throws. Nothing prevents duplicates:
     * selecting id "7" twice adds two entries, and deselecting then removes both, because removeIf
     * matches every entry.
     */
    fun setInsuranceSelected(id: String, selected: Boolean) {
        if (selected) {
            searchInsurancesData.value?.find { it.id == id.toInt() } ?: return
            selectedInsurance.add(searchInsurancesData.value!!.find { it.id == id.toInt() } ?: return)
        } else {
            // Deselection also needs the id in the current results, so an item picked from an
            // earlier search that is absent from the newest results cannot be removed here.
            searchInsurancesData.value?.find { it.id == id.toInt() } ?: return
            selectedInsurance.removeIf { it.id == id.toInt() }
        }
    }

    fun setOrganizationSelected(id: String, selected: Boolean) {
        if (selected) {
            organizationListData.value?.find { it.id == id.toInt() } ?: return
            selectedOrganization.add(organizationListData.value!!.find { it.id == id.toInt() } ?: return)
        } else {
            organizationListData.value?.find { it.id == id.toInt() } ?: return
            selectedOrganization.removeIf { it.id == id.toInt() }
        }
    }

    fun setDiagnosisSelected(id: String, selected: Boolean) {
        println("id = $id, selected = $selected")
        if (selected) {
            diagnosesListData.value?.find { it.first() == id } ?: return
            // A row of ["A01", "Fever"] becomes Pair("A01", "Fever"); a one-element row stores the
            // same string twice.
            selectedDiagnosis.add(
                Pair(
                    diagnosesListData.value!!.find { it.first() == id }?.first() ?: return,
                    diagnosesListData.value!!.find { it.first() == id }?.last() ?: return
                )
            )
        } else {
            diagnosesListData.value?.find { it.first() == id } ?: return
            selectedDiagnosis.removeIf { it.first == id }
        }
    }

    /**
     * Only HTTP 200 counts as success, and a null body becomes an empty list. Any other code
     * reports the status and error body, and a thrown error reports the throwable. postValue lets
     * the result be delivered from a background thread.
     */
    fun searchInsurances(query: String) {
        rest.getInsuranceCompany(query).subscribe({
            if (it.code() == 200) {
                searchInsurancesData.postValue((it.body() as SearchInsuranceResponse?)?.array ?: emptyList())
            } else {
                showError(ErrorModel(null, "getInsuranceCompany", it.code(), it.errorBody()?.string(), insuranceCompaniesError))
            }
        }, {
            showError(ErrorModel(it, "getInsuranceCompany", null, null, insuranceCompaniesError))
        })
    }

    fun searchDiagnoses(query: String) {
        rest.getAssignedDiagnoses(query).subscribe({
            if (it.code() == 200) {
                // The body is posted as-is, so observers can receive null.
                diagnosesListData.postValue(it.body())
            } else {
                showError(ErrorModel(null, "getAssignedDiagnoses", it.code(), it.errorBody()?.string(), diagnosesError))
            }
        }, {
            showError(ErrorModel(it, "getAssignedDiagnoses", null, null, diagnosesError))
        })
    }

    fun searchOrganizations(query: String) {
        rest.getFilterOrganization(query).subscribe({
            if (it.code() == 200) {
                // Unlike searchInsurances, a null body posts null rather than an empty list.
                organizationListData.postValue((it.body() as SearchOrganizationsResponse?)?.practices)
            } else {
                showError(ErrorModel(null, "getFilterOrganization", it.code(), it.errorBody()?.string(), organizationError))
            }
        }, {
            showError(ErrorModel(it, "getFilterOrganization", null, null, organizationError))
        })
    }

    private fun showError(error: ErrorModel) {
        // Errors are dropped once the stored owner is destroyed. With no owner the callback is
        // also still null, so nothing is reported.
        if (owner != null && owner!!.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        onErrorAction?.invoke(error)
    }
}
