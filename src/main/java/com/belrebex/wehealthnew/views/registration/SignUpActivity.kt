/*
 * Chooses the first screen of the registration navigation graph when the activity starts fresh. A
 * deep link passes its "uid" query parameter as the graph's start argument, but if a non-empty
 * token is already stored in preferences, Navigation.toLaunch is called instead. Without a link, a
 * non-empty ARG_UID extra starts the graph the same way. Otherwise a non-empty
 * ARG_REGISTRATION_STEP extra picks a screen to open on top of the start destination. The lazy
 * navController may only be read after setContentView has inflated the nav host fragment.
 */
package com.belrebex.wehealthnew.views.registration

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils

/**
 * Intent extra for a uid passed directly. It is read only when the intent carries no deep link,
 * and it wins over ARG_REGISTRATION_STEP.
 */
const val ARG_UID =
    "com.belrebex.wehealthnew.views.registration.SignUpActivity.uid"
/**
 * Values accepted under ARG_REGISTRATION_STEP. Any other non-empty value still sets the graph but
 * navigates nowhere further.
 */
const val STEP_PROFILE_INFO = "profile_info"
const val STEP_ADDRESS = "address"
const val STEP_DOCTOR_PROFILE = "doctor_profile"
const val ARG_REGISTRATION_STEP =
    "com.belrebex.wehealthnew.views.registration.SignUpActivity.step"

class SignUpActivity : BaseActivity() {
    private val navController by lazy {
        val host = supportFragmentManager.findFragmentById(R.id.registration_nav_host_fragment) as NavHostFragment
        host.navController
    }
    private val preferences by lazy { PreferencesUtils(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)

        // Runs only on first creation. After recreation the nav host restores its own graph and
        // back stack, and calling setGraph again would replace that restored state.
        if (savedInstanceState == null) {
            val link = intent.data
            if (link != null) {
                val uid = link.getQueryParameter("uid")
                if (preferences.token.isNullOrEmpty()) {
                    startFromLink(uid)
                } else {
                    Navigation.toLaunch(this)
                }
            } else {
                val passedUid = intent.getStringExtra(ARG_UID)
                if (passedUid.isNullOrEmpty()) {
                    val step = intent.getStringExtra(ARG_REGISTRATION_STEP)
                    if (step.isNullOrEmpty()) {
                        startFromLink(null)
                    } else {
                        startFromStep(step)
                    }
                } else {
                    startFromLink(passedUid)
                }
            }
        }
    }

    private fun startFromLink(uid: String?) {
        // A null uid is still put into the bundle, so the start destination receives a null "uid"
        // argument rather than a missing one.
        navController.setGraph(R.navigation.registration,
            Bundle().apply {
                putString("uid", uid)
            }
        )
    }

    private fun startFromStep(step: String) {
        // The graph opens at its start destination and the chosen step is pushed on top, so Back
        // from that step returns to the start screen.
        navController.setGraph(R.navigation.registration)
        when (step) {
            STEP_PROFILE_INFO -> navController.navigate(R.id.profileInfoFragment)
            STEP_ADDRESS -> navController.navigate(R.id.addressFragment)
            STEP_DOCTOR_PROFILE -> navController.navigate(R.id.doctorProfileInfoFragment)
        }
    }
}
