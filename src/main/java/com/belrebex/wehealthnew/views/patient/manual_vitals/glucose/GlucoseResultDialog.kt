/*
 * Shows the result of one glucose reading in a dialog, filling hooks of VitalBaseResultDialog with
 * glucose-specific colours, two header panels and a health alert. onCreate copies the Bundle
 * arguments into fields, and the header and alert builders read those fields afterwards. The
 * status title and colour come from the server's bgmStatus pair when it has at least two entries;
 * otherwise they come from the local mg/dL thresholds. The alert's call button asks for microphone
 * and camera permission first. The chat button checks the user's subscription through Rest, and
 * those requests are kept in a CompositeDisposable that is cleared in onDestroy.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.glucose

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.HealthAlertView
import com.belrebex.wehealthnew.databinding.ContentGlucoseResultHeader1Binding
import com.belrebex.wehealthnew.databinding.ContentGlucoseResultHeader2Binding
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
import kotlin.math.roundToInt

/**
 * Result dialog for a glucose reading.
 *
 * Shows the reading and its timing, the server's 7-day average, goal and status
 * (with a local fallback), and a health alert with call/chat actions.
 */
class GlucoseResultDialog : VitalBaseResultDialog() {

    /**
     * Provided lazily by Koin and first touched only after the call permissions are granted.
     */
    private val callViewModel: CallViewModel by viewModel()

    // Arguments
    private var glucose: Float? = null
    /**
     * Holds raw text such as "BEFORE_MEAL", which is turned into readable words only for display.
     */
    private var timing: String = ""

    // Additional arguments
    private var response: AddIndicatorsResponse? = null
    /**
     * Injected lazily and used only by checkSubscription to ask whether the user is subscribed.
     */
    private val rest: Rest by inject()
    /**
     * Collects the subscription requests so onDestroy can dispose any reply still pending.
     */
    private val disposables = CompositeDisposable()

    // View bindings
    private lateinit var header1Binding: ContentGlucoseResultHeader1Binding
    /**
     * Both bindings are assigned only inside getHeaderContent1/2, so reading them before those run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var header2Binding: ContentGlucoseResultHeader2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The containsKey guard matters because getFloat returns 0f for a missing key, and 0f
            // would be rated LOW instead of having no state.
            if (it.containsKey(ARG_GLUCOSE)) glucose = it.getFloat(ARG_GLUCOSE)
            // A missing timing becomes "", and a missing glucose stays null.
            timing = it.getString(ARG_TIMING, "")
            // The safe cast leaves response null for a missing or different object, which sends
            // both status builders to the local fallback.
            response = it.getSerializable(ARG_RESPONSE) as? AddIndicatorsResponse
        }
    }

    override fun getTitleText(): String = getString(R.string.glucose_monitor)

    // Theme colors
    override fun getHeaderGradientStartColorRes(): Int? = R.color.vital_glucose_gradient_start

    override fun getHeaderGradientMiddleColorRes(): Int? = R.color.vital_glucose_gradient_middle

    override fun getHeaderGradientEndColorRes(): Int? = R.color.vital_glucose_gradient_end

    override fun getIconContainerBackgroundColor(): Int = R.color.vital_glucose_color

    override fun getVitalIcon(): Int = R.drawable.em_glucose

    // Alert view config
    override fun getAlertViewType(): AlertViewType = AlertViewType.HEALTH

    /**
     * A null state, meaning no reading, uses the general glucose theme colour.
     */
    private fun getStateColorRes(state: GlucoseState?): Int = when (state) {
        null -> R.color.vital_glucose_color
        GlucoseState.LOW -> R.color.glucose_low_color
        GlucoseState.NORMAL -> R.color.glucose_normal_color
        GlucoseState.HIGH -> R.color.glucose_high_color
    }

    /**
     * These badge strings also map a server title back to a state in setupAlertView, so changing
     * them changes which message is shown.
     */
    private fun getStateBadge(state: GlucoseState?): String = when (state) {
        null -> "--"
        GlucoseState.LOW -> getString(R.string.low)
        GlucoseState.NORMAL -> getString(R.string.normal)
        GlucoseState.HIGH -> getString(R.string.high)
    }

