/*
 * Runs the launch screen's sign-in flow each time the activity resumes: a version check through
 * Rest, then a branch on the device kind. Mason devices sign in with the device serial, devices
 * that App.isManagedDevice accepts sign in through Knox with the GSF ID, and other devices are
 * tried as Esper-managed devices before falling back to a stored token, sign-up or onboarding.
 * Successful sign-ins write the token and user into PreferencesUtils, then hand the user's role to
 * the injected login function. Most failed calls lead to the not-available screen.
 */
package com.belrebex.wehealthnew.views

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import com.belrebex.wehealthnew.App
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.di.koinModules
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.User
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.peldelio.platform.masonplatformandroid.MasonPlatform

import io.esper.devicesdk.EsperDeviceSDK
import io.esper.devicesdk.exceptions.EsperSDKNotFoundException
import io.esper.devicesdk.models.EsperDeviceInfo

import beltato.platform.DeviceIdentifiers
import beltato.platform.MasonFramework

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class LaunchActivity : BaseActivity() {

    private val preferences: PreferencesUtils by inject()

    private val rest: Rest by inject()

    private var platform: MasonPlatform? = null

    /**
     * An injected function that takes the signed-in user's role; each successful path ends by
     * calling it.
     */
    private val login: ((String) -> Unit) by inject()

    /**
     * Lazy, so the Esper SDK instance is created only when a device reaches the Esper check.
     */
    private val esperSDK by lazy { EsperDeviceSDK.getInstance(applicationContext) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
        // Starts Koin at most once per process; the flag is set inside the start block. The inject
        // delegates resolve lazily, so they can be declared before this runs.
        if (!App.isKoinStart) {
            startKoin {
                androidContext(baseContext)
                modules(koinModules)
                App.isKoinStart = true
            }
        }
    }

    override fun onResume() {
        // Calling this on every resume restarts the whole sign-in chain whenever the screen
        // returns to the foreground.
        checkVersion()
        super.onResume()
    }

    private fun checkVersion() {
        rest.checkVersion().subscribe({
            // A 200 response with no "message" field proceeds to login, and so does any Mason
            // device. Otherwise the message is shown in a dialog that opens the store listing, and
            // checkLogin is not reached. A non-200 response shows a toast and continues; a failed
            // request continues silently.
            if (it.code() == 200) {
                val body = it.body()
                val message = body?.asJsonObject?.get("message")

                if (message == null || App.isMason()) {
                    checkLogin()
                } else {
                    DialogUtils.showTextDialog(this, message.asString) {
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("market://details?id=com.belrebex.wehealthnew")
                        }
                        startActivity(intent)
                    }
                }
            } else {
                Toast.makeText(this, "Can't check your app version.", Toast.LENGTH_SHORT).show()
                checkLogin()
            }
        }, {
            checkLogin()
        })
    }

    private fun checkLogin() {
        // Order matters: the Mason check comes before the managed-device check, and the Esper
        // check runs only when neither matches.
        if (App.isMason()) {
            getMasonToken()
        } else if (App.isManagedDevice(this)) {
            getKnoxToken()
        } else {
            // This lambda runs only when the Esper SDK is not present on the device.
            checkEsperManageable {
                // With a stored token the user is fetched, saved and passed to setToken. A missing
                // token, a non-200 reply or a request error all fall through to checkRef.
                if (!preferences.token.isNullOrEmpty()) {
                    rest.getUser().subscribe({
                        if (it.code() == 200) {
                            preferences.user = it.body()?.user
                            setToken(it.body()?.user)
                        } else {
                            checkRef()
                        }
                    }, {
                        checkRef()
                    })
                } else {
                    checkRef()
                }
            }
        }
    }

    private fun checkRef() {
        val referrer = preferences.referrer
        if (referrer.isNullOrEmpty()) {
            Navigation.toOnBoarding(this)
        } else {
            // The referrer is cleared after use, so the sign-up route is taken only once per
            // stored referrer.
            Navigation.toSignUp(this, referrer)
            preferences.referrer = null
        }
    }

    private fun checkEsperManageable(notManageableAction: () -> Unit) {
        esperSDK.isActivated(object : EsperDeviceSDK.Callback<Boolean> {

            override fun onResponse(isActived: Boolean?) {
                // A null activation state counts as activated and goes straight to getUUID. Only
                // an explicit false triggers activation.
                if (isActived != null && isActived.not()) {
                    activateSDK()
                } else {
                    getUUID()
                }
            }

            override fun onFailure(error: Throwable) {
                // An SDK-not-found error means the device is not Esper-managed. The fallback
                // action runs and the SDK instance is disposed.
                if (error is EsperSDKNotFoundException) {
                    notManageableAction()
                    esperSDK.dispose()
                } else {
                    // Any other failure is logged and leads to the not-available screen.
                    error.printStackTrace()
                    Navigation.toNotAvailable(this@LaunchActivity)
                }
            }
        })
    }

    private fun activateSDK() {
        // Activation uses the token from the string resource; on success the flow continues
        // exactly as for an already activated device.
        esperSDK.activateSDK(getString(R.string.esper_token), object : EsperDeviceSDK.Callback<Void> {
            override fun onResponse(response: Void?) {
                getUUID()
            }

            override fun onFailure(error: Throwable) {
                error.printStackTrace()
                Navigation.toNotAvailable(this@LaunchActivity)
            }
        })
    }

    private fun getUUID() {
        esperSDK.getEsperDeviceInfo(object : EsperDeviceSDK.Callback<EsperDeviceInfo> {
            override fun onResponse(info: EsperDeviceInfo?) {
                val uuid = info?.deviceId
                // A missing device id is sent as an empty string.
                rest.esperSignIn(uuid ?: "").subscribe(
                    {
                        if (it.code() == 200) {
                            preferences.token = it.body()?.token
                            // The token is saved before the role is checked. If the response has
                            // no role, the callback returns without saving the user or navigating.
                            val role = it.body()?.user?.role ?: return@subscribe
                            preferences.user = it.body()?.user
                            login(role)
                        } else {
                            Navigation.toNotAvailable(this@LaunchActivity)
                        }
                    },
                    {
                        Navigation.toNotAvailable(this@LaunchActivity)
                    }
                )
            }

            override fun onFailure(error: Throwable) {
                error.printStackTrace()
                Navigation.toNotAvailable(this@LaunchActivity)
            }
        })
    }

    private fun getKnoxToken() {
        // If no GSF ID is available, an empty string is sent.
        rest.knoxSignIn(App.getGSFID(this) ?: "").subscribe({
            if (it.code() == 200) {
                preferences.token = it.body()?.token
                preferences.user = it.body()?.user
                setToken(it.body()?.user)
            } else {
                Navigation.toNotAvailable(this@LaunchActivity)
            }
        }, {
            Navigation.toNotAvailable(this@LaunchActivity)
        })
    }

    private fun getMasonToken() {
        // On API 25 and below the serial comes from Build.SERIAL; on newer versions it comes from
        // the Mason framework's DeviceIdentifiers.
        val serial = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            Build.SERIAL ?: ""
        } else {
            MasonFramework.get(this, DeviceIdentifiers::class.java).serial
        }
        rest.getMasonToken(serial, null).subscribe({
            if (it.code() == 200) {
                preferences.token = it.body()?.token
                preferences.user = it.body()?.user
                // Mason sign-in also returns a uiid, which is stored alongside the token and user.
                preferences.masonUIID = it.body()?.uiid
                setToken(it.body()?.user)
            } else {
                Navigation.toNotAvailable(this@LaunchActivity)
            }
        }, {
            Navigation.toNotAvailable(this@LaunchActivity)
        })
    }

    private fun setToken(user: User?) {
        if (user != null) {
            // If the user or its role is null, nothing is called and no navigation happens.
            user.role?.let { role ->
                rest.setToken(preferences.fbToken).subscribe(
                    {
                        // Login proceeds whether or not registering the stored fbToken succeeds.
                        saveUserAndLogIn(user, role)
                    },
                    {
                        saveUserAndLogIn(user, role)
                    }
                )
            }
        }
    }

    private fun saveUserAndLogIn(user: User, role: String) {
        // Saves the user once more right before passing the role to login.
        preferences.user = user
        login(role)
    }

    override fun onDestroy() {
        unbindCallService()
        super.onDestroy()
    }

    private fun unbindCallService() {

    }
}
