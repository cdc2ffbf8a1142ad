/*
 * Shows a patient's health team, switching between providers and caregivers with a radio group,
 * and lets the user invite, open, chat with, call or remove members. Views and observers are set
 * up only after the shared PatientCardRulesViewModel delivers the health-team rule, because the
 * adapter and the invite button depend on it. Member lists come from CardHealthTeamViewModel.
 * Chats are opened through Rest and then navigated to. Calls go through a permission request, then
 * CallViewModel's subscription check, whose observer either shows a plan dialog or starts the call
 * service.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.HealthTeamMemberAdapter
import com.belrebex.wehealthnew.databinding.FragmentCardHealthTeamBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.CallResponseTo
import com.belrebex.wehealthnew.repository.models.health_team.HealthTeamMember
import com.belrebex.wehealthnew.repository.models.rules.enums.CreateRule
import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.call.CallViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientCardRulesViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

internal class CardHealthTeamFragment : Fragment() {

    private val args by navArgs<CardHealthTeamFragmentArgs>()
    private val viewModel by viewModel<CardHealthTeamViewModel>()
    private lateinit var binding: FragmentCardHealthTeamBinding
    /**
     * The adapter is built on first access and copies `rule` at that moment. It must first be
     * touched after the rule callback has assigned `rule`, as setupViews does; any earlier access
     * would freeze the HIDE default.
     */
    private val adapter by lazy {
        HealthTeamMemberAdapter(this::onChat, this::onCall, this::onClick, this::onDelete, viewModel.userId, rule)
    }
    private val callViewModel by viewModel<CallViewModel>()
    private val rest by inject<Rest>()
    private val rulesViewModel by sharedViewModel<PatientCardRulesViewModel>()
    /**
     * Starts as HIDE and is replaced by the value from rulesViewModel before setupViews runs.
     */
    private var rule: CreateRule = CreateRule.HIDE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCardHealthTeamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.patientId = args.id
        // setupViews and setupObservers run inside this callback, so nothing is wired until the
        // rule is known.
        rulesViewModel.getHealthTeamRule(viewLifecycleOwner){
            rule = it
            setupViews()
            setupObservers()
        }
    }

    private fun setupViews() {
        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.invite.setOnClickListener {
            findNavController().navigate(
                CardHealthTeamFragmentDirections.toInviteMemberDialog(
                    args.id,
                    adapter.getIds()
                )
            )
        }
        binding.membersRecycler.layoutManager = LinearLayoutManager(context)
        binding.membersRecycler.setHasFixedSize(true)
        binding.membersRecycler.adapter = adapter
        binding.invite.setVisible(rule != CreateRule.SHOW)
        // Changing the selected tab updates the invite label and reloads the list. For example,
        // choosing provider shows invite_provider and fetches "doctor" members.
        binding.radioGroup.setOnCheckedChangeListener { _, id ->
            binding.inviteText.setText(
                when (id) {
                    R.id.provider -> R.string.invite_provider
                    else -> R.string.invite_caregiver
                }
            )
            getMembers()
        }
        // This listener replaces the one set above. It picks the provider or caregiver invite
        // dialog from the current radio selection and passes the ids already in the list.
        binding.invite.setOnClickListener {
            findNavController().navigate(
                if (binding.provider.isChecked) {
                    CardHealthTeamFragmentDirections.toInviteMemberDialog(
                        args.id,
                        adapter.getIds()
                    )
                } else {
                    CardHealthTeamFragmentDirections.toInviteCaregiverDialog(
                        args.id,
                        adapter.getIds()
                    )
                }
            )
        }
    }

    private fun getMembers() {
        // The old list is cleared before fetching, so members of the previously selected group are
        // not shown while the new request is pending.
        adapter.submitList(listOf())
        viewModel.getMembers(
            when {
                // The provider tab maps to the "doctor" type, and any other selection maps to
                // "patient".
                binding.provider.isChecked -> "doctor"
                else -> "patient"
            }
        )
    }

    private fun setupObservers() {
        // Successful loads go to onList and failures go to showError, both tied to the view
        // lifecycle.
        viewModel.observe(viewLifecycleOwner, this::onList) {
            showError(it)
        }
        // Reload the list once the invite dialog reports back
        waitForResult("com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite.InviteMemberDialog.inited") { _: Boolean ->
            getMembers()
        }
        // The three callbacks handle a subscription prompt, a granted call with its room data, and
        // an error.
        callViewModel.observeCall(viewLifecycleOwner, this::onShowSubscription, this::startCall, this::showError)
    }

    private fun onList(list: List<HealthTeamMember>) {
        adapter.submitList(list)
    }

    /**
     * Ids equal to the signed-in user's id are refused with a toast instead of opening a chat with
     * oneself.
     */
    internal fun onChat(id: Long) {
        if (id != viewModel.userId) {
            createConversation(id)
        } else {
            Toast.makeText(context, R.string.you_can_t_write_to_yourself, Toast.LENGTH_SHORT)
                .show()
        }
    }

    internal fun onCall(id: Long) {
        if (id != viewModel.userId) {
            checkPermissions(id)
        } else {
            Toast.makeText(context, R.string.you_can_t_call_to_yourself, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Doctors open inside this navigation graph, and everyone else opens through
     * Navigation.toPatientCard.
     */
    internal fun onClick(id: Long, isDoctor: Boolean) {
        if (isDoctor) {
            findNavController().navigate(
                CardHealthTeamFragmentDirections.toDoctorDetailInfoFragment(
                    id
                )
            )
        } else {
            Navigation.toPatientCard(context, id)
        }
    }

    /**
     * Both branches run the same removal and differ only in the prompt: removing someone else
     * versus leaving the team when the id is the user's own. The removal also passes whether the
     * provider tab is checked.
     */
    internal fun onDelete(id: Long) {
        context?.let {
            if (id != viewModel.userId) {
                DialogUtils.showTextDialog(it, "Are you sure you want to remove this health team member?", "Yes", "No", action = {
                    viewModel.removeMember(id, binding.provider.isChecked)
                }, {})
            } else {
                DialogUtils.showTextDialog(it, "Are you sure you want to leave this health team?", "Yes", "No", action = {
                    viewModel.removeMember(id, binding.provider.isChecked)
                }, {})
            }
        }
    }

    private fun createConversation(id: Long) {
        // Requests a conversation with just this one member.
        rest.createChat(arrayOf(id)).subscribe(
            { response ->
                val conversationId = response.body()?.conversationId
                when {
                    // Navigation happens only on HTTP 200 with a conversation id in the body. Any
                    // other code, or a 200 without an id, is reported with the status and error
                    // body.
                    response.code() == 200 && conversationId != null -> {
                        // The response arrives asynchronously, so navigation is skipped when the
                        // view is gone or its lifecycle is already destroyed.
                        if(view == null || viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@subscribe
                        findNavController()
                            .navigate(
                                CardHealthTeamFragmentDirections.toConversationNavigation(
                                    conversationId,
                                    Edit.EDIT
                                )
                            )
                    }
                    else -> showError(ErrorModel(rote = "createChat", code = response.code(), body = response.errorBody()?.string(), message = "Error on creation new conversation"))
                }
            },
            { e -> showError(ErrorModel(e, "createChat", message ="Error on creation new conversation")) }

        )
    }

    /**
     * RxPermissions emits a single result for both permissions. The subscription check runs only
     * when audio and camera are both granted, and a denial does nothing.
     */
    private fun checkPermissions(id: Long) {
        RxPermissions(this)
            .request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
            .subscribe { granted ->
                if (granted) {
                    callViewModel.checkSubscription(listOf(id), requireContext())
                }
            }
    }

    /**
     * Permissions are requested again before the call service starts. The room name, token,
     * interlocutors and the ids passed by observeCall go to Navigation.startCallService.
     */
    private fun startCall(call: CallResponseTo, inter: List<Long>) {
        RxPermissions(this)
            .request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
            .subscribe { granted ->
                if (granted) {
                    Navigation.startCallService(
                        context, false,
                        call.room.uniqueName,
                        null,
                        call.room.jwtToken,
                        call.interlocutors.map { it.toInterlocutorCall() }.toTypedArray(),
                        inter.toLongArray()
                    )
                }
            }
    }
    /**
     * The flag chooses the insurance or the regular subscription dialog. Both open the plan screen
     * from their action.
     */
    private fun onShowSubscription(isInsurance: Boolean) {
        context?.let {
            if (isInsurance) {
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
}
