/*
 * Hosts the user settings screen from a single layout, and its companion exposes a request code
 * and an extra key as constants for other screens.
 */
package com.belrebex.wehealthnew.views.patient.settings

import android.os.Bundle

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.utils.BaseActivity

class UserSettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_settings)
    }

    companion object{
        const val REQUEST_CODE = 650
        const val ARG_RESULT = "com.belrebex.wehealthapp.views.patient.settings.UserSettingsActivity.isResult"
    }
}