    /**
     * A null state gives an empty message rather than one of the three texts.
     */
    private fun getStateMessage(state: GlucoseState?): String = when (state) {
        null -> ""
        GlucoseState.LOW -> "Your glucose is dangerously low. Make a Quick call to Beyond Care lets analyze it for you"
        GlucoseState.NORMAL -> "Your Doing Great Questions? Call Beyond Care Now"
        GlucoseState.HIGH -> "Immediate attention needed: Call Doctor Now!"
    }

    override fun setupAlertView(alertView: View) {
        val healthAlert = alertView as HealthAlertView

        // Use server data if available: [title, color]
        val (title, color) = if (response?.bgmStatus != null && response!!.bgmStatus!!.size >= 2) {
            val statusArray = response!!.bgmStatus!!
            // A colour string that parseColor rejects becomes the theme colour, while the title is
            // still taken from the server.
            Pair(statusArray[0], parseColor(statusArray[1]))
        } else {
            // Fallback to local calculation
            val state = determineGlucoseState(glucose)
            Pair(getStateBadge(state), ContextCompat.getColor(requireContext(), getStateColorRes(state)))
        }

        healthAlert.setBackgroundColor(color)
        healthAlert.setTitleBadge(title)
        
        // Message follows the displayed badge, or the local state when the badge is not a known one
        val state = GlucoseState.values().firstOrNull { getStateBadge(it).equals(title.trim(), ignoreCase = true) }
            ?: determineGlucoseState(glucose)
        healthAlert.setMessage(getStateMessage(state))

        healthAlert.setOnCallClickListener { handleCallClick() }
        healthAlert.setOnChatClickListener { handleChatClick() }
    }

    override fun getNoteText(): String = getString(R.string.all_information_estimates_note)

    override fun getTopMiddleContent(inflater: LayoutInflater, parent: ViewGroup?): View? = null

    // --- Content Header 1 ---
    override fun getHeaderContent1(inflater: LayoutInflater, parent: ViewGroup?): View {
        header1Binding = ContentGlucoseResultHeader1Binding.inflate(inflater, parent, false)
        // toInt truncates, so 99.8 shows as 99, whereas the 7-day average is rounded.
        header1Binding.glucoseValue.text = glucose?.toInt()?.toString() ?: "--"
        header1Binding.timingValue.text = formatTiming(timing)
        return header1Binding.root
    }

    /**
     * Format timing string: "BEFORE_MEAL" -> "Before Meal"
     */
    private fun formatTiming(timing: String): String {
        // For example, "AFTER_MEAL" becomes "After Meal" and an empty timing stays empty. A double
        // underscore leaves an empty word, so "A__B" gives "A  B".
        return timing.replace("_", " ").split(" ").joinToString(" ") { word ->
            word.lowercase().replaceFirstChar { it.uppercaseChar() }
        }
    }

    // --- Content Header 2 ---
    override fun getHeaderContent2(inflater: LayoutInflater, parent: ViewGroup?): View {
        header2Binding = ContentGlucoseResultHeader2Binding.inflate(inflater, parent, false)

        // Use data from server if available, otherwise fallback (with rounding)
        header2Binding.avg7DayValue.text = (response?.bgmSevenDayAvg?.roundToInt()?.toString() ?: "--")
        // The goal text is shown exactly as the server sent it.
        header2Binding.goalValue.text = (response?.bgmGoal ?: "--")

        // Update status from server if available
        val (title, color) = if (response?.bgmStatus != null && response!!.bgmStatus!!.size >= 2) {
            val statusArray = response!!.bgmStatus!!
            Pair(statusArray[0], parseColor(statusArray[1]))
        } else {
            val state = determineGlucoseState(glucose)
            Pair(getStateBadge(state), ContextCompat.getColor(requireContext(), getStateColorRes(state)))
        }
        
        header2Binding.statusValue.text = title
        header2Binding.statusValue.setTextColor(color)

        return header2Binding.root
    }
    
    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
     * IllegalArgumentException for unknown text, which falls back to the theme colour.
     */
    private fun parseColor(colorHex: String): Int {
        return try {
            Color.parseColor(colorHex)
        } catch (e: IllegalArgumentException) {
            ContextCompat.getColor(requireContext(), R.color.vital_glucose_color)
        }
    }

