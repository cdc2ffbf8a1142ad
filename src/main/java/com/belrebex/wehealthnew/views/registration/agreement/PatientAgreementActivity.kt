/*
 * Shows the patient agreement screen by placing a RegistrationAgreementsFragment in the layout's
 * main container.
 */
package com.belrebex.wehealthnew.views.registration.agreement

import android.os.Bundle
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.utils.BaseActivity

class PatientAgreementActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_patient_agreement)

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.main, RegistrationAgreementsFragment())
                    .commitAllowingStateLoss()
        }
    }

}
