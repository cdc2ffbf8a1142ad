/*
 * Shows the captured insurance image and, on save, selects a plan and then navigates to the
 * agreements screen with the company id, insurance, image and state from the navigation arguments.
 * If the stored user lacks a first name, last name, address or zip, save opens profile editing
 * first. A result listener registered in onViewCreated then calls setPlan when a result arrives.
 * Each plan request is kept in a list and disposed in onDestroy.
 */
package com.belrebex.wehealthnew.views.patient.payment.insurance.add

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.databinding.FragmentShowImageFragmentBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.waitForResult
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject

class ShowImageFragmentFragment : Fragment() {

    private lateinit var binding: FragmentShowImageFragmentBinding
    private val rest: Rest by inject()
    private val preferences: PreferencesUtils by inject()
    /**
     * Collects every subscription that setPlan starts, so that onDestroy can dispose the ones
     * still running.
     */
    private val disposables = mutableListOf<Disposable>()
    private val args: ShowImageFragmentFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentShowImageFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.cancel.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.save.setOnClickListener {
            subscribe()
        }

        // decodeFile returns null when the file cannot be decoded, and the image view is then left
        // without a bitmap.
        val bitmap = BitmapFactory.decodeFile(args.image.absolutePath)
        binding.image.setImageBitmap(bitmap)
    }

    private fun setupObservers() {
        // Continue with the plan once the profile edit screen reports back
        waitForResult<Boolean>("com.belrebex.wehealthnew.views.doctor.settings.edit.DoctorEditSettingsFragment.edit") {
            // The Boolean delivered is never checked, so any result under this key starts the plan
            // request.
            setPlan()
        }
    }

    private fun subscribe() {
        // A null user makes every check below true, so a missing user is also sent to profile
        // editing.
        val user = preferences.user
        if (user?.firstName.isNullOrEmpty() ||
            user?.lastName.isNullOrEmpty() ||
            user?.address.isNullOrEmpty() ||
            user?.zip.isNullOrEmpty()
        ) {
            val action =
                ShowImageFragmentFragmentDirections.toEditPatientProfileFragment()
            findNavController().navigate(action)
        } else {
            setPlan()
        }
    }

    private fun setPlan() {
        // With no context there is no dialog, but the request is still made.
        val dialog = context?.let { DialogUtils.getLoadingDialog(it) }
        dialog?.show()
        // doOnEvent fires on both success and error, so the dialog closes before either handler
        // runs.
        val disposable = rest.selectPlan(0)
            .doOnEvent { _, _ -> dialog?.dismiss() }
            .subscribe({
                // Only exactly 200 counts as success; for example, 201 or 204 falls into the error
                // branch.
                if (it.code() == 200) {
                    // Only the company id, insurance, image and state come from this screen's
                    // arguments; the other values are fixed constants.
                    val action =
                        ShowImageFragmentFragmentDirections.toAgreementsFragment(
                            false,
                            null,
                            0,
                            null,
                            false,
                            args.companyId,
                            args.insurance,
                            args.image,
                            args.state,
                            null
                        )
                    findNavController().navigate(action)
                } else {
                    showError(
                        ErrorModel(
                            rote = "selectPlan",
                            code = it.code(),
                            message = "Fail to adding insurance information to agreements.",
                            body = it.errorBody()?.string()
                        )
                    )
                }
            }, {
                // Reached when the call itself fails with no HTTP response, so no code or body is
                // reported.
                showError(
                    ErrorModel(
                        exception = it,
                        rote = "selectPlan",
                        message = "Fail to adding insurance information to agreements."
                    )
                )
            })
        disposables.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skips subscriptions that are already finished and disposes the rest, so their callbacks
        // no longer run after the fragment is destroyed.
        disposables.forEach {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }
}
