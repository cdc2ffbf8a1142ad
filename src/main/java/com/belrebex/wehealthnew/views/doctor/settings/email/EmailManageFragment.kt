/*
 * Shows the signed-in user's email read-only and turns two fixed character ranges of the
 * change-email text into bold, accent-coloured links. The first link asks for the call permission
 * and then offers apps to place a call, and the second offers apps to compose an email.
 * onCreateView inflates the binding, and onViewCreated then runs setupViews, so every view access
 * happens after inflation. The email value is read from the injected preferences helper.
 */
package com.belrebex.wehealthnew.views.doctor.settings.email

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentEmailManageBinding
import com.belrebex.wehealthnew.utils.CustomTypefaceSpan
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import org.koin.android.ext.android.inject

@Suppress("MagicNumber")
class EmailManageFragment : Fragment() {
    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentEmailManageBinding
    private val preferences by inject<PreferencesUtils>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEmailManageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // The field is display-only, and when preferences holds no user, setText receives null.
        binding.firstNameEdit.edit.isEnabled = false
        binding.firstNameEdit.setText(preferences.user?.email)
        binding.back.setOnClickListener { findNavController().popBackStack() }

        // Copies the layout text into a Spannable so spans can be attached, and the offsets below
        // index into this copy. They must stay within its length and cover the intended words, or
        // setSpan throws or styles the wrong characters.
        val spannable = SpannableString(binding.changeEmailText.text) as Spannable
        // Characters 41 to 53 get three spans over the same range: colour, click handler and bold
        // font. Changing one range without the others splits the link's look from its tap area.
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorAccent)),
            41,
            53,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // With no attached activity the tap does nothing, because RxPermissions needs an
                // activity to request the permission.
                activity?.let {
                    RxPermissions(it)
                        .request(android.Manifest.permission.CALL_PHONE)
                        .subscribe {
                            // ACTION_CALL places the call without going through the dialer, so it
                            // only starts when the permission emission is true. A denial emits
                            // false and nothing happens.
                            if (it) startActivity(
                                Intent.createChooser(
                                    Intent(
                                        Intent.ACTION_CALL,
                                        Uri.parse("tel:555-555-0100")
                                    ),
                                    "Choose application to call"
                                )
                            )
                        }
                }
            }
        }, 41, 53, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(
            CustomTypefaceSpan(
                ResourcesCompat.getFont(
                    binding.root.context,
                    R.font.lato_bold
                )
            ), 41, 53, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // The second link covers characters 71 to 91, again with matching colour, click and font
        // spans.
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorAccent)),
            71,
            91,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SENDTO).apply {
                            // ACTION_SENDTO with a mailto URI limits the chooser to apps that
                            // handle email addresses.
                            data = Uri.parse("mailto:support@mail.example")
                        },
                        "Choose application to send email"
                    )
                )
            }
        }, 71, 91, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(
            CustomTypefaceSpan(
                ResourcesCompat.getFont(
                    binding.root.context,
                    R.font.lato_bold
                )
            ), 71, 91, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.changeEmailText.text = spannable
        // Without LinkMovementMethod the ClickableSpans are drawn but taps never reach their
        // onClick.
        binding.changeEmailText.movementMethod = LinkMovementMethod.getInstance()
    }
}
