/*
 * Shows the PDF bundled as raw resource pp in a viewer that scrolls vertically, with a back
 * control that returns to the previous screen.
 */
package com.belrebex.wehealthnew.views

import android.os.Bundle
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ActivityPrivacyPolicyBinding
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.inflater

class PrivacyPolicyActivity : BaseActivity() {
    private lateinit var binding: ActivityPrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(inflater, null, false)
        setContentView(binding.root)

        binding.back.setOnClickListener { onBackPressed() }

        val inputStream = resources.openRawResource(R.raw.pp)

        // Pages move by vertical swipe, double-tap zoom is off, and display opens on page index 0,
        // the first page.
        binding.pdfView.fromStream(inputStream)
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(false)
            .defaultPage(0)
            .load()
    }
}
