/*
 * Supplies one fixed selection item whose position, Integer.MAX_VALUE, lies past any real adapter
 * position.
 */
package com.belrebex.wehealthnew.utils

import androidx.recyclerview.selection.ItemDetailsLookup

object EmptyItem : ItemDetailsLookup.ItemDetails<String>() {
    override fun getSelectionKey(): String? = "out_of_item_key"

    override fun getPosition(): Int = Integer.MAX_VALUE
}
