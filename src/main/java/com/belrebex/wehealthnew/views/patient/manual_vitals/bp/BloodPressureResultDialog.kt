/*
 * Shows a blood pressure reading in a result dialog and routes the user on to a
 * medication-adherence question or to call, chat and plan screens. Readings come in through
 * fragment arguments in either factory. onCreate copies them into fields, and the base class's
 * content callbacks read those fields to fill the header, status badge and alert view. Status text
 * and color come from the backend's bpStatus pair when it is present. Otherwise they come from a
 * local severity bucket that the more severe of the systolic and diastolic values decides. The
 * call and chat actions go through permission or subscription checks before anything opens.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.bp

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.HealthAlertView
import com.belrebex.wehealthnew.databinding.ContentBloodPressureResultHeader1Binding
import com.belrebex.wehealthnew.databinding.ContentBloodPressureResultHeader2Binding
import com.belrebex.wehealthnew.databinding.ContentBloodPressureResultMiddleBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.AddIndicatorsResponse
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.call.CallViewModel
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseResultDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.medication_adherence.MedicationAdherenceDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Blood Pressure Result Dialog
 * Displays blood pressure measurement results with state-based UI
 * States: ALERT_LOW, NORMAL, ELEVATED, STAGE_1, STAGE_2, ALERT_HIGH
 */
class BloodPressureResultDialog : VitalBaseResultDialog() {
    
    /**
     * Six severity buckets, ordered by rank() rather than by declaration order, since both alert
     * states share the top rank.
     */
    enum class BloodPressureState {
        ALERT_LOW,
        NORMAL,
        ELEVATED,
        STAGE_1,
        STAGE_2,
        ALERT_HIGH
    }
    
    /**
     * These stay 0 until onCreate reads the arguments; a missing key also reads back as 0.
     */
    private var systolic: Int = 0
    private var diastolic: Int = 0
    private var pulse: Int = 0
    /**
     * Non-null only when the dialog came from the response-based factory; the header and alert use
     * it to prefer the backend's averages, goal and status.
     */
    private var response: AddIndicatorsResponse? = null
    
    /**
     * Each binding is assigned when the base class asks for its section, so these must not be read
     * before those callbacks have run.
     */
    private lateinit var header1Binding: ContentBloodPressureResultHeader1Binding
    private lateinit var header2Binding: ContentBloodPressureResultHeader2Binding
    private lateinit var middleBinding: ContentBloodPressureResultMiddleBinding
    
    /**
     * Koin-provided; callViewModel serves the call path and rest serves the chat subscription
     * check, whose request is held in disposables.
     */
    private val callViewModel: CallViewModel by viewModel()
    private val rest: Rest by inject()
    private val disposables = CompositeDisposable()
    
