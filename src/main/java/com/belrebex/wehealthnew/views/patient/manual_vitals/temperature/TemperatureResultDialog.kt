/*
 * Shows one body-temperature reading in a result dialog by filling in the hook methods of
 * VitalBaseResultDialog. The reading and an optional server response are put in the fragment
 * arguments by newInstance and read back in onCreate. The content hooks (header, top-middle and
 * alert view) then render them. The badge text and colour come from the response's btStatus when
 * it has at least two entries, and otherwise from a local classification against fixed thresholds.
 * The alert's Call and Chat actions each pass an access check before acting; the chat check's Rx
 * subscription is held in disposables until onDestroy clears it.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.temperature

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.HealthAlertView
import com.belrebex.wehealthnew.databinding.ContentTemperatureResultHeader1Binding
import com.belrebex.wehealthnew.databinding.ContentTemperatureResultTopMiddleBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.AddIndicatorsResponse
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.views.call.CallViewModel
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseResultDialog
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.CompositeDisposable

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * TemperatureResultDialog - For displaying the body temperature vital result
 *
 * Features:
 * - Header with temperature gradient background
 * - Temperature value with status badge (Normal/Elevated/Fever/etc.)
 * - HealthAlertView with Call and Chat actions
 */
class TemperatureResultDialog : VitalBaseResultDialog() {

    /**
     * Stays 0f when no arguments are set, and 0f classifies as HYPOTHERMIA because 0 < 95.
     */
    private var temperature: Float = 0f
    /**
     * Null when built through the Float newInstance, in which case every badge is computed
     * locally.
     */
    private var response: AddIndicatorsResponse? = null

