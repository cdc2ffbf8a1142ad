/*
 * Reads a one-time code from an incoming SMS through the SMS User Consent API for one fragment.
 * The constructor registers the result launcher, so the helper must be built while the fragment is
 * still being created, as registerForActivityResult requires. startListening asks Play services to
 * wait for a message and, once that request succeeds, registers a receiver for the retrieved-SMS
 * broadcast. On success the receiver launches the consent dialog through the launcher. The
 * dialog's result carries the message text, and the first standalone run of 4 to 8 digits goes to
 * onOtpReceived. stopListening unregisters the receiver.
 */
package com.belrebex.wehealthnew.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task

class SmsRetrieverHelper(
    private val fragment: Fragment,
    private val onOtpReceived: (String) -> Unit
) {
    
    /**
     * Assigned once in init; it is nullable only by declaration.
     */
    private var consentLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Holds a receiver from a successful start until stopListening clears it.
     */
    private var smsReceiver: BroadcastReceiver? = null
    
    init {
        consentLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                println("SMS User Consent - Received message: $message")
                
                // Extract OTP from message using regex
                val otp = parseOTP(message)
                // A message with no matching digit run gives no callback.
                if (otp != null) {
                    onOtpReceived(otp)
                }
            }
        }
    }
    
    fun startListening() {
        val client = SmsRetriever.getClient(fragment.requireContext())
        // A null sender means that a message from any number may be offered for consent.
        val task: Task<Void> = client.startSmsUserConsent(null)
        
        // The receiver is registered only after Play services accepts the request; a failure is
        // only logged.
        task.addOnSuccessListener {
            println("SMS User Consent API started successfully")
            
            // Register broadcast receiver for SMS Retriever
            registerBroadcastReceiver()
        }
        
        task.addOnFailureListener { exception ->
            println("Failed to start SMS User Consent: ${exception.message}")
        }
    }
    
    fun stopListening() {
        unregisterBroadcastReceiver()
    }
    
    private fun registerBroadcastReceiver() {
        smsReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
                    val extras = intent?.extras
                    // The status travels as a Parcelable extra; any other type casts to null and
                    // matches no branch.
                    val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
                    
                    when (status?.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            // Get consent intent from EXTRA_CONSENT_INTENT
                            println("SMS arrived - extracting consent intent")
                            // API 33 and up uses the type-safe getParcelable, and older versions
                            // use the deprecated untyped form.
                            val consentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                            }
                            
                            if (consentIntent != null) {
                                try {
                                    // Use PendingIntent.getActivity to properly launch the activity
                                    val pendingIntent = PendingIntent.getActivity(
                                        context, 
                                        0, 
                                        consentIntent, 
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 
                                            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                                        else 
                                            PendingIntent.FLAG_UPDATE_CURRENT
                                    )
                                    
                                    println("Launching consent dialog")
                                    val request = IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                                    // The dialog's outcome is delivered to the callback registered
                                    // in init.
                                    consentLauncher?.launch(request)
                                } catch (e: Exception) {
                                    println("Failed to launch consent dialog: ${e.message}")
                                }
                            } else {
                                println("Consent intent is null")
                            }
                        }
                        // A timeout is only logged; listening is not restarted here.
                        CommonStatusCodes.TIMEOUT -> {
                            println("SMS Retriever timeout")
                        }
                    }
                }
            }
        }
        
        // Register with proper flag for Android 13+ using ContextCompat
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // SEND_PERMISSION limits senders to holders of that permission, which Play services has;
        // the receiver is exported so that it can get broadcasts from outside the app.
        ContextCompat.registerReceiver(
            fragment.requireContext(),
            smsReceiver!!,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }
    
    private fun unregisterBroadcastReceiver() {
        // Failures, such as requireContext throwing on a detached fragment, are swallowed, and the
        // field is cleared only after a successful unregister.
        try {
            smsReceiver?.let {
                fragment.requireContext().unregisterReceiver(it)
                smsReceiver = null
            }
        } catch (e: Exception) {
            // Unregister failures are ignored
        }
    }
    
    private fun parseOTP(message: String?): String? {
        if (message == null) return null
        
        // Try to find OTP in the message using regex pattern
        // This pattern looks for 4-8 digit numbers
        val pattern = "\\b(\\d{4,8})\\b"
        val regex = Regex(pattern)
        // The word boundaries reject runs inside longer numbers: "Ref 12 code 4821" gives "4821",
        // while an 11-digit run matches nothing.
        val matchResult = regex.find(message)
        
        return matchResult?.value
    }
}
