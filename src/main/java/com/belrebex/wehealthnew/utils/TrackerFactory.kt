/*
 * Builds String-keyed RecyclerView selection trackers that differ only in whether more than one
 * item may stay selected. Both builders use the same touch lookup, which asks the holder under a
 * MotionEvent for its details and falls back to EmptyItem. Both predicates then refuse any key or
 * position equal to EmptyItem's, so touches on blank space or on holders that are not
 * BaseSelectionViewHolder never change the selection.
 */
package com.belrebex.wehealthnew.utils

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView

/**
 * A factory to set up [SelectionTracker]
 */
object TrackerFactory {

    /**
     * Builds a single-selection tracker. The id must be unique among trackers on the same screen,
     * because the library saves and restores each selection under that id.
     */
    fun create(recyclerView: RecyclerView, keyProvider: ItemKeyProvider<String>, id: String): SelectionTracker<String> {

        return SelectionTracker.Builder<String>(
            id,
            recyclerView,
            keyProvider,
            RvItemLookup(recyclerView),
            StorageStrategy.createStringStorage()
        )
            .withSelectionPredicate(StringPredicate())
            .build()
    }

    /**
     * Uses the same wiring as create, except that StringMultiPredicate lets several keys stay
     * selected at once.
     */
    fun createMulti(recyclerView: RecyclerView, keyProvider: ItemKeyProvider<String>, id: String): SelectionTracker<String> {
        return SelectionTracker.Builder<String>(
            id,
            recyclerView,
            keyProvider,
            RvItemLookup(recyclerView),
            StorageStrategy.createStringStorage()
        )
            .withSelectionPredicate(StringMultiPredicate())
            .build()
    }

    class RvItemLookup(
        private val recyclerView: RecyclerView
    ) : ItemDetailsLookup<String>() {

        /**
         * Returning EmptyItem instead of null means a miss still yields details, and the
         * predicates below make those details unselectable.
         */
        override fun getItemDetails(event: MotionEvent): ItemDetails<String>? {
            val view = this.recyclerView.findChildViewUnder(event.x, event.y)

            if (view != null) {
                val holder = this.recyclerView.getChildViewHolder(view)

                // only holders extending BaseSelectionViewHolder provide selection details
                if (holder is BaseSelectionViewHolder) {
                    return holder.details // we return the same object we created in holder
                }
            }

            return EmptyItem // when nothing found, returns the empty item
        }
    }

    class StringPredicate : SelectionTracker.SelectionPredicate<String>() {
        /**
         * Blocks state changes for the placeholder key, so EmptyItem can never enter the
         * selection.
         */
        override fun canSetStateForKey(key: String, nextState: Boolean): Boolean =
            key != EmptyItem.selectionKey

        override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean =
            position != EmptyItem.position

        override fun canSelectMultiple() = false // single selection
    }

    class StringMultiPredicate : SelectionTracker.SelectionPredicate<String>() {
        override fun canSetStateForKey(key: String, nextState: Boolean): Boolean =
            key != EmptyItem.selectionKey

        override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean =
            position != EmptyItem.position

        override fun canSelectMultiple() = true
    }

}
