/*
 * Shows the invite-doctor layout with no listeners or logic; onCreateView inflates the binding
 * without attaching it, and the fragment manager places the returned root into the container.
 */
package com.belrebex.wehealthnew.views.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import com.belrebex.wehealthnew.databinding.FragmentInviteDoctorBinding

class InviteDoctorFragment : Fragment() {
    private lateinit var binding: FragmentInviteDoctorBinding

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentInviteDoctorBinding.inflate(inflater, container, false)
        return binding.root
    }
}
