/*
 * Shows a screen offering to create or join a practice, and forwards a skip flag read from the
 * hosting activity's intent to whichever screen comes next. onCreateView must run first, because
 * it fills the binding that setupViews uses when onViewCreated calls it. The stored user's role
 * decides whether two sections are hidden. The skip flag decides whether the title changes, and it
 * rides along as the navigation argument on both buttons.
 */
package com.belrebex.wehealthnew.views.doctor.practice.work_type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentPracticeTypeBinding
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.setVisible
import org.koin.android.ext.android.inject

class PracticeTypeFragment : Fragment() {
    private val login: (String) -> Unit by inject()
    private val preferences: PreferencesUtils by inject()

    private lateinit var binding: FragmentPracticeTypeBinding

    /**
     * Read lazily on first access and then cached, so the intent is read only once; if there is no
     * activity or no such extra, the value is false.
     */
    private val isSkip by lazy {
        activity?.intent?.getBooleanExtra(
            "com.belrebex.wehealthnew.views.doctor.practice.DoctorPracticeActivity.isSkip", false
        )
            ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The third argument is false because the fragment manager attaches the returned root to
        // the container itself.
        binding = FragmentPracticeTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        val user = preferences.getUser()
        // Only the exact role "patient" hides newPractice and joinPractice; a null user or any
        // other role leaves both as the layout defines them.
        if (user?.role == "patient") {
            binding.newPractice.setVisible(false)
            binding.joinPractice.setVisible(false)
        }

        binding.back.setOnClickListener {
            activity?.onBackPressed()
        }
        // In skip mode either role gets the step_3_of_4 title; outside it, the layout's own title
        // stays.
        if (isSkip) {
            val user = preferences.getUser()
            if (user?.role == "patient") {
                binding.title.setText(R.string.step_3_of_4)
            } else {
                binding.title.setText(R.string.step_3_of_4)
            }
        }
        binding.createButton.setOnClickListener {
            // Passing isSkip on makes the next screen receive the same flag under the "isSkip"
            // key.
            val action = PracticeTypeFragmentDirections.toCreatePracticeFragment(isSkip)
            findNavController().navigate(action)
        }
        binding.joinButton.setOnClickListener {
            val action = PracticeTypeFragmentDirections.toDoctorJoinPracticeFragment(isSkip)
            findNavController().navigate(action)
        }
    }
}
