/*
 * Shows the user's paged call history with filter chips and starts one-to-one or group video calls
 * from it. onResume asks CallsViewModel for history, and its observer callbacks fill the list,
 * title and chips. Row and group taps either check permissions and subscription through
 * CallViewModel or open action dialogs through the navigation controller. Results from those
 * dialogs come back as savedStateHandle LiveData values, which are handled only while canOpen is
 * set. CallViewModel then delivers a call response to one of the startCall overloads, which launch
 * the call service. The shared loadingDialog is shown before async work and dismissed by whichever
 * callback answers.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.calls

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.CallsFilterAdapter
import com.belrebex.wehealthnew.adapter.CallsFilterItem
import com.belrebex.wehealthnew.adapter.PatientHistoryAdapter
import com.belrebex.wehealthnew.databinding.FragmentCallsBinding
import com.belrebex.wehealthnew.repository.models.CallResponse
import com.belrebex.wehealthnew.repository.models.CallResponseTo
import com.belrebex.wehealthnew.repository.models.CallsStatistic
import com.belrebex.wehealthnew.repository.models.HistoryModel
import com.belrebex.wehealthnew.repository.models.Interlocutor
import com.belrebex.wehealthnew.repository.models.InterlocutorCall
import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.call.CallViewModel
import com.belrebex.wehealthnew.views.chats_and_calls.ChatAndCallsFragmentDirections
import com.belrebex.wehealthnew.views.chats_and_calls.chats.ChatsViewModel
import com.belrebex.wehealthnew.views.chats_and_calls.chats.new_chat.DoctorNewChatDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Fragment that binds the history list to CallsViewModel and routes every call action through
 * CallViewModel or ChatsViewModel.
 */
class CallsFragment: Fragment() {
    private lateinit var binding: FragmentCallsBinding
    /**
     * Held as a field because it is built inside setupViews and handed to the recycler; its paging
     * flags come from viewModel.
     */
    private var paginationListener: PaginationListener? = null
    private val callViewModel: CallViewModel by viewModel()
    val viewModel: CallsViewModel by viewModel()
    /**
     * Lazy so the adapter is created only once for the fragment; plain row taps go to onClick and
     * group rows go to onGroupClick.
     */
    private val adapter by lazy {
        PatientHistoryAdapter(::onClick, ::onGroupClick)
    }
    /**
     * One shared instance that is shown and dismissed from many methods; it is null if the first
     * access happens while the fragment has no context.
     */
    private val loadingDialog: AlertDialog? by lazy {
        context?.let { DialogUtils.getLoadingDialog(it) }
    }

    private val filterAdapter by lazy {
        CallsFilterAdapter(::onFilter)
    }

    private val chatViewModel: ChatsViewModel by viewModel()

    // Set when an actions dialog is opened; only then are its navigation results handled
    private var canOpen = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentCallsBinding.inflate(inflater, container, false).apply { binding = this }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        val layoutManager = LinearLayoutManager(context)

        binding.historyRecycler.run {
            this.layoutManager = layoutManager

            setHasFixedSize(false)

            // Loads the next page through viewModel.loadNext, and stops loading when viewModel
            // reports the last page or a load in progress; PAGE_SIZE is copied from
            // viewModel.pageCount.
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
            }.also { it.PAGE_SIZE = viewModel.pageCount }

            // The listener is non-null here because it was assigned just above.
            addOnScrollListener(paginationListener!!)

