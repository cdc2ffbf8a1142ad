package com.belrebex.wehealthnew.views.registration

import android.os.Bundle
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.utils.BaseActivity

/**
 * The doctor-profile step for a signed-up doctor without a speciality: the layout hosts
 * speciality_navigation (DoctorProfileInfoFragment, then LicensesFragment where the speciality asks
 * for licences), which goes on to the doctor home.
 */
class SpecialityActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_speciality)
    }

}
