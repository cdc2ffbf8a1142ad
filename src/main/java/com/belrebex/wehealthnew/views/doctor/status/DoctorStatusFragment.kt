/*
 * Drives a doctor's dashboard: an availability switch, call statistics, recent chats, call
 * history, the doctor's group and device counts, or a waiting screen with support contact links
 * when the account is not verified. Loading starts in onResume with getUser, and checkStatus
 * stores the result in doctor. For a verified doctor it then asks for group and device data.
 * showDevicesData requests getCallsData and showCallsStatistic requests getChatsData, so sections
 * are fetched in a chain as earlier ones arrive. Chat and history items open GroupCallDialog
 * through showInterlocutors, which can lead to a call (permissions, then subscription check, then
 * startCall), a new conversation or the patient info screen.
 */
package com.belrebex.wehealthnew.views.doctor.status

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.DashboardChatsAdapter
import com.belrebex.wehealthnew.adapter.DashboardHistoryAdapter
import com.belrebex.wehealthnew.databinding.AssignedDevicesPopupBinding
import com.belrebex.wehealthnew.databinding.FragmentStatusBinding
import com.belrebex.wehealthnew.repository.models.AssignDevices
import com.belrebex.wehealthnew.repository.models.CallResponseTo
import com.belrebex.wehealthnew.repository.models.CallsStatistic
import com.belrebex.wehealthnew.repository.models.Group
import com.belrebex.wehealthnew.repository.models.HistoryModel
import com.belrebex.wehealthnew.repository.models.Interlocutor
import com.belrebex.wehealthnew.repository.models.User
import com.belrebex.wehealthnew.repository.models.chat.ChatItem
import com.belrebex.wehealthnew.utils.DialogUtils.showSubscribedByInsuranceDialog
import com.belrebex.wehealthnew.utils.DialogUtils.showSubscribedDialog
import com.belrebex.wehealthnew.utils.Navigation.openChat
import com.belrebex.wehealthnew.utils.Navigation.startCallService
import com.belrebex.wehealthnew.utils.Navigation.toCalls
import com.belrebex.wehealthnew.utils.Navigation.toChatsAndCalls
import com.belrebex.wehealthnew.utils.Navigation.toDoctorPractice
import com.belrebex.wehealthnew.utils.Navigation.toPlan
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.formatPhone
import com.belrebex.wehealthnew.utils.getInflater
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.call.CallViewModel
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs.GroupCallDialog
import com.belrebex.wehealthnew.views.doctor.main.DashboardRefresh
import com.belrebex.wehealthnew.views.doctor.main.DoctorMainFragmentDirections
import com.tbruyelle.rxpermissions2.RxPermissions

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Implementing DashboardRefresh lets a holder of this fragment trigger refresh() to hide every
 * section and reload from the user onward.
 */
class DoctorStatusFragment : Fragment(), DashboardRefresh {
    /**
     * Last user passed to checkStatus; null until the first user arrives. The switch listener
     * compares against it, and the error handler re-applies it.
     */
    private var doctor: User? = null
    private val viewModel by viewModel<DoctorStatusViewModel>()
    /**
     * Lazy, so the view model is read only on first use; the same adapter instance is reused for
     * every later submitList.
     */
    private val chatsAdapter: DashboardChatsAdapter by lazy {
        DashboardChatsAdapter(viewModel.getUserId(), this::showInterlocutors)
    }
    private val callViewModel by viewModel<CallViewModel>()

