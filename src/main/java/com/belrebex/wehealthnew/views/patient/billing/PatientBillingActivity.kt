/*
 * Hosts the patient billing navigation flow. It inflates its layout and finds the NavHostFragment,
 * then inflates the patient_billing graph and gives that graph four default arguments before
 * handing it to the controller.
 */
package com.belrebex.wehealthnew.views.patient.billing

import android.os.Bundle
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ActivityPatientBillingBinding
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.getInflater

class PatientBillingActivity : BaseActivity() {

    private lateinit var binding: ActivityPatientBillingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPatientBillingBinding.inflate(this.getInflater())
        setContentView(binding.root)
        // The cast throws if R.id.nav_host_fragment is missing or is not a NavHostFragment, so the
        // layout must contain one.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // The arguments are added inside apply, before the assignment, so the graph already
        // carries them when the controller takes it.
        navController.graph = navController.navInflater.inflate(R.navigation.patient_billing)
            .apply {
                addArgument("isSingle",
                    NavArgument.Builder().setDefaultValue(true)
                        .build())
                addArgument("promo", NavArgument.Builder().setDefaultValue("").build())
                addArgument("planId", NavArgument.Builder().setDefaultValue(0).build())
                addArgument("isSubscribed", NavArgument.Builder().setDefaultValue(false).build())
            }
    }
}
