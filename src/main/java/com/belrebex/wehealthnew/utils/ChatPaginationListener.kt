/*
 * Scroll listener that calls loadMoreItems when an upward scroll shows item 0 of a list holding at
 * least one page. The checks run on every scroll event, so isLoading is what keeps one reach of
 * the top from starting several loads.
 */
package com.belrebex.wehealthnew.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Paging for a chat stacked from the end: older messages are asked for once the list is scrolled
 * up to its first item. Loading and last-page state default to false, so a subclass that only
 * overrides loadMoreItems checks them itself.
 */
abstract class ChatPaginationListener(
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    /**
     * Items per page; a list shorter than one page holds the whole chat and asks for no more.
     */
    @JvmField
    var PAGE_SIZE = 10

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only scrolling up, towards older messages, asks for a page.
        if (dy >= 0) return
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (!isLoading() && !isLastPage()) {
            // Example: with PAGE_SIZE 10, a chat of 7 items never pages. With 10 or more items and
            // item 0 visible, every upward scroll event calls loadMoreItems until isLoading turns
            // true.
            if (firstVisibleItemPosition == 0 && totalItemCount >= PAGE_SIZE) {
                loadMoreItems()
            }
        }
    }

    abstract fun loadMoreItems()

    open fun isLastPage(): Boolean = false

    open fun isLoading(): Boolean = false
}
