/*
 * Shows the user's chats as a paged list filtered by all, open or closed, and lets them open a
 * chat or start a new one. ChatsObserver receives the view model's list and fills the adapter.
 * PaginationListener asks the view model for further pages as the user scrolls. The createNew and
 * openChat navigation arguments each act once per fragment instance. Broadcasts from two message
 * actions make the view model refresh.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.chats

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.ChatsAdapter
import com.belrebex.wehealthnew.databinding.FragmentChatsBinding
import com.belrebex.wehealthnew.repository.models.chat.ChatItem
import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.getVisible
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.chats_and_calls.ChatAndCallsFragmentDirections
import com.belrebex.wehealthnew.views.chats_and_calls.chats.new_chat.DoctorNewChatDialog
import org.koin.android.viewmodel.ext.android.viewModel

class ChatsFragment : Fragment() {
    private lateinit var binding: FragmentChatsBinding
    private var paginationListener: PaginationListener? = null
    /**
     * These flags belong to the fragment, not its view, so they outlive view recreation and keep
     * the one-shot arguments from firing again when onViewCreated runs a second time.
     */
    private var created = false
    private var open = false
    private val args: ChatsFragmentArgs by navArgs()
    private val viewModel: ChatsViewModel by viewModel()
    /**
     * Built on first use and reused afterwards; it stays null if the fragment has no context at
     * that moment.
     */
    private val loading: AlertDialog? by lazy { context?.let { DialogUtils.getLoadingDialog(it) } }
    /**
     * The lazy adapter is tied to the fragment, so a recreated view reuses the same instance; a
     * missing user id is passed as 0L.
     */
    private val adapter: ChatsAdapter by lazy { ChatsAdapter(::onChatClick, viewModel.userId ?: 0L) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
        if (args.createNew && !created) {
            createNewChat()
            created = true
        }
        if (args.openChat > 0L && !open) {
            openChat(args.openChat)
            open = true
        }
        // The receiver is registered only after binding is set, because onReceive posts through
        // binding.root.
        val filter = IntentFilter().apply {
            addAction("com.belrebex.wehealthnew.firebase.FirebaseService.chat_message_to_update")
            addAction("com.belrebex.wehealthnew.firebase.FirebaseService.conversation_invite")
        }
        // The three-argument overload with an export flag exists only from API 33 (TIRAMISU), so
        // older devices use the two-argument one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context?.registerReceiver(receiver, filter)
        }
    }

    private fun setupObservers() {
        viewModel.observeChats(viewLifecycleOwner, ChatsObserver()) { errorType ->
            showError(errorType)
        }
    }

    override fun onResume() {
        // update() runs on every resume. The spinner only appears when it reports work, the list
        // is still empty, and no one-shot argument is about to navigate away.
        val update = viewModel.update()
        if (update && adapter.itemCount == 0 && !args.createNew && args.openChat == 0L) {
            loading?.show()
        }
        super.onResume()
    }

    private fun setupViews() {
        binding.newChat.setOnClickListener {
            createNewChat()
        }
        val layoutManager = LinearLayoutManager(context)
        binding.chatsRecycler.layoutManager = layoutManager
        binding.chatsRecycler.setHasFixedSize(false)
        // The overrides pass the listener's checks to the view model, so paging state lives there
        // and survives view recreation.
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
        paginationListener?.setPAGE_SIZE(viewModel.pageCount)
        binding.chatsRecycler.addOnScrollListener(paginationListener!!)
        binding.chatsRecycler.adapter = adapter
        // Only the newly checked button reacts, so unchecking the previous one does not start a
        // second load. A null filter means all chats.
        binding.all.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                loading?.show()
                viewModel.load(null)
            }
        }
        binding.open.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                loading?.show()
                viewModel.load("open")
            }
        }
        binding.closed.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                loading?.show()
                viewModel.load("closed")
            }
        }
    }

    private fun createNewChat() {
        // Patients need a subscription. The first callback receives a conversation id and opens it
        // in edit mode. The second receives a flag that picks the insurance dialog (true) or the
        // plain one (false), and both lead to the plan screen.
        if (viewModel.isPatient) {
            viewModel.checkSubscription(
                {
                    val direction =
                        ChatAndCallsFragmentDirections.toConversationNavigation(it, Edit.EDIT)
                    activity?.findNavController(R.id.chat_and_calls_fragment)?.navigate(direction)
                },
                {
                    context?.let { ctx ->
                        if (it) {
                            DialogUtils.showSubscribedByInsuranceDialog(ctx) {
                                Navigation.toPlan(context)
                            }
                        } else {
                            DialogUtils.showSubscribedDialog(ctx) {
                                Navigation.toPlan(context)
                            }
                        }
                    }
                })
        } else {
            // A separate local dialog is used here, and both result callbacks dismiss it.
            val dialog = context?.let { DialogUtils.getLoadingDialog(it) }
            dialog?.show()
            viewModel.getGroupId(
                { group_id ->
                    dialog?.dismiss()
                    showAddDialog(group_id)
                },
                {
                    dialog?.dismiss()
                    showError(it)
                })
        }
    }

    private fun showAddDialog(idGroup: Long) {
        // The current user's id (or 0L) is passed in the initial id array, and the dialog reports
        // the chosen ids back through newChat.
        context?.let { ctx ->
            val dialog = DoctorNewChatDialog(
                ctx,
                "New Chat",
                idGroup,
                arrayOf(viewModel.userId ?: 0L),
                ::newChat
            )
            dialog.show()
        }
    }

    fun newChat(userIds: Array<Long>) {
        viewModel.createConversation(userIds) {
            // Conversations created here open with Edit.HIDE, while existing or patient chats open
            // with Edit.EDIT.
            val direction = ChatAndCallsFragmentDirections.toConversationNavigation(it, Edit.HIDE)
            activity?.findNavController(R.id.chat_and_calls_fragment)?.navigate(direction)
        }
    }

    private inner class ChatsObserver : Observer<List<ChatItem>> {
        override fun onChanged(value: List<ChatItem>) {
            loading?.dismiss()
            // The empty-state layout shows only when there are no chats and no filter is set. For
            // example, the "open" filter with zero results keeps chatsLayout visible with an empty
            // list.
            binding.noChatsLayout.setVisible(value.isEmpty() && viewModel.filter.isNullOrEmpty())
            binding.chatsLayout.setVisible(!binding.noChatsLayout.getVisible())
            // A fresh copy is submitted each time, so the adapter never receives the same list
            // object twice.
            adapter.submitList(value.toMutableList())
            // When the first page arrives, for example after changing the filter, the list jumps
            // back to the top.
            if (viewModel.page == 1 && value.isNotEmpty()) {
                binding.chatsRecycler.smoothScrollToPosition(0)
            }
        }
    }

    fun onChatClick(chatItem: ChatItem) {
        openChat(chatItem.id)
    }

    private fun openChat(id: Long) {
        val direction = ChatAndCallsFragmentDirections.toConversationNavigation(id, Edit.EDIT)
        activity?.findNavController(R.id.chat_and_calls_fragment)?.navigate(direction)
    }

    /**
     * Unregistering happens when the fragment is destroyed, not when its view is, matching the
     * fragment-level lifetime of the receiver object.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            context?.unregisterReceiver(receiver)
        } catch (e: Exception) {
            // the receiver may not be registered
        }
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Posting to the view's queue runs update() on the main thread after the current
            // frame's work.
            binding.root.post {
                viewModel.update()
            }
        }
    }
}
