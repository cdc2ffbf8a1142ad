/*
 * Shows the doctor's unanswered chats as a paged list that gets its data from
 * UnansweredChatsViewModel. onViewCreated sets up the RecyclerView with a scroll listener that
 * asks the view model for more pages, then registers an observer for the list. That must happen
 * after onCreateView, because the lateinit binding is assigned there. ChatsObserver closes the
 * loading dialog and hands each new list to the adapter. A swipe, DashboardRefresh.refresh and
 * onResume each start a reload, and refresh and onResume may show the dialog while it runs.
 */
package com.belrebex.wehealthnew.views.doctor.unanswered

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.adapter.ChatsAdapter
import com.belrebex.wehealthnew.databinding.FragmentUnansweredChatsBinding
import com.belrebex.wehealthnew.repository.models.chat.ChatItem
import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.main.DashboardRefresh
import com.belrebex.wehealthnew.views.doctor.main.DoctorMainFragmentDirections
import org.koin.android.viewmodel.ext.android.viewModel

class UnansweredChatsFragment : Fragment(), DashboardRefresh {

    private lateinit var binding: FragmentUnansweredChatsBinding

    private var paginationListener: PaginationListener? = null

    internal val viewModel: UnansweredChatsViewModel by viewModel()

    /**
     * The lazy value is computed once. If it is first read while the fragment has no context, it
     * stays null, and the later show and dismiss calls do nothing.
     */
    private val loading by lazy {
        context?.let {
            DialogUtils.getLoadingDialog(it)
        }
    }

    /**
     * The user id is read once, when the adapter is first used, and falls back to 0 when no stored
     * user is found.
     */
    private val adapter by lazy {
        ChatsAdapter(
            { onChatClick(it) },
            viewModel.getUserId() ?: 0L,
            true
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentUnansweredChatsBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    /**
     * The dialog opened here is closed by ChatsObserver when a list arrives, or by the error
     * callback in setupObservers.
     */
    override fun refresh() {
        loading?.show()
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupObservers()
    }

    private fun setupObservers() {
        // The error callback also closes the loading dialog, so a failed request does not leave
        // the screen blocked.
        viewModel.observeChats(
            viewLifecycleOwner,
            ChatsObserver(),
            {
                loading?.dismiss()
                showError(it)
            }
        )
    }

    override fun onResume() {
        // update() returns true only when it reloaded page 1. The dialog is shown only if nothing
        // is displayed yet, so coming back to a filled list refreshes it quietly. onViewCreated
        // has already run by now, so the adapter is the one the RecyclerView uses.
        if (viewModel.update() && adapter.itemCount == 0) {
            loading?.show()
        }
        super.onResume()
    }

    private fun setupViews() {
        val manager = LinearLayoutManager(context)
        binding.chatsRecycler.layoutManager = manager
        binding.chatsRecycler.setHasFixedSize(false)

        // The listener asks for the next page only while isLastPage and isLoading both return
        // false, and both values come from the view model's paging state.
        paginationListener = object : PaginationListener(manager) {
            override fun loadMoreItems() {
                viewModel.loadNext()
            }

            override fun isLastPage() = viewModel.isLastPage()

            override fun isLoading() = viewModel.isLoad()

        }
        // The page size comes from pagination.perPage, which is 15 until a response replaces it.
        paginationListener?.setPAGE_SIZE(viewModel.getPageCount())
        paginationListener?.let {
            binding.chatsRecycler.addOnScrollListener(it)
        }

        binding.chatsRecycler.adapter = adapter

        binding.refreshChats.setOnRefreshListener {
            // The swipe spinner is stopped right away, and the loading dialog opened by refresh()
            // shows the progress instead.
            binding.refreshChats.isRefreshing = false
            refresh()
        }
    }

    internal fun onChatClick(chat: ChatItem) {
        openChat(chat.id)
    }

    /**
     * Opens the conversation for the chosen chat in Edit.EDIT mode.
     */
    private fun openChat(chatId: Long) = findNavController().navigate(
        DoctorMainFragmentDirections.toConversationNavigation(
            chatId,
            Edit.EDIT
        )
    )

    private inner class ChatsObserver : Observer<List<ChatItem>> {

        override fun onChanged(value: List<ChatItem>) {
            loading?.dismiss()
            // A new list object is submitted on every change, so the adapter never holds the
            // LiveData's own list.
            adapter.submitList(value.toMutableList())
            // Results for page 1 (first load or refresh) scroll back to the top. Appended pages
            // keep the user's scroll position.
            if (viewModel.getPage() == 1 && value.isNotEmpty()) {
                binding.chatsRecycler.smoothScrollToPosition(0)
            }
        }
    }

}
