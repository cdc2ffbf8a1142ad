/*
 * Inflates the documents layout as the whole screen; nothing else is set up in code.
 */
package com.belrebex.wehealthnew.views.patient.documents

import android.os.Bundle
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.utils.BaseActivity

/**
 * Screen host only; activity_documents shows DocumentsFragment, whose back button closes it.
 */
class DocumentsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_documents)
    }
}
