/*
 * Shows a confirmation screen after a practice is joined, then leaves it after a two-second delay
 * or on back press. Both exits use the isSkip navigation argument: true opens the speciality
 * activity, and false calls the injected login function with the stored user's role, or an empty
 * string if no user or role is stored. The delayed exit is posted on the root view in onResume and
 * removed in onPause. The back handler also removes it before leaving, so the screen exits only
 * once.
 */
package com.belrebex.wehealthnew.views.doctor.practice.join.finish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.databinding.FragmentPracticeJoinedBinding
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.setOnBackPressedListener
import org.koin.android.ext.android.inject

class PracticeJoinedFragment : Fragment() {


    private lateinit var binding: FragmentPracticeJoinedBinding
    private val args by navArgs<PracticeJoinedFragmentArgs>()
    private val login: (String) -> Unit by inject()
    private val preferences: PreferencesUtils by inject()
    /**
     * This one Runnable instance is both posted and removed by reference, so a new lambda in
     * either place would leave a stray pending exit.
     */
    private val leave = Runnable {
        if(args.isSkip)Navigation.toSpecialityActivity(context)
        else login(preferences.getUser()?.role?:"")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPracticeJoinedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnBackPressedListener {
            // Cancels the pending timed exit first, so that a back press just before the two
            // seconds end does not navigate twice.
            binding.root.removeCallbacks(leave)
            if(args.isSkip)Navigation.toSpecialityActivity(context)
            else login(preferences.getUser()?.role?:"")
        }
    }

    override fun onResume() {
        super.onResume()
        // Leave this screen automatically after a short pause
        // Posted once per resume and removed on pause, so only one exit is ever pending.
        binding.root.postDelayed(leave, 2_000)
    }

    override fun onPause() {
        // Stops the timer while the fragment is not in front; onResume later starts a fresh full
        // two-second delay.
        binding.root.removeCallbacks(leave)
        super.onPause()
    }
}