    override fun getBottomContent(inflater: LayoutInflater, parent: ViewGroup?): View? = null

    override fun getBottomButtons(): BottomButtonsConfig? = null

    // Action handlers
    private fun handleCallClick() {
        // A single combined result is true only when both permissions are granted. A denial does
        // nothing.
        val rxPermissions = RxPermissions(requireActivity())
        rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {
                    callViewModel.checkSubscription(requireContext())
                }
            }
    }

    private fun handleChatClick() {
        // The chat opens only when checkSubscription accepts the user's subscription.
        checkSubscription { Navigation.newChat(requireContext()) }
    }

    private fun checkSubscription(action: () -> Unit) {
        // No loading dialog is created when the fragment has no context, and the request still
        // runs.
        val loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()

        // doOnEvent fires on both success and error, so the loading dialog is dismissed before
        // either handler runs.
        val subscription = rest.getIsUserSubscribed().doOnEvent { _, _ ->
            loadingDialog?.dismiss()
        }.subscribe({ response ->
            if (response.code() == 200) {
                response.body()?.subscription?.let { subscribed ->
                    if (subscribed.braintree == true || subscribed.corporateCode == true) {
                        action()
                    } else if (subscribed.insurance == true) {
                        if (subscribed.insuranceVerified == true) {
                            action()
                        } else {
                            // The context check skips the dialog when the fragment is already
                            // detached.
                            context?.let { c ->
                                DialogUtils.showSubscribedByInsuranceDialog(c) { Navigation.toPlan(c) }
                            }
                        }
                    } else {
                        context?.let { c ->
                            DialogUtils.showSubscribedDialog(c) { Navigation.toPlan(c) }
                        }
                    }
                }
            }
        }, { })
        // Added so that onDestroy can dispose it while the reply is still pending.
        disposables.add(subscription)
    }

    /**
     * Determine glucose state based on mg/dL value
     */
    internal fun determineGlucoseState(glucose: Float?): GlucoseState? = when {
        // Thresholds are in mg/dL with a closed upper bound for NORMAL: 69.9 is LOW, 70 and 160
        // are NORMAL, 160.1 is HIGH. A missing reading has no state.
        glucose == null -> null
        glucose < 70f -> GlucoseState.LOW
        glucose <= 160f -> GlucoseState.NORMAL
        else -> GlucoseState.HIGH
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    /**
     * values() lists these in declaration order, so if two badge strings were equal, the earlier
     * state would win the title match.
     */
    enum class GlucoseState { LOW, NORMAL, HIGH }

    companion object {
        private const val ARG_GLUCOSE = "glucose"
        private const val ARG_TIMING = "timing"
        private const val ARG_RESPONSE = "response"

        /**
         * Without a response, the average and the goal show "--" and the status is computed from
         * this reading.
         */
        fun newInstance(glucose: Float, timing: String) = GlucoseResultDialog().apply {
            arguments = Bundle().apply {
                putFloat(ARG_GLUCOSE, glucose)
                putString(ARG_TIMING, timing)
            }
        }
        
        fun newInstance(response: AddIndicatorsResponse) = GlucoseResultDialog().apply {
            arguments = Bundle().apply {
                // A null glucose in the response is left out, so the dialog shows "--" and rates no state.
                response.glucose?.let { putFloat(ARG_GLUCOSE, it.toFloat()) }
                // A missing timing is stored as "", which formatTiming shows as empty text.
                putString(ARG_TIMING, response.glucoseTiming ?: "")
                // The whole response travels in the Bundle, so AddIndicatorsResponse must be
                // Serializable to be stored.
                putSerializable(ARG_RESPONSE, response)
            }
        }

        // Test access to state logic
        internal fun determineStateForTest(glucose: Float): GlucoseState? =
            GlucoseResultDialog().determineGlucoseState(glucose)
    }
}
