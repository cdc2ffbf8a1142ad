/*
 * Hosts the login screen: on creation it inflates the login view binding and makes its root view
 * the activity's content.
 */
package com.belrebex.wehealthnew.views.login

import android.os.Bundle
import com.belrebex.wehealthnew.databinding.ActivityLoginBinding
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.getInflater

class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null parent with false leaves the root unattached here; setContentView attaches it.
        binding = ActivityLoginBinding.inflate(getInflater(), null, false)

        setContentView(binding.root)
    }
}
