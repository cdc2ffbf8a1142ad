/*
 * Saves the referrer string from the com.android.vending.INSTALL_REFERRER broadcast through
 * PreferencesUtils. Other actions are ignored, as are a null context and a null or empty referrer.
 */
package com.belrebex.wehealthnew.deeplink

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belrebex.wehealthnew.utils.PreferencesUtils

class LinkReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        println("LinkReceiver = ${intent?.action}")

        if (intent != null && "com.android.vending.INSTALL_REFERRER" == intent.action) {
            val referrer = intent.getStringExtra("referrer")

            if (!referrer.isNullOrEmpty() && context != null) {
                PreferencesUtils(context).referrer = referrer
            }
        }
    }
}
