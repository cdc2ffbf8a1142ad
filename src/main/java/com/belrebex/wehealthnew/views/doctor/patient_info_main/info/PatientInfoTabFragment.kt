/*
 * Shows a patient's profile and subscription details to a doctor, with each section's visibility
 * and editability set by a shared rules object. onViewCreated gives the patient id to the view
 * model, then gets the PatientInfo rules, either at once from the shared rules view model or by
 * waiting for them. Only after that does it apply visibility, wire the click handlers and start
 * observing. Info and subscription emissions fill the views. Edit and add dialogs open through the
 * nav controller and send back results under fixed keys, and each result reloads the matching
 * data.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.PatientInsuranceAdapter
import com.belrebex.wehealthnew.databinding.FragmentPatientInfoTabBinding
import com.belrebex.wehealthnew.repository.models.PatientInsurance
import com.belrebex.wehealthnew.repository.models.PatientSubscriptionsResponse
import com.belrebex.wehealthnew.repository.models.rules.PatientInfo
import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Validation
import com.belrebex.wehealthnew.utils.formatPhone
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.DoctorActivity
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientCardRulesViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientInfoMainActivity
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientInfoMainFragmentDirections
import com.tbruyelle.rxpermissions2.RxPermissions
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Info tab of the patient card: general, contact, emergency, practice,
 * subscription, corporate code and insurance details
 */
class PatientInfoTabFragment : Fragment() {

    private lateinit var binding: FragmentPatientInfoTabBinding
    private val args: PatientInfoTabFragmentArgs by navArgs()
    private val viewModel by viewModel<PatientInfoViewModel>()
    /**
     * Picks the nav host id from the activity type. The value is resolved on first use, which
     * happens in setupObservers after the view exists. It is null only if no activity is attached
     * at that moment, and then every navigate call is skipped.
     */
    private val navController by lazy {
        val id = if (activity is DoctorActivity || activity is PatientInfoMainActivity) {
            R.id.nav_host_fragment
        } else {
            R.id.nav_host_doctor_practice
        }
        activity?.findNavController(id)
    }

    /**
     * Formats a date as, for example, 03/07/1985. Used for date of birth, date of death and the
     * payment plan date.
     */
    private val formatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    /**
     * Formats a date as, for example, Mar 07, 1985. Used only for the corporate code expiry.
     */
    private val dateFormatter = SimpleDateFormat("MMM dd, yyyy", Locale.US)

    /**
     * Built at field initialisation, before any view exists. The first lambda receives an image
     * link and the last one receives the tapped insurance item.
     */
    private val adapter = PatientInsuranceAdapter({ showImage(it) }, true, {
        insuranceMenu(it)
    })

    private val rulesViewModel by sharedViewModel<PatientCardRulesViewModel>()
    /**
     * Placeholder only. It is replaced before changeVisibility, setupViews or setupObservers runs,
     * so no section is laid out from these defaults.
     */
    private var rules: PatientInfo = PatientInfo()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPatientInfoTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before any observer or reload, so every later load targets args.id.
        viewModel.setPatient(args.id)

