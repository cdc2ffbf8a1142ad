/*
 * Displays a user's profile in read-only form. onCreateView inflates the binding. onViewCreated
 * then wires the back, edit and settings buttons and subscribes to the view model, tied to the
 * view's lifecycle owner. Each User delivered by the view model goes through setData, which fills
 * the text views and mostly shows "-" for null fields, and errors go to showError. The blood type
 * row appears only when the value is present and passes validation.
 */
package com.belrebex.wehealthnew.views.patient.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentPatientProfileBinding
import com.belrebex.wehealthnew.repository.models.User
import com.belrebex.wehealthnew.utils.Validation
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.formatPhone
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import com.belrebex.wehealthnew.utils.upperFirst
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.android.viewmodel.ext.android.viewModel

class PatientProfileFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws, so every other use comes after view
     * creation.
     */
    private lateinit var binding: FragmentPatientProfileBinding

    private val viewModel: PatientProfileViewModel by viewModel()
    /**
     * Fixed pattern and US locale, so birth dates print as month/day/year whatever the device
     * locale is, for example "01/02/1990".
     */
    private val dateFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPatientProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.back.setOnClickListener {
            // Uses the host activity's back handling; if the fragment has no activity, the click
            // does nothing.
            activity?.onBackPressed()
        }
        binding.edit.setOnClickListener {
            findNavController().navigate(PatientProfileFragmentDirections.toEditPatientProfileFragment())
        }
        binding.settings.setOnClickListener {
            findNavController().navigate(PatientProfileFragmentDirections.toSettingsDialog2())
        }
    }

    private fun setupObservers() {
        // Passes method references, so each emitted User goes to setData and each error goes to
        // showError.
        viewModel.observe(viewLifecycleOwner, observer = ::setData, onErrorAction = ::showError)
    }


    private fun setData(user: User) {
        binding.image.load(user.avatar, CircleTransformation(), R.drawable.patient_placeholder)
        // Null parts become empty strings but the separating spaces stay, so a null prefix with
        // names Jane and Doe gives " Jane Doe".
        binding.name.text = "${user.prefix ?: ""} ${user.firstName ?: ""} ${user.lastName ?: ""}"
        binding.birth.text = getBirthGenderBloodText(user)
        binding.phone.text = user.phoneNumber?.formatPhone(context) ?: "-"
        binding.zip.text = user.zip ?: "-"
        binding.state.text = "${user.state}, ${user.city}"
        binding.address.text = user.address ?: "-"
        binding.ecName.text = user.emergencyContactName ?: "-"
        binding.ecPhone.text = user.emergencyContactPhoneNumber?.formatPhone(context) ?: "-"
        binding.ecRelationship.text = user.emergencyContactRelationship ?: "-"
        setupBloodType(user)
    }

    /**
     * Covers four cases. With a birth date and a gender it gives "01/02/1990, " plus the gender
     * passed through upperFirst. With only a date it gives just the date, with only a gender it
     * gives just the gender, and with neither it gives "-".
     */
    fun getBirthGenderBloodText(user: User) : String  {
        val birth = user.birth
        val gender = user.gender
        return if (birth != null) {
            if (!gender.isNullOrEmpty())
                "${dateFormatter.format(birth)}, ${gender.upperFirst()}" else dateFormatter.format(birth)
        } else {
            if (!gender.isNullOrEmpty()) gender.upperFirst() else "-"
        }
    }


    private fun setupBloodType(user: User) {
        // The empty check runs first, so isBloodValid only receives a non-empty value; in every
        // other case the whole layout is hidden.
        if (!user.bloodType.isNullOrEmpty() && Validation.isBloodValid(user.bloodType, true)) {
            binding.bloodLayout.setVisible(true)
            binding.bloodType.text = user.bloodType
        } else
            binding.bloodLayout.setVisible(false)

    }
}
