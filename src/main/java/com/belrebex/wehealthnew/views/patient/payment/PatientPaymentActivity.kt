/*
 * Hosts the patient payment screen by inflating the activity_patient_payment layout once the base
 * activity has been created.
 */
package com.belrebex.wehealthnew.views.patient.payment

import android.os.Bundle
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.utils.BaseActivity

class PatientPaymentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_patient_payment)
    }
}
