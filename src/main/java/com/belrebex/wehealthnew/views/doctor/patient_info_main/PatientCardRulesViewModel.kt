/*
 * Fetches one patient's card rules through Rest and hands parts of them to screens. The id-taking
 * getRules starts the request and posts the RuleModel into the shared rules LiveData. Every other
 * getter only registers an observer on that LiveData. So they deliver nothing until a fetch
 * succeeds, and afterwards each fires on every later post while its owner is at least started.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.rules.CCM
import com.belrebex.wehealthnew.repository.models.rules.GeneralInfo
import com.belrebex.wehealthnew.repository.models.rules.PatientInfo
import com.belrebex.wehealthnew.repository.models.rules.RuleModel
import com.belrebex.wehealthnew.repository.models.rules.Vitals
import com.belrebex.wehealthnew.repository.models.rules.enums.CreateRule
import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import com.belrebex.wehealthnew.utils.errors.ErrorModel

class PatientCardRulesViewModel(
    private val rest: Rest
) : ViewModel() {

    /**
     * This is the single piece of state the getters share. It starts with no value, so observers
     * stay silent until the first successful post.
     */
    val rules: MutableLiveData<RuleModel> by lazy { MutableLiveData<RuleModel>() }

    /**
     * The Disposable returned by subscribe is not stored, so this class never cancels a request in
     * flight.
     */
    @SuppressLint("CheckResult")
    fun getRules(id: Long, owner: LifecycleOwner, onErrorAction: (model: ErrorModel) -> (Unit)) {
        rest
            .getRules(id)
            .subscribe(
                { response ->
                    if (response.code() == 200 && response.body()?.ruleModel != null) {
                        // postValue is used because the success callback may run off the main
                        // thread. A 200 with no body goes to the error callback instead.
                        rules.postValue(response.body()?.ruleModel)
                    } else {
                        // This path covers any non-200 code and a 200 whose body or ruleModel is
                        // null. In the second case errorBody is usually null, so the message
                        // passed on is null.
                        onErrorAction.invoke(
                            ErrorModel(
                                null,
                                "getRules",
                                response.code(),
                                response.errorBody()?.string(),
                                "Error on getting rules!"
                            )
                        )
                    }
                },
                { error ->
                    error.printStackTrace()
                    // This return leaves only the error lambda; it skips the callback once the
                    // owner is destroyed. The response lambda above has no such check.
                    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@subscribe
                    onErrorAction.invoke(
                        ErrorModel(
                            error, "getRules", null, null, "Error on getting rules!"
                        )
                    )
                }
            )
    }

    fun getRules(owner: LifecycleOwner, success: (RuleModel) -> Unit) {
        // Each call adds a new observer. Calling it twice with one owner delivers every value
        // twice. An observer added after a post immediately gets the latest RuleModel once its
        // owner becomes active.
        rules.observe(owner, Observer {
            success.invoke(it)
        })
    }

    // GENERAL INFORMATION
    fun getGeneralInfoRules(owner: LifecycleOwner, success: (GeneralInfo) -> Unit) {
        rules.observe(owner, Observer {
            println("getGeneralInfoRules")
            // Only the generalInfo slice is passed on; the full RuleModel stays in rules.
            success.invoke(it.generalInfo)
        })
    }

    // DOCUMENTS & FILES
    fun getDocumentsRule(owner: LifecycleOwner, success: (Edit) -> Unit) {
        rules.observe(owner, Observer {
            success.invoke(it.documents)
        })
    }

    // THRESHOLD & ACTION COMMITTEE
    fun getThresholdsRule(owner: LifecycleOwner, success: (Edit) -> Unit) {
        rules.observe(owner, Observer {
            // The threshold rule sits one level down, inside patientCard.
            success.invoke(it.patientCard.threshold)
        })
    }

    // HEALTH TEAM
    fun getHealthTeamRule(owner: LifecycleOwner, success: (CreateRule) -> Unit) {
        rules.observe(owner, Observer {
            success.invoke(it.healthTeam)
        })
    }

    // PATIENT INFO
    fun getVitalsRules(owner: LifecycleOwner, success: (Vitals) -> Unit) {
        rules.observe(owner, Observer {
            success.invoke(it.vitals)
        })
    }
    /**
     * The remaining getters follow the same pattern, each forwarding one field of the RuleModel to
     * its callback.
     */
    fun getCCMRules(owner: LifecycleOwner, success: (CCM) -> Unit) {
        rules.observe(owner, Observer {
            success.invoke(it.ccm)
        })
    }
    fun getNotesRule(owner: LifecycleOwner, success: (CreateRule) -> Unit) {
        rules.observe(owner, Observer {
            success.invoke(it.notes)
        })
    }
    fun getRemindersRule(owner: LifecycleOwner, success: (CreateRule) -> Unit) {
        rules.observe(owner, Observer {
            success.invoke(it.reminders)
        })
    }
    fun getCallsRule(owner: LifecycleOwner, success: (Edit) -> Unit) {
        rules.observe(owner, Observer {
            success.invoke(it.calls)
        })
    }
    fun getChatsRule(owner: LifecycleOwner, success: (Edit) -> Unit) {
        rules.observe(owner, Observer {
            success.invoke(it.chats)
        })
    }

    fun getProfileInfoRule(owner: LifecycleOwner, success: (PatientInfo) -> Unit) {
        rules.observe(owner, Observer {
            // The last getter forwards the patientInfo field the same way.
            success.invoke(it.patientInfo)
        })
    }
}
