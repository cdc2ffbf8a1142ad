/*
 * Hosts the patient info navigation graph and passes it the patient id received through the
 * launching Intent.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.utils.BaseActivity

class PatientInfoMainActivity : BaseActivity() {
    /**
     * This lookup finds the fragment in the inflated layout, so it must first run after
     * setContentView. Otherwise findFragmentById returns null and the cast throws.
     */
    private val navController: NavController by lazy {
        val navHostFragment =  supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHostFragment.navController
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_patient_info_main)
        val arguments = Bundle().apply {
            // A missing "id" extra becomes 0.
            putLong("id", intent.getLongExtra("id", 0))
        }
        // These arguments go to the graph's start destination.
        navController.setGraph(R.navigation.patient_info_navigation, arguments)
    }
}