            adapter = this@CallsFragment.adapter
        }

        binding.filter.run {
            this.layoutManager = LinearLayoutManager(this@CallsFragment.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = filterAdapter
        }

        binding.newCall.setOnClickListener {
            // Patients go straight to the permission and subscription check with no ids; everyone
            // else first fetches a group id for the picker dialog.
            if (viewModel.isPatient) {
                checkPermissions(null)
            } else {
                // A separate loading dialog, so this request does not touch the shared
                // loadingDialog.
                val groupCallDialog = context?.let { it1 -> DialogUtils.getLoadingDialog(it1) }
                groupCallDialog?.show()
                chatViewModel.getGroupId({ it ->
                    groupCallDialog?.dismiss()
                    showAddDialog(groupId = it)
                }, {
                    groupCallDialog?.dismiss()
                    showError(it)
                })
            }
        }
    }

    private fun setupObservers() {
        viewModel.run {
            // Three callbacks: the history list, the call statistics, and errors, which also close
            // the loading dialog.
            observe(viewLifecycleOwner, {
                onHistory(it)
            }, {
                onStatistic(it)
            }, {
                loadingDialog?.dismiss()
                showError(it)
            })
        }

        callViewModel.run {
            // Callbacks for a subscription prompt, a ready one-to-one call with its interlocutor
            // ids, and errors.
            observeCall(owner = viewLifecycleOwner, {
                onShowSubscription(it)
            }, { call, inter ->
                startCall(call, inter)
            }, {
                loadingDialog?.dismiss()
                showError(it)
            })

            // Group calls arrive as a CallResponse, so they use the single-argument startCall
            // overload.
            observeCallToGroup(onCall = { call ->
                startCall(call = call)
            })
        }

        // Dialogs opened from this fragment write their results into the current back stack entry
        // under these keys; each key gets its own observer.
        activity?.findNavController(R.id.chat_and_calls_fragment)?.run {
            (currentBackStackEntry?.savedStateHandle
                ?.getLiveData<Array<Long>>(
                    "com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs.NewGroupChatActions.new_call_users"
                ))
                ?.observe(viewLifecycleOwner, {
                    // Picked users become call targets, so they are passed as ids to the
                    // permission check.
                    checkPermissions(it.toList())
                })

            (currentBackStackEntry?.savedStateHandle
                ?.getLiveData<Pair<Long, String>>(
                    "com.belrebex.wehealthnew.views.chats_and_calls.calls.card"
                ))
                ?.observe(viewLifecycleOwner, {
                    // LiveData delivers its last value again when the view is recreated and
                    // observed anew; this flag keeps such a value from navigating a second time.
                    if (!canOpen) return@observe

                    if (viewModel.isPatient) {
                        // For patients, only a "doctor" role leads anywhere; any other role is
                        // ignored.
                        if (it.second == "doctor") {
                            // Navigation runs 400 ms later, and canOpen is cleared only inside
                            // that delayed block.
                            binding.root.postDelayed({
                                canOpen = false
                                activity?.findNavController(R.id.chat_and_calls_fragment)?.navigate(
                                    ChatAndCallsFragmentDirections
                                        .toDoctorDetailInfoFragment(it.first)
                                )
                            }, 400)
                        }
                    } else {
                        if (it.second == "doctor") {
                            binding.root.postDelayed({
                                canOpen = false
                                activity?.findNavController(R.id.chat_and_calls_fragment)?.navigate(
                                    ChatAndCallsFragmentDirections
                                        .toDoctorDetailInfoFragment(it.first)
                                )
                            }, 400)
                        } else {
                            // Any role other than "doctor" opens the patient card at once and
                            // leaves canOpen set.
                            Navigation.toPatientCard(context, it.first)
                        }
                    }
                })

            (currentBackStackEntry?.savedStateHandle
                ?.getLiveData<Array<Long>>(
                    "com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs.NewGroupChatActions.new_chat_users"
                ))?.observe(viewLifecycleOwner, {
                    if (!canOpen) return@observe

                    // Creates a conversation with the chosen users; on success it opens that
                    // conversation in edit mode, and on failure it shows the error.
                    chatViewModel.createConversation(
                        users = it,
                        {
                            binding.root.postDelayed({
                                canOpen = false
                                navigate(
                                    ChatAndCallsFragmentDirections
                                        .toConversationNavigation(
                                            conversationId = it,
                                            Edit.EDIT
                                        )
                                )
                            }, 400)
                        }
                    ) {
                        showError(it)
                    }
                })
        }
    }

    /**
     * Opens the user picker for a new call with the current user already included, or 0 when
     * userId is null; the picked ids go to the permission check.
     */
    private fun showAddDialog(groupId: Long) {
        context?.let {
            val id = viewModel.userId
            DoctorNewChatDialog(it, "New Call", groupId, arrayOf(id?:0),
                action = { call ->
                    checkPermissions(call.toList())
                }
            ).show()
        }
    }

    /**
     * Reloads history with the current filter each time the fragment resumes; onHistory or the
     * error callback closes the dialog.
     */
    override fun onResume() {
        super.onResume()
        loadingDialog?.show()
        viewModel.loadHistory(viewModel.filter)
    }

    /**
     * Submits a copy of the list to the adapter; when page is 1 the list is scrolled to the top
     * after 400 ms, so a fresh first page opens at its first row.
     */
    private fun onHistory(it: List<HistoryModel>) {
        loadingDialog?.dismiss()
        adapter.submitList(it.toMutableList())
        if (viewModel.page == 1) {
            binding.historyRecycler.postDelayed({
                binding.historyRecycler.scrollToPosition(0)
            }, 400)
        }
    }

    /**
     * The title shows the missed count only for the "missed" filter; every other value shows the
     * total.
     */
    private fun onStatistic(it: CallsStatistic) {
        binding.title.text = when (viewModel.filter) {
            "missed" -> "Missed - ${it.missed}"
            else -> "All calls - ${it.total}"
        }
        // The chips are rebuilt only when no filter is set, so while "missed" is active they keep
        // the counts from the last unfiltered load.
        if (viewModel.filter == null) {
            filterAdapter.newData(listOf(
                CallsFilterItem(filter = null, drawable = null, text =  "All - ${it.total}"),
                CallsFilterItem(drawable = R.drawable.ic_missed_call,
                    filter = "missed",
                    text = " - ${it.missed}"
                )
            ))
        }
    }

    /**
     * Tapping yourself only shows a toast; patients confirm and then call that id, with null
     * mapped to 0; other roles open the call actions dialog.
     */
    fun onClick(
        item: Interlocutor
    ) {
        if (viewModel.userId == item.id) {
            Toast.makeText(context, "You can't call to yourself!", Toast.LENGTH_SHORT).show()
        } else {
            if (viewModel.isPatient) {
                context?.let { it ->
                    DialogUtils.showMakeCallDialog(it) {
                        checkPermissions(listOf(item.id?:0))
                    }
                }
            } else {
                // Must be set before navigating, or the dialog's result is dropped by the canOpen
                // guard.
                canOpen = true
                activity?.findNavController(R.id.chat_and_calls_fragment)?.navigate(
                    ChatAndCallsFragmentDirections.toCallActionsDialog(
                        userId = item.id ?: 0,
                        name = item.name,
                        role = item.role ?: ""
                    )
                )
            }
        }
    }

    /**
     * Opens group actions for everyone in the group except the current user; an empty array is
     * sent when interlocutors is null, and isChat is true for non-patients.
     */
    fun onGroupClick(
        model: HistoryModel
    ) {
        canOpen = true
        activity?.findNavController(R.id.chat_and_calls_fragment)?.navigate(
            ChatAndCallsFragmentDirections
                .chatAndCallsFragmentToCallGroupChatActions(
                    interlocutors = model.interlocutors?.filter {
                        it.id != viewModel.userId
                    }?.toTypedArray()?:arrayOf(),
                    isChat = !viewModel.isPatient
                )
        )
    }

    /**
     * Asks for microphone and camera together; only when both are granted does it show the loading
     * dialog and start the subscription check, and on denial nothing else happens.
     */
    private fun checkPermissions(ids: List<Long>?) {
        RxPermissions(this)
            .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {
                    loadingDialog?.show()

                    // A null list means a call with no chosen participants, so the overload
                    // without ids is used.
                    if (ids == null) {
                        callViewModel.checkSubscription(requireContext())
                    } else {
                        callViewModel.checkSubscription(ids, requireContext())
                    }
                }
            }
    }

    /**
     * Chooses the insurance or regular subscription dialog; either way its action leads to the
     * plan screen.
     */
    fun onShowSubscription(isInsurance: Boolean) {
        loadingDialog?.dismiss()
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

    /**
     * Permissions are requested again because the call can arrive after they were checked; room
     * name and token come from the response, and each interlocutor is converted for the call
     * service.
     */
    fun startCall(
        call: CallResponseTo,
        inter: List<Long>
    ) {
        loadingDialog?.dismiss()
        RxPermissions(this)
            .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {
                    Navigation.startCallService(
                        context,
                        incoming = false,
                        room = call.room.uniqueName,
                        name = null,
                        token = call.room.jwtToken,
                        interlocutors =
                        call.interlocutors.map {
                            it.toInterlocutorCall()
                        }.toTypedArray(),
                        inter.toTypedArray().toLongArray()
                    )
                }
            }
    }

    /**
     * Starts a group call with a single InterlocutorCall whose currentRole is "doctor" and no
     * interlocutor ids.
     */
    fun startCall(
        call: CallResponse
    ) {
        loadingDialog?.dismiss()
        RxPermissions(this)
            .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {
                    Navigation.startCallService(
                        context,
                        incoming = false,
                        room = call.room.uniqueName,
                        name = null,
                        token = call.room.jwtToken,
                        interlocutors =
                        arrayOf(
                            InterlocutorCall(
                                currentRole = "doctor"
                            )
                        ) ,
                        null
                    )
                }
            }
    }

    /**
     * Reloads history with the chosen chip's filter, which is null for the "All" chip.
     */
    fun onFilter(filter: String?) {
        viewModel.loadHistory(filter)
    }
}
