/*
 * Shows the result dialog for a continuous glucose reading by filling the display hooks of
 * VitalBaseResultDialog. Inputs enter as fragment arguments from one of two factories and are
 * copied into fields in onCreate. The header and alert hooks then read those fields. The status
 * badge and its colour come from the response's bgmStatus pair when it has at least two entries,
 * and otherwise from local thresholds on the glucose value. The alert's call and chat buttons gate
 * access, and the chat path runs a subscription check whose Rx subscription is held in a
 * CompositeDisposable cleared in onDestroy.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.cgm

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
import com.belrebex.wehealthnew.databinding.ContentCgmResultHeader1Binding
import com.belrebex.wehealthnew.databinding.ContentCgmResultHeader2Binding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.AddIndicatorsResponse
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.views.call.CallViewModel
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseResultDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.glucose.GlucoseResultDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The hooks read glucose, timing and response, which stay at their defaults (null, "" and null)
 * until onCreate runs. The two lateinit bindings are assigned only inside their own header hooks.
 */
class CGMResultDialog : VitalBaseResultDialog() {
    
    companion object {
        private const val ARG_GLUCOSE = "glucose"
        private const val ARG_TIMING = "timing"
        private const val ARG_RESPONSE = "response"
        
        /**
         * No response is stored on this path. The 7-day average and goal therefore show "--", and
         * the status always falls back to the local thresholds on the given value.
         */
        fun newInstance(glucose: Float, timing: String): CGMResultDialog {
            val fragment = CGMResultDialog()
            val args = Bundle()
            args.putFloat(ARG_GLUCOSE, glucose)
            args.putString(ARG_TIMING, timing)
            fragment.arguments = args
            return fragment
        }
        
        /**
         * The whole response is stored as a Serializable so that the average, goal and bgmStatus
         * survive in the arguments. A null glucoseTiming becomes an empty timing string.
         */
        fun newInstance(response: AddIndicatorsResponse): CGMResultDialog {
            val fragment = CGMResultDialog()
            val args = Bundle()
            // A null glucose is left out, so the dialog shows "--" and rates no state.
            response.glucose?.let { args.putFloat(ARG_GLUCOSE, it.toFloat()) }
            args.putString(ARG_TIMING, response.glucoseTiming ?: "")
            args.putSerializable(ARG_RESPONSE, response)
            fragment.arguments = args
            return fragment
        }
        
        /**
         * Determine glucose state based on value
         * Low: <70, Normal: 70-160, High: >160
         * Exposed for testing
         */
        internal fun determineStateForTest(glucose: Float): GlucoseResultDialog.GlucoseState? {
            // A throwaway instance is enough here because determineGlucoseState reads only its
            // parameter, not arguments, context or views.
            return CGMResultDialog().determineGlucoseState(glucose)
        }
    }
    
    private val callViewModel: CallViewModel by viewModel()
    private val rest: Rest by inject()
    /**
     * Holds only the subscription-check request from checkSubscription. Clearing it in onDestroy
     * disposes a pending request, so its callback cannot act on a destroyed dialog.
     */
    private val disposables = CompositeDisposable()
    
    private var glucose: Float? = null
    private var timing: String = ""
    private var response: AddIndicatorsResponse? = null
    
