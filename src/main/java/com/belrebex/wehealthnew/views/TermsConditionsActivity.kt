/*
 * Shows the PDF bundled as raw resource tou in a viewer that scrolls vertically, with a back
 * control that returns to the previous screen.
 */
package com.belrebex.wehealthnew.views

import android.os.Bundle
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ActivityTermsConditionsBinding
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.inflater

class TermsConditionsActivity : BaseActivity() {
    private lateinit var binding: ActivityTermsConditionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsConditionsBinding.inflate(inflater, null, false)
        setContentView(binding.root)

        binding.back.setOnClickListener { onBackPressed() }

        val inputStream = resources.openRawResource(R.raw.tou)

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
