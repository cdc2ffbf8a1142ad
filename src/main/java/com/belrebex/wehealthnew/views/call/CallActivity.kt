/*
 * Hosts a call screen that wakes the device, shows above the lock screen and keeps the display on.
 * It rebuilds its call arguments from the launching intent, or from the saved bundle after
 * recreation. On a fresh start it forwards the intent extras to CallService, starts that service,
 * then binds to it. When the connection's onConnect fires, onConnectService shows CallFragment if
 * the service reports inCall, and otherwise an incoming or outgoing connect fragment that toCall
 * later hides behind CallFragment. Back presses and system auto-enter switch to picture-in-picture
 * at a 2:3 ratio, and the content view's bottom padding is kept at zero while in that mode.
 */
package com.belrebex.wehealthnew.views.call

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.InterlocutorCall
import com.belrebex.wehealthnew.utils.BaseActivity

/**
 * The intent extras and the saved-state bundle use the same keys, so onCreate reads both sources
 * the same way and onSaveInstanceState writes back exactly what was read.
 */
const val ARG_INTERLOCUTOR = "com.belrebex.wehealthapp.views.incoming.IncomingCallActivity.interlocutor"
const val ARG_IS_INCOMING = "com.belrebex.wehealthapp.views.incoming.IncomingCallActivity.isIncoming"
const val ARG_ROOM = "com.belrebex.wehealthapp.views.incoming.IncomingCallActivity.room"
const val ARG_TOKEN = "com.belrebex.wehealthapp.views.incoming.IncomingCallActivity.token"
const val ARG_NAME = "com.belrebex.wehealthapp.views.incoming.IncomingCallActivity.name"
const val ARG_HISTORY_INTERLOCUTOR = "com.belrebex.wehealthapp.views.call.OutComingFragment.history_interlocutor"

const val CHANNEL_ID = "com.belrebex.wehealthnew.views.call.CallActivity.channel_id"

class CallActivity : BaseActivity() {

    /**
     * Created with each activity instance. Its binder is cleared to null after every unbind, so
     * the disconnect listener and onDestroy never unbind twice.
     */
    private val serviceConnection: CallServiceConnection = CallServiceConnection()

    /**
     * Set on both onCreate paths. It is an empty array when the launching intent has no
     * interlocutor extra.
     */
    private lateinit var interlocutor: Array<InterlocutorCall>
    /**
     * Assigned only for incoming calls, while token is assigned only for outgoing ones; each is
     * read only on the branch that matches _isIncoming.
     */
    private lateinit var name: String
    private lateinit var token: String
    /**
     * Null when the extra or saved key is absent. It is passed unchanged to the service and to
     * OutComingFragment.
     */
    private var historyInterlocutor: LongArray? = null

    private var _isIncoming = false
    private var _room: String? = null

