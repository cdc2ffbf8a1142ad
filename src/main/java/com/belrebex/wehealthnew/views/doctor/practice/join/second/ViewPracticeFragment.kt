/*
 * Shows a read-only summary of a practice group: the fragment inflates its view binding, and a
 * caller then passes a Group to setGroup, which stores it and copies its fields into text views
 * and the logo image. setGroup reads the lateinit binding, so it must only be called after
 * onCreateView has run, or the access throws. Phone numbers are run through formatPhone, and the
 * logo is loaded with a rounded-corner transformation built once on first use.
 */
package com.belrebex.wehealthnew.views.doctor.practice.join.second

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentViewPracticeBinding
import com.belrebex.wehealthnew.repository.models.Group
import com.belrebex.wehealthnew.utils.formatPhone
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.transformations.RoundedTransformation
import com.redmadrobot.inputmask.MaskedTextChangedListener

class ViewPracticeFragment : Fragment() {

    private lateinit var binding: FragmentViewPracticeBinding
    private var group: Group? = null
    /**
     * Lazily built because it reads binding, which exists only after inflation; the 8dp radius
     * becomes pixels for the current screen, so a display density of 2.0 gives a 16px radius.
     */
    private val roundedTransformation: RoundedTransformation by lazy {
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8.0f,
            binding.root.context.resources.displayMetrics
        )

        RoundedTransformation(radius, 0f)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewPracticeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun setGroup(group: Group) {
        this.group = group

        setDataToView()
    }

    private fun setDataToView() {
        val binding = binding
        // Returns early without touching any view while no group is set.
        if (group == null) {
            return
        }

        binding.organizationType.text = group?.organizationTypeName
        binding.organizationName.text = group?.corporateName
        binding.adminName.text = "${group?.firstName} ${group?.lastName}"
        // A null or empty phone number shows as an empty string instead of going through
        // formatPhone.
        binding.adminPhone.text = if (!group?.phoneNumber.isNullOrEmpty()) {
            group?.phoneNumber?.formatPhone(context)
        } else {
            ""
        }
        binding.organizationEmail.text = group?.email
        binding.organizationWeb.text = group?.website
        binding.organizationPhone.text = if (!group?.organizationPhone.isNullOrEmpty()) {
            group?.organizationPhone?.formatPhone(context)
        } else ""
        // The address parts are joined in the order street, state, city, zip with comma
        // separators.
        binding.organizationAddress.text =
            "${group?.address}, ${group?.state}, ${group?.city}, ${group?.zip}"
        binding.aboutOrganization.text = group?.shortDescription
        binding.logo.load(group?.logo, roundedTransformation, R.drawable.logo_placeholder)
    }

    private fun getFormattedZip(phoneNumber: String?): String {
        if (!phoneNumber.isNullOrEmpty()) {
            val editText = EditText(context)
            MaskedTextChangedListener.installOn(editText, "[00000]-[0000]")
            editText.setText(phoneNumber)

            return editText.text.toString()
        } else {
            return ""
        }
    }
}