    companion object {
        private const val ARG_SYSTOLIC = "systolic"
        private const val ARG_DIASTOLIC = "diastolic"
        private const val ARG_PULSE = "pulse"
        private const val ARG_RESPONSE = "response"

        // Used for a locally entered reading; no response is stored, so every status shown is
        // computed on the device.
        fun newInstance(systolic: Int, diastolic: Int, pulse: Int): BloodPressureResultDialog {
            return BloodPressureResultDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SYSTOLIC, systolic)
                    putInt(ARG_DIASTOLIC, diastolic)
                    putInt(ARG_PULSE, pulse)
                }
            }
        }
        
        // Null sys, dia or pul become 0; a 0/0 reading with no bpStatus then buckets locally to
        // ALERT_LOW, because systolic 0 is under 90.
        fun newInstance(response: AddIndicatorsResponse): BloodPressureResultDialog {
            return BloodPressureResultDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SYSTOLIC, response.sys ?: 0)
                    putInt(ARG_DIASTOLIC, response.dia ?: 0)
                    putInt(ARG_PULSE, response.pul ?: 0)
                    putSerializable(ARG_RESPONSE, response)
                }
            }
        }

        /**
         * Test-only hook for the severity mapping without standing up a Fragment.
         */
        internal fun determineStateForTest(systolic: Int, diastolic: Int): BloodPressureState =
            BloodPressureResultDialog().determineBloodPressureState(systolic, diastolic)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getSerializable returns null for the first factory's bundle, and the safe cast also
        // turns a wrong type into null instead of throwing.
        arguments?.let {
            systolic = it.getInt(ARG_SYSTOLIC)
            diastolic = it.getInt(ARG_DIASTOLIC)
            pulse = it.getInt(ARG_PULSE)
            response = it.getSerializable(ARG_RESPONSE) as? AddIndicatorsResponse
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Disposes any pending subscription request, so its callbacks do not run against a
        // destroyed fragment.
        disposables.clear()
    }
    
    override fun getHeaderGradientStartColorRes(): Int? = R.color.vital_bpm_gradient_start
    override fun getHeaderGradientMiddleColorRes(): Int? = R.color.vital_bpm_gradient_middle
    override fun getHeaderGradientEndColorRes(): Int? = R.color.vital_bpm_gradient_end
    
    override fun getTitleText(): String = getString(R.string.blood_pressure)
    
    override fun getHeaderContent1(inflater: LayoutInflater, parent: ViewGroup?): View {
        header1Binding = ContentBloodPressureResultHeader1Binding.inflate(inflater, parent, false)
        
        // A 128/84 reading with pulse 72 shows "128/84" and "72".
        header1Binding.pressureValue.text = "$systolic/$diastolic"
        header1Binding.pulseValue.text = pulse.toString()
        
        return header1Binding.root
    }
    
    override fun getHeaderContent2(inflater: LayoutInflater, parent: ViewGroup?): View {
        header2Binding = ContentBloodPressureResultHeader2Binding.inflate(inflater, parent, false)
        
        // Use backend values if available, otherwise provide defaults
        header2Binding.avg7DayValue.text = response?.bpSevenDayAvg ?: "139/76"
        header2Binding.dailyGoalValue.text = response?.bpGoal ?: "120/80"
        
        // Status / badge.  Prefer backend-supplied bpStatus (text at [0], color at [1]);
        // fall back to the local severity bucket's badge and color when the
        // backend omits it.
        val (statusText, statusColor) = response?.bpStatus?.takeIf { it.isNotEmpty() && it.size >= 2 }
            ?.let { badge ->
                val color = parseColor(badge[1])
                // Index 0 is the badge text and index 1 a color string; parseColor handles bad
                // color strings.
                badge[0] to color
            } ?: run {
                // With no backend badge, 150/95 gives STAGE_2 on both sides, so the badge reads
                // "Stage 2" in bp_stage2_color.
                val localState = determineBloodPressureState(systolic, diastolic)
                getStateBadge(localState) to ContextCompat.getColor(requireContext(), getStateColorRes(localState))
            }
        
        header2Binding.statusValue.text = statusText
        header2Binding.statusValue.setTextColor(statusColor)
        
        return header2Binding.root
    }
    
    /**
     * Color.parseColor throws IllegalArgumentException for an unrecognised color string, and the
     * catch swaps in the vital's own color instead.
     */
    private fun parseColor(colorHex: String): Int {
        return try {
            Color.parseColor(colorHex)
        } catch (e: IllegalArgumentException) {
            ContextCompat.getColor(requireContext(), R.color.vital_bpm_color)
        }
    }
    
    override fun getTopMiddleContent(inflater: LayoutInflater, parent: ViewGroup?): View {
        middleBinding = ContentBloodPressureResultMiddleBinding.inflate(inflater, parent, false)
        
        // Each button first updates its own look and then opens the adherence dialog, which
        // dismisses this one; the answer is passed on as the boolean.
        middleBinding.yesButton.setOnClickListener {
            selectYes()
            navigateToMedicationAdherence(true)
        }
        
        middleBinding.noButton.setOnClickListener {
            selectNo()
            navigateToMedicationAdherence(false)
        }
        
        return middleBinding.root
    }
    
    /**
     * The selected button gets a white icon and the other gets its colored icon, so exactly one of
     * the pair looks chosen.
     */
    private fun selectYes() {
        middleBinding.yesButton.isSelected = true
        middleBinding.yesIcon.setImageResource(R.drawable.ic_check_white)
        middleBinding.noButton.isSelected = false
        middleBinding.noIcon.setImageResource(R.drawable.ic_close_red)
    }
    
    private fun selectNo() {
        middleBinding.yesButton.isSelected = false
        middleBinding.yesIcon.setImageResource(R.drawable.ic_check_green)
        middleBinding.noButton.isSelected = true
        middleBinding.noIcon.setImageResource(R.drawable.ic_close_white)
    }
    
    override fun getBottomContent(inflater: LayoutInflater, parent: ViewGroup?): View? = null
    
    override fun getBottomButtons(): BottomButtonsConfig? = null
    
    /**
     * HEALTH must stay paired with the HealthAlertView cast in setupAlertView, or that cast throws
     * ClassCastException.
     */
    override fun getAlertViewType(): AlertViewType = AlertViewType.HEALTH

    override fun setupAlertView(alertView: View) {
        // Uses an unchecked cast, so the base class must hand over the view built for
        // AlertViewType.HEALTH.
        val healthAlertView = alertView as HealthAlertView

        // Same data source as the badge, so the alert color matches the status pill.
        val (statusText, statusColor) = response?.bpStatus?.takeIf { it.isNotEmpty() && it.size >= 2 }
            ?.let { badge -> badge[0] to parseColor(badge[1]) }
            ?: run {
                val localState = determineBloodPressureState(systolic, diastolic)
                getStateBadge(localState) to ContextCompat.getColor(requireContext(), getStateColorRes(localState))
            }

        // Background and badge come from the same pair as the header pill, so the two never
        // disagree.
        healthAlertView.setBackgroundColor(statusColor)
        healthAlertView.setTitleBadge(statusText)

        // Message follows the displayed badge, or the local state when the badge is not a known one.
        val state = BloodPressureState.values().firstOrNull { getStateBadge(it).equals(statusText.trim(), ignoreCase = true) }
            ?: determineBloodPressureState(systolic, diastolic)
        // The badge text is trimmed and matched case-insensitively against getStateBadge, so a
        // backend " stage 2 " picks the STAGE_2 message. Text matching no local badge falls back
        // to the locally computed state.
        healthAlertView.setMessage(getStateMessage(state))

        healthAlertView.setOnCallClickListener {
            handleCallClick()
        }

        healthAlertView.setOnChatClickListener {
            handleChatClick()
        }
    }
    
    override fun getNoteText(): String? = getString(R.string.all_information_estimates_note)
    
    // BP status determination helpers
    //
    // Systolic and diastolic are each mapped to a severity bucket; the more
    // severe of the two buckets wins.

    private fun severityFromSystolic(systolic: Int): BloodPressureState = when {
        // Checked from highest threshold down, so the first match wins: 120 is NORMAL, 121 is
        // ELEVATED, and anything under 90 is ALERT_LOW.
        systolic >= 180 -> BloodPressureState.ALERT_HIGH
        systolic >= 140 -> BloodPressureState.STAGE_2
        systolic >= 130 -> BloodPressureState.STAGE_1
        systolic >= 121 -> BloodPressureState.ELEVATED
        systolic >= 90  -> BloodPressureState.NORMAL
        else            -> BloodPressureState.ALERT_LOW
    }

    /**
     * Same top-down order: 80 is NORMAL, 81 ELEVATED, 86 STAGE_1, and under 60 ALERT_LOW.
     */
    private fun severityFromDiastolic(diastolic: Int): BloodPressureState = when {
        diastolic >= 120 -> BloodPressureState.ALERT_HIGH
        diastolic >= 90  -> BloodPressureState.STAGE_2
        diastolic >= 86  -> BloodPressureState.STAGE_1
        diastolic >= 81  -> BloodPressureState.ELEVATED
        diastolic >= 60  -> BloodPressureState.NORMAL
        else             -> BloodPressureState.ALERT_LOW
    }

    /**
     * Each reading is bucketed separately and the higher-ranked bucket wins; on a tie the systolic
     * state is returned. Example: 135/95 gives STAGE_1 for systolic and
     * STAGE_2 for diastolic, so the result is STAGE_2; 85/70 gives ALERT_LOW from systolic, which
     * outranks NORMAL from diastolic, so ALERT_LOW wins.
     */
    internal fun determineBloodPressureState(systolic: Int, diastolic: Int): BloodPressureState {
        // No Context is used here, which lets determineStateForTest call this on an unattached
        // instance.
        val sysState = severityFromSystolic(systolic)
        val diaState = severityFromDiastolic(diastolic)
        // ALERT_LOW ranks as critical, so a low reading on one side is not hidden by a non-critical
        // bucket on the other; 85/100 reports ALERT_LOW, not STAGE_2.
        return if (rank(sysState) >= rank(diaState)) sysState else diaState
    }

    // Severity ordering — ALERT_LOW and ALERT_HIGH both rank highest as critical states.
    private fun rank(state: BloodPressureState): Int = when (state) {
        // Because both alerts rank 5, a tie between them keeps the systolic state: 85/130 reports
        // ALERT_LOW even though diastolic is ALERT_HIGH.
        BloodPressureState.ALERT_LOW  -> 5
        BloodPressureState.NORMAL     -> 1
        BloodPressureState.ELEVATED   -> 2
        BloodPressureState.STAGE_1    -> 3
        BloodPressureState.STAGE_2    -> 4
        BloodPressureState.ALERT_HIGH -> 5
    }

    /**
     * These are resource ids; callers resolve them with ContextCompat.getColor before use.
     */
    private fun getStateColorRes(state: BloodPressureState): Int {
        return when (state) {
            BloodPressureState.ALERT_LOW -> R.color.bp_low_color
            BloodPressureState.NORMAL -> R.color.bp_normal_color
            BloodPressureState.ELEVATED -> R.color.bp_elevated_color
            BloodPressureState.STAGE_1 -> R.color.bp_stage1_color
            BloodPressureState.STAGE_2 -> R.color.bp_stage2_color
            BloodPressureState.ALERT_HIGH -> R.color.bp_high_color
        }
    }

    /**
     * These strings are also the keys setupAlertView matches backend badge text against, so
     * renaming one changes which backend statuses get their own message.
     */
    private fun getStateBadge(state: BloodPressureState): String {
        return when (state) {
            BloodPressureState.ALERT_LOW -> "Alert Low"
            BloodPressureState.NORMAL -> "Normal"
            BloodPressureState.ELEVATED -> "Elevated"
            BloodPressureState.STAGE_1 -> "Stage 1"
            BloodPressureState.STAGE_2 -> "Stage 2"
            BloodPressureState.ALERT_HIGH -> "Alert High"
        }
    }

    // Per-state alert message.  Returns a distinct message for each of the six
    // local severity buckets.
    private fun getStateMessage(state: BloodPressureState): String {
        // Chosen by setupAlertView from the matched badge or the local bucket, not always from the
        // local reading.
        return when (state) {
            BloodPressureState.ALERT_LOW  -> "Your BP is Critically Low, Call Doctor Now"
            BloodPressureState.NORMAL     -> "You have Normal BP, Great Job, call your Beyond Care Team to keep it steady"
            BloodPressureState.ELEVATED   -> "Your BP is slightly elevated, lets get this resolved. Call your Care Team Now"
            BloodPressureState.STAGE_1    -> "Your BP is elevated, Call us now and lets get this worked on."
            BloodPressureState.STAGE_2    -> "You have elevated BP, Call your Doctor to keep it down"
            BloodPressureState.ALERT_HIGH -> "Critical Alert, Call Doctor NOW"
        }
    }
    
    private fun handleCallClick() {
        val rxPermissions = RxPermissions(requireActivity())
        // RxPermissions emits true only when every requested permission is granted; the
        // subscription check runs only in that case.
        rxPermissions.request(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        ).subscribe { aBoolean ->
            if (aBoolean) {
                // Resolved inside the callback, because the permission result arrives after the
                // request was made.
                val context = requireContext()
                callViewModel.checkSubscription(context)
            }
        }
    }
    
    private fun handleChatClick() {
        val action = {
            Navigation.newChat(requireContext())
        }
        checkSubscription(action)
    }
    
    private fun checkSubscription(action: () -> Unit) {
        // The loading dialog is skipped when the fragment has no context; doOnEvent dismisses it
        // on both success and error.
        val progressDialog: AlertDialog? = context?.let { DialogUtils.getLoadingDialog(it) }
        progressDialog?.show()
        
        // The request is added to disposables so onDestroy can cancel it.
        disposables.add(rest.getIsUserSubscribed()
            .doOnEvent { _, _ -> progressDialog?.dismiss() }
            .subscribe({ response ->
                val subscription =
                    if (response.code() == 200 && response.body()?.subscription != null) response.body()!!.subscription
                    else {
                        // A 200 with no subscription body and a non-200 both report an error and
                        // stop; only the non-200 case includes the error body.
                        if (response.code() == 200)
                            showError(
                                ErrorModel(
                                    rote = "getIsUserSubscribed",
                                    code = response.code(),
                                    message = "Subscription data empty."
                                )
                            )
                        else showError(
                            ErrorModel(
                                rote = "getIsUserSubscribed",
                                body = response.errorBody()?.string(),
                                code = response.code(),
                                message = "Can't load subscription data."
                            )
                        )
                        
                        // Returns from the subscribe lambda only, so the action never runs without
                        // subscription data.
                        return@subscribe
                    }
                
                when {
                    // A payment or corporate-code subscription runs the action directly, without
                    // checking insurance.
                    subscription.braintree == true || subscription.corporateCode == true -> action()
                    // Insurance counts only once verified; unverified insurance gets its own
                    // dialog, and any other case gets the generic subscribe dialog, both of which
                    // lead to the plan screen.
                    subscription.insurance == true -> {
                        if (subscription.insuranceVerified == true) action()
                        else context?.let { ctx ->
                            DialogUtils.showSubscribedByInsuranceDialog(ctx, action = {
                                Navigation.toPlan(ctx)
                            })
                        }
                    }
                    else -> context?.let { ctx ->
                        DialogUtils.showSubscribedDialog(ctx, action = {
                            Navigation.toPlan(ctx)
                        })
                    }
                }
            }, {
                // A network or parsing failure reaches here after the loading dialog has already
                // been dismissed by doOnEvent.
                showError(
                    ErrorModel(
                        exception = it,
                        rote = "getIsUserSubscribed",
                        message = "Can't load subscription data."
                    )
                )
            }))
    }
    
    private fun navigateToMedicationAdherence(medicationTaken: Boolean) {
        val dialog = MedicationAdherenceDialog.newInstance(medicationTaken)
        // The next dialog is shown through this fragment's parent manager while it is still
        // attached, and only then is this one dismissed.
        dialog.show(parentFragmentManager, "MedicationAdherenceDialog")
        dismiss()
    }

    /**
     * Both values are resource ids that the base class resolves.
     */
    override fun getIconContainerBackgroundColor(): Int = R.color.vital_bpm_color

    override fun getVitalIcon(): Int = R.drawable.em_bmp
}
