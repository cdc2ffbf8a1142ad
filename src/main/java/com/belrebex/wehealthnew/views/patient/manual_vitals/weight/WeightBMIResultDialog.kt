/*
 * Shows the result of a combined weight and BMI reading by filling the override hooks of
 * VitalBaseResultDialog. A newInstance factory packs weight, BMI and an optional Vital into the
 * arguments, and onCreate reads them back into fields. The header, top-middle and alert overrides
 * then read those fields. A BMIState is picked from the numbers and drives the status text,
 * colour, badge and alert message. The alert's call button asks for permissions and hands off to
 * CallViewModel. The chat button runs a subscription check through Rest and opens a chat only when
 * that check passes; onDestroy clears that pending request.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.weight

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.HealthAlertView
import com.belrebex.wehealthnew.databinding.ContentWeightBmiResultHeader1Binding
import com.belrebex.wehealthnew.databinding.ContentWeightBmiResultHeader2Binding
import com.belrebex.wehealthnew.databinding.ContentWeightBmiResultTopMiddleBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.Vital
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.views.call.CallViewModel
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseResultDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Result dialog for WEIGHT + BMI combined measurement
 * Extends VitalBaseResultDialog for consistent UI structure
 *
 * Header Layout:
 * - Header 1: Weight & BMI value row (weight on left, BMI on right)
 * - Header 2: 7-day avg, goal, status row (always BMI-based status)
 * - Top Middle: Top middle content card
 *
 * Bottom Area:
 * - Alert View: Health Alert colored by BMI state
 * - Notes: Estimates note text
 */
class WeightBMIResultDialog : VitalBaseResultDialog() {

    // Data from bundle
    private var weight: Float = 0f
    /**
     * Stays 0f when no argument is present, and determineBMIState(0f) gives UNDER.
     */
    private var bmi: Float = 0f
    /**
     * Null when built with the weight/BMI factory, so the header falls back to placeholder text
     * and the numeric BMI.
     */
    private var vital: Vital? = null
    private val callViewModel by viewModel<CallViewModel>()
    private val rest by inject<Rest>()
    /**
     * Holds only the subscription request from checkSubscription, so onDestroy can drop it.
     */
    private val disposables = CompositeDisposable()

    // Custom view bindings
    private lateinit var header1Binding: ContentWeightBmiResultHeader1Binding
    private lateinit var header2Binding: ContentWeightBmiResultHeader2Binding
    private lateinit var topMiddleBinding: ContentWeightBmiResultTopMiddleBinding

