/*
 * Runs the patient home screen. On creation it sends the stored preferences.fbToken through Rest,
 * prompts for overlay and notification permissions, and on a fresh start places HomeFragment into
 * patientHomeLayout. Each prompt is a DialogUtils text dialog: "Go" opens a system settings page
 * or makes a runtime request, and "Cancel" does nothing. Back handling first closes an open start
 * drawer. Otherwise it runs the default back behaviour and then removes every fragment that is not
 * a HomeFragment.
 */
package com.belrebex.wehealthnew.views.patient

import android.Manifest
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
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import org.koin.android.ext.android.inject

private const val CHECK_OP_NO_THROW = "checkOpNoThrow"
private const val OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION"

class PatientActivity : BaseActivity() {
    private val preferences: PreferencesUtils by inject()
    private val rest: Rest by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_patient)

        // Both the success and error handlers are empty, so the outcome of the token upload never
        // affects this screen.
        rest.setToken(preferences.fbToken).subscribe({}, {})

        // Both checks run on every creation, including recreation after a configuration change, so
        // the dialogs can appear again each time a permission is still missing.
        checkManage()
        getNotificationPermissions()

        // On recreation the fragment manager restores the existing HomeFragment, so adding one
        // only when there is no saved state avoids stacking a second copy.
        if (savedInstanceState == null) {
            val fragment = HomeFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.patientHomeLayout, fragment)
                .commitAllowingStateLoss()
        }
    }

    private fun checkManage() {
        // Below Q no overlay dialog is shown at all; from Q on it appears whenever canDrawOverlays
        // reports false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            if (!Settings.canDrawOverlays(this)) {
                DialogUtils.showTextDialog(
                    context = this,
                    text = "Please allow the Wehealth app to show " +
                            " on top of other apps.",
                    okText = "Go",
                    action = {
                        requestPermission()
                    },
                    cancelText = "Cancel",
                    cancel = {
                    })
            }
    }

    private fun getNotificationPermissions() {
        // Below TIRAMISU the permission does not exist, so enabled notifications count as granted.
        // Only TIRAMISU and above can grant the permission at runtime; older versions are sent to
        // the app's settings page instead.
        if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                    && NotificationManagerCompat.from(this).areNotificationsEnabled())
            && ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // For example, on an API level below TIRAMISU with notifications enabled, the grouped
            // test is true and its negation false, so no dialog appears. On TIRAMISU and above,
            // only the POST_NOTIFICATIONS check decides.
            DialogUtils.showTextDialog(
                context = this,
                text = "Please allow the Wehealth app to show notifications.",
                okText = "Go",
                action = {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The request result is ignored by the empty subscriber, so a denial is
                        // not handled here.
                        RxPermissions(this)
                            .request(Manifest.permission.POST_NOTIFICATIONS)
                            .subscribe {}
                    } else {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // The "package" URI points the details page at this app's own package
                        // name.
                        intent.data = Uri.fromParts("package", packageName, null)
                        startActivity(intent)
                    }
                },
                cancelText = "Cancel",
                cancel = {
                })
        }
    }

    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Opens the system overlay settings screen for this package. The user must toggle the
            // permission there, and nothing here checks the result afterwards.
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        } else {
            return
        }
    }

    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)

        // The comparison with true also covers a layout without drawer_layout, where drawer is
        // null and the default path is taken.
        if (drawer?.isDrawerOpen(GravityCompat.START) == true) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()

            // Remove every fragment except HomeFragment
            val fragments = supportFragmentManager.fragments
            // Each non-Home fragment is removed in its own committed transaction.
            for (fragment in fragments) {
                if (fragment !is HomeFragment) {
                    supportFragmentManager.beginTransaction().remove(fragment).commit()
                }
            }
        }

        return
    }

}
