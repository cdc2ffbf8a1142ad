/*
 * Loads a patient's general information, two session flags and the health team members through
 * Rest, and exposes each through LiveData. Setting patientId starts the info and flag requests,
 * while members load only when observeHeathTeamMember is called. The observe methods store the
 * lifecycle owner, which showError and the member observer later use. So observeInfo or
 * observeTCMAndComplex must run before observeHeathTeamMember. Failures go to the callback passed
 * to observeInfo.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.PatientGeneralInfo
import com.belrebex.wehealthnew.repository.models.PatientGeneralInfoResponse
import com.belrebex.wehealthnew.repository.models.health_team.HealthTeamMember
import com.belrebex.wehealthnew.repository.models.health_team.HealthTeamResponse
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.TimerManager

class PatientGeneralInfoViewModel(
    private val rest: Rest,
    private val preferences: PreferencesUtils
) : ViewModel() {

    private var onErrorAction: ((ErrorModel) -> Unit)? = null
    private val memberError = "Can't get health team member."
    private val patientInfoError = "Can't load patient information."
    var patientId: Long? = null
        set(value) {
            field = value
            getPatientInfo()
            getTCMAndComplex()
        }
    private val patientInfoData: MutableLiveData<PatientGeneralInfo> by lazy {
        MutableLiveData<PatientGeneralInfo>()
    }

    val userId get() = preferences.user?.id

    private val tcmAndComplexData: MutableLiveData<Pair<Boolean, Boolean>> by lazy {
        MutableLiveData<Pair<Boolean, Boolean>>()
    }

    private val members by lazy { MutableLiveData<List<HealthTeamMember>>() }

    /**
     * Holds the ids from the last posted member list, or an empty array before any list has been
     * posted.
     */
    fun getHealthTeamMembers() =
        members.value?.map { it.id }?.toLongArray() ?: longArrayOf()

    private var owner: LifecycleOwner? = null

    fun observeInfo(
        owner: LifecycleOwner,
        observer: Observer<PatientGeneralInfo>,
        onError: ((ErrorModel) -> Unit)
    ) {
        this.patientInfoData.observe(owner, observer)
        this.onErrorAction = onError
        this.owner = owner
    }

    fun observeHeathTeamMember(member: ((HealthTeamMember?) -> Unit)) {
        // Throws if no owner has been stored yet. Only the first member is passed on, so an empty
        // team list gives null.
        this.members.observe(owner!!, Observer { members -> member(members.firstOrNull()) })
        loadMembers()
    }


    fun observeTCMAndComplex(owner: LifecycleOwner, observer: Observer<Pair<Boolean, Boolean>>) {
        this.tcmAndComplexData.observe(owner, observer)
        this.owner = owner
    }

    fun getTCMAndComplex() {
        // Only the fourth callback's last two values are used, and a null flag becomes false. For
        // example, (true, null) posts Pair(true, false).
        TimerManager.checkSession(
            rest,
            patientId ?: 0L,
            { _, _, _, _, _ -> },
            { _, _ -> },
            { _, _, tcmInitialized, complexMet -> tcmAndComplexData.postValue(Pair(tcmInitialized ?: false, complexMet ?: false)) },
            ::showError
        )
    }

    fun getPatientInfo() {
        // The early return is what makes patientId!! below non-null.
        patientId ?: return
        val infoDisposable = rest.getUserGeneralInfo(patientId!!)
            .subscribe({
                when (it.code()) {
                    200 -> {
                        // A 200 with no body or no user is reported as an error rather than posted
                        // as data.
                        val patient = (it.body() as PatientGeneralInfoResponse?)?.user
                        if (patient != null) {
                            println(patient)
                            // postValue lets the subscribe callback run on a non-main thread.
                            patientInfoData.postValue(patient)
                        } else {
                            showError(
                                ErrorModel(null, "getPatientGeneralInfo", it.code(),
                                    null, "Patient information empty")
                            )
                        }
                    }
                    else -> {
                        // Any non-200 code passes the raw error body text along with the generic
                        // message.
                        val errorBody = it.errorBody()?.string()
                        showError(
                            ErrorModel(null, "getPatientGeneralInfo",
                                it.code(), errorBody, patientInfoError)
                        )
                    }
                }

            }, {
                // Transport failures carry the throwable but no HTTP code.
                showError(ErrorModel(it, "getPatientGeneralInfo", null, null, patientInfoError))
            })
    }

    fun loadMembers() {
        val disposable = rest.getHealthTeamMembers(patientId ?: 0L, null)
            .subscribe({
                when (it.code()) {
                    // A 200 with an empty body or no team list posts an empty list.
                    200 -> members.postValue((it.body() as HealthTeamResponse?)?.healthTeam.orEmpty())
                    else -> {
                        val errorBody = it.errorBody()?.string()
                        showError(ErrorModel(null, "getHealthTeamMembers",
                            it.code(), errorBody, memberError))
                    }
                }
            }, {
                showError(ErrorModel(it, "getHealthTeamMembers", null, null, memberError))
            })
    }

    private fun showError(model: ErrorModel) {
        // Errors are dropped once the stored owner is DESTROYED. With no stored owner they still
        // go through, and with no onErrorAction set they are lost.
        val owner = this.owner
        if (owner != null) {
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
        }
        onErrorAction?.invoke(model)
    }
}
