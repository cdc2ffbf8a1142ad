/*
 * Shows the code of the newly created practice and lets the user copy it to the clipboard. The
 * screen can be left by the OK button or by the back press, and both exits behave the same. With
 * isSkip set they open the speciality screen; otherwise they call the injected login function with
 * the stored user's role.
 */
package com.belrebex.wehealthnew.views.doctor.practice.create.finish

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.databinding.FragmentPracticeCreatedBinding
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.setOnBackPressedListener
import org.koin.android.ext.android.inject

class PracticeCreatedFragment: Fragment() {
    /**
     * Reads code and isSkip from the navigation arguments, which
     * PracticeCreatedFragmentArgs.fromBundle rejects if either is missing.
     */
    private val args: PracticeCreatedFragmentArgs by navArgs()
    private val preferences: PreferencesUtils by inject()
    private val login: (String) -> Unit by inject()
    private lateinit var binding: FragmentPracticeCreatedBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPracticeCreatedBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.insuranceNameText.setText(args.code)
        binding.copyCode.setOnClickListener {
            val clipboard = ContextCompat.getSystemService(it.context, ClipboardManager::class.java)
            val clip = ClipData.newPlainText("", args.code)
            // If the clipboard service is unavailable the copy is skipped, but the copied dialog
            // is still shown.
            clipboard?.setPrimaryClip(clip)

            DialogUtils.getCopiedDialog(it.context)
        }
        binding.okButton.setOnClickListener {
            if (args.isSkip) {
                Navigation.toSpecialityActivity(context)
            } else {
                // A missing stored user passes an empty role to login.
                val role = preferences.getUser()?.role ?: ""
                login.invoke(role)
            }
        }
        setOnBackPressedListener {
            if (args.isSkip) {
                Navigation.toSpecialityActivity(context)
            } else {
                val role = preferences.getUser()?.role ?: ""
                login.invoke(role)
            }
        }
    }
}
