/*
 * Gives RecyclerView holders the ItemDetails that androidx selection needs. Each holder builds one
 * details object, which reads the holder's adapter position and its subclass's key on demand, so a
 * lookup can return holder.details for the view under a touch.
 */
package com.belrebex.wehealthnew.utils

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A holder the selection tracker can select: it reports its bound item's key through getKey, and
 * TrackerFactory's lookup hands out its details.
 */
abstract class BaseSelectionViewHolder(val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The selection key of the item bound now; it must be unique within the list.
     */
    abstract fun getKey(): String

    /**
     * One object per holder; position and key are read at the moment the tracker asks, so they
     * follow whatever the holder binds.
     */
    val details = object : ItemDetailsLookup.ItemDetails<String>() {
        // bindingAdapterPosition is NO_POSITION (-1) while the holder has no adapter position,
        // such as during removal.
        override fun getPosition(): Int = bindingAdapterPosition

        override fun getSelectionKey(): String = getKey()
    }
}
