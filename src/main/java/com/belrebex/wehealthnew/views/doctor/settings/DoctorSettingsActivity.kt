/*
 * Hosts the doctor settings screen by inflating activity_doctor_settings on creation; the layout
 * supplies the rest of the UI.
 */
package com.belrebex.wehealthnew.views.doctor.settings

import android.os.Bundle

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.utils.BaseActivity

class DoctorSettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doctor_settings)
    }
}
