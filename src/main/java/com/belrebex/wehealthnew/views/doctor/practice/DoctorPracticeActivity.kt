/*
 * Opens the practice screen by asking the server which practice the signed-in user belongs to,
 * then navigating the hosted nav graph to the matching fragment. Patients go through getMyGroup
 * and land either on the join screen or on a read-only practice view. Every other role goes
 * through getWorkType, whose create, join and edit flags decide whether the practice screen opens
 * in edit mode. Each request shows a loading dialog until it completes and is held in a
 * CompositeDisposable that onDestroy clears.
 */
package com.belrebex.wehealthnew.views.doctor.practice

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ActivityDoctorPracticeBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.GroupDetailsResponse
import com.belrebex.wehealthnew.repository.models.WorkTypeResponse
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.inflater
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

/**
 * Intent extra key whose Boolean value is passed on to the join fragment as isSkip.
 */
const val IS_SKIP =
    "com.belrebex.wehealthnew.views.doctor.practice.DoctorPracticeActivity.isSkip"

class DoctorPracticeActivity : BaseActivity() {

    private val rest: Rest by inject()
    /**
     * Injected function that takes a role; it is the recovery action for every getWorkType error.
     */
    private val login: (role: String) -> Unit by inject()
    private val disposables = CompositeDisposable()
    private lateinit var binding: ActivityDoctorPracticeBinding
    private val preferences by inject<PreferencesUtils>()

    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_doctor_practice) as NavHostFragment)
            .navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDoctorPracticeBinding.inflate(inflater, null, false)
        setContentView(binding.root)

        // Only a fresh start fetches the group; after recreation the nav host restores its own
        // back stack, so the request and navigation are not repeated.
        if (savedInstanceState == null) {
            if (preferences.getUser()?.role == "patient") {
                getPatientGroup()
            } else {
                getDoctorGroup()
            }
        }
    }

    /**
     * Fetches the user's work type and opens the practice fragment with the first code. create
     * takes priority over join, and under join the edit flag decides isEdit. If neither create nor
     * join is set, no navigation happens. Any failure shows an error whose callback runs login
     * with the stored role, or with an empty string when there is no user.
     */
    private fun getDoctorGroup() {
        val dialog = DialogUtils.getLoadingDialog(this)
        dialog.show()
        rest.getWorkType()
            .doOnEvent { _, _ -> dialog.dismiss() }
            .subscribe({
                // Only status 200 counts as success; a 200 with an empty body is reported as empty
                // practice data.
                if (it.code() == 200) {
                    val response = it.body() as WorkTypeResponse?
                    if (response == null) {
                        showError(
                            ErrorModel(
                                rote = "getWorkType",
                                code = it.code(),
                                message = "Practice data empty."
                            )
                        ) {
                            login(preferences.getUser()?.role ?: "")
                        }
                        return@subscribe
                    }

                    when {
                        response.workTypes.create -> {
                            val intent = Bundle()
                            intent.putBoolean("isEdit", true)
                            intent.putString("code", response.workTypes.codes.first())
                            navigate(R.id.practiceFragment, intent)
                        }

                        response.workTypes.join -> {
                            if (response.workTypes.edit) {
                                val intent = Bundle()
                                intent.putBoolean("isEdit", true)
                                intent.putString("code", response.workTypes.codes.first())
                                navigate(R.id.practiceFragment, intent)
                            } else {
                                val intent = Bundle()
                                intent.putBoolean("isEdit", false)
                                intent.putString("code", response.workTypes.codes.first())
                                navigate(R.id.practiceFragment, intent)
                            }
                        }
                    }
                } else {
                    showError(
                        ErrorModel(
                            rote = "getWorkType",
                            code = it.code(),
                            message = "Can't load practice data."
                        )
                    ) {
                        login(preferences.getUser()?.role ?: "")
                    }
                }
            }, {
                showError(
                    ErrorModel(
                        rote = "getWorkType",
                        message = "Can't load practice data."
                    )
                ) {
                    login(preferences.getUser()?.role ?: "")
                }
            }).also {
                disposables.add(it)
            }
    }

    /**
     * Patients without a group code, including a null body, go to the join screen, and a patient
     * with a code sees the practice read-only. Here errors close the activity instead of logging
     * in again.
     */
    private fun getPatientGroup() {
        val dialog = DialogUtils.getLoadingDialog(this)
        dialog.show()
        rest.getMyGroup()
            .doOnEvent { _, _ -> dialog.dismiss() }
            .subscribe({
                if (it.code() == 200) {
                    val response = it.body() as GroupDetailsResponse?
                    if (response?.group?.code == null) {
                        val intent = Bundle()
                        // Forwards the isSkip flag the activity was started with, defaulting to
                        // false.
                        intent.putBoolean("isSkip", getIntent().getBooleanExtra(IS_SKIP, false))
                        navigate(R.id.doctorJoinPracticeFragment, intent)
                        return@subscribe
                    }
                    val intent = Bundle()
                    intent.putBoolean("isEdit", false)
                    intent.putString("code", response.group?.code)
                    navigate(R.id.practiceFragment, intent)
                } else {
                    showError(
                        ErrorModel(
                            rote = "getMyGroup",
                            code = it.code(),
                            body = it.errorBody()?.string(),
                            message = "Can't load practice data."
                        )
                    ) {
                        finish()
                    }
                }
            }, {
                showError(
                    ErrorModel(
                        exception = it,
                        rote = "getMyGroup",
                        message = "Can't load practice data."
                    )
                ) {
                    finish()
                }
            }).also {
                disposables.add(it)
            }
    }

    private fun navigate(id: Int, intent: Bundle) {
        // Single-top launching keeps a repeated navigation to the destination already on top from
        // stacking a second copy.
        val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
        navController.navigate(id, intent, navOptions)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes pending requests so their callbacks do not run against a destroyed activity.
        disposables.clear()
    }
}
