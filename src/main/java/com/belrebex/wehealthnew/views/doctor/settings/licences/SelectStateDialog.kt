/*
 * Reuses the PrefixDialog screen to list strings in its recycler and returns the string the user
 * picks under the STATE_RESULT key.
 */
package com.belrebex.wehealthnew.views.doctor.settings.licences

import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.adapter.StringSelectionAdapterNew
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.views.doctor.settings.edit.PrefixDialog

class SelectStateDialog : PrefixDialog() {

    override fun setupRecycler() {
        binding.prefixRecycler.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@SelectStateDialog.context)
            // The args array is copied into a List for the adapter, and each tapped item is passed
            // straight to setResult.
            adapter = StringSelectionAdapterNew(args.list.toList()) {
                setResult(STATE_RESULT, it)
            }
        }
    }
}