    private lateinit var header1Binding: ContentCgmResultHeader1Binding
    private lateinit var header2Binding: ContentCgmResultHeader2Binding
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key check keeps glucose null when it was never supplied. Bundle.getFloat would
            // return 0f for a missing key, which the thresholds would rate as LOW instead of
            // showing "--".
            if (it.containsKey(ARG_GLUCOSE)) glucose = it.getFloat(ARG_GLUCOSE)
            timing = it.getString(ARG_TIMING) ?: ""
            // A missing or non-matching value yields null through the safe cast, and that null
            // routes the status to the local fallback.
            response = it.getSerializable(ARG_RESPONSE) as? AddIndicatorsResponse
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }
    
    override fun getVitalIcon(): Int = R.drawable.em_cgm
    override fun getIconContainerBackgroundColor(): Int = R.color.vital_cgm_color
    
    override fun getHeaderGradientStartColorRes(): Int? = R.color.vital_cgm_gradient_start
    override fun getHeaderGradientMiddleColorRes(): Int? = R.color.vital_cgm_gradient_middle
    override fun getHeaderGradientEndColorRes(): Int? = R.color.vital_cgm_gradient_end
    
    override fun getTitleText(): String = getString(R.string.cgm)
    
    override fun getHeaderContent1(inflater: LayoutInflater, parent: ViewGroup?): View {
        header1Binding = ContentCgmResultHeader1Binding.inflate(inflater, parent, false)
        // toInt truncates instead of rounding, so 123.9 shows "123", unlike the 7-day average
        // below, which rounds.
        header1Binding.glucoseValue.text = glucose?.toInt()?.toString() ?: "--"
        header1Binding.timingValue.text = formatTiming(timing)
        return header1Binding.root
    }
    
    /**
     * Every word is lowercased before its first letter is raised, so "AFTER_DINNER" also becomes
     * "After Dinner". An empty timing yields an empty string.
     */
    private fun formatTiming(timing: String): String {
        // Convert "before_meals" to "Before Meals"
        return timing.replace("_", " ").split(" ").joinToString(" ") { word ->
            word.lowercase().replaceFirstChar { it.uppercaseChar() }
        }
    }
    
    override fun getHeaderContent2(inflater: LayoutInflater, parent: ViewGroup?): View {
        header2Binding = ContentCgmResultHeader2Binding.inflate(inflater, parent, false)
        
        // Set 7-day avg (prefer cgmSevenDayAvg, fall back to bgmSevenDayAvg)
        val avg7Day = response?.let {
            it.cgmSevenDayAvg ?: it.bgmSevenDayAvg
        }
        // With no response, or neither average present, the placeholder "--" is shown; a present
        // average is rounded, e.g. 123.5 becomes "124".
        header2Binding.avg7DayValue.text = (avg7Day?.let { it.roundToInt().toString() } ?: "--")
        
        // Set goal
        header2Binding.goalValue.text = response?.bgmGoal ?: "--"
        
        // Get state and color from API response, falling back to the locally determined state
        val (state, stateColor) = response?.bgmStatus?.let { statusArray ->
            if (statusArray.size >= 2) {
                // The first entry is shown verbatim as the badge text and the second is read as a
                // colour string. Any entries past the second are ignored.
                val stateText = statusArray[0]
                val colorHex = statusArray[1]
                val color = parseColor(colorHex)
                Pair(stateText, color)
            } else {
                // A bgmStatus with fewer than two entries is treated the same as an absent one.
                // Both use the local state, so with a null glucose the badge is "--" in the
                // default CGM colour.
                val determinedState = determineGlucoseState(glucose)
                Pair(getStateBadge(determinedState),
                    ContextCompat.getColor(requireContext(), getStateColorRes(determinedState)))
            }
        } ?: run {
            val determinedState = determineGlucoseState(glucose)
            Pair(getStateBadge(determinedState),
                ContextCompat.getColor(requireContext(), getStateColorRes(determinedState)))
        }
        
        header2Binding.statusValue.text = state
        header2Binding.statusValue.setTextColor(stateColor)
        
        return header2Binding.root
    }
    
    /**
     * Safely parse color from hex string with error handling
     * @param colorHex The hex color string (e.g., "#FCD116")
     * @return Parsed color as Int, or default color if parsing fails
     */
    private fun parseColor(colorHex: String): Int {
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException on ones it cannot read. That exception is caught and mapped to
        // the CGM colour.
        return try {
            Color.parseColor(colorHex)
        } catch (e: IllegalArgumentException) {
            // Fallback to default color if parsing fails
            ContextCompat.getColor(requireContext(), R.color.vital_cgm_color)
        }
    }
    
    override fun getTopMiddleContent(inflater: LayoutInflater, parent: ViewGroup?): View? {
        return null // CGM doesn't have special top-middle content
    }
    
    override fun getAlertViewType(): AlertViewType = AlertViewType.HEALTH
    
    override fun setupAlertView(alertView: View) {
        // The cast relies on the base class passing the view it built for AlertViewType.HEALTH.
        // Any other view type would throw ClassCastException here.
        val healthAlert = alertView as HealthAlertView
        
        // Get state and color from API response, falling back to the locally determined state
        val (state, stateColor) = response?.bgmStatus?.let { statusArray ->
            if (statusArray.size >= 2) {
                // This resolution repeats the one in getHeaderContent2, so the header badge and
                // the alert badge agree. A change to one needs the same change in the other.
                val stateText = statusArray[0]
                val colorHex = statusArray[1]
                val color = parseColor(colorHex)
                Pair(stateText, color)
            } else {
                val determinedState = determineGlucoseState(glucose)
                Pair(getStateBadge(determinedState),
                    ContextCompat.getColor(requireContext(), getStateColorRes(determinedState)))
            }
        } ?: run {
            val determinedState = determineGlucoseState(glucose)
            Pair(getStateBadge(determinedState),
                ContextCompat.getColor(requireContext(), getStateColorRes(determinedState)))
        }
        
        healthAlert.setBackgroundColor(stateColor)
        healthAlert.setTitleBadge(state)
        // The message follows the state whose badge matches the displayed badge, falling back to
        // the locally determined state when the badge text is not recognised.
        val messageState = listOf(
            GlucoseResultDialog.GlucoseState.LOW,
            GlucoseResultDialog.GlucoseState.NORMAL,
            GlucoseResultDialog.GlucoseState.HIGH
        ).firstOrNull { getStateBadge(it).equals(state.trim(), ignoreCase = true) }
            ?: determineGlucoseState(glucose)
        // For example, a server badge " high " trims and matches getString(R.string.high)
        // regardless of case, so the HIGH message shows even if the local reading rates NORMAL.
        // Unknown text such as "Elevated" falls back to the reading, and with no reading the
        // message is empty.
        healthAlert.setMessage(getStateMessage(messageState))
        
        // The call path requests microphone and camera permissions and then leaves the
        // subscription check to the view model. The chat path runs the check in this class.
        healthAlert.setOnCallClickListener {
            handleCallClick()
        }
        
        healthAlert.setOnChatClickListener {
            handleChatClick()
        }
    }
    
    override fun getNoteText(): String? = getString(R.string.all_information_estimates_note)
    
    override fun getBottomContent(inflater: LayoutInflater, parent: ViewGroup?): View? {
        return null // CGM doesn't have bottom content
    }
    
    override fun getBottomButtons(): BottomButtonsConfig? {
        return null // CGM doesn't have bottom buttons
    }

    /**
     * Determine glucose state based on value
     * Low: <70, Normal: 70-160, High: >160
     */
    internal fun determineGlucoseState(glucose: Float?): GlucoseResultDialog.GlucoseState? {
        // Thresholds are on the raw float: 69.9 is LOW, exactly 70 and exactly 160 are NORMAL,
        // 160.1 is HIGH. A missing reading has no state.
        return when {
            glucose == null -> null
            glucose < 70f -> GlucoseResultDialog.GlucoseState.LOW
            glucose <= 160f -> GlucoseResultDialog.GlucoseState.NORMAL
            else -> GlucoseResultDialog.GlucoseState.HIGH
        }
    }
    
    /**
     * A null state, meaning no reading, uses the CGM brand colour instead of a glucose colour.
     */
    private fun getStateColorRes(state: GlucoseResultDialog.GlucoseState?): Int {
        return when (state) {
            null -> R.color.vital_cgm_color
            GlucoseResultDialog.GlucoseState.LOW -> R.color.glucose_low_color
            GlucoseResultDialog.GlucoseState.NORMAL -> R.color.glucose_normal_color
            GlucoseResultDialog.GlucoseState.HIGH -> R.color.glucose_high_color
        }
    }
    
    /**
     * These localised strings are also the texts that setupAlertView compares against the
     * displayed badge, so changing them changes which message is chosen.
     */
    private fun getStateBadge(state: GlucoseResultDialog.GlucoseState?): String {
        return when (state) {
            null -> "--"
            GlucoseResultDialog.GlucoseState.LOW -> getString(R.string.low)
            GlucoseResultDialog.GlucoseState.NORMAL -> getString(R.string.normal)
            GlucoseResultDialog.GlucoseState.HIGH -> getString(R.string.high)
        }
    }
    
    /**
     * Only a null state gives an empty message. Each of LOW, NORMAL and HIGH has fixed English
     * text that is not taken from resources.
     */
    private fun getStateMessage(state: GlucoseResultDialog.GlucoseState?): String {
        return when (state) {
            null -> ""
            GlucoseResultDialog.GlucoseState.LOW -> 
                "Your glucose is dangerously low. Make a Quick call to Beyond Care lets analyze it for you"
            GlucoseResultDialog.GlucoseState.NORMAL -> 
                "Your Doing Great Questions? Call Beyond Care Now"
            GlucoseResultDialog.GlucoseState.HIGH -> 
                "Immediate attention needed: Call Doctor Now!"
        }
    }

    
    private fun handleCallClick() {
        // RxPermissions emits true only when every requested permission is granted. A denial
        // simply does nothing further.
        val rxPermissions = RxPermissions(requireActivity())
        rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {
                    callViewModel.checkSubscription(requireContext())
                }
            }
    }
    
    private fun handleChatClick() {
        // Chat opens only if checkSubscription decides the user has access. Otherwise the user
        // sees a dialog that leads to the plan screen, or nothing at all.
        checkSubscription {
            Navigation.newChat(requireContext())
        }
    }
    
    private fun checkSubscription(action: () -> Unit) {
        // The loading dialog is created and shown only when the fragment still has a context, and
        // every later use of it is null-safe.
        val loadingDialog: AlertDialog? = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()
        
        // doOnEvent fires on both success and error, so the loading dialog is dismissed whichever
        // way the request ends.
        val disposable = rest.getIsUserSubscribed()
            .doOnEvent { _, _ -> loadingDialog?.dismiss() }
            .subscribe(
                { response ->
                    if (response.code() == 200) {
                        // Any code other than 200, or a missing body or subscription, ends
                        // silently with no action and no dialog. Access is granted by braintree or
                        // corporateCode, or by insurance that is also verified.
                        response.body()?.subscription?.let { subscription ->
                            if (subscription.braintree == true || subscription.corporateCode == true) {
                                action()
                            } else if (subscription.insurance == true) {
                                if (subscription.insuranceVerified == true) {
                                    action()
                                } else {
                                    context?.let {
                                        // Unverified insurance gets its own dialog, but like the
                                        // general one it leads to the plan screen.
                                        DialogUtils.showSubscribedByInsuranceDialog(it) {
                                            Navigation.toPlan(it)
                                        }
                                    }
                                }
                            } else {
                                context?.let {
                                    DialogUtils.showSubscribedDialog(it) {
                                        Navigation.toPlan(it)
                                    }
                                }
                            }
                        }
                    }
                },
                {
                    // Errors are ignored
                }
            )
        // Adding the request here lets onDestroy dispose it, so a late response cannot call the
        // action or open dialogs after the fragment is gone.
        disposables.add(disposable)
    }
}