    /**
     * Assigned in onCreateView; any use before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentStatusBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        // Sets the switch from the stored user so it shows a state before the network user
        // arrives.
        val user = PreferencesUtils(binding.root.context).getUser()
        val isActive = user?.active ?: false
        if (isActive) {
            available()
        } else {
            notAvailable()
        }
        // available() and notAvailable() set isChecked in code, which also fires this listener;
        // checkStatus stores doctor first, so equal values skip changeStatus and only a real
        // toggle is sent. The listener is attached after the first call above, so that call does
        // not fire it.
        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            if (doctor?.active != isChecked)
                viewModel.changeStatus(isChecked)
        }
        binding.refresh.setOnRefreshListener {
            refresh()
        }
        binding.devices.setOnClickListener {
        }
        binding.group.setOnClickListener {
            toDoctorPractice(context, false)
        }
        binding.callsStatistic.setOnClickListener {
            toCalls(context)
        }
        binding.chatsLayout.setOnClickListener {
            toChatsAndCalls(context)
        }
        binding.chatsRecycler.layoutManager = LinearLayoutManager(context)
        binding.callsRecycler.layoutManager = LinearLayoutManager(context)
        // Sends an app-wide broadcast with this exact action string instead of navigating; a
        // receiver must listen for the same string.
        binding.toUnanswered.setOnClickListener {
            it.context.sendBroadcast(Intent("com.belrebex.wehealthnew.views.doctor.status.DoctorStatusFragment.toUnansweredTab"))
        }
        setupWaitScreenClickListeners()
    }

    /**
     * Shows a popup with the esper and mason counts below linearLayout9. The caller turns the
     * arrow to 0 degrees before showing it, and dismissing it turns the arrow back to 180.
     */
    private fun showDevicesCount(showAssigned: ImageView, esper: Int, mason: Int) {
        val popupBinding = AssignedDevicesPopupBinding.inflate(binding.root.getInflater(), null, false)

        // Converts dp to pixels for the current screen; at density 2.0, 80 dp becomes 160 px and
        // 136 dp becomes 272 px.
        val pixel80 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            80f,
            binding.root.context.resources.displayMetrics
        ).toInt()

