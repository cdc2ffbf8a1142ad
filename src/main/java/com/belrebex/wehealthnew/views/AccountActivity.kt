/*
 * Screen that reads the stored user's e-mail from PreferencesUtils and offers back and
 * change-password actions.
 */
package com.belrebex.wehealthnew.views

import android.os.Bundle
import com.belrebex.wehealthnew.databinding.ActivityAccountBinding
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.getInflater
import org.koin.android.ext.android.inject

/**
 * The account of the signed-in user: shows its e-mail and leads to the password change.
 */
class AccountActivity : BaseActivity() {

    private lateinit var binding: ActivityAccountBinding
    /**
     * Koin resolves this on first access, after which the same instance is reused.
     */
    private val preferences: PreferencesUtils by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountBinding.inflate(getInflater(), null, false)
        setContentView(binding.root)

        binding.back.setOnClickListener { finish() }
        // With no stored user the field is set to null and shows empty.
        binding.email.text = preferences.user?.email
        binding.changePassword.setOnClickListener { Navigation.toChangePassword(this) }
    }
}
