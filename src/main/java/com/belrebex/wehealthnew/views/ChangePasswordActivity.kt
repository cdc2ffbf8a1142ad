/*
 * Hosts PasswordManageFragment directly in the activity's content frame, with no layout of its
 * own.
 */
package com.belrebex.wehealthnew.views

import android.os.Bundle
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.views.doctor.settings.password.PasswordManageFragment

/**
 * Shows the password change screen of the settings on its own; the fragment closes this activity
 * when it is done.
 */
class ChangePasswordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation; after recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            // android.R.id.content is the window's content root, so no setContentView is needed.
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, PasswordManageFragment())
                .commit()
        }
    }
}
