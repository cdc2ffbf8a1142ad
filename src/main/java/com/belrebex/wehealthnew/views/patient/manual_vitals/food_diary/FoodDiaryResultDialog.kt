/*
 * Shows the result screen for one food diary entry by filling the hooks of VitalBaseResultDialog
 * with food-diary headers, a meal summary, macro progress rings, a call/chat alert and shortcut
 * buttons. Values travel from newInstance into the arguments Bundle, are read back into nullable
 * fields in onCreate, and are rendered by the view builders, which fall back to fixed numbers or
 * text when a field is still null. The chat button goes through checkSubscription, which asks the
 * Rest service for the user's subscription and runs the chat action only for a qualifying plan.
 * The call button first needs the audio and camera permissions. The pending subscription request
 * lives in a CompositeDisposable that is cleared in onDestroy.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals.food_diary

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ContentFoodDiaryResultBottomBinding
import com.belrebex.wehealthnew.databinding.ContentFoodDiaryResultHeader1Binding
import com.belrebex.wehealthnew.databinding.ContentFoodDiaryResultHeader2Binding
import com.belrebex.wehealthnew.databinding.ContentFoodDiaryResultTopMiddlePart1Binding
import com.belrebex.wehealthnew.databinding.ContentFoodDiaryResultTopMiddlePart2Binding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.upperFirst
import com.belrebex.wehealthnew.views.call.CallViewModel
import com.belrebex.wehealthnew.views.patient.manual_vitals.VitalBaseResultDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.water_intake.WaterIntakeDialog
import com.belrebex.wehealthnew.views.patient.manual_vitals.weight.WeightDialog
import com.squareup.picasso.Picasso
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.CompositeDisposable

import java.io.File

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Each get... override returns one piece of the result layout; several of them also store their
 * view binding in a lateinit field for later use.
 */
class FoodDiaryResultDialog : VitalBaseResultDialog() {
    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back;
     * renaming a key on one side only would silently drop that value.
     */
    companion object {
        private const val ARG_PHOTO_PATH = "photo_path"
        private const val ARG_MEAL_TYPE = "meal_type"
        private const val ARG_FOOD_NAME = "food_name"
        private const val ARG_CONSUMED_CALORIES = "consumed_calories"
        private const val ARG_WEIGHT = "weight"
        private const val ARG_AVG_7_DAY = "avg_7_day"
        private const val ARG_DAILY_GOAL = "daily_goal"
        private const val ARG_REMAINING = "remaining"
        private const val ARG_NUTRITION_QUALITY = "nutrition_quality"
        private const val ARG_PROTEIN_GOAL_GRAMS = "protein_goal_grams"
        private const val ARG_PROTEIN_CONSUMED_GRAMS = "protein_consumed_grams"
        private const val ARG_PROTEIN_PROGRESS_PERCENT = "protein_progress_percent"
        private const val ARG_FAT_GOAL_GRAMS = "fat_goal_grams"
        private const val ARG_FAT_CONSUMED_GRAMS = "fat_consumed_grams"
        private const val ARG_FAT_PROGRESS_PERCENT = "fat_progress_percent"
        private const val ARG_CARBS_GOAL_GRAMS = "carbs_goal_grams"
        private const val ARG_CARBS_CONSUMED_GRAMS = "carbs_consumed_grams"
        private const val ARG_CARBS_PROGRESS_PERCENT = "carbs_progress_percent"
        private const val ARG_FIBER_GOAL_GRAMS = "fiber_goal_grams"
        private const val ARG_FIBER_CONSUMED_GRAMS = "fiber_consumed_grams"
        private const val ARG_FIBER_PROGRESS_PERCENT = "fiber_progress_percent"

        /**
         * Only photoPath and mealType are required parameters, and both may be null; every other
         * value defaults to null and then falls back to a display default.
         */
        fun newInstance(
            photoPath: String?,
            mealType: String?,
            foodName: String? = null,
            consumedCalories: Int? = null,
            weight: Float? = null,
            avg7Day: Int? = null,
            dailyGoal: Int? = null,
            remaining: Int? = null,
            nutritionQuality: String? = null,
            proteinGoalGrams: Float? = null,
            proteinConsumedGrams: Float? = null,
            proteinProgressPercent: Float? = null,
            fatGoalGrams: Float? = null,
            fatConsumedGrams: Float? = null,
            fatProgressPercent: Float? = null,
            carbsGoalGrams: Float? = null,
            carbsConsumedGrams: Float? = null,
            carbsProgressPercent: Float? = null,
            fiberGoalGrams: Float? = null,
            fiberConsumedGrams: Float? = null,
            fiberProgressPercent: Float? = null
        ) = FoodDiaryResultDialog().apply {
            // photoPath and mealType are always written, because putString accepts null. Numeric
            // values are written only when non-null, since a Bundle cannot hold a null Int or
            // Float, so a missing key is what marks them as not supplied.
            arguments = Bundle().apply {
                putString(ARG_PHOTO_PATH, photoPath)
                putString(ARG_MEAL_TYPE, mealType)
                foodName?.let { putString(ARG_FOOD_NAME, it) }
                consumedCalories?.let { putInt(ARG_CONSUMED_CALORIES, it) }
                weight?.let { putFloat(ARG_WEIGHT, it) }
                avg7Day?.let { putInt(ARG_AVG_7_DAY, it) }
                dailyGoal?.let { putInt(ARG_DAILY_GOAL, it) }
                remaining?.let { putInt(ARG_REMAINING, it) }
                nutritionQuality?.let { putString(ARG_NUTRITION_QUALITY, it) }
                proteinGoalGrams?.let { putFloat(ARG_PROTEIN_GOAL_GRAMS, it) }
                proteinConsumedGrams?.let { putFloat(ARG_PROTEIN_CONSUMED_GRAMS, it) }
                proteinProgressPercent?.let { putFloat(ARG_PROTEIN_PROGRESS_PERCENT, it) }
                fatGoalGrams?.let { putFloat(ARG_FAT_GOAL_GRAMS, it) }
                fatConsumedGrams?.let { putFloat(ARG_FAT_CONSUMED_GRAMS, it) }
                fatProgressPercent?.let { putFloat(ARG_FAT_PROGRESS_PERCENT, it) }
                carbsGoalGrams?.let { putFloat(ARG_CARBS_GOAL_GRAMS, it) }
                carbsConsumedGrams?.let { putFloat(ARG_CARBS_CONSUMED_GRAMS, it) }
                carbsProgressPercent?.let { putFloat(ARG_CARBS_PROGRESS_PERCENT, it) }
                fiberGoalGrams?.let { putFloat(ARG_FIBER_GOAL_GRAMS, it) }
                fiberConsumedGrams?.let { putFloat(ARG_FIBER_CONSUMED_GRAMS, it) }
                fiberProgressPercent?.let { putFloat(ARG_FIBER_PROGRESS_PERCENT, it) }
            }
        }
    }

