/*
 * Shows a role choice screen for sign-up. Tapping patient or doctor navigates to sign-up with
 * isDoctor false or true and no invitation. If the screen is opened with a non-empty uid, it first
 * asks Rest.checkInvite about it. A 200 reply navigates to sign-up with the returned invitation,
 * and any other code or a failure goes to showError. One disposable tracks the pending check, and
 * a manual choice or view destruction disposes it so a late reply cannot navigate too.
 */
package com.belrebex.wehealthnew.views.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.databinding.FragmentRoleBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.invitation.InvitationInfoResponse
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject

class RoleFragment : Fragment() {

    /**
     * Resolved from Koin on first use, which is the invite check.
     */
    private val rest : Rest by inject()

    private lateinit var binding: FragmentRoleBinding

    private var disposable: Disposable? = null

    /**
     * Becomes true only after a 200 reply, so a view recreated in the same fragment instance skips
     * the check, while a failed check runs again.
     */
    private var inviteHandled = false

    private val args: RoleFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRoleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            back.setOnClickListener { activity?.onBackPressed() }
            patient.setOnClickListener {
                // Cancels a pending invite check so its reply cannot navigate after the user has
                // already chosen.
                disposable?.dispose()
                findNavController().navigate(
                    RoleFragmentDirections.toSignUpFragment(
                        false,
                        null
                    )
                )
            }
            doctor.setOnClickListener {
                disposable?.dispose()
                findNavController().navigate(
                    RoleFragmentDirections.toSignUpFragment(
                        true,
                        null
                    )
                )
            }
        }

        // A null or empty uid sends no request, and only the two buttons lead onward.
        args.uid?.let {
            if (it.isNotEmpty() && !inviteHandled)
                disposable = rest.checkInvite(it)
                    .subscribe({ response ->
                        when (response.code()) {
                            200 -> {
                                // A null body leaves invitation null, which gives isDoctor false.
                                // Role "doctor" gives true, and any other role gives false.
                                val body = response.body() as InvitationInfoResponse?
                                val invitation = body?.invitationInfo
                                // Set before navigating, so that coming back to this screen does
                                // not check the same invite and navigate again.
                                inviteHandled = true
                                findNavController().navigate(
                                    RoleFragmentDirections.toSignUpFragment(
                                        invitation?.role == "doctor",
                                        invitation
                                    )
                                )
                            }
                            else -> {
                                // Non-200 codes still arrive here as responses, so the code and
                                // error body are kept and exception is null.
                                showError(ErrorModel(
                                    exception = null,
                                    rote = "checkInvite",
                                    code = response.code(),
                                    body = response.errorBody()?.string(),
                                    message = "Can't check invite to WeHealth."
                                ))
                            }
                        }
                    }, {
                        // Transport or parsing failures carry only the throwable, so code and body
                        // are null.
                        showError(ErrorModel(
                            exception = it,
                            rote = "checkInvite",
                            code = null,
                            body = null,
                            message = "Can't check invite to WeHealth."
                        ))
                    })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing with the view stops a late reply from calling findNavController on a fragment
        // that has no view.
        disposable?.dispose()
    }

    /**
     * The request is disposed on view destroy and again on destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (disposable != null && !disposable!!.isDisposed)
            disposable?.dispose()
    }
}
