/*
 * Shows a patient's diagnoses for chronic care management, with buttons to add a diagnosis or open
 * prevention, and a running session timer. When the view is created, it gives the view model the
 * patient id and waits for the CCM rules from the shared rules view model. Only then are the views
 * set up and diagnoses observed, and each delivered list goes to the adapter. On each start,
 * TimerManager.checkSession is asked about the session, and two of its callbacks back-date `start`
 * and schedule a ViewTimerTask that rewrites the elapsed time every second. onStop cancels that
 * timer.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.PatientDiagnosesAdapter
import com.belrebex.wehealthnew.databinding.FragmentCCMBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.Diagnose
import com.belrebex.wehealthnew.repository.models.rules.CCM
import com.belrebex.wehealthnew.repository.models.rules.enums.CreateRule
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.views.doctor.DoctorActivity
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientCardRulesViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientInfoMainActivity
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientInfoMainFragmentDirections
import com.belrebex.wehealthnew.views.doctor.patient_info_main.TimerManager
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Timer
import java.util.TimerTask

class CCMFragment : Fragment() {
    private val args: CCMFragmentArgs by navArgs()
    private val viewModel: CCMViewModel by viewModel()
    /**
     * Created with the fragment; a tapped diagnosis goes to onClick, which opens its details.
     */
    private val adapter = PatientDiagnosesAdapter {
        onClick(it)
    }
    private val rest: Rest by inject()
    /**
     * Shared by startTimerView and stopTimerView; stopTimerView cancels whichever instance is
     * current.
     */
    private var timer = Timer()
    /**
     * The instant the elapsed time is counted from; the checkSession callbacks set it before the
     * timer view starts.
     */
    private var start = Date()
    private var timerTask: ViewTimerTask? = null
    private lateinit var binding: FragmentCCMBinding
    // The nav host id depends on which activity hosts this fragment
    private val navController: NavController? by lazy {
        val id = if (activity is DoctorActivity || activity is PatientInfoMainActivity) R.id.nav_host_fragment
        else R.id.nav_host_doctor_practice
        activity?.findNavController(id)
    }
    private val rulesViewModel by sharedViewModel<PatientCardRulesViewModel>()
    /**
     * Holds a default CCM until the rules arrive; setupViews reads its diagnoses and
     * preventativeCare values.
     */
    private var rule = CCM()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCCMBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.patientId = args.id
        // Views and observers are wired only inside this callback, so the button visibility
        // reflects the received rules rather than the default CCM.
        rulesViewModel.getCCMRules(viewLifecycleOwner) {
            rule = it
            setupViews()
            setupObservers()
        }

    }

    override fun onStart() {
        super.onStart()
        startTimer()
    }

    override fun onStop() {
        super.onStop()
        stopTimerView()
    }

    private fun setupObservers() {
        viewModel.observePatientDiagnoses(viewLifecycleOwner, this::setData) {
            showError(it)
        }
    }

    private fun setupViews() {
        binding.diagnosesRecycler.layoutManager = LinearLayoutManager(context)
        binding.diagnosesRecycler.adapter = adapter
        // The add button is shown only for CREATE_ALL or CREATE_MY; any other rule value hides it.
        binding.newDiagnose.setVisible(
            rule.diagnoses == CreateRule.CREATE_ALL ||
                    rule.diagnoses == CreateRule.CREATE_MY
        )
        binding.newDiagnose.setOnClickListener {
            navController?.navigate(
                PatientInfoMainFragmentDirections.toAddDiagnoseDialog(args.id)
            )
        }
        binding.toPrevention.setOnClickListener {
            navController?.navigate(
                PatientInfoMainFragmentDirections.toPreventionFragment(args.id)
            )
        }
        // Prevention is hidden only for HIDE; every other value shows it.
        binding.preventionLayout.setVisible(rule.preventativeCare != CreateRule.HIDE)
    }

    /**
     * Lets the host request fresh diagnoses; results arrive through the observer registered in
     * setupObservers.
     */
    fun update() {
        viewModel.getPatientDiagnoses()
    }

    private fun onClick(diagnose: Diagnose) {
        navController?.navigate(
            PatientInfoMainFragmentDirections.toDiagnoseDetailsFragment(args.id, diagnose)
        )
    }

    private fun setData(list: List<Diagnose>) {
        println("list = ${list.size}")
        adapter.submitList(list)
    }

    private fun startTimer() {
        TimerManager.checkSession(
            rest, args.id, { _, _, _, _, countDuration ->
                val instance = GregorianCalendar.getInstance()
                // Moves the start back by the seconds already counted. For example, a
                // countDuration of 90 sets start 90 s ago, so the first tick shows 01:30. A null
                // counts as 0 and starts at 00:00.
                instance.add(Calendar.SECOND, -(countDuration ?: 0).toInt())
                this.start = instance.time
                startTimerView()
            }, { _, countDuration ->
                val instance = GregorianCalendar.getInstance()
                instance.add(Calendar.SECOND, -(countDuration ?: 0).toInt())
                this.start = instance.time
                startTimerView()
            }, { _, _, _, _ ->

            }, {
                showError(it)
            }
        )
    }

    /**
     * run executes on the Timer's background thread, so the text update is posted to the view's
     * thread.
     */
    class ViewTimerTask(private val binding: FragmentCCMBinding, private val start: Date) :
        TimerTask() {
        override fun run() {
            val task = this
            binding.timerText.post {
                // Worked case: 3725 s gives h=1, m=2, s=5, shown as "01:02:05". 125 s gives h=0,
                // so only minutes and seconds are shown: "02:05".
                val seconds = (Date().time - start.time) / 1000L
                val h = seconds / 3600
                val m = (seconds - (3600L * h)) / 60
                val s = seconds - (3600L * h + 60 * m)
                task.binding.timerText.text =
                    if (h > 0) "${String.format("%02d", h)}:${String.format(
                        "%02d",
                        m
                    )}:${String.format("%02d", s)}" else "${String.format(
                        "%02d",
                        m
                    )}:${String.format("%02d", s)}"
            }
        }
    }

    private fun stopTimerView() {
        timer.cancel()
        // cancel stops further runs; purge drops cancelled tasks from the timer's queue.
        timer.purge()
    }

    private fun startTimerView() {
        // A cancelled Timer cannot schedule again, so each start needs a fresh instance; any
        // previous one is cancelled first. Once stopped, onStart checks the session again.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        timer.cancel()
        timer = Timer()
        val task = ViewTimerTask(binding, start)
        timerTask = task
        // Zero delay shows the time at once, then it updates every 1000 ms; fixed-rate scheduling
        // catches up after late runs.
        timer.scheduleAtFixedRate(task, 0, 1000)
    }
}
