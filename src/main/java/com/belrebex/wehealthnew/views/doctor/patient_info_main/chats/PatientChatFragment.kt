/*
 * Shows a doctor a patient's chats, with all, open and closed filter buttons, pull-to-refresh and
 * paged loading while the list scrolls. The fragment hands the navigation argument id to
 * PatientChatsViewModel as patientId, then wires the recycler, scroll listener and filter
 * listeners before it observes chats. Each list the view model emits goes through ChatsObserver,
 * which hides the loading dialog, toggles the empty layout and submits a copy to ChatsAdapter. The
 * chat edit rule comes from the shared PatientCardRulesViewModel and is kept in rule, so opening a
 * chat passes it on to the conversation destination.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.chats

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
import com.belrebex.wehealthnew.databinding.FragmentPatientChatBinding
import com.belrebex.wehealthnew.repository.models.chat.ChatItem
import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.visible
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.DoctorActivity
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientCardRulesViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientInfoMainActivity
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientInfoMainFragmentDirections
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class PatientChatFragment : Fragment() {

    private val args: PatientChatFragmentArgs by navArgs()
    internal val viewModel: PatientChatsViewModel by viewModel()
    private lateinit var binding: FragmentPatientChatBinding
    private var paginationListener: PaginationListener? = null

    /**
     * Built lazily, and null if the fragment has no context on first access; every show and
     * dismiss therefore goes through a safe call.
     */
    private val loading: AlertDialog? by lazy {
        context?.let { DialogUtils.getLoadingDialog(it) }
    }

    private val adapter: ChatsAdapter by lazy {
        // The adapter gets the click callback and the user id from the view model, or 0 when that
        // id is null.
        ChatsAdapter(
            ::onChatClick,
            viewModel.getUserId() ?: 0L
        )
    }

    // The nav host depends on which activity hosts this fragment
    private val navController by lazy {
        val id = if (activity is DoctorActivity || activity is PatientInfoMainActivity) {
            R.id.nav_host_fragment
        } else {
            R.id.nav_host_doctor_practice
        }
        activity?.findNavController(id)
    }
    private val rulesViewModel: PatientCardRulesViewModel by sharedViewModel()

    /**
     * Stays HIDE until the rules callback delivers a value, so a chat opened before then is given
     * HIDE.
     */
    private var rule = Edit.HIDE

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPatientChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the listeners and observers are registered, so every load started below is
        // for this patient.
        viewModel.patientId = args.id
        rulesViewModel.getChatsRule(viewLifecycleOwner) {rule = it}

        setupViews()

        setupObservers()
    }

    private fun setupObservers() {
        viewModel.observeChats(viewLifecycleOwner, ChatsObserver()) {
            loading?.dismiss()
            showError(it)
        }
    }

    override fun onResume() {
        // isLoad is read before update() runs, so the check uses the loading state from before
        // this resume.
        val load = viewModel.isLoad
        // Because && evaluates left to right, update() runs on every resume; the dialog shows only
        // if it returns true, the adapter is empty and no load was running.
        if(viewModel.update() && adapter.itemCount == 0 && !load) {
            loading?.show()
        }
        super.onResume()
    }

    private fun setupViews() {
        val manager = LinearLayoutManager(context)
        binding.chatsRecycler.run {
            layoutManager = manager
            setHasFixedSize(false)
        }
        paginationListener =
            object : PaginationListener(manager) {
                override fun loadMoreItems() {
                    viewModel.loadNext()
                }

                override fun isLastPage(): Boolean =
                    viewModel.isLastPage()
                override fun isLoading(): Boolean =
                    viewModel.isLoad
            }.apply {
                // The listener takes its page size from the view model, so both count pages the
                // same way.
                PAGE_SIZE = viewModel.getPageCount()
            }

        binding.chatsRecycler.addOnScrollListener(paginationListener!!)
        binding.chatsRecycler.adapter = adapter

        // Each filter loads only when its button becomes checked, so the callback for the button
        // losing its check does nothing.
        binding.all.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                loading?.show()
                viewModel.load(null)
            }
        }

        binding.open.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                loading?.show()
                viewModel.load("open")
            }
        }

        binding.closed.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                loading?.show()
                viewModel.load("closed")
            }
        }

        binding.refreshChats.setOnRefreshListener {
            loading?.show()
            // The swipe spinner stops at once; the loading dialog shows progress until the
            // observer or the error callback dismisses it.
            binding.refreshChats.isRefreshing = false
            viewModel.refresh()
        }
    }

    internal fun onChatClick(chat: ChatItem) {
        openChat(chat.id)
    }

    private fun openChat(id: Long) {
        PatientInfoMainFragmentDirections.toConversationNavigation(id, rule).let {
            navController?.navigate(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also dismissed here so the dialog does not stay on screen after the fragment is
        // destroyed mid-load.
        loading?.dismiss()
    }

    private inner class ChatsObserver : Observer<List<ChatItem>> {
        override fun onChanged(value: List<ChatItem>) {
            loading?.dismiss()
            // The empty layout shows only for an empty list with no filter; an empty result under
            // "open" keeps the chat layout visible with no rows.
            binding.noChatsLayout.visible = value.isEmpty() && viewModel.filter.isNullOrEmpty()
            binding.chatsLayout.visible = !binding.noChatsLayout.visible
            adapter.submitList(value.toMutableList())
            // The list scrolls back to the top only when page is 1 and it has items; other pages
            // keep the current scroll position.
            if(viewModel.page == 1 && value.isNotEmpty()) {
                binding.chatsRecycler.smoothScrollToPosition(0)
            }
        }
    }
}
