/*
 * Scroll listener for lists read from top to bottom that asks the subclass for the next page when
 * the end is reached. The subclass reports isLoading and isLastPage, so one scroll burst does not
 * start several loads.
 */
package com.belrebex.wehealthnew.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the list is scrolled to its last item, unless a page is loading or
 * the last one has come.
 */
abstract class PaginationListener(
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    /**
     * Items per page; a list shorter than one page is taken as complete and asks for no more.
     */
    @JvmField
    var PAGE_SIZE = 10

    fun setPAGE_SIZE(size: Int) {
        PAGE_SIZE = size
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (!isLoading() && !isLastPage()) {
            // The sum of childCount and the first visible position reaching the total means the
            // last item is on screen. For example, 6 children from position 14 of 20 gives 20 ≥
            // 20. A negative first position means nothing is laid out.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                && firstVisibleItemPosition >= 0
                && totalItemCount >= PAGE_SIZE
            ) {
                loadMoreItems()
            }
        }
    }

    abstract fun loadMoreItems()

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean
}
