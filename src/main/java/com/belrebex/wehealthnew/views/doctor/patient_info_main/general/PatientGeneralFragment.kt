/*
 * Shows one patient's general card for a doctor: a header (avatar, name, age and gender, blood
 * type, PRN, device, assigned doctor and provider), a list of info rows, one health team member,
 * and the TCM and complex badges. onViewCreated copies the patient id from the navigation args
 * into PatientGeneralInfoViewModel, then setupObservers wires three view models to the render
 * methods. Rules from the shared PatientCardRulesViewModel are stored in mutable fields and read
 * whenever setInfo, showTCMAndComplex or setHealthTeamMemberInfo runs. Chat and call buttons first
 * reject the current user, then either create a conversation over Rest or request permissions and
 * let CallViewModel decide between onShowSubscription and startCall.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.GeneralInfoAdapter
import com.belrebex.wehealthnew.databinding.FragmentPatientGeneralBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.CallResponseTo
import com.belrebex.wehealthnew.repository.models.InterlocutorCallTo
import com.belrebex.wehealthnew.repository.models.PatientGeneralInfo
import com.belrebex.wehealthnew.repository.models.chat.CreateChatResponse
import com.belrebex.wehealthnew.repository.models.health_team.HealthTeamMember
import com.belrebex.wehealthnew.repository.models.rules.GeneralInfo
import com.belrebex.wehealthnew.repository.models.rules.enums.CreateRule
import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import com.belrebex.wehealthnew.repository.models.rules.enums.Visibility
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.Validation
import com.belrebex.wehealthnew.utils.bigDot
import com.belrebex.wehealthnew.utils.formatPhone
import com.belrebex.wehealthnew.utils.getVisible
import com.belrebex.wehealthnew.utils.getYearDifference
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.upperFirst
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import com.belrebex.wehealthnew.views.call.CallViewModel
import com.belrebex.wehealthnew.views.doctor.DoctorActivity
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientCardRulesViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientInfoMainActivity
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientInfoMainFragment
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientInfoMainFragmentDirections
import com.tbruyelle.rxpermissions2.RxPermissions
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale

class PatientGeneralFragment : Fragment() {

    private val args: PatientGeneralFragmentArgs by navArgs()
    private val viewModel: PatientGeneralInfoViewModel by viewModel()
    /**
     * One US-locale MM/dd/yyyy formatter serves DOB, DOD, RPM, CCM and the deactivation date, so 5
     * March 2020 is shown as "03/05/2020".
     */
    private val formatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)

    private lateinit var binding: FragmentPatientGeneralBinding
    /**
     * The nav host id depends on the host activity: DoctorActivity and PatientInfoMainActivity use
     * nav_host_fragment, any other host uses nav_host_doctor_practice. The lazy delegate resolves
     * it on first use and keeps that value, and every navigate call here goes through it with a
     * null-safe call.
     */
    private val navController: NavController? by lazy {
        val patientInfoNavGraph =
            if (activity is DoctorActivity || activity is PatientInfoMainActivity) {
                R.id.nav_host_fragment
            } else {
                R.id.nav_host_doctor_practice
            }
        activity?.findNavController(patientInfoNavGraph)
    }

    private val rulesViewModel: PatientCardRulesViewModel by sharedViewModel()

    /**
     * These start as defaults and are replaced by the rulesViewModel callbacks. Until then the
     * documents link and the health team section count as hidden.
     */
    private var rules = GeneralInfo()
    private var documentsRule = Edit.HIDE
    private var healthTeamRule = CreateRule.HIDE

    /**
     * A single adapter instance is attached to the recycler in setInfo and gets a new list on each
     * info update.
     */
    private val infoAdapter = GeneralInfoAdapter()

    private val callViewModel: CallViewModel by viewModel()
    private val rest: Rest by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPatientGeneralBinding.inflate(inflater, container, false)

        // Both card sections stay hidden until setInfo has filled them and reveals them with a
        // transition.
        setVisible(binding.constraintLayout6, false)
        setVisible(binding.constraintLayout7, false)

        return binding.root;
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The id must be set before the observers and click handlers run, since they read
        // viewModel.patientId rather than args.
        viewModel.patientId = args.id

        setupObservers()

        binding.toAllDocs.setOnClickListener {
            // A missing patient id falls back to 0 in these directions.
            navController?.navigate(
                PatientInfoMainFragmentDirections.toAllDocumentsFragment(
                    viewModel.patientId ?: 0
                )
            )
        }

        binding.toHealthTeam.setOnClickListener {
            navController?.navigate(
                PatientInfoMainFragmentDirections.toCardHealthTeamFragment(
                    viewModel.patientId ?: 0
                )
            )
        }
    }

    /**
     * Public so an outer screen can ask for the TCM and complex flags to be refetched. The result
     * arrives through observeTCMAndComplex.
     */
    fun updateTCMAndComplex() {
        viewModel.getTCMAndComplex()
    }

    private fun setupObservers() {
        viewModel.observeInfo(viewLifecycleOwner, ::setInfo) { errorModel ->
            showError(errorModel)
        }

        viewModel.observeTCMAndComplex(viewLifecycleOwner, ::showTCMAndComplex)

        // When the assign dialog reports a result under this key, the patient info is reloaded so
        // the assigned doctor or provider name updates.
        waitForResult<Boolean>(
            "com.belrebex.wehealthnew.views.doctor.patient_info_main.general.assign.SelectAssignToDialog.on_new_assign"
        ) {
            viewModel.getPatientInfo()
        }

        // This listener is registered only when a NavController was found. A result from the
        // invite dialog reloads the health team members.
        navController?.apply {
            waitForResult<Boolean>(
                viewLifecycleOwner,
                "com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite.ChooseInviteDialog.inited"
            ) {
                viewModel.loadMembers()
            }
        }
        rulesViewModel.getGeneralInfoRules(viewLifecycleOwner) {
            rules = it
        }

        rulesViewModel.getDocumentsRule(viewLifecycleOwner) {
            documentsRule = it
        }

        // The member observer is registered only inside this callback, so setHealthTeamMemberInfo
        // always sees a health team rule that has been received.
        rulesViewModel.getHealthTeamRule(viewLifecycleOwner) {
            healthTeamRule = it
            viewModel.observeHeathTeamMember(::setHealthTeamMemberInfo)
        }

        // CallViewModel reports either that a subscription dialog is needed or that a call was
        // created; errors go to showError.
        callViewModel.observeCall(viewLifecycleOwner, ::onShowSubscription, ::startCall) {
            showError(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setInfo(info: PatientGeneralInfo) {
        val transformation = CircleTransformation()
        binding.patientImage.load(info.avatar, transformation, R.drawable.patient_placeholder)

        binding.patientName.text = "${info.firstName} ${info.lastName}"

        // Only the first character is title-cased, so "male" becomes "Male".
        var gender = info.gender?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString()
        }

        info.dateOfBirth?.let {
            GregorianCalendar.getInstance().time = it
            // With a birth date the age is prepended, e.g. 34 years and "Male" give "34 yrs,
            // Male"; without one only the gender is shown.
            gender = "${it.getYearDifference()} yrs, $gender"
        }

        binding.patientGender.text = gender

        setupBloodType(info)

        binding.infoRecycler.adapter = infoAdapter

        // The PRN indicator is gray and the text shows the minus string when prn is null or empty;
        // otherwise it is green with the value.
        binding.prnIndicator.setImageResource(
            if (info.prn.isNullOrEmpty()) {
                R.drawable.ic_indicator_gray
            } else {
                R.drawable.ic_indicator_green
            }
        )
        binding.patientPrn.text = getString(
            R.string.prn_s,
            if (info.prn.isNullOrEmpty()) {
                getString(R.string.minus)
            } else {
                info.prn
            }
        )

        // An assignee without an id counts as not assigned, even if name fields are present.
        binding.assignedDoctorName.text = if (info.assign?.id == null) {
            "Not Assigned"
        } else {
            "${info.assign.firstName} ${info.assign.lastName}"
        }

        // The click handler is attached only under EDIT. The last argument tells the dialog
        // whether the provider (true) or the assigned doctor (false) is being changed, and missing
        // ids are passed as 0.
        if (rules.assignedTo == Edit.EDIT) {
            binding.assignLayout.setOnClickListener {
                findNavController().navigate(
                    PatientGeneralFragmentDirections.toSelectAssignToDialog(
                        info.assign?.id ?: 0, info.id?.toLong() ?: 0, false
                    )
                )
            }
        }

        binding.providerDoctorName.text = if (info.provider?.id == null) {
            "Not Assigned"
        } else {
            "${info.provider.firstName} ${info.provider.lastName}"
        }

        if (rules.assignedTo == Edit.EDIT) {
            binding.providerLayout.setOnClickListener {
                findNavController().navigate(
                    PatientGeneralFragmentDirections.toSelectAssignToDialog(
                        info.provider?.id ?: 0, info.id?.toLong() ?: 0, true
                    )
                )
            }
        }

        binding.deviceId.text = getString(
            R.string.device_s,
            if (info.peldeLioDeviceSerialNumber.isNullOrEmpty()) {
                getString(R.string.minus)
            } else {
                info.peldeLioDeviceSerialNumber
            }
        )

        // The parent of the parent fragment must be a PatientInfoMainFragment for this click to do
        // anything; any other parent makes it a no-op.
        binding.constraintLayout7.setOnClickListener {
            (this.parentFragment?.parentFragment as? PatientInfoMainFragment)?.toPatientInfo()
        }

        // Visibility rules and list rows are applied before the transition starts, so the sections
        // appear already in their final state.
        setVisibilityRules()

        setupInfo(info)

        TransitionManager.beginDelayedTransition(binding.mainLayout)

        setVisible(binding.constraintLayout6, true)
        setVisible(binding.constraintLayout7, true)

        // Either a date of death or a blocked account tints the second section with the death
        // background color.
        if (info.dateOfDeath != null || info.accountBlockedAt != null) {
            binding.constraintLayout7.backgroundTintList = ResourcesCompat.getColorStateList(
                binding.root.context.resources,
                R.color.death_background_color,
                null
            )
        }

        // A blocked account also shows the deactivation layout with the block date in MM/dd/yyyy
        // form.
        if (info.accountBlockedAt != null) {
            setVisible(binding.deactivationLayout, true)
            binding.deactivation.text = formatter.format(info.accountBlockedAt)
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun setHealthTeamMemberInfo(user: HealthTeamMember?) {
        // A HIDE rule hides the whole section and stops here, whatever member is passed.
        if (healthTeamRule == CreateRule.HIDE) {
            setVisible(binding.healthTemLayout, false)
            return
        }
        setVisible(binding.healthTemLayout, true)

        // Three states follow: no member (invite prompt), a member whose status is null (accepted,
        // full details), and a member with a status (pending, with the status text shown).
        if (user == null) {
            // No Data
            setVisible(binding.toHealthTeam, false)

            setVisible(binding.memberInfoLayout, false)
            setVisible(binding.noMemberLayout, true)
            setVisible(binding.memberImage, false)
            setVisible(binding.memberName, false)
            setVisible(binding.memberOpen, false)

            // The invite dialog gets the patient id and the members the view model holds at click
            // time.
            binding.inviteMember.setOnClickListener {
                navController?.navigate(
                    PatientInfoMainFragmentDirections.toChooseInviteDialog(
                        viewModel.patientId ?: 0,
                        viewModel.getHealthTeamMembers()
                    )
                )
            }
        } else if (user.status == null) {
            // Accepted member
            setVisible(binding.notAcceptedMember, false)

            setVisible(binding.memberImage, true)
            setVisible(binding.memberName, true)
            setVisible(binding.memberOpen, true)
            setVisible(binding.toHealthTeam, true)
            // The details panel starts collapsed each time a member is bound; memberOpen toggles
            // it.
            setVisible(binding.memberInfoLayout, false) // Hide opened layout
            setVisible(binding.noMemberLayout, false)

            val transformation = CircleTransformation()
            binding.memberImage.load(
                user.avatar,
                transformation,
                R.drawable.patient_placeholder
            )

            // If either name part is present user.name is shown; if both are null or empty the
            // email is shown instead.
            binding.memberName.text = if (!user.firstName.isNullOrEmpty() || !user.lastName.isNullOrEmpty()) {
                user.name
            } else {
                user.email
            }

            // Each click flips the panel's visibility and swaps the arrow to match, animated
            // within healthTeamMember.
            binding.memberOpen.setOnClickListener {
                TransitionManager.beginDelayedTransition(binding.healthTeamMember)

                if (getVisible(binding.memberInfoLayout)) {
                    setVisible(binding.memberInfoLayout, false)
                    binding.memberOpen.setImageResource(R.drawable.ic_down_arrow)
                } else {
                    setVisible(binding.memberInfoLayout, true)
                    binding.memberOpen.setImageResource(R.drawable.ic_arrow_up)
                }
            }

            binding.memberEmail.text = user.email ?: "-"

            // formatPhone runs inside try, so an unformattable number shows "-" instead of
            // throwing.
            binding.memberPhone.text = if (!user.phoneNumber.isNullOrEmpty()) {
                try {
                    user.phoneNumber.formatPhone(
                        context
                    )
                } catch (e: Exception) {
                    "-"
                }
            } else {
                "-"
            }
            // Despite the view name, this line shows a role label, two spaces, bigDot, two spaces,
            // then the practice's corporate name or nothing. Doctors show their speciality or else
            // their role; everyone else shows the relationship or else the role.
            binding.memberDob.text = buildString {
                append(
                    if (user.role == "doctor") user.speciality?.let { it.upperFirst() }
                        ?: user.role.upperFirst()
                    else user.relationship?.let { it.upperFirst() } ?: user.role.upperFirst()
                )
                append("  ")
                append(bigDot)
                append("  ")
                append(user?.practice?.corporateName ?: "")
            }

            // The practice phone uses the same rule: a missing or empty number and a formatting
            // failure both give "-".
            binding.memberPracticePhone.text = if (!user.practice?.phoneNumber.isNullOrEmpty()) {
                try {
                    user.practice?.phoneNumber!!.formatPhone(
                        context
                    )
                } catch (e: Exception) {
                    "-"
                }
            } else {
                "-"
            }
            binding.memberPracticeEmail.text = user.practice?.email ?: "-"

            // The two practice rows are visible only for members whose role is exactly "doctor".
            if (user.role == "doctor") {
                setVisible(binding.linearLayout15, true)
                setVisible(binding.linearLayout16, true)
            } else {
                setVisible(binding.linearLayout15, false)
                setVisible(binding.linearLayout16, false)
            }

            // The handlers capture this member's id. Image, name and role line all open the same
            // detail screen.
            binding.memberChat.setOnClickListener {
                onChat(user.id)
            }

            binding.memberCall.setOnClickListener {
                onCall(user.id)
            }

            binding.memberImage.setOnClickListener {
                showMemberData(user.id)
            }
            binding.memberName.setOnClickListener {
                showMemberData(user.id)
            }
            binding.memberDob.setOnClickListener {
                showMemberData(user.id)
            }
        } else {
            // A pending member reuses noMemberLayout, hides the accepted-member views and shows
            // the status string in the dob view.
            setVisible(binding.toHealthTeam, true)

            // Data Not Accepted Yet
            setVisible(binding.memberInfoLayout, false)
            setVisible(binding.noMemberLayout, true)
            setVisible(binding.memberImage, false)
            setVisible(binding.memberName, false)
            setVisible(binding.memberOpen, false)
            setVisible(binding.healthTeamMember, false)
            setVisible(binding.notAcceptedMember, true)

            val transformation = CircleTransformation()
            binding.image.load(user.avatar, transformation, R.drawable.patient_placeholder)

            binding.name.text = if (!user.firstName.isNullOrEmpty() || !user.lastName.isNullOrEmpty()) {
                user.name
            } else {
                user.email
            }
            binding.dob.text = user.status
        }

    }

    private fun showMemberData(id: Long) {
        navController?.navigate(
            PatientInfoMainFragmentDirections.toDoctorDetailInfoFragment(
                id
            )
        )
    }

    private fun onChat(id: Long) {
        // The self-check runs only when the current user id is known. A null userId always lets
        // the chat go ahead.
        if (viewModel.userId != null && id == viewModel.userId) {
            Toast.makeText(
                context,
                R.string.you_can_t_write_to_yourself,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            createConversation(id)
        }
    }

    private fun onCall(id: Long) {
        // Same self-check as onChat. A different id continues to the permission request, which
        // leads to the subscription check.
        if (viewModel.userId != null && id == viewModel.userId) {
            Toast.makeText(
                context,
                R.string.you_can_t_call_to_yourself,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            checkPermissions(id)
        }
    }

    private fun setVisibilityRules() {
        // PRN and device views need SHOW. The assign row is visible for any rule except HIDE, and
        // its edit icon only under EDIT.
        setVisible(binding.prnIndicator, rules.rpmCcm == Visibility.SHOW)
        setVisible(binding.patientPrn, rules.rpmCcm == Visibility.SHOW)
        setVisible(binding.deviceImage, rules.device == Visibility.SHOW)
        setVisible(binding.deviceId, rules.device == Visibility.SHOW)
        setVisible(binding.assignTo, rules.assignedTo != Edit.HIDE)
        setVisible(binding.assignImage, rules.assignedTo == Edit.EDIT)

        // "No permission" is shown only when DOB, insurance, mobile, subscription and RPM/CCM are
        // all HIDE and the assign row is hidden. This relies on assignTo having just been set
        // above.
        setVisible(
            binding.noPermission,
            rules.dob == Visibility.HIDE
                    && rules.insurance == Visibility.HIDE
                    && rules.mobile == Visibility.HIDE
                    && rules.subscription == Visibility.HIDE
                    && rules.rpmCcm == Visibility.HIDE
                    && !getVisible(binding.assignTo)
        )

        setVisible(binding.toAllDocs, documentsRule != Edit.HIDE)
    }

    @SuppressLint("SetTextI18n")
    private fun setupInfo(info: PatientGeneralInfo) {
        // Rows are built in a fixed order. For a deceased patient a DOD row replaces mobile, RPM
        // and CCM, and subscription is still added under its rule.
        val infoList = ArrayList<GeneralInfoItem>()

        if (rules.dob == Visibility.SHOW) {
            infoList.add(
                GeneralInfoItem(
                    "DOB",
                    info.dateOfBirth?.let { formatter.format(it) } ?: getString(R.string.minus),
                    null
                )
            )
        }

        if (rules.insurance == Visibility.SHOW) {
            // Only the first insurance's company name is shown; a null or empty list gives the
            // minus string.
            infoList.add(GeneralInfoItem(
                "Insurance",
                info.insurances?.firstOrNull()?.insuranceCompanyName
                    ?: getString(R.string.minus),
                null
            ))
        }

        if (info.dateOfDeath != null) {
            infoList.add(
                GeneralInfoItem(
                    "DOD",
                    formatter.format(info.dateOfDeath!!),
                    null
                )
            )

            if (rules.subscription == Visibility.SHOW) {
                infoList.add(GeneralInfoItem(
                    "Subscription:",
                    info.paymentPlan?.planName ?: getString(R.string.minus),
                    null
                ))
            }
        } else {
            if (rules.mobile == Visibility.SHOW) {
                infoList.add(
                    GeneralInfoItem(
                        "Mobile N:",
                        if (info.phoneNumber.isNullOrEmpty()) {
                            "-"
                        } else {
                            info.phoneNumber.formatPhone(context)
                        },
                        if (info.phoneNumber.isNullOrEmpty()) null else {
                            {
                                RxPermissions(this@PatientGeneralFragment)
                                    .request(Manifest.permission.CALL_PHONE)
                                    .subscribe {
                                        if (it) {
                                            val intent = Intent(
                                                Intent.ACTION_CALL,
                                                Uri.parse(
                                                    "tel:" + info.phoneNumber
                                                )
                                            )
                                            startActivity(
                                                Intent.createChooser(
                                                    intent,
                                                    "Choose application to call"
                                                )
                                            )
                                        }
                                    }
                            }
                        }
                    )
                )
            }

            if (rules.subscription == Visibility.SHOW) {
                infoList.add(GeneralInfoItem(
                    "Subscription:",
                    info.paymentPlan?.planName ?: getString(R.string.minus),
                    null
                ))
            }

            if (rules.rpmCcm == Visibility.SHOW) {
                // RPM and CCM dates are shown together under one rule, each falling back to the
                // minus string.
                infoList.add(GeneralInfoItem(
                    "RPM:",
                    info.rpm?.let { formatter.format(it) } ?: getString(R.string.minus),
                    null
                ))
                infoList.add(GeneralInfoItem(
                    "CCM:",
                    info.ccm?.let { formatter.format(it) } ?: getString(R.string.minus),
                    null
                ))
            }
        }

        // Each call passes the adapter a whole new list; rows left out by the rules are simply
        // absent.
        infoAdapter.submitList(infoList)
    }

    private fun showTCMAndComplex(data: Pair<Boolean, Boolean>) {
        // first is the TCM flag and second the complex flag. Any rule other than HIDE shows them
        // as given, and HIDE hides both regardless of the data.
        if (rules.tcmComplex != Edit.HIDE) {
            setVisible(binding.tcm, data.first)
            setVisible(binding.complex, data.second)
        } else {
            setVisible(binding.tcm, false)
            setVisible(binding.complex, false)
        }
    }

    private fun createConversation(id: Long) {
        // The chat is created with this one member's id.
        val single = rest.createChat(arrayOf(id))

        single.subscribe({ response ->
            val resp: CreateChatResponse? = response.body()
            val conversationId: Long? = resp?.conversationId

            // Success needs both HTTP 200 and a conversation id. A 200 without an id is reported
            // as an error along with any error body.
            if (response.code() == 200 && conversationId != null) {
                // The callback can arrive after the view is gone. A missing or destroyed view
                // lifecycle counts as DESTROYED, and navigation is skipped so the NavController is
                // not touched for a dead view.
                if ((viewLifecycleOwnerLiveData.value?.lifecycle?.currentState ?: Lifecycle.State.DESTROYED) == Lifecycle.State.DESTROYED) return@subscribe

                navController?.navigate(
                    PatientInfoMainFragmentDirections.toConversationNavigation(
                        conversationId!!, Edit.EDIT
                    )
                )
            } else {
                showError(
                    ErrorModel(
                        null, "createChat", response.code(),
                        response.errorBody()?.string(),
                        "Error on creation new conversation"
                    )
                )
            }
        }, {
            // A thrown error is wrapped with a null status code and no body.
            showError(
                ErrorModel(
                    it, "createChat", null,
                    null, "Error on creation new conversation"
                )
            )
        })
    }

    private fun checkPermissions(id: Long) {
        // Both audio and camera must be granted; if either is denied nothing further happens. When
        // both are granted, checkSubscription's outcome comes back through observeCall to
        // onShowSubscription or startCall.
        RxPermissions(this@PatientGeneralFragment)
            .request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
            .subscribe {
                if (it) {
                    callViewModel.checkSubscription(listOf(id), requireContext())
                }
            }
    }

    internal fun startCall(call: CallResponseTo, inter: List<Long>) {
        // Permissions are requested again before starting, then the call service gets the room's
        // unique name, its JWT, the converted interlocutors and the ids of the members being
        // called.
        RxPermissions(this@PatientGeneralFragment)
            .request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
            .subscribe {
                if (it) {
                    Navigation.startCallService(
                        context,
                        false,
                        call.room.uniqueName,
                        null,
                        call.room.jwtToken,
                        call.interlocutors.map(InterlocutorCallTo::toInterlocutorCall).toTypedArray(),
                        inter.toLongArray()
                    )
                }
            }
    }

    internal fun onShowSubscription(isInsurance: Boolean) {
        // Nothing is shown without a context. The insurance flag chooses the dialog variant, and
        // both lead to the plan screen.
        context?.let {
            if (isInsurance) {
                DialogUtils.showSubscribedByInsuranceDialog(it) {
                    Navigation.toPlan(context)
                }
            } else {
                DialogUtils.showSubscribedDialog(it) {
                    Navigation.toPlan(context)
                }
            }
        }
    }

    private fun setupBloodType(info: PatientGeneralInfo) {
        // The blood layout is hidden for a null, empty or invalid blood type, as judged by
        // Validation.isBloodValid with true as the second argument; otherwise the stored value is
        // shown as-is.
        if (
            info.bloodType.isNullOrEmpty() ||
            !Validation.isBloodValid(info.bloodType, true)
        ) {
            setVisible(binding.bloodLayout, false)
        } else {
            setVisible(binding.bloodLayout, true)
            binding.bloodType.text = info.bloodType
        }
    }
}
