/*
 * Sets the reminders layout as the content after BaseActivity's own setup; the screens inside that
 * layout do all the work.
 */
package com.belrebex.wehealthnew.views.patient.reminders

import android.os.Bundle
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.utils.BaseActivity

/**
 * Screen host only; activity_patient_reminders holds the nav host of the patient reminders graph.
 */
class PatientRemindersActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_patient_reminders)
    }
}
