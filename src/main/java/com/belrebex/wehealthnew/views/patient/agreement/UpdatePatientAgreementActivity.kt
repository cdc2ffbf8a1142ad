/*
 * Hosts UpdateAgreementsFragment in R.id.main. It adds the fragment only when there is no saved
 * state, so recreation keeps the restored fragment instead of adding a duplicate.
 */
package com.belrebex.wehealthnew.views.patient.agreement

import android.os.Bundle
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.utils.BaseActivity

class UpdatePatientAgreementActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_update_patient_agreement)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.main, UpdateAgreementsFragment())
                .commitAllowingStateLoss()
        }
    }
}
