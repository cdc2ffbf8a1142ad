/*
 * Shows a patient's call history as a paged list and lets the user start a call from it. The
 * patient id comes from navigation arguments, and setup waits for the calls rule from the shared
 * rules view model. Tapping an interlocutor checks the rule, rejects self-calls, asks for
 * confirmation and permissions, then shows a loading dialog and asks CallViewModel to check the
 * subscription. The callbacks given to observeCall either show a subscription dialog or start the
 * call service, and both dismiss the shared loading dialog first.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.call_history

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.belrebex.wehealthnew.adapter.PatientHistoryAdapter
import com.belrebex.wehealthnew.databinding.FragmentPatientCallHistoryBinding
import com.belrebex.wehealthnew.repository.models.CallResponseTo
import com.belrebex.wehealthnew.repository.models.HistoryModel
import com.belrebex.wehealthnew.repository.models.Interlocutor
import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.call.CallViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientCardRulesViewModel
import com.belrebex.wehealthnew.views.history.ChooseActionDialog
import com.tbruyelle.rxpermissions2.RxPermissions

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

class PatientCallHistoryFragment : Fragment() {

    private val args by navArgs<PatientCallHistoryFragmentArgs>()
    internal val viewModel by inject<PatientCallHistoryViewModel>()
    private val callViewModel by inject<CallViewModel>()
    private lateinit var binding: FragmentPatientCallHistoryBinding
    private var loadingDialog: AlertDialog? = null
    private var paginationListener: PaginationListener? = null
    /**
     * Built once per fragment instance. Row taps go back to onClick and onHistoryClick here.
     */
    private val adapter = PatientHistoryAdapter(::onClick, ::onHistoryClick)
    private val preferences: PreferencesUtils by inject()
    private val rulesViewModel by sharedViewModel<PatientCardRulesViewModel>()

    /**
     * Stays HIDE until the rules callback sets it. Until then onClick does nothing and
     * onHistoryClick passes true.
     */
    private var rule = Edit.HIDE

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPatientCallHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the rules callback runs, so any history request made after setup has the id.
        viewModel.patientId = args.id
        // Views and observers are created only inside this callback, so the list stays empty until
        // a rule arrives.
        rulesViewModel.getCallsRule(viewLifecycleOwner) {
            rule = it
            setupViews()
            setupObservers()
        }
    }

    private fun setupObservers() {
        viewModel.observeHistory(viewLifecycleOwner, ::onHistory) {
            // Dismissed on error so a pending call's loading dialog does not stay over the error.
            loadingDialog?.dismiss()
            showError(it)
        }
        callViewModel.observeCall(viewLifecycleOwner, ::onShowSubscription, ::startCall) {
            loadingDialog?.dismiss()
            showError(it)
        }
    }

    private fun setupViews() {
        val layoutManager = LinearLayoutManager(context)
        binding.historyRecycler.layoutManager = layoutManager
        binding.historyRecycler.setHasFixedSize(false)
        // Scroll paging is driven by the view model's flags: loadNext is requested only when
        // isLastPage and isLoading allow it.
        paginationListener = object : PaginationListener(layoutManager) {
            override fun loadMoreItems() {
                viewModel.loadNext()
            }

            override fun isLastPage(): Boolean = viewModel.isLastPage

            override fun isLoading(): Boolean = viewModel.isLoad
        }
        paginationListener?.apply {
            // Page size comes from the view model, so scroll paging and loading use the same
            // count.
            setPAGE_SIZE(viewModel.pageCount)
            binding.historyRecycler.addOnScrollListener(this)
        }
        binding.historyRecycler.adapter = adapter
    }

    private fun onHistory(list: List<HistoryModel>) {
        // A new list copy is submitted on each update instead of the same reference.
        adapter.submitList(list.toMutableList())
    }

    internal fun onClick(interlocutor: Interlocutor) {
        if (rule == Edit.EDIT) {
            val user = preferences.getUser()
            // If both ids are null, the equality holds and the toast also shows.
            if (user?.id == interlocutor.id) {
                Toast.makeText(context, "You can't call to yourself!", Toast.LENGTH_SHORT)
                    .show()
                return
            }
            context?.let { DialogUtils.showMakeCallDialog(it) {
                // A null interlocutor id is sent as 0.
                checkPermissions(listOf(interlocutor.id ?: 0L))
            } }
        }
    }

    internal fun onHistoryClick(history: HistoryModel) {
        // The second argument is true for every rule except EDIT, for example HIDE gives true.
        ChooseActionDialog.getInstance(history, rule != Edit.EDIT)
            .show(parentFragmentManager, "choose_action")
    }

    private fun checkPermissions(ids: List<Long>) {
        // If permissions are denied, nothing happens and no loading dialog appears.
        RxPermissions(this).request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA).subscribe { granted ->
            if (granted) {
                // Kept in a field so the error and call callbacks can dismiss it later.
                loadingDialog = context?.let {
                    DialogUtils.getLoadingDialog(it)
                }
                loadingDialog?.show()
                // requireContext throws if the fragment is detached by the time permission is
                // granted.
                callViewModel.checkSubscription(ids, requireContext())
            }
        }
    }

    internal fun onShowSubscription(isInsurance: Boolean) {
        loadingDialog?.dismiss()
        context?.let {
            // Both branches navigate to plans. Only the dialog shown differs.
            if (isInsurance) DialogUtils.showSubscribedByInsuranceDialog(it) {
                Navigation.toPlan(context)
            }
            else DialogUtils.showSubscribedDialog(it) {
                Navigation.toPlan(context)
            }
        }
    }

    internal fun startCall(call: CallResponseTo, inter: List<Long>) {
        loadingDialog?.dismiss()
        // Permissions are requested again before starting. On denial, the call does not start and
        // the loading dialog is already dismissed.
        RxPermissions(this).request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {
                    // Room name and token come from the response. Interlocutors are converted to
                    // their call form and passed as an array with the ids as a LongArray.
                    Navigation.startCallService(context,  false, call.room.uniqueName, null, call.room.jwtToken, call.interlocutors.map { it.toInterlocutorCall() }.toTypedArray(), inter.toLongArray())
                }
            }
    }
}
