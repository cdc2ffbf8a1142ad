/*
 * Builds the SpO₂ result dialog on top of VitalBaseResultDialog by supplying its title, colours,
 * icon, two header views and a health alert. The reading arrives as fragment arguments from one of
 * two factories, and onCreate copies it into fields that the header and alert builders read, so
 * those builders depend on onCreate having run first. The status badge and its colour come from
 * the server's poStatus when it has at least two entries; otherwise they come from local
 * thresholds. The Call button asks for audio and camera permissions and then hands off to
 * CallViewModel. The Chat button checks the user's subscription through Rest first, and that
 * request is tracked in a CompositeDisposable that is cleared on destroy.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.spo2

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.HealthAlertView
import com.belrebex.wehealthnew.databinding.ContentSpo2ResultHeader1Binding
import com.belrebex.wehealthnew.databinding.ContentSpo2ResultHeader2Binding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.AddIndicatorsResponse
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.views.call.CallViewModel
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseResultDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * SpO2 Result Dialog
 *
 * Displays:
 * - Header Section 1: SpO₂ percentage, BPM
 * - Header Section 2: 7-Day Average, Goal, Status badge
 * - Alert View: Health recommendation with Call, Chat buttons
 */
class SpO2ResultDialog : VitalBaseResultDialog() {

    /**
     * Stays 0f when no arguments are set, and 0 falls in the SEVERE band of determineSpO2State.
     */
    private var spo2: Float = 0f
    private var bpm: Int = 0
    /**
     * Null when the dialog was built with newInstance(spo2, bpm); the headers then show "--" and
     * the status is worked out locally.
     */
    private var response: AddIndicatorsResponse? = null

    /**
     * Assigned only inside getHeaderContent1, so any access before that call throws.
     */
    private lateinit var header1Binding: ContentSpo2ResultHeader1Binding
    private lateinit var header2Binding: ContentSpo2ResultHeader2Binding

    private val callViewModel: CallViewModel by viewModel()
    private val rest: Rest by inject()
    /**
     * Holds the subscription request from checkSubscription so onDestroy can dispose it.
     */
    private val disposables = CompositeDisposable()

    /**
     * The declaration order is the order that setupAlertView searches when it matches a badge text
     * back to a state.
     */
    enum class SpO2State {
        SEVERE,
        LOW,
        NORMAL
    }