        val pixel136 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            136f,
            binding.root.context.resources.displayMetrics
        ).toInt()

        // Set some data
        popupBinding.esperCount.text = esper.toString()
        popupBinding.masonCount.text = mason.toString()

        // Width 136 dp, height 80 dp; the last argument makes the popup focusable so it takes
        // input focus while shown.
        val popupWindow =
            PopupWindow(
                popupBinding.root,
                pixel136,
                pixel80,
                true
            )

        // Set elevation if desired
        popupWindow.elevation = 4f

        // Show the popup
        popupWindow.showAsDropDown(binding.linearLayout9)

        // Set the dismiss listener to reset the rotation
        popupWindow.setOnDismissListener {
            showAssigned.rotation = 180f
        }
    }

    private fun setupObservers() {
        // A null user would throw at the !! in onChanged. On error the spinner stops, and if the
        // failed request is tagged "getUser" the last known doctor is shown again so the switch
        // and panels return to that state.
        viewModel.observeUser(viewLifecycleOwner,
            object : Observer<User?> {
                override fun onChanged(t: User?) {
                    checkStatus(t!!)
                }
            },
            {
                binding.refresh.isRefreshing = false
                if (it.rote == "getUser") doctor?.let { user -> checkStatus(user) }
                showError(it)
            }
        )
        // Each of these handlers uses !!, so a null value from any stream throws.
        viewModel.observeCallsStatistic(viewLifecycleOwner) {
            showCallsStatistic(it!!)
        }
        viewModel.observeChats(viewLifecycleOwner) {
            showChatData(it!!)
        }
        viewModel.observeCalls(viewLifecycleOwner) {
            showCallsData(it!!)
        }
        viewModel.observeGroup(viewLifecycleOwner) {
            showGroup(it!!)
        }
        viewModel.observeDevices(viewLifecycleOwner) {
            showDevicesData(it!!)
        }
        // observeCall is given two handlers: one shows the subscription dialog, the other starts
        // the call once the view model hands back a call response.
        callViewModel.observeCall(viewLifecycleOwner, this::onShowSubscription, this::startCall) {
            showError(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen reloads the user and restarts the data
        // chain.
        viewModel.getUser()
    }

    /**
     * Stops the pull-to-refresh spinner and records the user before touching the switch, which the
     * switch listener relies on.
     */
    private fun checkStatus(user: User) {
        binding.refresh.isRefreshing = false
        doctor = user
        if (user.verified == true) {
            TransitionManager.beginDelayedTransition(binding.main)
            binding.wait.root.setVisible(false)
            binding.scroll.setVisible(true)
            if (user.active == true) {
                available()
            } else {
                notAvailable()
            }
            // Dashboard data is requested only for verified doctors; unverified ones stay on the
            // waiting screen with no further loading.
            viewModel.getGroupAndDevicesData()
        } else {
            TransitionManager.beginDelayedTransition(binding.main)
            binding.scroll.setVisible(false)
            binding.wait.root.setVisible(true)
        }
    }

    private fun notAvailable() {
        binding.switchButton.isChecked = false
        binding.availableDescText.setText(R.string.you_are_not_available_for_video_calls)
    }

    private fun available() {
        binding.switchButton.isChecked = true
        binding.availableDescText.setText(R.string.you_are_available_for_video_calls)
    }

    private fun showCallsStatistic(callsStatistic: CallsStatistic) {
        TransitionManager.beginDelayedTransition(binding.main)
        binding.callsStatistic.setVisible(true)
        // A null total puts null text, leaving the field blank.
        binding.total.text = callsStatistic.total?.toString()
        viewModel.getChatsData()
    }

    private fun showChatData(data: List<ChatItem>) {
        TransitionManager.beginDelayedTransition(binding.main)
        binding.chatsLayout.setVisible(true)
        // The adapter is attached once; later updates pass a fresh copy of the list to submitList.
        if (binding.chatsRecycler.adapter == null) {
            binding.chatsRecycler.adapter = chatsAdapter
        }
        chatsAdapter.submitList(data.toMutableList())

    }

    private fun showCallsData(data: List<HistoryModel>) {
        // A new history adapter is made for every emission instead of updating the old one.
        binding.callsRecycler.adapter = DashboardHistoryAdapter(data.toMutableList(), this::showInterlocutors, )
    }

    private fun showGroup(group: Group) {
        TransitionManager.beginDelayedTransition(binding.main)
        binding.group.setVisible(true)
        binding.personName.text = "${group.firstName} ${group.lastName}"
        // Only non-empty numbers go through formatPhone; null or empty numbers show as an empty
        // string.
        binding.personPhone.text =
            if (!group.phoneNumber.isNullOrEmpty()) group.phoneNumber.formatPhone(context) else ""
        binding.personEmail.text = group.email
    }

    private fun showDevicesData(devices: AssignDevices) {
        // Missing counts are read as 0. Example: mason 3, esper 2, notAssigned 4,
        // patientsOwnDevices 1 gives assigned 5 and total 10.
        val assigned = (devices.assignedMason ?: 0) + (devices.assignedEsper ?: 0)
        val notAssigned = devices.notAssigned ?: 0
        val assignedOther = devices.patientsOwnDevices ?: 0
        val totalCount = assigned + notAssigned + assignedOther
        binding.devicesChart.setDevices(assigned, assignedOther, notAssigned)
        binding.totalDevices.text = totalCount.toString()
        binding.assignedCount.text = assigned.toString()
        binding.assignedOtherCount.text = assignedOther.toString()
        binding.notAssignedCount.text = notAssigned.toString()
        TransitionManager.beginDelayedTransition(binding.main)
        binding.devices.setVisible(true)

        // The listener is replaced on each emission, so the popup always shows the latest esper
        // and mason counts.
        binding.linearLayout9.setOnClickListener {
            binding.showAssigned.rotation = 0f
            showDevicesCount(
                binding.showAssigned,
                devices.assignedEsper ?: 0,
                devices.assignedMason ?: 0
            )
        }
        viewModel.getCallsData()
    }


    /**
     * Hides every section, including the waiting screen, and reloads the user. checkStatus then
     * shows either the scroll or the waiting screen, and each panel reappears when its own data
     * arrives.
     */
    override fun refresh() {
        TransitionManager.beginDelayedTransition(binding.main)
        binding.scroll.setVisible(false)
        binding.wait.root.setVisible(false)
        binding.devices.setVisible(false)
        binding.callsStatistic.setVisible(false)
        binding.chatsLayout.setVisible(false)
        binding.group.setVisible(false)
        viewModel.getUser()
    }

    /**
     * Drops the signed-in user from the list but keeps entries with a null id. A null or empty
     * result shows a toast and opens no dialog.
     */
    fun showInterlocutors(interlocutors: List<Interlocutor>?) {
        val filteredInterlocutors =
            interlocutors?.filter { it.id == null || it.id != viewModel.getUserId() } ?: listOf()
        if (filteredInterlocutors.isEmpty()) {
            Toast.makeText(context, "Nothing to show!", Toast.LENGTH_SHORT).show()
            return
        }
        context?.let {
            // The dialog may return both call and chat at once; each is handled on its own, and
            // the patient screen opens only when neither was chosen.
            GroupCallDialog(it, filteredInterlocutors.toTypedArray(), true,
                action = { withChat, withCall, interlocutorsIds ->
                    if (withCall) {
                        checkPermissions(interlocutorsIds)
                    }
                    if (withChat) {
                        viewModel.createConversation(interlocutorsIds) { conversationId ->
                            openChat(it, conversationId)
                        }
                    }
                    if (!withCall && !withChat) {
                        // Only the first selected id is used for the patient info screen.
                        val action = DoctorMainFragmentDirections
                            .actionDoctorMainFragmentToPatientInfoMainFragment(interlocutorsIds.first())
                        findNavController().navigate(action)
                    }
                }).show()
        }
    }

    /**
     * Asks for microphone and camera together; if either is refused nothing happens, and if both
     * are granted the subscription check runs.
     */
    private fun checkPermissions(interlocutors: Array<Long>) {
        RxPermissions(this).request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {
                    callViewModel.checkSubscription(interlocutors.toList(), requireContext())
                }
            }
    }

    /**
     * Called from the call observer when a subscription is needed; the insurance flag picks which
     * dialog appears, and both lead to the plan screen.
     */
    fun onShowSubscription(isInsurance: Boolean) {
        context?.let {
            if (isInsurance) {
                showSubscribedByInsuranceDialog(it) {
                    toPlan(context)
                }
            } else {
                showSubscribedDialog(it) {
                    toPlan(context)
                }
            }
        }
    }

    /**
     * Asks for permissions again before starting the outgoing call service. It uses the room name
     * and token from the response, converts the response's interlocutors, and passes the ids
     * chosen in the dialog as history interlocutors.
     */
    fun startCall(call: CallResponseTo, inter: List<Long>) {
        RxPermissions(this).request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {
                    val token = call.room.jwtToken
                    val roomName = call.room.uniqueName
                    startCallService(
                        context,
                        incoming = false,
                        room = roomName,
                        name = null,
                        token = token,
                        interlocutors = call.interlocutors.map { it.toInterlocutorCall() }
                            .toTypedArray(),
                        historyInterlocutors = inter.toLongArray()
                    )
                }
            }
    }

    private fun setupWaitScreenClickListeners() {
        setupClickableEmailText()
        setupClickablePhoneText()
    }

    /**
     * The clickable span covers the whole address. Checking resolveActivity first avoids starting
     * an intent that no app can handle and shows a toast instead.
     */
    private fun setupClickableEmailText() {
        val email = getString(R.string.support_email)
        val spannableEmail = SpannableString(email).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Intent(Intent.ACTION_SENDTO).apply {
                        data =
                            Uri.parse("mailto:$email") // only email apps should handle this
                    }.also { intent ->
                        if (intent.resolveActivity(requireContext().packageManager) != null) {
                            startActivity(intent)
                        } else {
                            Toast.makeText(context, "No email app found", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }, 0, email.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.wait.supportEmailLink.text = spannableEmail
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan.
        binding.wait.supportEmailLink.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupClickablePhoneText() {
        val phone = "555-010-0199"
        val spannablePhone = SpannableString(phone).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // ACTION_DIAL only fills in the dialer and does not place the call, so no call
                    // permission is needed.
                    Intent(Intent.ACTION_DIAL).apply {
                        data =
                            Uri.parse("tel:$phone") // This opens the dialer with the phone number
                    }.also { intent ->
                        if (intent.resolveActivity(requireContext().packageManager) != null) {
                            startActivity(intent)
                        } else {
                            Toast.makeText(context, "No phone app found", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }, 0, phone.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.wait.supportPhoneLink.text = spannablePhone
        // Needed here too, or taps on the span are ignored.
        binding.wait.supportPhoneLink.movementMethod = LinkMovementMethod.getInstance()
    }

}
