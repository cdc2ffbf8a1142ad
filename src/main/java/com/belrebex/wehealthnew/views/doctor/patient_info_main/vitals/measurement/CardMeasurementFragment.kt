/*
 * Shows a patient's measurements for a chosen date range and their BMI card on the doctor's
 * patient screen, shaped by per-card rules. Nothing is wired until the shared rules view model
 * delivers a Vitals rule. That rule drives button and section visibility, and it decides whether
 * the last month of measurements is loaded. Date picks from SelectDateDialog pass through setDates
 * into the view model, whose measurement and vitals streams fill the recycler and the BMI card.
 * The patient id lives in the view model and is saved under "id" across recreation.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.measurement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.adapter.PatientMeasureAdapter
import com.belrebex.wehealthnew.databinding.FragmentCardMeasurementBinding
import com.belrebex.wehealthnew.repository.models.PatientMeasure
import com.belrebex.wehealthnew.repository.models.Vital
import com.belrebex.wehealthnew.repository.models.rules.Vitals
import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import com.belrebex.wehealthnew.repository.models.rules.enums.Visibility
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientCardRulesViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.measurement.history.BMIHistoryDialog
import com.belrebex.wehealthnew.views.patient.vitals.measurement.bmi.AddBMIDialog
import com.belrebex.wehealthnew.views.patient.vitals.statistics.calendar.DateSelection
import com.belrebex.wehealthnew.views.patient.vitals.statistics.select_date.SelectDateDialog
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class CardMeasurementFragment : Fragment() {
    private lateinit var binding: FragmentCardMeasurementBinding
    private val viewModel: PatientVitalsViewModel by viewModel()
    private val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)
    private val selectedFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    private val adapter = PatientMeasureAdapter()
    /**
     * Last selected range; the calendar dialog opens on it with both ends force-unwrapped, so
     * neither end may become null.
     */
    private var date = DateSelection(
        LocalDate.now().minusMonths(1),
        LocalDate.now()
    )

    private val rulesViewModel by sharedViewModel<PatientCardRulesViewModel>()
    /**
     * Default rule until the real one arrives; setupViews and setVitals read it.
     */
    private var rule = Vitals()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCardMeasurementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved id takes priority over the fragment arguments, and if neither is present the id
        // falls back to 0.
        viewModel.patientId = savedInstanceState?.getLong("id") ?: arguments?.getLong("id") ?: 0

        // Setup happens inside the callback so views and observers reflect the delivered rule;
        // measurements load only when vitals are SHOW.
        rulesViewModel.getVitalsRules(viewLifecycleOwner) {
            rule = it
            setupViews()
            setupObservers()
            if (it.vitals == Visibility.SHOW) {
                setDates(
                    DateSelection(
                        LocalDate.now().minusMonths(1),
                        LocalDate.now()
                    )
                )
            }
        }
    }

    private fun setupViews() {
        binding.alertsRecycler.layoutManager = LinearLayoutManager(context)
        binding.alertsRecycler.adapter = adapter

        binding.calendar.setOnClickListener {
            SelectDateDialog(
                date.startDate!!,
                date.endDate!!,
                it.context,
                viewModel.patientId
            ) {
                setDates(it)
            }.show()
        }
        binding.bmiEdit.setOnClickListener { showAddBMI() }
        binding.addBMI.setOnClickListener { showAddBMI() }
        binding.history.setOnClickListener { showBMIHistory(it.context) }

        // Edit and add buttons appear only for EDIT; HIDE also hides both BMI views, while other
        // values leave the BMI card to setVitals.
        binding.bmiEdit.setVisible(rule.bmi == Edit.EDIT)
        binding.addBMI.setVisible(rule.bmi == Edit.EDIT)
        binding.calendar.setVisible(rule.vitals == Visibility.SHOW)

        if (rule.bmi == Edit.HIDE) {
            binding.noBMI.setVisible(false)
            binding.BMI.setVisible(false)
        }
        binding.dateLayout.setVisible(rule.vitals == Visibility.SHOW)
        binding.view13.setVisible(rule.vitals == Visibility.SHOW)
    }

    private fun setupObservers() {
        viewModel.observeMeasure(viewLifecycleOwner, ::setDayMeasures)
        viewModel.observeVitals(viewLifecycleOwner, ::setVitals)

        // When the add-vital dialog posts a result under this key, the vitals are fetched again so
        // the BMI card updates.
        waitForResult<Boolean>("com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.AddVitalDialog.newVital") {
            viewModel.reloadVitals()
        }
    }

    /**
     * Stored so the next calendar dialog opens on this range; the label shows both ends as
     * MM/dd/yyyy joined by " - ".
     */
    private fun setDates(date: DateSelection) {
        this.date = date
        binding.selectedDate.text =
            "${date.startDate?.format(formatter)} - ${date.endDate?.format(formatter)}"
        viewModel.getMeasurements(date)
    }

    private fun setDayMeasures(alerts: List<PatientMeasure>) {
        // Animates the swap between the list and the empty-state label.
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
        binding.alertsRecycler.setVisible(alerts.isNotEmpty())
        binding.noMeasurements.setVisible(alerts.isEmpty())
        // A fresh mutable copy is submitted on each update.
        adapter.submitList(alerts.toMutableList())
    }

    private fun setVitals(vitals: List<Vital>) {
        // Under HIDE the card stays hidden as set in setupViews; otherwise an empty list shows
        // noBMI instead of the card.
        if (rule.bmi != Edit.HIDE) {
            binding.noBMI.setVisible(vitals.isEmpty())
            binding.BMI.setVisible(vitals.isNotEmpty())
            if (vitals.isNotEmpty()) {
                // Only the first entry is shown. toInt truncates, so weight 150.7 shows "150 lb",
                // and heightFt 5.0 with height 10.0 shows "5 ft 10 in".
                vitals.first().let {
                    binding.bmiText.text = it.bmi?.toString()
                    binding.bmiDate.text = selectedFormatter.format(it.createdAt)
                    binding.bmiWeight.text = "${it.weight?.toInt()} lb"
                    binding.bmiHeight.text = "${it.heightFt?.toInt()} ft ${it.height?.toInt()} in"
                }
            }
        }
    }

    private fun showAddBMI() {
        context?.let {
            // The callback reloads vitals so a newly added BMI replaces the shown one.
            AddBMIDialog(it, viewModel.patientId) {
                viewModel.reloadVitals()
            }.show()
        }
    }

    private fun showBMIHistory(context: Context) {
        BMIHistoryDialog(viewModel.patientId ?: 0, context).show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written under the key that onViewCreated reads first; a null id is stored as 0.
        outState.putLong("id", viewModel.patientId ?: 0)
        super.onSaveInstanceState(outState)
    }
}