    // Formatter
    private val mFormatter = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US).apply {
        decimalSeparator = '.'
    })
    // Weight formatter: show 0–1 decimal (e.g. "40" or "40.5"), used for display
    private val weightFormatter = DecimalFormat("0.#", DecimalFormatSymbols(Locale.US).apply {
        decimalSeparator = '.'
    })

    // BMI status categories
    enum class BMIState {
        UNDER,   // < 18.5
        NORMAL,  // 18.5 to < 25
        OVER,    // 25 to < 30
        OBESE    // >= 30
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments the fields keep their zero/null defaults.
        arguments?.let { bundle ->
            weight = bundle.getFloat(ARG_WEIGHT)
            bmi = bundle.getFloat(ARG_BMI)
            // The safe cast yields null if the entry is missing or of another type, instead of
            // throwing.
            vital = bundle.getSerializable(ARG_VITAL) as? Vital
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels an in-flight subscription check so its callbacks cannot show dialogs or navigate
        // after the dialog is destroyed.
        disposables.clear()
    }

    // Customization overrides

    override fun getHeaderGradientStartColorRes(): Int? {
        return R.color.vital_weight_gradient_start
    }

    override fun getHeaderGradientMiddleColorRes(): Int? {
        return R.color.vital_weight_gradient_middle
    }

    override fun getHeaderGradientEndColorRes(): Int? {
        return R.color.vital_weight_gradient_end
    }

    override fun getIconContainerBackgroundColor(): Int {
        return R.color.vital_weight_color
    }

    override fun getVitalIcon(): Int {
        return R.drawable.em_weight
    }

    override fun getTitleText(): String {
        return getString(R.string.weight_plus_bmi)
    }

    // Header Section Override

    override fun getHeaderContent1(inflater: LayoutInflater, parent: ViewGroup?): View {
        header1Binding = ContentWeightBmiResultHeader1Binding.inflate(inflater, parent, false)

        // Set weight and BMI values (format weight: no 41.0, show e.g. 41, 41.5)
        header1Binding.weightValue.text = formatWeightValue(weight.toDouble())
        // BMI uses mFormatter while weight uses formatWeightValue, so each value drops a trailing
        // ".0".
        header1Binding.bmiValue.text = mFormatter.format(bmi)

        return header1Binding.root
    }

    override fun getHeaderContent2(inflater: LayoutInflater, parent: ViewGroup?): View {
        header2Binding = ContentWeightBmiResultHeader2Binding.inflate(inflater, parent, false)

        // Set 7-day average, goal from vital or fallback
        header2Binding.avg7DayValue.text = vital?.sevenDayAvg ?: "2.1 lb"
        header2Binding.goalValue.text = vital?.goal ?: "155 lb"

        // Status shows BMI state based on vital.bmiStatus or the bmi value
        val bmiStatus = vital?.bmiStatus
        // Only the first entry of bmiStatus is used. An unknown label, an empty list or a null
        // list falls back to the numeric BMI.
        val bmiState = if (!bmiStatus.isNullOrEmpty()) {
            when (bmiStatus[0]) {
                "Under" -> BMIState.UNDER
                "Normal" -> BMIState.NORMAL
                "Over" -> BMIState.OVER
                "Obese" -> BMIState.OBESE
                else -> determineBMIState(bmi)
            }
        } else {
            determineBMIState(bmi)
        }

        header2Binding.statusValue.text = getStateBadge(bmiState)

        // Set status value color based on state
        header2Binding.statusValue.setTextColor(ContextCompat.getColor(
            requireContext(),
            getStateColorRes(bmiState)
        ))

        return header2Binding.root
    }

    // Top Middle Content Override

    override fun getTopMiddleContent(inflater: LayoutInflater, parent: ViewGroup?): View? {
        // Inflated only; no measurement data is bound to this card.
        topMiddleBinding = ContentWeightBmiResultTopMiddleBinding.inflate(inflater, parent, false)

        return topMiddleBinding.root
    }

    // Bottom Alert/Button Overrides

    override fun getAlertViewType(): AlertViewType {
        return AlertViewType.HEALTH
    }

    /**
     * Always classifies from the numeric bmi and ignores vital.bmiStatus, so the alert can differ
     * from the header status when the stored label disagrees with the number.
     */
    override fun setupAlertView(alertView: View) {
        // Throws ClassCastException if the supplied view is not a HealthAlertView.
        val healthAlert = alertView as HealthAlertView
        val bmiState = determineBMIState(bmi)

        // Set background color based on BMI state
        healthAlert.setBackgroundColor(ContextCompat.getColor(
            requireContext(),
            getStateColorRes(bmiState)
        ))

        // Set state badge and message in the alert
        healthAlert.setTitleBadge(getStateBadge(bmiState))
        // Colour, badge and message all come from the same state, so they stay consistent with
        // each other.
        healthAlert.setMessage(getStateMessage(bmiState))

        // Set listeners
        healthAlert.setOnCallClickListener {
            handleCallClick()
        }

        healthAlert.setOnChatClickListener {
            handleChatClick()
        }
    }

    override fun getBottomButtons(): BottomButtonsConfig? {
        return null
    }

    override fun getBottomContent(inflater: LayoutInflater, parent: ViewGroup?): View? {
        return null
    }

    override fun getNoteText(): String {
        return getString(R.string.all_information_estimates_note)
    }

    // BMI State Determination

    /**
     * Determine BMI state based on current BMI value
     *
     * @param bmi Current BMI value
     * @return BMI state category
     */
    internal fun determineBMIState(bmi: Float): BMIState {
        // Checks run from low to high with strict less-than, so each boundary falls into the
        // higher band: 18.5 is NORMAL, 25 is OVER and 30 is OBESE. NaN fails every comparison and
        // ends up OBESE.
        return when {
            bmi < 18.5f -> BMIState.UNDER
            bmi < 25f -> BMIState.NORMAL
            bmi < 30f -> BMIState.OVER
            else -> BMIState.OBESE
        }
    }

    // Helper methods for state-based colors, badges, and messages

    private fun getStateColorRes(state: BMIState): Int {
        return when (state) {
            BMIState.UNDER -> R.color.bmi_under_color
            BMIState.NORMAL -> R.color.bmi_normal_color
            BMIState.OVER -> R.color.bmi_over_color
            BMIState.OBESE -> R.color.bmi_obese_color
        }
    }

    private fun getStateBadge(state: BMIState): String {
        return when (state) {
            BMIState.UNDER -> getString(R.string.under)
            BMIState.NORMAL -> getString(R.string.normal)
            BMIState.OVER -> getString(R.string.over)
            BMIState.OBESE -> getString(R.string.obese)
        }
    }

    private fun getStateMessage(state: BMIState): String {
        return when (state) {
            BMIState.UNDER -> getString(R.string.bmi_message_under)
            BMIState.NORMAL -> getString(R.string.bmi_message_normal)
            BMIState.OVER -> getString(R.string.bmi_message_over)
            BMIState.OBESE -> getString(R.string.bmi_message_obese)
        }
    }

    // Event Handlers

    private fun handleCallClick() {
        // RxPermissions emits true only when both audio and camera are granted. On denial nothing
        // happens, and the subscription check is left to CallViewModel.
        val rxPermissions = RxPermissions(requireActivity())
        rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {
                    callViewModel.checkSubscription(requireContext())
                }
            }
    }

    private fun handleChatClick() {
        // The chat screen opens only from the onSubscribed callback, after the server confirms an
        // active subscription.
        checkSubscription {
            Navigation.newChat(requireContext())
        }
    }

    private fun formatWeightValue(value: Double): String {
        // toInt truncates, so whole values print without a decimal (41.0 gives "41") and others
        // use weightFormatter (41.5 gives "41.5"). Values outside the Int range never compare
        // equal, so they also go to the formatter.
        val rounded = value.toInt()
        return if (value == rounded.toDouble()) rounded.toString() else weightFormatter.format(value)
    }

    private fun checkSubscription(onSubscribed: () -> Unit) {
        // No loading dialog appears if the fragment has lost its context; the request still runs.
        val progressDialog = context?.let { ctx -> DialogUtils.getLoadingDialog(ctx) }
        progressDialog?.show()

        // doOnEvent fires on both success and error, so the loading dialog is dismissed either
        // way.
        disposables.add(
            rest.getIsUserSubscribed()
                .doOnEvent { _, _ -> progressDialog?.dismiss() }
                .subscribe({ response ->
                    if (response.code() == 200) {
                        response.body()?.subscription?.let { subscription ->
                            if (subscription.braintree == true || subscription.corporateCode == true) {
                                onSubscribed()
                            } else if (subscription.insurance == true) {
                                if (subscription.insuranceVerified == true) {
                                    onSubscribed()
                                } else {
                                    context?.let { c ->
                                        DialogUtils.showSubscribedByInsuranceDialog(c) {
                                            Navigation.toPlan(c)
                                        }
                                    }
                                }
                            } else {
                                context?.let { c ->
                                    DialogUtils.showSubscribedDialog(c) {
                                        Navigation.toPlan(c)
                                    }
                                }
                            }
                        }
                    }
                }, { _ -> })
        )
    }

    companion object {
        /**
         * Keys shared by the factories and onCreate; both sides must use the same names.
         */
        private const val ARG_WEIGHT = "weight"
        private const val ARG_BMI = "bmi"
        private const val ARG_VITAL = "vital"

        /**
         * Creates a new WeightBMIResultDialog instance with measurement data
         *
         * @param weight Weight value
         * @param bmi Calculated BMI value
         * @return New WeightBMIResultDialog instance
         */
        fun newInstance(weight: Float, bmi: Float): WeightBMIResultDialog {
            return WeightBMIResultDialog().apply {
                arguments = Bundle().apply {
                    putFloat(ARG_WEIGHT, weight)
                    putFloat(ARG_BMI, bmi)
                }
            }
        }

        /**
         * Creates a new WeightBMIResultDialog instance with vital model.
         * Uses vital.bmiStatus (Under, Normal, Over, Obese) when set.
         */
        fun newInstance(vital: Vital): WeightBMIResultDialog {
            return WeightBMIResultDialog().apply {
                arguments = Bundle().apply {
                    // A null weight or BMI is stored as 0f, so a missing BMI shows as "0" and
                    // classifies as UNDER in the alert.
                    putFloat(ARG_WEIGHT, vital.weight?.toFloat() ?: 0f)
                    putFloat(ARG_BMI, vital.bmi?.toFloat() ?: 0f)
                    // The explicit cast throws ClassCastException if Vital does not implement
                    // Serializable.
                    putSerializable(ARG_VITAL, vital as Serializable)
                }
            }
        }

        /**
         * Test helper for BMI state determination (for unit tests)
         */
        internal fun determineStateForTest(bmi: Float): BMIState {
            // Builds an unattached dialog, which works because determineBMIState touches no
            // Android or lifecycle state.
            return WeightBMIResultDialog().determineBMIState(bmi)
        }
    }
}
