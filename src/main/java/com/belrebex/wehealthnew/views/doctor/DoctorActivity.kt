/*
 * Doctor home screen that, on creation, sends the stored fbToken through Rest and asks for overlay
 * and notification permissions through dialogs. On each resume, while showAgreement is still true,
 * it reads the cached user and opens the first unfinished registration step. The agreement screen
 * is started for a result, and a RESULT_OK stops further checks for this activity instance.
 * Work-type subscriptions are collected in a list and disposed in onDestroy.
 */
package com.belrebex.wehealthnew.views.doctor

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.views.registration.doctor_agreement.DoctorAgreementActivity
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.Disposable

import org.koin.android.ext.android.inject

/**
 * Matched in onActivityResult to recognise the result coming back from the agreement screen.
 */
private const val DOCTOR_AGREEMENT_REQUEST_CODE = 100

class DoctorActivity : BaseActivity() {

    private val preferences: PreferencesUtils by inject()
    private val rest: Rest by inject()

    /**
     * Gets one subscription on every resume that reaches the agreement step, so entries can pile
     * up until onDestroy disposes them.
     */
    private val disposables = mutableListOf<Disposable>()

    /**
     * Cleared only by a RESULT_OK from the agreement screen and not saved in the bundle, so a
     * recreated activity runs the checks again.
     */
    private var showAgreement = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doctor)

        // Both callbacks are empty, so success and failure of the token call are ignored.
        rest.setToken(preferences.fbToken).subscribe({}, {})

        checkManage()
        getNotificationPermissions()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from each registration screen, so the user
        // keeps being routed until every step is complete.
        if (showAgreement)
            checkRegistrationCompletion()
    }

    /**
     * The checks are ordered, so the first missing item wins: a user with both names but an empty
     * zip goes to the "address" step even if the speciality is also missing. A null user triggers
     * nothing, and a null doctorAgreementsConfirmed counts as unconfirmed.
     */
    private fun checkRegistrationCompletion() {
        preferences.getUser()?.let { user ->
            if (user.firstName.isNullOrEmpty() || user.lastName.isNullOrEmpty()) {
                Navigation.toRegistrationStep(this, "profile_info")
            } else if (user.address.isNullOrEmpty()
                || user.zip.isNullOrEmpty()
            ) {
                Navigation.toRegistrationStep(this, "address")
            } else if (user.specialityId == null) {
                Navigation.toSpecialityActivity(this)
            } else if (user.doctorAgreementsConfirmed != true) {
                checkPracticeBeforeAgreement()
            }
        }
    }

    private fun checkPracticeBeforeAgreement() {
        // Only a 200 whose body holds no work-type codes (null or empty) sends the doctor to the
        // practice screen with false. A 200 with codes, any other status or a stream error all
        // open the agreement screen.
        val d = rest.getWorkType().subscribe({
            if (it.code() == 200) {
                if (!it.body()?.workTypes?.codes.isNullOrEmpty()) {
                    startActivityForResult(
                        Intent(
                            this,
                            DoctorAgreementActivity::class.java
                        ), DOCTOR_AGREEMENT_REQUEST_CODE
                    )

                } else
                    Navigation.toDoctorPractice(this, false)

            } else
                startActivityForResult(
                    Intent(
                        this,
                        DoctorAgreementActivity::class.java
                    ), DOCTOR_AGREEMENT_REQUEST_CODE
                )
        }, {
            startActivityForResult(
                Intent(
                    this,
                    DoctorAgreementActivity::class.java
                ), DOCTOR_AGREEMENT_REQUEST_CODE
            )
        })

        disposables.add(d)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as a cancel, leaves showAgreement true, so the next onResume
        // checks again.
        if (requestCode == DOCTOR_AGREEMENT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK)
                showAgreement = false
        }
    }


    /**
     * Prompts only when overlay drawing is not allowed and the device runs Android 10 or newer;
     * Cancel does nothing.
     */
    private fun checkManage() {
        if (!Settings.canDrawOverlays(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!Settings.canDrawOverlays(this)) {
                    DialogUtils.showTextDialog(this,
                        "Please allow the Wehealth app to show  on top of other apps.",
                        "Go",
                        "Cancel",
                        {
                            requestPermission()
                        }, {})
                }
            }

        }
    }

    override fun onBackPressed() {
        // The drawer may be missing from the layout, in which case the default back handling runs.
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Branches are tried in order: below Android 13 with notifications enabled, or with the
     * permission granted, nothing happens; otherwise a dialog is shown.
     */
    private fun getNotificationPermissions() = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && NotificationManagerCompat.from(this).areNotificationsEnabled() -> {

        }

        ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED -> {

        }

        else -> {
            DialogUtils.showTextDialog(this,
                "Please allow the Wehealth app to show notifications.",
                "Go",
                "Cancel",
                {
                    // On Android 13 and newer, Go requests the runtime permission and ignores the
                    // answer; on older versions it opens this app's system details page.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        RxPermissions(this)
                            .request(android.Manifest.permission.POST_NOTIFICATIONS)
                            .subscribe {}
                    else {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", packageName, null)
                        }
                        startActivity(intent)
                    }

                }, {})
        }
    }


    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Opens the system overlay-permission screen for this package, behind the same Android
            // 10 guard as checkManage.
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.fromParts("package", packageName, null)))

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        for (d in disposables) {
            // Null or already disposed entries are skipped.
            if (!(d?.isDisposed ?: true))
                d.dispose()
        }
    }
}
