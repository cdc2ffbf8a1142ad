/*
 * Hosts DoctorAgreementFragment in the R.id.main container. It is added only on first creation,
 * because the fragment manager restores the existing fragment when the activity is recreated, so
 * this avoids adding a duplicate.
 */
package com.belrebex.wehealthnew.views.registration.doctor_agreement

import android.os.Bundle
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.utils.BaseActivity

class DoctorAgreementActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doctor_agreement)
        if(savedInstanceState == null)
            supportFragmentManager.beginTransaction()
                .add(R.id.main, DoctorAgreementFragment())
                .commitAllowingStateLoss()
    }
}
