/*
 * Shows the details of the practice group named by the navigation code, and lets the user copy
 * that code, open the edit dialog, or move on to the insurance and doctors screens. onViewCreated
 * wires the click handlers first, then subscribes to the view model, and only then assigns the
 * code to it. Loaded data reaches setDataToView; a load error is shown with a callback that
 * finishes the activity. The edit, insurance and doctors buttons do nothing until the view model
 * holds a group. A result from the edit dialog makes the screen request its data again.
 */
package com.belrebex.wehealthnew.views.doctor.practice.my

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.databinding.FragmentPracticeBinding
import com.belrebex.wehealthnew.repository.models.GroupDetailsResponse
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.formatPhone
import com.belrebex.wehealthnew.utils.setOnBackPressedListener
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.waitForResult
import com.redmadrobot.inputmask.MaskedTextChangedListener
import org.koin.android.viewmodel.ext.android.viewModel

class PracticeFragment : Fragment() {

    private lateinit var binding: FragmentPracticeBinding
    private val args: PracticeFragmentArgs by navArgs()
    private val viewModel: PracticeViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPracticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
        viewModel.code = args.code
    }

    private fun setupViews() {
        binding.apply {
            // The edit button is shown only in edit mode.
            edit.setVisible(args.isEdit)
            // Back finishes the whole activity rather than popping the navigation stack.
            back.setOnClickListener { activity?.finish() }
            copyCode.setOnClickListener {
                val clipboardManager = ContextCompat.getSystemService(
                    it.context,
                    ClipboardManager::class.java
                )
                // The clip has an empty label, so only the code text is copied.
                clipboardManager?.setPrimaryClip(ClipData.newPlainText("", args.code))
                DialogUtils.getCopiedDialog(it.context)
            }
            edit.setOnClickListener {
                // Nothing happens before the group has loaded, and the loaded group itself becomes
                // the dialog argument.
                val data = viewModel.group ?: return@setOnClickListener
                val navDirections = PracticeFragmentDirections.toEditPracticeDialog(data)
                findNavController().navigate(navDirections)
            }
            insurance.setOnClickListener {
                if (viewModel.group == null) return@setOnClickListener
                // The insurance screen gets the code from the loaded group, with an empty string
                // only when that group has no code.
                val navDirections = PracticeFragmentDirections.toPracticeInsurancesFragment(
                    isEdit = args.isEdit,
                    group = viewModel.group?.code ?: "")
                findNavController().navigate(navDirections)
            }
            doctors.setOnClickListener {
                if (viewModel.group == null) return@setOnClickListener
                // Unlike the insurance screen, the doctors screen gets the code from the
                // navigation argument.
                val navDirections = PracticeFragmentDirections.toPracticeDoctorsFragment(args.code)
                findNavController().navigate(navDirections)
            }
            // Edit mode keeps the title from the layout, and only joined practices replace it.
            if (!args.isEdit) {
                binding.title.text = "Joined Practice"
            }
        }
    }

    private fun setupObservers() {
        // Observing through viewLifecycleOwner ties updates to the view's lifetime, not the
        // fragment's.
        viewModel.observeGroup(viewLifecycleOwner, ::setDataToView) {
            showError(model = it) { activity?.finish() }
        }
        // Any result posted under the edit dialog's key triggers a reload; the Boolean value
        // itself is ignored.
        waitForResult<Boolean>("com.belrebex.wehealthnew.views.doctor.practice.edit.EditPracticeDialog.edit") {
            viewModel.getData()
        }
        // System back also finishes the activity, matching the back button.
        setOnBackPressedListener { activity?.finish() }
    }

    private fun setDataToView(data: GroupDetailsResponse) {
        // A response without a group leaves every view showing its previous text.
        val group = data.group ?: return
        binding.apply {
            corporateName.text = group.corporateName
            type.text = group.organizationTypeName
            tax.text = group.tax
            code.text = group.code
            description.text = group.shortDescription
            organizationEmail.text = group.email
            organizationWeb.text = group.website
            // Phones are formatted only when non-empty, and null or empty values become blank
            // text.
            organizationPhone.text = if (!group.organizationPhone.isNullOrEmpty()) {
                group.organizationPhone.formatPhone(context)
            } else {
                ""
            }
            // The parts are joined with ", " as they are, and a null part prints as "null" in a
            // Kotlin string template.
            organizationAddress.text = "${group.address}, ${group.state}, ${group.city}, ${group.zip}"
            adminName.text = "${group.firstName} ${group.lastName}"
            adminPhone.text = if (!group.phoneNumber.isNullOrEmpty()) {
                group.phoneNumber.formatPhone(context)
            } else {
                ""
            }
        }
    }

    // Formats the value through a throwaway masked EditText
    private fun getFormattedZip(phoneNumber: String): String {
        // setText runs through the installed mask, so the text read back is masked, for example
        // "123456789" becomes "12345-6789".
        return EditText(context).run {
            MaskedTextChangedListener
                .installOn(this, "[00000]-[0000]")
            setText(phoneNumber)
            text.toString()
        }
    }
}
