/*
 * Binds a code and description pair as one dialog row with the code in bold, and uses the code as
 * the row's key.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.text.Html
import com.belrebex.wehealthnew.databinding.ItemDialogDiagnoseBinding
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class DialogDiagnoseItem(binding: ItemDialogDiagnoseBinding) :
    BaseSelectionViewHolder(binding) {
    private var currentCategory: Pair<String, String>? = null

    fun bind(data: Pair<String, String>) {
        val binding = binding as ItemDialogDiagnoseBinding
        currentCategory = data
        // Both parts go into the HTML as given, so ("X1", "Sample") renders as a bold "X1 -"
        // followed by "Sample".
        binding.name.text = Html.fromHtml("<b>${data.first} -</b> ${data.second}")
    }

    override fun getKey(): String {
        return currentCategory?.first.toString()
    }
}
