/*
 * Starts process-wide state when the application is created: the static instance, the API client
 * credentials read from string resources, and the Koin dependency graph. The companion then acts
 * as a set of static device checks: whether a package is installed, whether an active admin is a
 * device or profile owner, the Google Services Framework id, and whether a service class is
 * running. isMason reads the stored instance, so it works only after onCreate has run. The other
 * checks take a Context instead.
 */
package com.belrebex.wehealthnew

import android.app.ActivityManager
import android.app.Application
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

import com.belrebex.wehealthnew.di.koinModules

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before anything else so that isMason, which reads this lateinit field, works from
        // here on; calling it before this point throws because the field is not yet initialised.
        instance = this
        clientId = getString(R.string.client_id)
        clientSecret = getString(R.string.client_secret)
        // Push messages, receivers and deep links can start the process without LaunchActivity,
        // and they inject at once, so Koin is started here; LaunchActivity's own guard then skips.
        if (!isKoinStart) {
            startKoin {
                androidContext(this@App)
                modules(koinModules)
            }
            isKoinStart = true
        }
    }

    companion object {
        private const val MASON_CORE_PACKAGE = "com.peldelio.platform.core"

        private lateinit var instance: App

        /**
         * The API client's identification sent with sign-in and registration; both come from the
         * client_id and client_secret string resources.
         */
        var clientId: String = ""
            private set
        var clientSecret: String = ""
            private set

        /**
         * Shared guard with LaunchActivity: whichever starts Koin first sets it, because Koin
         * refuses to be started a second time.
         */
        var isKoinStart = false

        /**
         * Mason devices carry the platform's core package, whose messenger service the Mason SDK
         * binds to.
         */
        fun isMason(): Boolean = try {
            // Flag 0 asks for no extra details; the only thing that matters is whether the lookup
            // throws.
            instance.packageManager.getPackageInfo(MASON_CORE_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        /**
         * A Knox-managed device has an enterprise device or profile owner among its active admins;
         * an ordinary phone has neither.
         */
        fun isManagedDevice(context: Context): Boolean {
            val manager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            // No active admins gives null, which orEmpty turns into a false result.
            return manager.activeAdmins.orEmpty().any {
                manager.isDeviceOwnerApp(it.packageName) || manager.isProfileOwnerApp(it.packageName)
            }
        }

        /**
         * The Google Services Framework id as hex, read from the gservices provider; null when the
         * provider or the id is absent.
         */
        fun getGSFID(context: Context): String? {
            // The key goes in as the only selection argument; a null cursor, meaning no such
            // provider, returns null here.
            val cursor = context.contentResolver.query(
                Uri.parse("content://com.google.android.gsf.gservices"),
                null,
                null,
                arrayOf("android_id"),
                null
            ) ?: return null
            return cursor.use {
                // The value is read from the second column; no row, fewer than two columns or a
                // non-numeric value all give null. Example: "12345" parses to 12345 and becomes
                // "3039".
                if (!it.moveToFirst() || it.columnCount < 2) null
                else it.getString(1)?.toLongOrNull()?.let(java.lang.Long::toHexString)
            }
        }

        @Suppress("DEPRECATION")
        fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return manager.getRunningServices(Int.MAX_VALUE)
                .any { it.service.className == serviceClass.name }
        }
    }
}
