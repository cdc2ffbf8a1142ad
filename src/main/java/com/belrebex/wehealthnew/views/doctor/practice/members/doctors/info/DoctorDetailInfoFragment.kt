/*
 * Shows one practice member's profile and license grid, and lets the user call that member. The
 * member id from the navigation arguments goes to DoctorDetailsViewModel, and the member it
 * reports fills the views through setDataToView. Tapping call runs a self-call check and a
 * microphone and camera permission request, then asks CallViewModel to check the subscription.
 * CallViewModel's observer then either shows a subscription dialog or, after a second permission
 * request, starts the call service with the room details.
 */
package com.belrebex.wehealthnew.views.doctor.practice.members.doctors.info

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.DoctorLicenseAdapter
import com.belrebex.wehealthnew.databinding.FragmentDoctorDetailInfoBinding
import com.belrebex.wehealthnew.repository.models.CallResponseTo
import com.belrebex.wehealthnew.repository.models.Member
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.formatPhone
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import com.belrebex.wehealthnew.views.call.CallViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import org.koin.android.viewmodel.ext.android.viewModel

class DoctorDetailInfoFragment : Fragment() {

    private val args by navArgs<DoctorDetailInfoFragmentArgs>()
    private val viewModel by viewModel<DoctorDetailsViewModel>()
    private val callViewModel by viewModel<CallViewModel>()

    /**
     * One circle transformation is reused for every avatar load.
     */
    private val transform = CircleTransformation()
    /**
     * The adapter belongs to the fragment rather than the view, so setupViews attaches the same
     * instance to each newly inflated recycler.
     */
    private val adapter = DoctorLicenseAdapter()

    private lateinit var binding: FragmentDoctorDetailInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The platform move transition becomes the shared element enter transition, so an element
        // shared with the previous screen animates into its place here.
        val animation = TransitionInflater.from(context)
            .inflateTransition(android.R.transition.move)
        sharedElementEnterTransition = animation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDoctorDetailInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same navigation id is later used in checkPermissions to call this member.
        viewModel.setDoctorId(args.id)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.call.setOnClickListener {
            checkPermissions(args.id)
        }
        // Licenses are laid out two per row.
        binding.licenseRecycler.layoutManager = GridLayoutManager(context, 2)
        binding.licenseRecycler.adapter = adapter
    }

    private fun setupObservers() {
        // Both observers are tied to viewLifecycleOwner, so their callbacks follow the view's
        // lifecycle rather than the fragment's and do not reach the binding of a destroyed view.
        viewModel.observeMembers(viewLifecycleOwner, {
            setDataToView(it)
        }, {
            showError(it)
        })
        // Three callbacks: a Boolean that picks the subscription dialog, a call response with
        // interlocutor ids that starts the call, and an error.
        callViewModel.observeCall(viewLifecycleOwner, {
            onShowSubscription(it)
        }, { call, interlocutors ->
            startCall(call, interlocutors)
        }, {
            showError(it)
        })
    }

    private fun setDataToView(member: Member) {
        binding.image.load(member.avatar, transform, R.drawable.doctor_placeholder)
        binding.speciality.text = member.speciality
        binding.name.text = "${member.firstName} ${member.lastName}"
        // A null or empty phone number shows as blank instead of being passed to formatPhone.
        binding.phone.text = if (member.phone_number.isNullOrEmpty()) {
            ""
        } else {
            member.phone_number.formatPhone(context)
        }
        binding.email.text = member.email
        binding.zip.text = member.zip
        binding.stateCity.text = "${member.state}, ${member.city}"
        binding.address.text = member.address

        binding.npi.text = member.npi
        binding.dea.text = member.dea
        // Each member update replaces the whole license list shown in the grid.
        adapter.submitList(member.licenses)
    }

    private fun checkPermissions(memberId: Long) {
        val userId = callViewModel.userId()
        // When the user id is null, the self-call guard is skipped and the permission request
        // still runs.
        if (userId != null && userId == memberId) {
            Toast.makeText(context, "You can't call to yourself!", Toast.LENGTH_SHORT).show()
            return
        }
        RxPermissions(this)
            .request(
                android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.CAMERA
            )
            .subscribe { granted: Boolean ->
                if (granted) {
                    // The subscription check is given a one-element list holding only this
                    // member's id.
                    callViewModel.checkSubscription(listOf(memberId), requireContext())
                }
            }
    }

    private fun onShowSubscription(isInsurance: Boolean) {
        // When the fragment has no context, no dialog is shown.
        context?.let {
            if (isInsurance) {
                DialogUtils.showSubscribedByInsuranceDialog(it) {
                    Navigation.toPlan(context)
                }
            } else {
                DialogUtils.showSubscribedDialog(it) { Navigation.toPlan(context) }
            }
        }
    }

    /**
     * Permissions are requested again before the call service starts. The room token and unique
     * name come from the response, and its interlocutors are mapped to call objects. The ids from
     * the observer are passed to the service separately as a long array.
     */
    private fun startCall(call: CallResponseTo, interlocutors: List<Long>) {
        RxPermissions(this)
            .request(
                android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.CAMERA
            )
            .subscribe { isGranted: Boolean ->
                if (isGranted) {
                    val token = call.room.jwtToken
                    val uniqueName = call.room.uniqueName
                    val interlocutorList = call.interlocutors.map { it.toInterlocutorCall() }
                    Navigation.startCallService(
                        context,
                        false,
                        uniqueName,
                        null,
                        token,
                        interlocutorList.toTypedArray(),
                        interlocutors.toLongArray()
                    )
                }
            }
    }
}