        // Rules already held by the shared view model are used right away. Otherwise all setup
        // waits for getProfileInfoRule to deliver them.
        if (rulesViewModel.rules.value != null) {
            rules = rulesViewModel.rules.value!!.patientInfo
            changeVisibility()
            setupViews()
            setupObservers()
        } else {
            // Same three steps in the same order as the cached branch. Observers must come after
            // the rules are assigned, because setupPatientSubscriptionsInfo reads rules for the
            // subscription, corporate and insurance sections.
            rulesViewModel.getProfileInfoRule(viewLifecycleOwner) {
                rules = it
                changeVisibility()
                setupViews()
                setupObservers()
            }
        }
    }

    private fun setupObservers() {
        // Patient info goes to setupPatientInfo and failures go to showError. Subscription
        // emissions are handled separately below.
        viewModel.observerPatientInfo(viewLifecycleOwner,
            { setupPatientInfo(it) }, { showError(it) })
        viewModel.observerPatientSubscriptionsInfo(viewLifecycleOwner, {
            setupPatientSubscriptionsInfo(it)
        })

        // The Boolean result value is ignored. Any result posted under this key after the general
        // info edit dialog reloads patient info. The contact and emergency keys below do the same.
        navController?.waitForResult<Boolean>(
            viewLifecycleOwner,
            "com.belrebex.wehealthnew.views.doctor.patient_info_main.info.general.EditGeneralInfoDialog.edit"
        ) {
            viewModel.loadPatientInfo()
        }
        navController?.waitForResult<Boolean>(
            viewLifecycleOwner,
            "com.belrebex.wehealthnew.views.doctor.patient_info_main.info.contact.EditContactInfoDialog.edit"
        ) {
            viewModel.loadPatientInfo()
        }
        navController?.waitForResult<Boolean>(
            viewLifecycleOwner,
            "com.belrebex.wehealthnew.views.doctor.patient_info_main.info.emergency.EditEmergencyContactDialog.edit"
        ) {
            viewModel.loadPatientInfo()
        }

        // Corporate code and insurance data arrive in the subscriptions response, so these two
        // dialog results reload subscriptions rather than patient info.
        navController?.waitForResult<Boolean>(
            viewLifecycleOwner,
            "com.belrebex.wehealthnew.views.doctor.patient_info_main.info.corporate.AddCorporateCodeDialog.add"
        ) {
            viewModel.loadPatientSubscriptions()
        }

        navController?.waitForResult<Boolean>(
            viewLifecycleOwner,
            "com.belrebex.wehealthnew.views.doctor.patient_info_main.info.insurance.AddInsuranceDialog.add"
        ) {
            viewModel.loadPatientSubscriptions()
        }
    }

    private fun setupViews() {
        binding.editGeneral.setOnClickListener {
            // The edit dialogs get whatever viewModel.patientInfo holds at tap time as their
            // starting data.
            val directions =
                PatientInfoMainFragmentDirections.toEditGeneralInfoDialog(
                    args.id,
                    viewModel.patientInfo
                )
            navController?.navigate(directions)
        }
        binding.editContact.setOnClickListener {
            val directions =
                PatientInfoMainFragmentDirections.toEditContactInfoDialog(
                    args.id,
                    viewModel.patientInfo
                )
            navController?.navigate(directions)
        }
        binding.editEmergency.setOnClickListener {
            val directions =
                PatientInfoMainFragmentDirections.toEditEmergencyContactDialog(
                    args.id,
                    viewModel.patientInfo
                )
            navController?.navigate(directions)
        }
        binding.addInsurance.setOnClickListener {
            // Passes no existing insurance, unlike insuranceMenu, which passes the tapped one to
            // the same destination.
            val directions =
                PatientInfoMainFragmentDirections.toAddInsuranceDialog(
                    args.id,
                    null
                )
            navController?.navigate(directions)
        }

        // Same destination as addInsurance. setupPatientSubscriptionsInfo shows addInsurance when
        // there are no insurances and this icon when there are some.
        binding.addInsuranceIcon.setOnClickListener {
            val directions =
                PatientInfoMainFragmentDirections.toAddInsuranceDialog(
                    args.id,
                    null
                )
            navController?.navigate(directions)
        }

        binding.addCorporateCode.setOnClickListener {
            val directions =
                PatientInfoMainFragmentDirections.toAddCorporateCodeDialog(
                    args.id
                )
            navController?.navigate(directions)
        }

        // The layout manager and adapter are set once here. Rows arrive later through
        // adapter.submitList.
        binding.insuranceRecycler.layoutManager =
            LinearLayoutManager(context)
        binding.insuranceRecycler.adapter = adapter
    }

    /**
     * HIDE hides the whole section, EDIT shows it with its edit button, and any other value shows
     * it without the button. When a section is hidden, its edit button is left as it was. Practice
     * has no edit button here. The subscription, corporate and insurance rules are applied in
     * setupPatientSubscriptionsInfo because they also depend on the loaded data.
     */
    private fun changeVisibility() {
        binding.generalLayout.setVisible(
            rules.generalInfo != Edit.HIDE
        )
        if (rules.generalInfo != Edit.HIDE) {
            binding.editGeneral.setVisible(rules.generalInfo == Edit.EDIT)
        }
        binding.contactLayout.setVisible(
            rules.contactInfo != Edit.HIDE
        )
        if (rules.contactInfo != Edit.HIDE) {
            binding.editContact.setVisible(rules.contactInfo == Edit.EDIT)
        }
        binding.emergencyLayout.setVisible(
            rules.emergencyContact != Edit.HIDE
        )
        if (rules.emergencyContact != Edit.HIDE) {
            binding.editEmergency.setVisible(rules.emergencyContact == Edit.EDIT)
        }
        binding.practiceLayout.setVisible(
            rules.practice != Edit.HIDE
        )
    }

    /**
     * Fully qualified because the imported name PatientInfo refers to the rules model.
     */
    private fun setupPatientInfo(patientInfo: com.belrebex.wehealthnew.repository.models.PatientInfo) {
        binding.name.text = "${patientInfo.firstName} ${patientInfo.lastName}"
        // Uppercases only the first character, so male becomes Male. A null gender sets null text.
        binding.gender.text = patientInfo.gender?.replaceFirstChar {
            if (it.isLowerCase())
                it.titlecase(Locale.getDefault())
            else
                it.toString()
        }
        // A missing birth date shows empty text, while a missing death date and missing phones
        // show a dash.
        binding.dob.text = if (patientInfo.dateOfBirth != null) {
            formatter.format(patientInfo.dateOfBirth)
        } else ""

        setupBloodType(patientInfo)
        binding.prn.text = if (!patientInfo.prn.isNullOrEmpty()) patientInfo.prn else "-"

        binding.dod.text = if (patientInfo.dateOfDeath != null) {
            formatter.format(patientInfo.dateOfDeath)
        } else "-"
        // The number is shown formatted, but the tel: URI uses the raw stored value. Each tap
        // requests CALL_PHONE again. Only a grant opens a chooser for ACTION_CALL; a denial does
        // nothing. The click listener is attached only when a number exists.
        if (patientInfo.phoneNumber.isNullOrEmpty().not()) {
            binding.mobileNumber.text = patientInfo.phoneNumber?.formatPhone(context)
            binding.mobileNumber.setOnClickListener {
                RxPermissions(this)
                    .request(Manifest.permission.CALL_PHONE)
                    .subscribe { g: Boolean ->
                        if (g) {
                            val intent = Intent.createChooser(
                                Intent(
                                    Intent.ACTION_CALL,
                                    Uri.parse("tel:${patientInfo.phoneNumber}")
                                ),
                                "Choose application to call"
                            )
                            startActivity(intent)
                        }
                    }
            }
        } else binding.mobileNumber.text = "-"
        // Same call flow as the mobile number, using the home number.
        if (patientInfo.homePhoneNumber.isNullOrEmpty().not()) {
            binding.homeNumber.text = patientInfo.homePhoneNumber?.formatPhone(context)
            binding.homeNumber.setOnClickListener {
                RxPermissions(this)
                    .request(Manifest.permission.CALL_PHONE)
                    .subscribe { g: Boolean ->
                        if (g) {
                            val intent = Intent.createChooser(
                                Intent(
                                    Intent.ACTION_CALL,
                                    Uri.parse("tel:${patientInfo.homePhoneNumber}")
                                ),
                                "Choose application to call"
                            )
                            startActivity(intent)
                        }
                    }
            }
        } else binding.homeNumber.text = "-"
        binding.email.text = patientInfo.email
        // Joins the four parts with a comma and space, for example 1 Main St, Springfield, IL,
        // 62701.
        binding.address.text = TextUtils.join(
            ", ",
            listOf(
                patientInfo.address,
                patientInfo.city,
                patientInfo.state,
                patientInfo.zip
            )
        )
        // Each missing half becomes a dash on its own: name Sam with an empty relationship gives
        // Sam, -. The whole field is a single dash only when both are empty.
        binding.emergencyName.text =
            if (!patientInfo.emergencyContactName.isNullOrEmpty() || !patientInfo.emergencyContactRelationship.isNullOrEmpty()) {
                val name =
                    if (!patientInfo.emergencyContactName.isNullOrEmpty()) patientInfo.emergencyContactName else "-"
                val relationship =
                    if (!patientInfo.emergencyContactRelationship.isNullOrEmpty()) patientInfo.emergencyContactRelationship else "-"
                "$name, $relationship"
            } else "-"
        // Same call flow as the mobile number, using the emergency contact's number.
        if (patientInfo.emergencyContactPhoneNumber.isNullOrEmpty().not()) {
            binding.emergencyMobileNumber.text =
                patientInfo.emergencyContactPhoneNumber?.formatPhone(context)
            binding.emergencyMobileNumber.setOnClickListener {
                RxPermissions(this)
                    .request(Manifest.permission.CALL_PHONE)
                    .subscribe { g: Boolean ->
                        if (g) {
                            val intent = Intent.createChooser(
                                Intent(
                                    Intent.ACTION_CALL,
                                    Uri.parse("tel:${patientInfo.emergencyContactPhoneNumber}")
                                ),
                                "Choose application to call"
                            )
                            startActivity(intent)
                        }
                    }
            }
        } else binding.emergencyMobileNumber.text = "-"
        binding.practice.text = patientInfo.practiceName
        binding.deviceNumber.text = patientInfo.peldeLioDeviceSerialNumber
    }

    /**
     * The three blocks run independently. Each decides its section and add button from whether
     * data is present plus the matching rule.
     */
    private fun setupPatientSubscriptionsInfo(subscriptionInfo: PatientSubscriptionsResponse) {
        // setup payment plan
        if (subscriptionInfo.paymentPlan?.id != null) {
            // Cannot fail, because a non-null paymentPlan id means paymentPlan itself is non-null.
            val paymentPlan = subscriptionInfo.paymentPlan!!

            // The card shows only when a plan exists and the subscription rule is not HIDE.
            // addCard is hidden whenever a plan exists.
            binding.cardLayout.setVisible(
                rules.subscription != Edit.HIDE
            )
            binding.addCard.setVisible(false)
            binding.planImage.load(
                paymentPlan.icon
            )
            binding.planName.text = paymentPlan.planName
            // A null creation date sets null text, which clears the field.
            binding.planDate.text = if (paymentPlan.createdAt != null) {
                formatter.format(paymentPlan.createdAt!!)
            } else null
        } else {
            binding.cardLayout.setVisible(false)
        }

        // setup corporate code if it is not expired
        if (subscriptionInfo.corporateCode?.id != null) {
            val code = subscriptionInfo.corporateCode!!
            // A null expiry counts as never expiring. An expiry at or after the current time is
            // active. An expiry of yesterday makes before(now) true, so the code falls to the else
            // branch and is handled like no code at all.
            if (code.expires == null || !code.expires!!.before(Date())) {
                binding.corporateLayout.setVisible(
                    rules.corporate != Edit.HIDE
                )
                binding.addCorporateCode.setVisible(false)
                binding.corporateName.text = code.paymentPlanName
                binding.corporateCode.text = code.companyCode
                binding.corporateAdmin.text = code.adminName
                binding.corporateExpirationDate.text = code.expires?.let { dateFormatter.format(it) }
                // Copies only companyCode, as plain text with an empty label. The copied dialog is
                // shown even if the clipboard service comes back null and nothing is copied.
                binding.copyCorporateCode.setOnClickListener {
                    val clipboard =
                        ContextCompat.getSystemService(
                            it.context,
                            ClipboardManager::class.java
                        )
                    val clip = ClipData.newPlainText("", code.companyCode)
                    clipboard?.setPrimaryClip(clip)
                    DialogUtils.getCopiedDialog(it.context)
                }
            } else {
                // An expired code hides the section and offers adding a new code, but only under
                // the EDIT rule.
                binding.corporateLayout.setVisible(false)
                binding.addCorporateCode.setVisible(rules.corporate == Edit.EDIT)
            }
        } else {
            binding.corporateLayout.setVisible(false)
            binding.addCorporateCode.setVisible(rules.corporate == Edit.EDIT)
        }

        // setup insurances
        if (subscriptionInfo.insurances?.firstOrNull()?.id != null) {
            val insurances = subscriptionInfo.insurances!!.toList()

            binding.insuranceLayout.setVisible(
                rules.insurance != Edit.HIDE
            )
            // Adding insurance is gated by the insurance rule in both branches here.
            binding.addInsuranceIcon.setVisible(rules.insurance == Edit.EDIT)
            binding.addInsurance.setVisible(false)
            // The adapter receives the full list, including any later items with null ids.
            adapter.submitList(insurances)
        } else {
            binding.insuranceLayout.setVisible(false)
            // The else branch leaves addInsuranceIcon's visibility unchanged.
            binding.addInsurance.setVisible(rules.insurance == Edit.EDIT)
        }
    }

    /**
     * Called from the insurance adapter. A null link does nothing; otherwise it opens the image
     * screen with that link.
     */
    fun showImage(link: String?) {
        link?.let {
            PatientInfoMainFragmentDirections.toImageFragment(it)
                .run { navController?.navigate(this) }
        }
    }

    /**
     * Called from the insurance adapter. With no attached context no dialog is shown. The dialog's
     * callback opens the add-insurance dialog with this insurance passed in.
     */
    fun insuranceMenu(patientInsurance: PatientInsurance) {
        context?.let {
            DialogUtils.getInsuranceActionsDialog(it) {
                val directions =
                    PatientInfoMainFragmentDirections.toAddInsuranceDialog(args.id, patientInsurance)
                navController?.navigate(directions)
            }
        }
    }

    private fun setupBloodType(patientInfo: com.belrebex.wehealthnew.repository.models.PatientInfo) {
        // Hidden when the blood type is null or empty, or when Validation.isBloodValid called with
        // true returns false. Otherwise the raw stored string is shown.
        if (patientInfo.bloodType.isNullOrEmpty() ||
            !Validation.isBloodValid(patientInfo.bloodType, true)
        ) {
            binding.bloodLayout.setVisible(false)
        } else {
            binding.bloodLayout.setVisible(true)
            binding.bloodType.text = patientInfo.bloodType
        }
    }
}
