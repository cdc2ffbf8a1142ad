/*
 * Shows the password reset screen and adds its first step into the host container. Later steps and
 * back navigation are handled by the fragments and the fragment manager.
 */
package com.belrebex.wehealthnew.views.login.reset

import android.os.Bundle
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.utils.BaseActivity

/**
 * Hosts the password reset steps in R.id.resetPassMain: it adds ResetPasswordFragment, and each
 * step adds the next one there itself, so back returns step by step and then closes the screen.
 */
class ResetPasswordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)

        // Only on first creation; after recreation the fragment manager restores the steps itself.
        if (savedInstanceState == null) {
            // commit() is asynchronous, so the first step is attached after onCreate returns
            // rather than during it.
            supportFragmentManager.beginTransaction()
                .add(R.id.resetPassMain, ResetPasswordFragment())
                .commit()
        }
    }
}
