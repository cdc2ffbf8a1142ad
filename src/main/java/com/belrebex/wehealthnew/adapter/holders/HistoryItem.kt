/*
 * Exposes the row's image view on top of BaseHistoryItem for the code that fills it.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.widget.ImageView
import com.belrebex.wehealthnew.databinding.ItemHistoryBinding

class HistoryItem(binding: ItemHistoryBinding) : BaseHistoryItem(binding.root) {
    val image: ImageView = binding.image
}
