/*
 * Signs a device in from the check button when the app reports it is not available yet. The button
 * first asks the Esper SDK whether the device is activated. If it is, the Esper device id goes to
 * esperSignIn. If no Esper agent is found, it falls back to getMasonToken or getKnoxToken
 * depending on App.isMason(). Every sign-in path that gets HTTP 200 stores the token and user in
 * preferences, then goes through setToken and saveUserAndLogIn, which either reopens a running
 * call or invokes the injected login lambda with the user's role.
 */
package com.belrebex.wehealthnew.views

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import com.belrebex.wehealthnew.App
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ActivityNotAvailableBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.User
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.getInflater
import com.belrebex.wehealthnew.views.call.CallService
import com.belrebex.wehealthnew.views.call.CallServiceConnection
import com.peldelio.platform.masonplatformandroid.MasonPlatform
import io.esper.devicesdk.EsperDeviceSDK
import io.esper.devicesdk.exceptions.EsperSDKNotFoundException
import io.esper.devicesdk.models.EsperDeviceInfo
import beltato.platform.DeviceIdentifiers
import beltato.platform.MasonFramework
import org.koin.android.ext.android.inject

class NotAvailableActivity : BaseActivity() {

    private lateinit var binding: ActivityNotAvailableBinding

    private var platform : MasonPlatform? = null
    private var connection = CallServiceConnection()

    private val preferences : PreferencesUtils by inject()
    private val rest : Rest by inject()
    private val login : (String?) -> Unit by inject()

    /**
     * Lazy, so the SDK instance is only fetched the first time checkEsperManageable runs.
     */
    private val esperSDK by lazy {
        EsperDeviceSDK.getInstance(applicationContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotAvailableBinding.inflate(getInflater(this), null, false)
        setContentView(binding.root)
        binding.checkButton.setOnClickListener {
            // Esper-managed devices sign in with their Esper device id, others fall back to Mason or Knox
            checkEsperManageable(
                onSuccess = {
                    rest.esperSignIn(it).subscribe({
                        // Only exactly 200 counts as success; any other status, including other
                        // 2xx codes, shows the not-available toast.
                        if (it.code() == 200) {
                            preferences.token = it.body()?.token
                            preferences.user = it.body()?.user
                            preferences.masonUIID = it.body()?.uiid
                            setToken(it.body()?.user)
                        } else {
                            Toast.makeText(
                                this,
                                getString(R.string.sorry_this_device_is_not_available_right_now),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }, {}
                    )
                },
                notManageableAction = {
                    if (App.isMason()) {
                        getMasonToken()
                    } else {
                        getKnoxToken()
                    }
                }
            )
        }

        // On non-Mason builds the Esper device id is shown in textView12 at startup; without an
        // Esper agent, App.getGSFID is called and its result is not used here.
        if (!App.isMason()){
            checkEsperManageable(
                onSuccess = {
                    binding.textView12.text = it
                },
                notManageableAction = {
                    App.getGSFID(this)
                }
            )
        }
    }

    private fun getMasonToken(){
        // Up to API 25 the serial comes from Build.SERIAL, with null turned into an empty string;
        // newer versions read it from the Mason DeviceIdentifiers service.
        var serial = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1)
            Build.SERIAL ?: ""
        else
            MasonFramework.get(this, DeviceIdentifiers::class.java).serial
        rest.getMasonToken(serial, null).subscribe({
            if (it.code() == 200) {
                preferences.token = it.body()?.token
                preferences.user = it.body()?.user
                // Mason and Esper sign-in also store the returned uiid, while the Knox path stores
                // only the token and user.
                preferences.masonUIID = it.body()?.uiid
                setToken(it.body()?.user)
            } else {
                Toast.makeText(this, getString(R.string.sorry_this_device_is_not_available_right_now), Toast.LENGTH_SHORT).show()
            }

        },{
            showError(ErrorModel(it, "getMasonToken", null, null, "Fail on getting mason token."))
        })
    }

    private fun setToken(user: User?) {
        // If the user or its role is null, nothing further happens: no login and no toast.
        user?.role?.let { role ->
            rest.setToken(preferences.fbToken).subscribe({
                saveUserAndLogIn(user, role)
            }, {
                saveUserAndLogIn(user, role)
            })
        }
    }

    private fun saveUserAndLogIn(user: User, role: String) {
        preferences.user = user
        // While a call is active, the activity binds to CallService to bring its call screen back
        // instead of logging in. onConnect is assigned before bindService so it is in place when
        // the connection fires.
        if (CallService.isRunning()) {
            connection.onConnect = {
                connection.binder?.service?.showCallActivity()
            }
            bindService(Intent(this, CallService::class.java), connection, BIND_AUTO_CREATE)
        } else {
            login(role)
        }
    }

    private fun getKnoxToken(){
        // A null id is sent as an empty string rather than skipping the request.
        val knoxId = App.getGSFID(this) ?: ""
        rest.knoxSignIn(knoxId).subscribe({
            if (it.code() == 200) {
                preferences.token = it.body()?.token
                preferences.user = it.body()?.user
                setToken(it.body()?.user)
            } else {
                Toast.makeText(this, getString(R.string.sorry_this_device_is_not_available_right_now), Toast.LENGTH_SHORT).show()
            }
        },{
            showError(ErrorModel(it, "knoxSignIn", null, null, "Fail on getting knox token."))
        })
    }

    private fun checkEsperManageable(onSuccess: (String) -> Unit, notManageableAction: () -> Unit) {
        esperSDK.isActivated(object : EsperDeviceSDK.Callback<Boolean> {
            override fun onResponse(isActived: Boolean?) {
                // A false or null answer ends the check silently, with neither callback run.
                if (isActived == true) getUUID(onSuccess)
            }
            override fun onFailure(error: Throwable) {
                // Only EsperSDKNotFoundException triggers the fallback and disposes the SDK; any
                // other error is just printed.
                when (error) {
                    // No Esper agent on the device, so it is not Esper-managed
                    is EsperSDKNotFoundException -> {
                        notManageableAction()
                        esperSDK.dispose()
                    }
                    else -> error.printStackTrace()
                }
            }
        })
    }

    private fun getUUID(onSuccess: (String) -> Unit) {
        esperSDK.getEsperDeviceInfo(object : EsperDeviceSDK.Callback<EsperDeviceInfo> {
            override fun onResponse(info: EsperDeviceInfo?) {
                // Missing info yields an empty id, which onSuccess still receives.
                onSuccess(info?.deviceId ?: "")
            }
            override fun onFailure(error: Throwable) {
                error.printStackTrace()
            }
        })
    }

    override fun onDestroy() {
        // Unbinds only when the connection holds a binder, then clears it so a later destroy does
        // not unbind twice.
        if (connection.binder != null) {
            unbindService(connection)
            connection.binder = null
        }
        super.onDestroy()
    }
}