    companion object {
        private const val ARG_SPO2 = "spo2"
        private const val ARG_BPM = "bpm"
        private const val ARG_RESPONSE = "response"

        /**
         * Stores no response, so every status shown later comes from determineSpO2State.
         */
        fun newInstance(spo2: Float, bpm: Int): SpO2ResultDialog {
            val dialog = SpO2ResultDialog()
            val args = Bundle()
            args.putFloat(ARG_SPO2, spo2)
            args.putInt(ARG_BPM, bpm)
            dialog.arguments = args
            return dialog
        }

        fun newInstance(response: AddIndicatorsResponse): SpO2ResultDialog {
            val dialog = SpO2ResultDialog()
            val args = Bundle()
            // A missing oxygen value becomes 0f, which maps to SEVERE. The toInt step keeps only a
            // whole number before it is stored as a float.
            args.putFloat(ARG_SPO2, response.oxygen?.toInt()?.toFloat() ?: 0f)
            args.putInt(ARG_BPM, response.pul ?: 0)
            // Kept as well as the split values because header 2 and the alert need the seven-day
            // average, goal and poStatus.
            args.putSerializable(ARG_RESPONSE, response)
            dialog.arguments = args
            return dialog
        }

        // Exposed for tests
        internal fun determineStateForTest(spo2: Float): SpO2State {
            // Uses a bare instance that is never attached, which works only because
            // determineSpO2State touches no context or resources.
            return SpO2ResultDialog().determineSpO2State(spo2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            spo2 = it.getFloat(ARG_SPO2)
            bpm = it.getInt(ARG_BPM)
            // Yields null when the key is absent or holds another type, and that selects the local
            // fallback paths.
            response = it.getSerializable(ARG_RESPONSE) as? AddIndicatorsResponse
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any subscription check still running, so its callbacks cannot open dialogs or
        // navigate after the dialog is gone.
        disposables.clear()
    }

    override fun getTitleText(): String {
        return getString(R.string.pulse_oximeter)
    }

    override fun getHeaderGradientStartColorRes(): Int? {
        return R.color.vital_spo2_gradient_start
    }

    override fun getHeaderGradientMiddleColorRes(): Int? {
        return R.color.vital_spo2_gradient_middle
    }

    override fun getHeaderGradientEndColorRes(): Int? {
        return R.color.vital_spo2_gradient_end
    }

    override fun getVitalIcon(): Int {
        return R.drawable.em_spo2
    }

    override fun getIconContainerBackgroundColor(): Int {
        return R.color.vital_spo2_color
    }

    override fun getHeaderContent1(inflater: LayoutInflater, parent: ViewGroup?): View {
        // Not attached to the parent here; the returned root is placed by the caller. The
        // percentage is truncated, so 94.6 shows as "94%".
        header1Binding = ContentSpo2ResultHeader1Binding.inflate(inflater, parent, false)

        // Set SpO₂ value
        header1Binding.spo2Value.text = "${spo2.toInt()}%"

        // Set BPM value
        header1Binding.bpmValue.text = "$bpm"

        return header1Binding.root
    }

    override fun getHeaderContent2(inflater: LayoutInflater, parent: ViewGroup?): View {
        header2Binding = ContentSpo2ResultHeader2Binding.inflate(inflater, parent, false)

        // Set 7-Day Average, Goal, and Status from response or defaults
        header2Binding.avg7DayValue.text = response?.poSevenDayAvg ?: "--"
        // Both values are shown exactly as the server sends them, with "--" only when the response
        // or the field is missing.
        header2Binding.goalValue.text = response?.poGoal ?: "--"

        // Status from response (text, color) or derived from the SpO₂ level
        val (status, statusColor) = response?.poStatus?.takeIf { it.size >= 2 }?.let {
            // poStatus is read as [text, colour], for example ["Low", "#FFA500"]. Extra entries
            // are ignored, and fewer than two falls through to the run block.
            Pair(it[0], parseColor(it[1]))
        } ?: run {
            // For example, 92 gives LOW, the low badge string and spo2_low_color.
            val state = determineSpO2State(spo2)
            Pair(getStateBadge(state), ContextCompat.getColor(requireContext(), getStateColorRes(state)))
        }

        header2Binding.statusValue.text = status
        header2Binding.statusValue.setTextColor(statusColor)

        return header2Binding.root
    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot read, such as "orange?",
     * so the dialog uses the SpO₂ theme colour instead.
     */
    private fun parseColor(colorHex: String): Int {
        return try {
            Color.parseColor(colorHex)
        } catch (e: IllegalArgumentException) {
            ContextCompat.getColor(requireContext(), R.color.vital_spo2_color)
        }
    }

    override fun getAlertViewType(): AlertViewType {
        return AlertViewType.HEALTH
    }

    override fun setupAlertView(alertView: View) {
        // The cast assumes the view matches the HEALTH type returned by getAlertViewType; any
        // other view type throws ClassCastException.
        val healthAlert = alertView as HealthAlertView

        // Set alert content from response or determine based on SpO₂ level
        val (status, statusColor) = response?.poStatus?.takeIf { it.size >= 2 }?.let {
            // Repeats the selection in getHeaderContent2; both must stay in step or the header
            // badge and the alert can disagree.
            Pair(it[0], parseColor(it[1]))
        } ?: run {
            val state = determineSpO2State(spo2)
            Pair(getStateBadge(state), ContextCompat.getColor(requireContext(), getStateColorRes(state)))
        }
        healthAlert.setBackgroundColor(statusColor)
        healthAlert.setTitleBadge(status)

        // The message follows the displayed badge, or the local SpO₂ band when the badge is not a
        // known one.
        val state = SpO2State.values().firstOrNull { getStateBadge(it).equals(status.trim(), ignoreCase = true) }
            ?: determineSpO2State(spo2)
        // A server badge such as "low" matches the local LOW string ignoring case and gives the
        // LOW message even if spo2 alone would say NORMAL. An unknown badge falls back to the
        // numeric band.
        val message = getStateMessage(state)
        healthAlert.setMessage(message)

        // Set up buttons
        healthAlert.setOnCallClickListener {
            handleCallClick()
        }

        healthAlert.setOnChatClickListener {
            handleChatClick()
        }
    }

    override fun getTopMiddleContent(inflater: LayoutInflater, parent: ViewGroup?): View? {
        // No top middle content for SpO₂
        return null
    }

    override fun getBottomContent(inflater: LayoutInflater, parent: ViewGroup?): View? {
        // No bottom content for SpO₂
        return null
    }

    override fun getNoteText(): String {
        return getString(R.string.all_information_estimates_note)
    }

    override fun getBottomButtons(): BottomButtonsConfig? {
        return null
    }

    /**
     * Both bounds are inclusive: 88 is SEVERE, 88.5 and 94 are LOW, and 94.1 is NORMAL.
     */
    internal fun determineSpO2State(spo2: Float): SpO2State {
        return when {
            spo2 <= 88 -> SpO2State.SEVERE
            spo2 <= 94 -> SpO2State.LOW
            else -> SpO2State.NORMAL
        }
    }

    private fun getStateColorRes(state: SpO2State): Int {
        return when (state) {
            SpO2State.SEVERE -> R.color.spo2_severe_color
            SpO2State.LOW -> R.color.spo2_low_color
            SpO2State.NORMAL -> R.color.spo2_normal_color
        }
    }

    private fun getStateBadge(state: SpO2State): String {
        return when (state) {
            SpO2State.SEVERE -> getString(R.string.severe)
            SpO2State.LOW -> getString(R.string.low)
            SpO2State.NORMAL -> getString(R.string.normal)
        }
    }

    private fun getStateMessage(state: SpO2State): String {
        return when (state) {
            SpO2State.SEVERE -> "Your SpO₂ is Severly Low Call Doctor Now!"
            SpO2State.LOW -> "Your SpO₂ is abnormaly Low Call Doctor Now!"
            SpO2State.NORMAL -> "Your SpO₂ is Normal If you need Beyond Care, Call Now"
        }
    }

    private fun handleCallClick() {
        // Emits true only when both permissions are granted; on a denial nothing happens.
        RxPermissions(requireActivity())
            .request(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
            .subscribe { allow: Boolean ->
                if (allow) {
                    // The call itself, including any subscription gating, is left to
                    // CallViewModel.
                    callViewModel.checkSubscription(requireContext())
                }
            }
    }

    private fun handleChatClick() {
        checkSubscription {
            Navigation.newChat(requireContext())
        }
    }

    /**
     * Runs action only for a user whose subscription is paid, corporate or verified insurance;
     * every other user is sent towards the plan screen.
     */
    private fun checkSubscription(action: () -> Unit) {
        // Null when the fragment is detached, and the safe calls then skip showing or dismissing
        // it.
        val loading = context?.let { DialogUtils.getLoadingDialog(it) }
        loading?.show()
        // doOnEvent fires on both success and error before the subscribe callbacks, so the spinner
        // is always dismissed. Errors are then swallowed by the empty handler.
        val disposable = rest
            .getIsUserSubscribed()
            .doOnEvent { _, _ -> loading?.dismiss() }
            .subscribe({ response ->
                if (response.code() == 200) {
                    // Any status other than 200, a null body or a null subscription ends silently
                    // with no action and no dialog.
                    val body = response.body()
                    body?.subscription?.let {
                        // Braintree or a corporate code is enough on its own; insurance also needs
                        // insuranceVerified.
                        if (it.braintree == true || it.corporateCode == true) {
                            action.invoke()
                        } else if (it.insurance == true) {
                            if (it.insuranceVerified == true) {
                                action.invoke()
                            } else {
                                // The insurance prompt and the general prompt both lead to
                                // Navigation.toPlan. The context check drops them if the dialog
                                // detached while the request ran.
                                context?.let { ctx ->
                                    DialogUtils.showSubscribedByInsuranceDialog(ctx) {
                                        Navigation.toPlan(ctx)
                                    }
                                }
                            }
                        } else {
                            context?.let { ctx ->
                                DialogUtils.showSubscribedDialog(ctx) {
                                    Navigation.toPlan(ctx)
                                }
                            }
                        }
                    }
                }
            }, { })
        disposables.add(disposable)
    }
}
