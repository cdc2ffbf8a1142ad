package com.belrebex.wehealthnew.views.registration

import android.os.Bundle
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.utils.BaseActivity

/**
 * Shows only the speciality layout; any behaviour comes from BaseActivity and the layout.
 */
class SpecialityActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_speciality)
    }

}
