/*
 * Switches between a measurement card and a statistics card for one patient inside
 * vitalsContentLayout, driven by a radio group. On first creation both child fragments are built
 * with the patient id and added together, with only the selected one shown. After recreation, the
 * lateinit references are recovered from the fragments the child manager restored, so no
 * duplicates are added. Switching only changes visibility, so both children stay alive.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentPatientVitalsBinding
import com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.measurement.CardMeasurementFragment
import com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.statistic.CardStatisticFragment

class PatientVitalsFragment : Fragment() {

  private lateinit var binding: FragmentPatientVitalsBinding
  private val args: PatientVitalsFragmentArgs by navArgs()
  private lateinit var measurementFragment: CardMeasurementFragment
  private lateinit var statisticsFragment: CardStatisticFragment
  /**
   * 0 selects the measurement card and 1 the statistics card; currentFragment and
   * notCurrentFragment both read it.
   */
  private var selected = 0

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentPatientVitalsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if(savedInstanceState == null){
      // Both children share this one Bundle, which holds the id under "id".
      val bundle = Bundle()
      bundle.putLong("id", args.id)
      measurementFragment = CardMeasurementFragment().apply {
        arguments = bundle
      }
      statisticsFragment = CardStatisticFragment().apply {
        arguments = bundle
      }
      childFragmentManager.beginTransaction()
        .add(R.id.vitalsContentLayout, measurementFragment)
        .add(R.id.vitalsContentLayout,statisticsFragment)
        .hide(notCurrentFragment())
        .show(currentFragment())
        .commitAllowingStateLoss()
    }else{
      // Restored children are matched by type to refill the two lateinit fields before any toggle
      // uses them.
      childFragmentManager.fragments.forEach {
        when(it) {
          is CardMeasurementFragment ->
            measurementFragment = it
          is CardStatisticFragment ->
            statisticsFragment = it
        }
      }
    }
    binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
      val selectedButton = if(checkedId == R.id.measurement)
        0
      else
        1
      // A transaction is committed only when the selection actually changes.
      if(selected != selectedButton) {
        selected = selectedButton
        childFragmentManager.beginTransaction()
          .show(currentFragment())
          .hide(notCurrentFragment())
          .commitAllowingStateLoss()
      }
    }
  }

  /**
   * For selected 0 or 1, these two return opposite fragments, so one is shown while the other is
   * hidden.
   */
  private fun currentFragment() = if(selected == 0) measurementFragment else statisticsFragment
  private fun notCurrentFragment() = if(selected == 1) measurementFragment else statisticsFragment

}