    /**
     * Copies of the arguments, filled in onCreate; null means the caller gave no value and the
     * renderers should use their fallback.
     */
    private var photoPath: String? = null
    private var mealType: String? = null
    private var foodName: String? = null
    private var consumedCalories: Int? = null
    private var weight: Float? = null
    private var avg7Day: Int? = null
    private var dailyGoal: Int? = null
    private var remaining: Int? = null
    private var nutritionQuality: String? = null
    private var proteinGoalGrams: Float? = null
    private var proteinConsumedGrams: Float? = null
    private var proteinProgressPercent: Float? = null
    private var fatGoalGrams: Float? = null
    private var fatConsumedGrams: Float? = null
    private var fatProgressPercent: Float? = null
    private var carbsGoalGrams: Float? = null
    private var carbsConsumedGrams: Float? = null
    private var carbsProgressPercent: Float? = null
    private var fiberGoalGrams: Float? = null
    private var fiberConsumedGrams: Float? = null
    private var fiberProgressPercent: Float? = null

    /**
     * Assigned only in getNoteExtraContent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomBinding: ContentFoodDiaryResultBottomBinding
    /**
     * Resolved through Koin's viewModel delegate on first use; handleCallClick uses it only after
     * permissions are granted.
     */
    private val callViewModel: CallViewModel by viewModel()
    /**
     * Koin-injected service whose getIsUserSubscribed result decides whether chat may open.
     */
    private val rest: Rest by inject()
    /**
     * Holds the subscription request started by checkSubscription so onDestroy can cancel it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned when the matching header or middle builder runs; the middle bindings are also read
     * by setupCircleProgressBars.
     */
    private lateinit var header1Binding: ContentFoodDiaryResultHeader1Binding
    private lateinit var header2Binding: ContentFoodDiaryResultHeader2Binding
    private lateinit var topMiddlePart1Binding: ContentFoodDiaryResultTopMiddlePart1Binding
    private lateinit var topMiddlePart2Binding: ContentFoodDiaryResultTopMiddlePart2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments every field stays null, and every screen value then shows its
        // fallback.
        arguments?.let { args ->
            photoPath = args.getString(ARG_PHOTO_PATH)
            mealType = args.getString(ARG_MEAL_TYPE)
            // getString returns null for a missing key, so the string fields need no containsKey
            // check.
            foodName = args.getString(ARG_FOOD_NAME)
            // The containsKey check is needed because getInt returns 0 for a missing key, which
            // would be shown as a real value of 0 instead of falling back; the same holds for each
            // getFloat below.
            if (args.containsKey(ARG_CONSUMED_CALORIES)) {
                consumedCalories = args.getInt(ARG_CONSUMED_CALORIES)
            }
            if (args.containsKey(ARG_WEIGHT)) {
                weight = args.getFloat(ARG_WEIGHT)
            }
            if (args.containsKey(ARG_AVG_7_DAY)) {
                avg7Day = args.getInt(ARG_AVG_7_DAY)
            }
            if (args.containsKey(ARG_DAILY_GOAL)) {
                dailyGoal = args.getInt(ARG_DAILY_GOAL)
            }
            if (args.containsKey(ARG_REMAINING)) {
                remaining = args.getInt(ARG_REMAINING)
            }
            // A missing quality stays null and later renders as "Medium".
            nutritionQuality = args.getString(ARG_NUTRITION_QUALITY)
            if (args.containsKey(ARG_PROTEIN_GOAL_GRAMS)) {
                proteinGoalGrams = args.getFloat(ARG_PROTEIN_GOAL_GRAMS)
            }
            if (args.containsKey(ARG_PROTEIN_CONSUMED_GRAMS)) {
                proteinConsumedGrams = args.getFloat(ARG_PROTEIN_CONSUMED_GRAMS)
            }
            if (args.containsKey(ARG_PROTEIN_PROGRESS_PERCENT)) {
                proteinProgressPercent = args.getFloat(ARG_PROTEIN_PROGRESS_PERCENT)
            }
            if (args.containsKey(ARG_FAT_GOAL_GRAMS)) {
                fatGoalGrams = args.getFloat(ARG_FAT_GOAL_GRAMS)
            }
            if (args.containsKey(ARG_FAT_CONSUMED_GRAMS)) {
                fatConsumedGrams = args.getFloat(ARG_FAT_CONSUMED_GRAMS)
            }
            if (args.containsKey(ARG_FAT_PROGRESS_PERCENT)) {
                fatProgressPercent = args.getFloat(ARG_FAT_PROGRESS_PERCENT)
            }
            if (args.containsKey(ARG_CARBS_GOAL_GRAMS)) {
                carbsGoalGrams = args.getFloat(ARG_CARBS_GOAL_GRAMS)
            }
            if (args.containsKey(ARG_CARBS_CONSUMED_GRAMS)) {
                carbsConsumedGrams = args.getFloat(ARG_CARBS_CONSUMED_GRAMS)
            }
            if (args.containsKey(ARG_CARBS_PROGRESS_PERCENT)) {
                carbsProgressPercent = args.getFloat(ARG_CARBS_PROGRESS_PERCENT)
            }
            if (args.containsKey(ARG_FIBER_GOAL_GRAMS)) {
                fiberGoalGrams = args.getFloat(ARG_FIBER_GOAL_GRAMS)
            }
            if (args.containsKey(ARG_FIBER_CONSUMED_GRAMS)) {
                fiberConsumedGrams = args.getFloat(ARG_FIBER_CONSUMED_GRAMS)
            }
            if (args.containsKey(ARG_FIBER_PROGRESS_PERCENT)) {
                fiberProgressPercent = args.getFloat(ARG_FIBER_PROGRESS_PERCENT)
            }
        }
    }


    /**
     * clear() disposes a subscription check still in flight, so its callbacks cannot show dialogs
     * or navigate for a destroyed fragment; the container itself remains usable.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    /**
     * Icon and colour resources that give the base dialog's header its food-diary look.
     */
    override fun getVitalIcon(): Int {
        return R.drawable.em_food_diary
    }

    override fun getIconContainerBackgroundColor(): Int {
        return R.color.vital_food_diary_color
    }

    /**
     * Declared nullable by the base signature, but this screen always returns a colour for all
     * three gradient stops.
     */
    override fun getHeaderGradientStartColorRes(): Int? {
        return R.color.vital_food_diary_gradient_start
    }

    override fun getHeaderGradientMiddleColorRes(): Int? {
        return R.color.vital_food_diary_gradient_middle
    }

    override fun getHeaderGradientEndColorRes(): Int? {
        return R.color.vital_food_diary_gradient_end
    }

    /**
     * Title is read from resources, so it follows the device language.
     */
    override fun getTitleText(): String = getString(R.string.food_diary)

    override fun getHeaderContent1(inflater: LayoutInflater, parent: ViewGroup?): View? {
        // Inflated without attaching (false), leaving the base dialog to place the returned root.
        header1Binding = ContentFoodDiaryResultHeader1Binding.inflate(inflater, parent, false)

        // Food Diary specific: Consumed Calories
        header1Binding.consumedCaloriesValue.setText(
            consumedCalories?.toString() ?: "290"
        )

        // Food Diary specific: Weight
        weight?.let {
            // The Float is formatted with its default toString, so 150.5f shows "150.5 Lbs" and
            // 150f shows "150.0 Lbs".
            header1Binding.weightValue.setText("$it Lbs")
        } ?: run {
            // Without a weight argument the fixed text "144 Lbs" is shown.
            header1Binding.weightValue.setText("144 Lbs")
        }

        return header1Binding.root
    }

    override fun getHeaderContent2(inflater: LayoutInflater, parent: ViewGroup?): View? {
        header2Binding = ContentFoodDiaryResultHeader2Binding.inflate(inflater, parent, false)

        // Food Diary specific: 7 Day Avg, Daily Goal, Remaining
        header2Binding.avg7DayValue.setText("${avg7Day ?: 2000} cal")
        // Each value falls back on its own; remaining is not derived from the goal here. With all
        // three null the texts read "2000 cal", "1000 cal" and "240 cal".
        header2Binding.dailyGoalValue.setText("${dailyGoal ?: 1000} cal")
        header2Binding.remainingValue.setText("${remaining ?: 240} cal")

        return header2Binding.root
    }

    /**
     * Builds a vertical LinearLayout stacking part 1 (meal summary), a 24dp spacer and part 2
     * (photo and macro rings); the container is the only view returned to the base.
     */
    override fun getTopMiddleContent(inflater: LayoutInflater, parent: ViewGroup?): View? {
        // Create a container to hold both parts
        val container = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // Part 1: Show food diary info
        topMiddlePart1Binding = ContentFoodDiaryResultTopMiddlePart1Binding.inflate(
            inflater,
            container,
            false
        )

        // Change meal type icon based on mealType
        mealType?.let { mealTypeStr ->
            val mealTypeEnum = try {
                // valueOf matches constant names exactly and throws IllegalArgumentException for
                // any other text; catching it leaves the layout's default icon instead of crashing
                // on an unknown meal type.
                FoodDiaryDialog.MealType.valueOf(mealTypeStr)
            } catch (e: IllegalArgumentException) {
                null
            }
            mealTypeEnum?.let { type ->
                topMiddlePart1Binding.mealTypeIcon.setImageResource(type.iconResId)
            }
        }

        // Set meal name based on meal type
        topMiddlePart1Binding.mealName.text = when (mealType) {
            "BREAKFAST" -> getString(R.string.meal_breakfast)
            "LUNCH" -> getString(R.string.meal_lunch)
            "DINNER" -> getString(R.string.meal_dinner)
            "SNACK" -> getString(R.string.meal_snack)
            else -> mealType
        }

        // Show food name if provided
        val shouldShowFoodName = !foodName.isNullOrBlank()
        // Separator and name are hidden together with GONE, so no gap remains; a blank name such
        // as "  " counts as absent.
        topMiddlePart1Binding.foodNameSeparator.visibility = if (shouldShowFoodName) View.VISIBLE else View.GONE
        topMiddlePart1Binding.foodName.visibility = if (shouldShowFoodName) View.VISIBLE else View.GONE
        if (shouldShowFoodName) {
            topMiddlePart1Binding.foodName.text = foodName
        }

        // Set nutrition quality dynamically
        topMiddlePart1Binding.nutritionQualityValue.text = nutritionQuality?.upperFirst() ?: "Medium"

        // Set margins for the root view
        topMiddlePart1Binding.root.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Converts 2dp to pixels with the screen density; at density 3.0 this gives 6px, and
            // toInt() truncates any fraction.
            val margin = (2 * resources.displayMetrics.density).toInt() // Convert dp to px
            setMargins(margin, margin, margin, margin)
        }
        // The layout params set above must be LinearLayout.LayoutParams, because the container is
        // a LinearLayout.
        container.addView(topMiddlePart1Binding.root)

        // Add spacing between parts
        val spacing = View(requireContext()).apply {
            // Height is 24dp in pixels; at density 2.75 that is 66px.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (24 * resources.displayMetrics.density).toInt() // Convert dp to px
            )
        }
        container.addView(spacing)

        // Part 2: Show food image and progress bars
        topMiddlePart2Binding = ContentFoodDiaryResultTopMiddlePart2Binding.inflate(
            inflater,
            container,
            false
        )

        // Setup CircleProgressBars with dynamic data
        setupCircleProgressBars()

        // Load photo
        photoPath?.let { path ->
            val photoFile = File(path)
            // A path whose file no longer exists leaves the image view as inflated; when it
            // exists, Picasso decodes it off the main thread and sets it when ready.
            if (photoFile.exists()) {
                Picasso.get()
                    .load(photoFile)
                    .into(topMiddlePart2Binding.foodImage)
            }
        }
        // Part 2 is added after its rings and photo are set up, keeping the order summary, spacer,
        // details.
        container.addView(topMiddlePart2Binding.root)

        return container
    }

    /**
     * GRADIENT must match setupAlertView's cast to GradientAlertView; a different view passed
     * there throws ClassCastException.
     */
    override fun getAlertViewType(): AlertViewType {
        return AlertViewType.GRADIENT
    }

    override fun setupAlertView(alertView: View) {
        (alertView as com.belrebex.wehealthnew.customView.GradientAlertView).apply {
            // Both buttons route through handlers that add permission or subscription checks
            // before any call or chat starts.
            setDescription("Want to Improve your Diet, Call WeHealth Care Team and speak to a Nutritionist?")
            setOnCallClickListener {
                handleCallClick()
            }
            setOnChatClickListener {
                handleChatClick()
            }
        }
    }

    /**
     * Nothing goes in the bottom area; the extra buttons are supplied through getNoteExtraContent
     * instead.
     */
    override fun getBottomContent(inflater: LayoutInflater, parent: ViewGroup?): View? {
        return null
    }

    override fun getNoteText(): String {
        // Note text shown with the extra content below.
        return getString(R.string.all_information_estimates_note)
    }

    override fun getNoteExtraContent(inflater: LayoutInflater, parent: ViewGroup?): View? {
        // Inflates the two shortcut buttons and keeps the binding in bottomBinding.
        bottomBinding = ContentFoodDiaryResultBottomBinding.inflate(inflater, parent, false)

        // Each shortcut dismisses this dialog first, then shows the other dialog on
        // parentFragmentManager, so the new dialog lands in the same host.
        bottomBinding.updateWeightButton.setOnClickListener {
            dismiss()
            val weightDialog = WeightDialog()
            weightDialog.show(parentFragmentManager, "WeightDialog")
        }

        bottomBinding.waterIntakeButton.setOnClickListener {
            dismiss()
            val waterIntakeDialog = WaterIntakeDialog()
            waterIntakeDialog.show(parentFragmentManager, "WaterIntakeDialog")
        }

        return bottomBinding.root
    }

    /**
     * Returning null leaves out the base dialog's standard bottom buttons.
     */
    override fun getBottomButtons(): BottomButtonsConfig? {
        return null
    }

    /**
     * Every ring gets the stored values or its own fallback goal (protein 100g, fat 65g, carbs
     * 300g, fiber 25g), with consumed grams and percent falling back to 0.
     */
    private fun setupCircleProgressBars() {
        // Protein CircleProgressBar
        setupMacroProgressBar(
            progressBar = topMiddlePart2Binding.proteinProgress,
            goalTextView = topMiddlePart2Binding.proteinGoal,
            amountTextView = topMiddlePart2Binding.proteinRemaining,
            goalGrams = proteinGoalGrams ?: 100f,
            consumedGrams = proteinConsumedGrams ?: 0f,
            progressPercent = proteinProgressPercent ?: 0f
        )

        // Fat CircleProgressBar
        setupMacroProgressBar(
            progressBar = topMiddlePart2Binding.fatProgress,
            goalTextView = topMiddlePart2Binding.fatGoal,
            amountTextView = topMiddlePart2Binding.fatRemaining,
            goalGrams = fatGoalGrams ?: 65f,
            consumedGrams = fatConsumedGrams ?: 0f,
            progressPercent = fatProgressPercent ?: 0f
        )

        // Carbs CircleProgressBar
        setupMacroProgressBar(
            progressBar = topMiddlePart2Binding.carbsProgress,
            goalTextView = topMiddlePart2Binding.carbsGoal,
            amountTextView = topMiddlePart2Binding.carbsRemaining,
            goalGrams = carbsGoalGrams ?: 300f,
            consumedGrams = carbsConsumedGrams ?: 0f,
            progressPercent = carbsProgressPercent ?: 0f
        )

        // Fiber CircleProgressBar
        setupMacroProgressBar(
            progressBar = topMiddlePart2Binding.fiberProgress,
            goalTextView = topMiddlePart2Binding.fiberGoal,
            amountTextView = topMiddlePart2Binding.fiberRemaining,
            goalGrams = fiberGoalGrams ?: 25f,
            consumedGrams = fiberConsumedGrams ?: 0f,
            progressPercent = fiberProgressPercent ?: 0f
        )
    }

    /**
     * The ring shows the given percent; it is not computed from consumed and goal. With
     * progressMax 100, coerceIn clamps out-of-range input, so 130 draws as 100 and -5 as 0.
     */
    private fun setupMacroProgressBar(
        progressBar: com.mikhaellopez.circularprogressbar.CircularProgressBar,
        goalTextView: TextView,
        amountTextView: TextView,
        goalGrams: Float,
        consumedGrams: Float,
        progressPercent: Float
    ) {
        progressBar.progressMax = 100f
        progressBar.progress = progressPercent.coerceIn(0f, 100f)
        // toInt() truncates rather than rounds, so 42.9g shows "42g"; the amount view shows
        // consumed grams.
        goalTextView.text = "${goalGrams.toInt()}g"
        amountTextView.text = "${consumedGrams.toInt()}g"
    }

    /**
     * RxPermissions emits one combined result, true only when both RECORD_AUDIO and CAMERA are
     * granted; on refusal nothing further happens.
     */
    private fun handleCallClick() {
        RxPermissions(requireActivity()).request(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
        ).subscribe { granted ->
            if (granted) {
                callViewModel.checkSubscription(requireContext())
            }
        }
    }

    /**
     * Opening a chat is gated behind the same subscription rules as checkSubscription.
     */
    private fun handleChatClick() {
        checkSubscription { Navigation.newChat(requireContext()) }
    }

    /**
     * Shows a loading dialog while the request is in flight; doOnEvent dismisses it on both
     * success and error. The action runs only on a 200 response with a subscription body.
     */
    private fun checkSubscription(action: () -> Unit) {
        val loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()
        // The subscription goes into disposables so onDestroy can cancel it.
        disposables.add(rest.getIsUserSubscribed()
            .doOnEvent { _, _ -> loadingDialog?.dismiss() }
            .subscribe(
                { response ->
                    if (response.code() == 200) {
                        // A null body or subscription ends the check with no action and no dialog.
                        response.body()?.subscription?.let { subscription ->
                            if (subscription.braintree == true || subscription.corporateCode == true) {
                                // Braintree or corporate-code plans grant the action directly;
                                // each flag is compared with == true, so null counts as false.
                                action.invoke()
                            } else if (subscription.insurance == true) {
                                // An insurance plan grants the action only once insuranceVerified
                                // is true.
                                if (subscription.insuranceVerified == true) {
                                    action.invoke()
                                } else {
                                    // context can be null by the time the response arrives if the
                                    // fragment is detached; the dialog is then skipped.
                                    context?.let {
                                        // Shows the insurance dialog, whose callback opens the
                                        // plan screen.
                                        DialogUtils.showSubscribedByInsuranceDialog(it) {
                                            Navigation.toPlan(
                                                it
                                            )
                                        }
                                    }
                                }
                            } else {
                                // Reached when no plan flag is true: a dialog offers navigation to
                                // the plan screen.
                                context?.let {
                                    DialogUtils.showSubscribedDialog(it) {
                                        Navigation.toPlan(
                                            it
                                        )
                                    }
                                }
                            }
                        }
                    }
                }, {

                }
            ))
    }
}
