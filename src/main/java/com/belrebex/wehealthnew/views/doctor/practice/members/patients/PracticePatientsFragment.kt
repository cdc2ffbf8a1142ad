/*
 * Shows a doctor's practice patients as a paged, searchable list and starts calls with them. On
 * view creation the fragment hands the practice code to the members view model, asks for a first
 * load with a null query, wires the back button, scroll paging and debounced search, and then
 * subscribes to results. Tapping call asks for microphone and camera permission and has the call
 * view model check the subscription. The call observer then either shows a subscription dialog or
 * calls startCall, which asks for the permissions again before starting the call service.
 */
package com.belrebex.wehealthnew.views.doctor.practice.members.patients

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.adapter.PracticeMembersAdapter
import com.belrebex.wehealthnew.databinding.FragmentPracticePatientsBinding
import com.belrebex.wehealthnew.databinding.ItemPracticeMemberBinding
import com.belrebex.wehealthnew.repository.models.CallResponseTo
import com.belrebex.wehealthnew.repository.models.MembersItem
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.RxTextWatcher
import com.belrebex.wehealthnew.utils.schedulersObservable
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.call.CallViewModel
import com.belrebex.wehealthnew.views.doctor.practice.members.PracticeMembersViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class PracticePatientsFragment : Fragment() {
    private lateinit var binding: FragmentPracticePatientsBinding
    /**
     * The adapter exists from construction, so its row callbacks go straight to onCall and onInfo
     * on this fragment.
     */
    private val adapter = PracticeMembersAdapter(true, ::onCall, ::onInfo)
    private var paginationListener: PaginationListener? = null
    internal val viewModel: PracticeMembersViewModel by viewModel()
    private val callViewModel: CallViewModel by viewModel()
    private val args: PracticePatientsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPracticePatientsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The practice code from the navigation arguments is set before the first load, which uses
        // a null query, the same call the search box later makes with its text.
        viewModel.setData(args.code, true)
        viewModel.load(null)
        setupViews()
        // Observers are bound to viewLifecycleOwner, so results stop reaching the fragment once
        // its view is destroyed.
        setupObservers()
    }

    private fun setupViews(): Disposable {
        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }
        return initRV()
    }

    private fun initRV(): Disposable {
        val layoutManager = LinearLayoutManager(context)
        binding.patientsRecycler.layoutManager = layoutManager
        binding.patientsRecycler.setHasFixedSize(true)

        // The listener keeps no paging state of its own and reads the view model's flags on each
        // check, so paging progress lives in the view model.
        paginationListener = object : PaginationListener(layoutManager) {
            override fun loadMoreItems() {
                viewModel.loadNext()
            }

            override fun isLastPage(): Boolean {
                return viewModel.isLastPage
            }

            override fun isLoading(): Boolean {
                return viewModel.isLoad
            }
        }
        // The page size comes from the view model's pageCount, so the listener and the loader work
        // with the same number of items per page.
        paginationListener?.setPAGE_SIZE(viewModel.pageCount)

        binding.patientsRecycler.apply {
            // The non-null assertion holds because the listener was assigned just above.
            addOnScrollListener(paginationListener!!)
            // The qualified this is needed because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@PracticePatientsFragment.adapter
        }
        // Reload the list with the search query once typing settles
        return RxTextWatcher(binding.search, 3)
            .debounce(500, TimeUnit.MILLISECONDS)
            .compose(schedulersObservable())
            .subscribe { viewModel.load(it) }
    }

    private fun setupObservers() {
        // Member lists go to setMembers and load failures go to showError.
        viewModel.observeMembers(viewLifecycleOwner, ::setMembers, ::showError)
        // A subscription result goes to onShowSubscription, a ready call goes to startCall, and
        // failures go to showError.
        callViewModel.observeCall(viewLifecycleOwner, ::onShowSubscription, ::startCall, ::showError)
    }

    private fun setMembers(data: List<MembersItem>) {
        adapter.submitList(data)
    }

    internal fun onCall(userId: Long) {
        checkPermissions(userId)
    }

    /**
     * Opens the patient info screen for the tapped user; the row binding is not used here.
     */
    internal fun onInfo(userId: Long, item: ItemPracticeMemberBinding) {
        findNavController().navigate(
            PracticePatientsFragmentDirections.toPatientInfoMainFragment(userId)
        )
    }

    @SuppressLint("CheckResult")
    private fun checkPermissions(userId: Long) {
        // If either permission is refused, nothing happens; on grant, the single user is wrapped
        // in a list for checkSubscription.
        RxPermissions(this)
            .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {
                    callViewModel.checkSubscription(listOf(userId), requireContext())
                }
            }
    }

    internal fun onShowSubscription(isSubscribedByInsurance: Boolean) {
        // If the fragment is no longer attached, no dialog is shown; both dialogs lead to the plan
        // screen.
        context?.let {
            if (isSubscribedByInsurance)
                DialogUtils.showSubscribedByInsuranceDialog(it) { Navigation.toPlan(context) }
            else
                DialogUtils.showSubscribedDialog(it) { Navigation.toPlan(context) }
        }
    }

    internal fun startCall(callResponseTo: CallResponseTo, userId: List<Long>) {
        // Permissions are requested again, so the service only starts if they are still granted
        // when the call response arrives.
        @SuppressLint("CheckResult")
        RxPermissions(this)
            .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {
                    // The room token and unique name from the response, the mapped interlocutors
                    // and the callee ids as a LongArray are the values passed to the call service.
                    val token = callResponseTo.room.jwtToken
                    val roomId = callResponseTo.room.uniqueName
                    val interlocutors = callResponseTo.interlocutors
                    Navigation.startCallService(
                            context,
                            false,
                            roomId,
                            null,
                            token,
                            interlocutors.map { it.toInterlocutorCall() }.toTypedArray(),
                            userId.toLongArray()
                    )
                }
            }

    }
}
