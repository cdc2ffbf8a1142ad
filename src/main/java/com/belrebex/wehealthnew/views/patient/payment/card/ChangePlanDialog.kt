/*
 * Confirms a plan change by showing the current and new plan names taken from navigation
 * arguments. On OK it blocks plans that cannot be subscribed to, sends users with an incomplete
 * profile to profile editing, and otherwise opens billing info for the chosen plan. A result
 * listener registered under a fixed key opens billing info with the same arguments, so the
 * profile-edit detour continues to the same destination.
 */
package com.belrebex.wehealthnew.views.patient.payment.card

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.DialogChangePlanBinding
import com.belrebex.wehealthnew.repository.models.User
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.waitForResult
import org.koin.android.ext.android.inject

class ChangePlanDialog : DialogFragment() {
    private lateinit var binding: DialogChangePlanBinding

    private val args: ChangePlanDialogArgs by navArgs()

    private val preferences by inject<PreferencesUtils>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogChangePlanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tints the dialog window; if there is no context, the color falls back to 0.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                context?.resources?.getColor(
                    R.color.dialog_pop_up_background,
                    null
                ) ?: 0
            )
        )
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        val rect = Rect()
        // Minimum sizes come from the visible display frame so the content spans the whole window
        // rather than wrapping.
        dialog?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
        binding.root.minimumWidth = rect.width()
        binding.root.minimumHeight = rect.height()

        val currentPlan = binding.current
        // With no currently selected plan, the corporate argument is shown as the current plan.
        currentPlan.text = args.selected?.name ?: args.corporate
        binding.newPlan.text = args.plan.name
        binding.cancel.setOnClickListener { dismiss() }
        binding.ok.setOnClickListener {
            val user: User? = preferences.user
            // Checked before the profile check, so an unsubscribable plan only shows the toast and
            // never navigates.
            if (!args.plan.canSubscribe) {
                Toast.makeText(
                    context,
                    "You need cancel current subscription first",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // A null user fails every check here, so it is routed to profile editing.
            if (user?.firstName.isNullOrEmpty() ||
                user?.lastName.isNullOrEmpty() ||
                user?.address.isNullOrEmpty() ||
                user?.zip.isNullOrEmpty()
            ) {
                val direction =
                    ChangePlanDialogDirections.toEditPatientProfileFragment()
                findNavController().navigate(direction)
                return@setOnClickListener
            }

            // isSubscribed is true whenever a selected (current) plan was passed in.
            val direction = ChangePlanDialogDirections.toBillingInfoFragment(
                isSingle = false,
                args.promo,
                planId = args.plan.id,
                isSubscribed = args.selected != null
            )
            findNavController().navigate(direction)
        }
        // After the profile has been completed, continue to billing info
        waitForResult<Boolean>("com.belrebex.wehealthnew.views.doctor.settings.edit.DoctorEditSettingsFragment.edit") {
            val direction = ChangePlanDialogDirections.toBillingInfoFragment(
                isSingle = false,
                args.promo,
                planId = args.plan.id,
                isSubscribed = args.selected != null
            )
            findNavController().navigate(direction)
        }

    }
}
