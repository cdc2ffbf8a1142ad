/*
 * Scroll-driven paging for the conversation list: the ChatPaginationListener base gets the layout
 * manager, and this subclass answers its loading, last-page and load-more questions from the
 * fragment's viewModel. The viewModel's isLoad and isLastPage flags thus gate how often loadNext
 * runs.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation

import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.utils.ChatPaginationListener

class ConversationPaginationListener(
    layoutManager: LinearLayoutManager,
    private val conversationFragment: ConversationFragment
) : ChatPaginationListener(layoutManager) {
    override fun loadMoreItems() {
        conversationFragment.viewModel.loadNext()
    }

    override fun isLastPage(): Boolean {
        return conversationFragment.viewModel.isLastPage
    }

    override fun isLoading(): Boolean {
        return conversationFragment.viewModel.isLoad
    }
}