    /**
     * The connect fragment (incoming or outgoing). toCall hides it when CallFragment is shown.
     */
    private var fragment: Fragment? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature has to run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
        )
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_incoming_call)
        
        // Configure PiP parameters for API 31+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // With auto-enter on API 31+, the system enters picture-in-picture by itself when the
            // user leaves, without going through onBackPressed.
            val pipParams = PictureInPictureParams.Builder()
                .setAspectRatio(Rational(2, 3))
                .setAutoEnterEnabled(true)
                .build()
            setPictureInPictureParams(pipParams)
        }

        // A non-null bundle means the activity was recreated, so state comes from
        // onSaveInstanceState rather than the intent.
        if (savedInstanceState != null) {
            println("savedInstanceState")
            interlocutor = savedInstanceState.getParcelableArray(ARG_INTERLOCUTOR)!!.map { it as InterlocutorCall }.toTypedArray()
            _isIncoming = savedInstanceState.getBoolean(ARG_IS_INCOMING)
            // _room is never null after onCreate; a missing value becomes an empty string.
            _room = savedInstanceState.getString(ARG_ROOM) ?: ""

            if (!_isIncoming) {
                token = savedInstanceState.getString(ARG_TOKEN) ?: ""
                historyInterlocutor =
                    if (savedInstanceState.containsKey(ARG_HISTORY_INTERLOCUTOR)) {
                        savedInstanceState.getLongArray(
                            ARG_HISTORY_INTERLOCUTOR)
                    } else {
                        null
                    }
            } else {
                name = savedInstanceState.getString(ARG_NAME) ?: ""
            }
        } else {
            // filterNotNull drops null slots before each element is cast to InterlocutorCall.
            interlocutor =
                intent.getParcelableArrayExtra(ARG_INTERLOCUTOR)?.filterNotNull()?.map { it as InterlocutorCall }?.toTypedArray() ?: emptyArray()
            _isIncoming = intent.getBooleanExtra(ARG_IS_INCOMING, false)
            _room = intent.getStringExtra(ARG_ROOM) ?: ""

            if (!_isIncoming) {
                token = intent.getStringExtra(ARG_TOKEN) ?: ""
                historyInterlocutor =
                    if (intent.hasExtra(ARG_HISTORY_INTERLOCUTOR)) {
                        intent.getLongArrayExtra(
                            ARG_HISTORY_INTERLOCUTOR)
                    } else {
                        null
                    }
            } else {
                name = intent.getStringExtra(ARG_NAME) ?: ""
            }
        }

        // Starts and binds only when this connection has no binder yet.
        if (serviceConnection.binder == null) {
            val intent = Intent(this, CallService::class.java).apply {
                // Inside apply, the local val named intent shadows the property, so getIntent() is
                // used to copy the launching extras into the service intent.
                putExtras(getIntent().extras ?: Bundle())
            }
            // The service is started only on first creation. A recreated activity just rebinds, so
            // the service never receives a second start.
            if (savedInstanceState == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Posting to the main looper defers startForegroundService until after
                    // onCreate returns.
                    Handler(Looper.getMainLooper()).post {
                        startForegroundService(intent)
                    }
                } else {
                    startService(intent)
                }
            }
            // The callback is registered before bindService so it is already in place when the
            // connection arrives.
            serviceConnection.onConnect = {
                onConnectService()
            }
            // BIND_AUTO_CREATE creates the service if it is not running, which covers recreation,
            // where no start call was made.
            bindService(Intent(this, CallService::class.java),
                serviceConnection,
                Context.BIND_AUTO_CREATE)
        }
    }

    private fun onConnectService() {
        println("onConnectService CallActivity")
        val binder = serviceConnection.binder
        val service = binder?.service

        // Interlocutors are pushed only when the service is not already in a call, so rebinding
        // during a live call keeps the service's own list. If binder or service is null, the
        // condition is true but the safe calls do nothing.
        if (binder == null || service == null || !service.inCall) {
            serviceConnection.binder?.service?.setInterlocutors(interlocutor.toList())
            serviceConnection.binder?.service?.setHistoryInterlocutor(historyInterlocutor)
        }
        serviceConnection.binder?.service?.setActivity(this)
        // When the service disconnects, the activity unbinds and clears binder, which makes the
        // guard in onDestroy skip a second unbind.
        serviceConnection.binder?.service?.addOnDisconnectListener {
            if (serviceConnection.binder != null) {
                unbindService(serviceConnection)
                serviceConnection.binder = null
            }
        }

        if (serviceConnection.binder?.service?.inCall == true) {
            // The FragmentManager restores tagged fragments on recreation, so the tag check avoids
            // adding a duplicate CallFragment.
            if (supportFragmentManager.findFragmentByTag("CallFragment") == null) {
                val transaction = supportFragmentManager.beginTransaction()
                // commitAllowingStateLoss lets this commit succeed even if the service callback
                // arrives after the state has been saved.
                transaction.add(R.id.incomingMain, CallFragment(), "CallFragment")
                    .commitAllowingStateLoss()
            }
        } else {
            this.fragment = if (_isIncoming) {
                IncomingFragment.newInstance(_room ?: "", name)
            } else {
                // An outgoing call with an empty token (missing extra) stops the service, yet
                // OutComingFragment is still created and shown.
                if(token.isEmpty()){
                    stopService(Intent(this, CallService::class.java))
                }
                OutComingFragment.newInstance(_room ?: "", token, historyInterlocutor)
            }

            // A fragment restored under the connect tag wins, and the new instance built just
            // above is dropped.
            val restored = supportFragmentManager.findFragmentByTag("ConnectFragment")
            if (restored != null) {
                this.fragment = restored
            } else {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(R.id.incomingMain, this.fragment!!, "ConnectFragment")
                    .commitAllowingStateLoss()
            }
        }
    }

    fun toCall() {
        val fragment = supportFragmentManager.findFragmentByTag("CallFragment")
        // An existing CallFragment is shown, otherwise a new one is added. In both cases the
        // connect fragment, if any, is hidden.
        if (fragment != null && fragment is CallFragment) {
            val transaction = supportFragmentManager.beginTransaction()
            this.fragment?.let {
                transaction.hide(it)
            }
            transaction.show(fragment)
            transaction.commitAllowingStateLoss()
        } else {
            val transaction = supportFragmentManager.beginTransaction()
                .add(R.id.incomingMain, CallFragment(), "CallFragment")
            this.fragment?.let {
                transaction.hide(it)
            }
            transaction.commitAllowingStateLoss()
        }
    }

    fun setNewCallData(roomSid: String, list: List<InterlocutorCall>) {
        // Data for a different room is ignored. Only a roomSid equal to the service's current room
        // replaces the interlocutors and refreshes the user data.
        if (serviceConnection.binder?.service?.roomSID == roomSid) {
            serviceConnection.binder?.service?.setInterlocutors(list)
            serviceConnection.binder?.service?.updateUsersData()

        }
    }

    override fun onBackPressed() {
        // Enter PiP mode when back is pressed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26, back shrinks the call into picture-in-picture instead of finishing.
            // Below API 26 the default back behaviour applies.
            enterPIP()
        } else {
            super.onBackPressed()
        }
    }
    
    /**
     * Manually trigger PiP mode
     */
    fun enterPIP() {
        // Uses the same 2:3 ratio as onCreate. Auto-enter is set again only on API 31+, where the
        // builder supports it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val pipParams = PictureInPictureParams.Builder()
                .setAspectRatio(Rational(2, 3))
                .apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        setAutoEnterEnabled(true)
                    }
                }
                .build()
            enterPictureInPictureMode(pipParams)
        }
    }
    
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        
        println("CallActivity - PIP mode changed: $isInPictureInPictureMode")
        
        if (isInPictureInPictureMode) {
            // Entering PiP mode - hide the action bar and adjust layout
            supportActionBar?.hide()
            
            // Zeroes only the bottom padding and keeps the left, top and right values as they are.
            findViewById<View>(android.R.id.content)?.apply {
                // Remove the bottom padding
                setPadding(paddingLeft, paddingTop, paddingRight, 0)
            }
            
        } else {
            // Exiting PiP mode - restore normal UI
            supportActionBar?.show()
            
            // Force re-apply insets when exiting PiP
            androidx.core.view.ViewCompat.requestApplyInsets(window.decorView)
            
            // Notify CallFragment about PiP state change
            val callFragment = supportFragmentManager.findFragmentByTag("CallFragment")
            // Only leaving picture-in-picture is passed to CallFragment; entering it is not.
            if (callFragment is CallFragment) {
                callFragment.onPipModeChanged(false)
            }
        }
    }
    
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        
        // Handle gesture navigation changes in PiP mode
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Regaining focus while still in picture-in-picture re-applies the zero bottom
            // padding, in case it was set again in the meantime.
            if (isInPictureInPictureMode) {
                findViewById<View>(android.R.id.content)?.apply {
                    setPadding(paddingLeft, paddingTop, paddingRight, 0)
                }
            }
        }
    }
    
    /**
     * While in picture-in-picture, inset updates keep the bottom padding at zero instead of
     * applying the base class's navigation bar padding.
     */
    override fun applyNavigationBarPadding(insets: androidx.core.view.WindowInsetsCompat) {
        // Override to handle PiP mode specially
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isInPictureInPictureMode) {
            findViewById<View>(android.R.id.content)?.apply {
                setPadding(paddingLeft, paddingTop, paddingRight, 0)
            }
        } else {
            super.applyNavigationBarPadding(insets)
        }
    }

    /**
     * Mirrors the restore branches in onCreate, so token or name is written only on the side where
     * it was assigned.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(ARG_IS_INCOMING, _isIncoming)
        outState.putString(ARG_ROOM, _room)

        if (!_isIncoming) {
            outState.putString(ARG_TOKEN, token)
            historyInterlocutor?.let {
                outState.putLongArray(ARG_HISTORY_INTERLOCUTOR, it)
            }
        } else {
            outState.putString(ARG_NAME, name)
        }
        // Saved as a Parcelable array; on restore each element is cast back to InterlocutorCall.
        outState.putParcelableArray(ARG_INTERLOCUTOR, interlocutor)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        println("onDestroy")

        // The binder check skips unbinding when the disconnect listener has already unbound.
        if (serviceConnection.binder != null) {
            unbindService(serviceConnection)
            serviceConnection.binder = null
        }
        super.onDestroy()
    }
}