    /**
     * US symbols keep the separator a '.' whatever the device locale, and "#.#" shows at most one
     * decimal with no trailing zero, e.g. 100.0f shows as "100" and 98.64f as "98.6".
     */
    private val mFormatter: DecimalFormat = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US).apply {
        decimalSeparator = '.'
    })

    // View Binding
    private lateinit var header1Binding: ContentTemperatureResultHeader1Binding
    /**
     * Inflated and returned as-is; no data is bound into it.
     */
    private lateinit var topMiddleBinding: ContentTemperatureResultTopMiddleBinding

    // Call/Chat functionality
    private val callViewModel: CallViewModel by viewModel()
    private val rest: Rest by inject()
    /**
     * Holds the pending subscription-check requests so that onDestroy can dispose them and no
     * result arrives after the fragment is gone.
     */
    private val disposables = CompositeDisposable()

    companion object {
        private const val ARG_TEMPERATURE = "temperature"
        private const val ARG_RESPONSE = "response"

        // No response is stored, so the badge, colour and message all come from
        // determineTemperatureState.
        fun newInstance(temperature: Float): TemperatureResultDialog {
            return TemperatureResultDialog().apply {
                arguments = Bundle().apply {
                    putFloat(ARG_TEMPERATURE, temperature)
                }
            }
        }

        // A null bodyTemperature is stored as 0f. The whole response also goes into the Bundle so
        // that btStatus can drive the badge.
        fun newInstance(response: AddIndicatorsResponse): TemperatureResultDialog {
            return TemperatureResultDialog().apply {
                arguments = Bundle().apply {
                    putFloat(ARG_TEMPERATURE, response.bodyTemperature?.toFloat() ?: 0f)
                    putSerializable(ARG_RESPONSE, response)
                }
            }
        }

        internal fun determineStateForTest(temperature: Float): TemperatureState {
            // The instance is never attached; this works only because determineTemperatureState
            // reads no context or resources.
            return TemperatureResultDialog().determineTemperatureState(temperature)
        }

        // Temperature thresholds
        private const val HYPOTHERMIA_THRESHOLD = 95f
        // Each threshold is an exclusive upper bound, so a state covers [previous threshold, this
        // threshold); e.g. NORMAL is 95 ≤ t < 99.1.
        private const val NORMAL_THRESHOLD = 99.1f
        private const val ELEVATED_THRESHOLD = 100.4f
        private const val FEVER_THRESHOLD = 103f
    }

    enum class TemperatureState {
        HYPOTHERMIA, NORMAL, ELEVATED, FEVER, HIGH_FEVER
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content hooks read temperature and response, so they are restored from the arguments
        // here; the framework keeps fragment arguments across recreation.
        arguments?.let { args ->
            temperature = args.getFloat(ARG_TEMPERATURE)
            // A missing or wrongly typed entry yields null, which falls back to local
            // classification.
            response = args.getSerializable(ARG_RESPONSE) as? AddIndicatorsResponse
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes the pending requests, so their callbacks no longer run.
        disposables.clear()
    }

    // Header 1: Temperature value + status badge
    override fun getHeaderContent1(inflater: LayoutInflater, parent: ViewGroup?): View {
        // attachToRoot is false because the returned root is placed by the base dialog.
        header1Binding = ContentTemperatureResultHeader1Binding.inflate(inflater, parent, false)

        // Temperature value
        header1Binding.temperatureValue.text = mFormatter.format(temperature)

        // Get status from response or calculate locally
        val (badgeText, badgeColor) = response?.btStatus?.let { btStatus ->
            if (btStatus.size >= 2) {
                // Index 0 is the label and index 1 is a colour string; a list shorter than two
                // falls through to the local branch below.
                Pair(btStatus[0], parseColor(btStatus[1]))
            } else null
        } ?: run {
            val state = determineTemperatureState(temperature)
            val badge = getStateBadge(state)
            Pair(badge, ContextCompat.getColor(requireContext(), getStateColorRes(state)))
        }

        // Badge background color based on state
        val state = determineTemperatureState(temperature)
        // The badge background always follows the local state, even when the text and stroke
        // colour come from the server.
        val badgeBgColor = ContextCompat.getColor(requireContext(), getStateBgColorRes(state))

        // Status text
        header1Binding.statusText.text = badgeText
        header1Binding.statusText.setTextColor(badgeColor)

        // Status dot
        val dotDrawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(badgeColor)
        }
        header1Binding.statusDot.background = dotDrawable

        // Badge container
        val containerDrawable = GradientDrawable().apply {
            // 50 dp converted to pixels (e.g. 100 px at density 2), enough to round the container
            // into a pill.
            cornerRadius = 50f * resources.displayMetrics.density
            setColor(badgeBgColor)
            // toInt truncates the stroke width, e.g. 1.6 × 2 = 3.2 → 3 px, and 1.6 × 1 → 1 px.
            setStroke((1.6f * resources.displayMetrics.density).toInt(), badgeColor)
        }
        header1Binding.statusBadgeContainer.background = containerDrawable

        return header1Binding.root
    }

    // Falls back to the temperature color when the server color is not parseable
    private fun parseColor(colorHex: String): Int {
        return try {
            // Color.parseColor throws IllegalArgumentException for strings it cannot read, such as
            // a hex value without a leading '#'.
            Color.parseColor(colorHex)
        } catch (e: IllegalArgumentException) {
            ContextCompat.getColor(requireContext(), R.color.vital_temperature_color)
        }
    }

    // Header 2: not used for temperature
    override fun getHeaderContent2(inflater: LayoutInflater, parent: ViewGroup?): View? {
        return null
    }

    // Top Middle content
    override fun getTopMiddleContent(inflater: LayoutInflater, parent: ViewGroup?): View? {
        topMiddleBinding = ContentTemperatureResultTopMiddleBinding.inflate(inflater, parent, false)
        return topMiddleBinding.root
    }

    // Alert View Type
    override fun getAlertViewType(): AlertViewType = AlertViewType.HEALTH

    override fun getIconContainerBackgroundColor(): Int = R.color.vital_temperature_color

    override fun getVitalIcon(): Int = R.drawable.em_temperature

    // Setup HealthAlertView
    override fun setupAlertView(alertView: View) {
        // Relies on the base dialog supplying a HealthAlertView for AlertViewType.HEALTH; any
        // other view makes this cast throw ClassCastException.
        val healthAlertView = alertView as HealthAlertView

        // Use API data if available, otherwise calculate locally
        val (badgeText, badgeColor) = response?.btStatus?.let { btStatus ->
            if (btStatus.size >= 2) {
                // Uses the same selection rule as getHeaderContent1, so the alert colour and title
                // match the header badge.
                Pair(btStatus[0], parseColor(btStatus[1]))
            } else null
        } ?: run {
            val state = determineTemperatureState(temperature)
            val badge = getStateBadge(state)
            Pair(badge, ContextCompat.getColor(requireContext(), getStateColorRes(state)))
        }

        healthAlertView.setBackgroundColor(badgeColor)
        healthAlertView.setTitleBadge(badgeText)
        // The message always comes from the local state, even when the title badge came from the
        // server.
        healthAlertView.setMessage(getStateMessage(determineTemperatureState(temperature)))

        // Set up Call and Chat click listeners
        healthAlertView.setOnCallClickListener {
            handleCallClick()
        }
        healthAlertView.setOnChatClickListener {
            handleChatClick()
        }
    }

    // Bottom: not used
    override fun getBottomContent(inflater: LayoutInflater, parent: ViewGroup?): View? {
        return null
    }

    // Bottom buttons configuration
    override fun getBottomButtons(): BottomButtonsConfig? {
        return null
    }

    override fun getNoteText(): String? = getString(R.string.all_information_estimates_note)

    override fun getTitleText(): String = getString(R.string.body_temperature)

    // Header gradient colors
    override fun getHeaderGradientStartColorRes(): Int? = R.color.vital_temperature_gradient_start
    override fun getHeaderGradientMiddleColorRes(): Int? = R.color.vital_temperature_gradient_middle
    override fun getHeaderGradientEndColorRes(): Int? = R.color.vital_temperature_gradient_end

    // Helper methods
    internal fun determineTemperatureState(temperature: Float): TemperatureState {
        // Checked top-down, so the first bound the value falls under wins: 98.6 → NORMAL, 99.1 →
        // ELEVATED, 103 → HIGH_FEVER. NaN fails every comparison and lands in HIGH_FEVER.
        return when {
            temperature < HYPOTHERMIA_THRESHOLD -> TemperatureState.HYPOTHERMIA
            temperature < NORMAL_THRESHOLD -> TemperatureState.NORMAL
            temperature < ELEVATED_THRESHOLD -> TemperatureState.ELEVATED
            temperature < FEVER_THRESHOLD -> TemperatureState.FEVER
            else -> TemperatureState.HIGH_FEVER
        }
    }

    private fun getStateColorRes(state: TemperatureState): Int {
        return when (state) {
            TemperatureState.HYPOTHERMIA -> R.color.temp_hypothermia_color
            TemperatureState.NORMAL -> R.color.temp_normal_color
            TemperatureState.ELEVATED -> R.color.temp_elevated_color
            TemperatureState.FEVER -> R.color.temp_fever_color
            TemperatureState.HIGH_FEVER -> R.color.temp_high_fever_color
        }
    }

    private fun getStateBgColorRes(state: TemperatureState): Int {
        return when (state) {
            TemperatureState.HYPOTHERMIA -> R.color.temp_hypothermia_bg
            TemperatureState.NORMAL -> R.color.temp_normal_bg
            TemperatureState.ELEVATED -> R.color.temp_elevated_bg
            TemperatureState.FEVER -> R.color.temp_fever_bg
            TemperatureState.HIGH_FEVER -> R.color.temp_high_fever_bg
        }
    }

    private fun getStateBadge(state: TemperatureState): String {
        return when (state) {
            TemperatureState.HYPOTHERMIA -> getString(R.string.hypothermia)
            TemperatureState.NORMAL -> getString(R.string.normal)
            TemperatureState.ELEVATED -> getString(R.string.elevated)
            TemperatureState.FEVER -> getString(R.string.fever)
            TemperatureState.HIGH_FEVER -> getString(R.string.high_fever)
        }
    }

    private fun getStateMessage(state: TemperatureState): String {
        return when (state) {
            TemperatureState.HYPOTHERMIA -> getString(R.string.temp_message_hypothermia)
            TemperatureState.NORMAL -> getString(R.string.temp_message_normal)
            TemperatureState.ELEVATED -> getString(R.string.temp_message_elevated)
            TemperatureState.FEVER -> getString(R.string.temp_message_fever)
            TemperatureState.HIGH_FEVER -> getString(R.string.temp_message_high_fever)
        }
    }

    // Call/Chat handlers
    private fun handleCallClick() {
        // RxPermissions emits true only if both permissions are granted; on denial nothing
        // happens. The call path uses CallViewModel's own subscription check rather than the local
        // checkSubscription.
        RxPermissions(requireActivity())
            .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .subscribe { b ->
                if (b) {
                    callViewModel.checkSubscription(requireContext())
                }
            }
    }

    private fun handleChatClick() {
        // The chat screen opens only when checkSubscription finds an active entitlement.
        checkSubscription { Navigation.newChat(requireContext()) }
    }

    private fun checkSubscription(action: () -> Unit) {
        // Without a context no loader is shown, but the request is still made.
        val loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()
        // doOnEvent fires on both success and error, so the loader is always dismissed.
        val disposable = rest.getIsUserSubscribed()
            .doOnEvent { _, _ -> loadingDialog?.dismiss() }
            .subscribe({ response ->
                if (response.code() == 200) {
                    val subscribedResponse = response.body()
                    subscribedResponse?.subscription?.let { subscription ->
                        when {
                            // The == true comparisons treat null flags as false. Braintree or
                            // corporate access is checked before insurance, so it wins when both
                            // are set.
                            subscription.braintree == true ||
                                    subscription.corporateCode == true -> {
                                action()
                            }
                            subscription.insurance == true -> {
                                // Insurance access counts only once verified; otherwise the
                                // insurance dialog offers a route to the plan screen.
                                if (subscription.insuranceVerified == true) {
                                    action()
                                } else {
                                    context?.let { ctx ->
                                        DialogUtils.showSubscribedByInsuranceDialog(ctx) {
                                            Navigation.toPlan(ctx)
                                        }
                                    }
                                }
                            }
                            else -> {
                                // Reached when no flag is true, and offers the plan screen instead
                                // of running the action.
                                context?.let { ctx ->
                                    DialogUtils.showSubscribedDialog(ctx) {
                                        Navigation.toPlan(ctx)
                                    }
                                }
                            }
                        }
                    }
                }
            }, { })
        // Registered so that onDestroy can dispose the request.
        disposables.add(disposable)
    }
}
