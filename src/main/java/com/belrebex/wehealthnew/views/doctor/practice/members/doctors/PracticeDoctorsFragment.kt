/*
 * Shows a paginated, searchable list of a practice's doctors and lets the user open a doctor's
 * details or start a video call. On view creation, the members view model gets the practice code
 * from the navigation arguments and loads the first unfiltered page. A scroll listener then asks
 * it for further pages, and a debounced search field reloads the list with a query. Tapping call
 * requests audio and camera permissions and asks the call view model to check the subscription.
 * Its answer either shows a subscription dialog or reaches startCall, which checks permissions
 * again and starts the call service.
 */
package com.belrebex.wehealthnew.views.doctor.practice.members.doctors

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.adapter.PracticeMembersAdapter
import com.belrebex.wehealthnew.databinding.FragmentPracticeDoctorsBinding
import com.belrebex.wehealthnew.databinding.ItemPracticeMemberBinding
import com.belrebex.wehealthnew.repository.models.CallResponseTo
import com.belrebex.wehealthnew.repository.models.MembersItem
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.RxTextWatcher
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.schedulersObservable
import com.belrebex.wehealthnew.views.call.CallViewModel
import com.belrebex.wehealthnew.views.doctor.practice.members.PracticeMembersViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class PracticeDoctorsFragment : Fragment() {

    private lateinit var binding: FragmentPracticeDoctorsBinding

    private var paginationListener: PaginationListener? = null

    /**
     * Built when the fragment is constructed; the row callbacks send call taps to onCall with the
     * doctor id and info taps to onInfo with the id and that row's binding.
     */
    private val adapter = PracticeMembersAdapter(false, { id ->
        onCall(id)
    }) { id, item ->
        onInfo(id, item)
    }

    internal val viewModel: PracticeMembersViewModel by viewModel()
    private val callViewModel: CallViewModel by viewModel()

    private val args: PracticeDoctorsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPracticeDoctorsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setData runs before load so the first request already uses this practice's code;
        // load(null) asks for the list without a search query.
        viewModel.setData(args.code, false)
        viewModel.load(null)
        setupViews()
        setupObservers()
    }

    /**
     * Returns the Disposable of the search subscription created in initRV.
     */
    private fun setupViews(): Disposable {
        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }

        return initRV()
    }

    private fun initRV(): Disposable {
        val mLayoutManager = LinearLayoutManager(context)

        binding.doctorsRecycler.layoutManager = mLayoutManager
        binding.doctorsRecycler.setHasFixedSize(true)

        // Paging decisions are delegated to the view model: isLoading and isLastPage tell the
        // listener when loadMoreItems may call loadNext.
        paginationListener = object : PaginationListener(mLayoutManager) {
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

        // Page size comes from the view model's pageCount and is set before the listener is
        // attached to the list.
        paginationListener?.setPAGE_SIZE(viewModel.pageCount)

        // The listener was assigned just above, so it is not null at this point.
        binding.doctorsRecycler.addOnScrollListener(paginationListener!!)
        binding.doctorsRecycler.adapter = adapter

        // Filter
        return RxTextWatcher(binding.search, 3)
            .debounce(500, TimeUnit.MILLISECONDS)
            .compose(schedulersObservable())
            .subscribe { query ->
                viewModel.load(query)
            }
    }

    private fun setupObservers() {
        // The list and its errors are tied to viewLifecycleOwner, so updates stop when the view is
        // destroyed, while the fragment itself may live on.
        viewModel.observeMembers(viewLifecycleOwner, ::setMembers, ::showError)
        // The three callbacks handle, in order, a missing subscription, a call ready to start and
        // a failure.
        callViewModel.observeCall(
            viewLifecycleOwner,
            ::onShowSubscription, ::startCall, ::showError
        )
    }

    private fun setMembers(members: List<MembersItem>) {
        adapter.submitList(members)
    }

    internal fun onCall(id: Long) {
        checkPermissions(id)
    }

    /**
     * Each row view is paired with a shared element name, so the detail screen can animate from
     * the tapped row.
     */
    internal fun onInfo(id: Long, item: ItemPracticeMemberBinding) {
        val extra = FragmentNavigatorExtras(
            item.image to "image",
            item.call to "call",
            item.speciality to "speciality",
            item.name to "name"
        )

        findNavController().navigate(
            PracticeDoctorsFragmentDirections.toDoctorDetailInfoFragment(id), extra
        )
    }

    private fun checkPermissions(id: Long) {
        // Calling the signed-in user's own id shows a toast and makes no permission request or
        // subscription check.
        if (callViewModel.userId() != id) {
            RxPermissions(this)
                .request(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
                )
                .subscribe { granted ->
                    if (granted) {
                        // Runs only when both permissions are granted; the result arrives later
                        // through the observeCall callbacks.
                        callViewModel.checkSubscription(listOf(id), requireContext())
                    }
                }
        } else {
            Toast.makeText(context, "You can't call to yourself!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Nothing is shown if the fragment has no context; both dialogs lead to the plan screen and
     * differ only in which dialog appears.
     */
    internal fun onShowSubscription(isSubscribedByInsurance: Boolean) {
        context?.let {
            if (isSubscribedByInsurance) {
                DialogUtils.showSubscribedByInsuranceDialog(it) {
                    Navigation.toPlan(context)
                }
            } else {
                DialogUtils.showSubscribedDialog(it) {
                    Navigation.toPlan(context)
                }
            }
        }
    }

    internal fun startCall(call: CallResponseTo, idsList: List<Long>) {
        // Permissions are requested again before the service starts; if either is denied, no call
        // is started.
        RxPermissions(this)
            .request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
            .subscribe { granted ->
                if (granted) {
                    // The room's unique name and JWT come from the call response, the
                    // interlocutors are converted into an array, and the ids are passed as a
                    // LongArray.
                    Navigation.startCallService(
                        context,
                        false,
                        call.room.uniqueName,
                        null,
                        call.room.jwtToken,
                        call.interlocutors.map { interlocutors -> interlocutors.toInterlocutorCall() }
                            .toTypedArray(),
                        idsList.toLongArray()
                    )
                }
            }
    }
}
