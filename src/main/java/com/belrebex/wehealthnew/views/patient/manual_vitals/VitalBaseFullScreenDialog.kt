package com.belrebex.wehealthnew.views.patient.manual_vitals

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogVitalBaseFullScreenBinding
import com.belrebex.wehealthnew.utils.DataTimeManager

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Base abstract class for all vital tracking full-screen dialogs.
 * Provides common structure including header, icon, title, date/time input,
 * and common actions (cancel/save). Each specific vital dialog extends this
 * and implements custom content and validation logic.
 */
abstract class VitalBaseFullScreenDialog : BaseFullScreenDialog<DialogVitalBaseFullScreenBinding>() {
    
    protected var selectedCalendar: Calendar = Calendar.getInstance()
    
    /**
     * The formats follow the device locale, so month names and the AM/PM marker are localized.
     */
    private val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
    private var keyboardInputFields: List<View> = emptyList()
    private var currentInputIndex: Int = -1

    // ========== Abstract methods for subclasses to implement ==========
    
    /**
     * Returns the icon resource ID for the vital type (e.g., R.drawable.ic_heart).
     */
    abstract fun getVitalIcon(): Int
    
    /**
     * Returns the gradient start color resource ID for the header card.
     * The gradient runs through start (30%), middle (50%) and end (70%) colors.
     */
    abstract fun getHeaderGradientStartColorRes(): Int?
    
    /**
     * Returns the gradient middle color resource ID for the header card.
     */
    abstract fun getHeaderGradientMiddleColorRes(): Int?
    
    /**
     * Returns the gradient end color resource ID for the header card.
     */
    abstract fun getHeaderGradientEndColorRes(): Int?
    
    /**
     * Returns the fallback header background color resource ID, used when no gradient colors are provided.
     * @deprecated Use the header gradient colors instead
     */
    @Deprecated("Use gradient colors instead")
    abstract fun getIconContainerBackgroundColor(): Int
    
    /**
     * Returns the title text for the dialog (e.g., "Track Heart Rate").
     */
    abstract fun getTitleText(): String
    
    /**
     * Returns the subtitle text for the dialog (e.g., "Enter your current heart rate").
     */
    abstract fun getSubtitleText(): String
    
    /**
     * Returns the motivational banner icon resource ID.
     */
    abstract fun getMotivationalBannerIcon(): Int
    
    /**
     * Returns the motivational banner text.
     */
    abstract fun getMotivationalBannerText(): String
    
    /**
     * Returns the gradient start color for the motivational banner background.
     */
    abstract fun getMotivationalBannerGradientStartColor(): Int
    
    /**
     * Returns the gradient end color for the motivational banner background.
     */
    abstract fun getMotivationalBannerGradientEndColor(): Int
    
    /**
     * Returns the shadow color for the motivational banner.
     */
    abstract fun getMotivationalBannerShadowColor(): Int
    
    /**
     * Returns the main color for motivational banner.
     * @deprecated Use getMotivationalBannerGradientStartColor() and getMotivationalBannerGradientEndColor() instead
     */
    @Suppress("DEPRECATION")
    @Deprecated("Use gradient colors instead", ReplaceWith("getMotivationalBannerGradientStartColor()"))
    abstract fun getMotivationalBannerMainColor(): Int
    
    /**
     * Returns the content view to be inflated into the main layout container.
     * Each subclass creates its own content view layout.
     */
    abstract fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View
    
    /**
     * Optional hook for a view below mainLayout.
     * Override to provide additional content (e.g., motivational card).
     * Default implementation returns null, hiding the container.
     */
    open fun getOptionalView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        return null
    }
    
    /**
     * Validates the input and returns a validation result with success/failure message.
     */
    abstract fun validateInput(): ValidationResult
    
    /**
     * Called when the save button is clicked and the input is valid.
     */
    abstract fun onSave()

    data class ValidationResult(
        val isValid: Boolean,
        val errorMessage: String? = null,
        val errorField: String? = null
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogVitalBaseFullScreenBinding {
        return DialogVitalBaseFullScreenBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        updateDateAndTimeText()
    }

    override fun setupViews() {
        // Initialize with current date/time
        selectedCalendar = Calendar.getInstance()
        
        // Set up vital icon and header background
        setupVitalIcon()
        setupIconContainerBackground()
        
        // Set up title and subtitle
        setupTitleAndSubtitle()
        
        // Set up motivational banner
        setupMotivationalBanner()
        
        // Set up main content from subclass
        setupMainContent()

        // Set up optional content container (e.g., motivational card)
        setupOptionalView()
        
        // Ensure button container uses the device inset so it remains above the nav bar on API 35+
        applyNavigationBarBottomMargin(binding.buttonContainer)

        // Set up keyboard Done action (dismiss keyboard) and Next action (focus next input)
        setupKeyboardActionBar()
    }
    
    private fun setupMainContent() {
        val inflater = LayoutInflater.from(requireContext())
        val contentView = getContentView(inflater, binding.mainLayout)
        // The content view is declared non-null, so this check always passes.
        if (contentView != null) {
            // Clear any existing views in mainLayout and add the new content view
            binding.mainLayout.removeAllViews()
            binding.mainLayout.addView(contentView)
        }
    }

    private fun setupOptionalView() {
        val inflater = LayoutInflater.from(requireContext())
        val optionalView = getOptionalView(inflater, binding.optionalViewContainer)
        if (optionalView != null) {
            binding.optionalViewContainer.removeAllViews()
            binding.optionalViewContainer.addView(optionalView)
            binding.optionalViewContainer.visibility = View.VISIBLE
        } else {
            binding.optionalViewContainer.visibility = View.GONE
        }
    }

    private fun setupVitalIcon() {
        binding.vitalIcon.setImageResource(getVitalIcon())
    }

    private fun setupIconContainerBackground() {
        // The header card gets rounded top corners (24dp) and a square bottom;
        // the icon container gets a white background with 12dp rounded corners.

        // Set up gradient on header card with rounded top corners
        val cornerRadius = 24f * resources.displayMetrics.density // 24dp in pixels
        val startColorRes = getHeaderGradientStartColorRes()
        val middleColorRes = getHeaderGradientMiddleColorRes()
        val endColorRes = getHeaderGradientEndColorRes()
        
        // The gradient is used only when all three colour resources are provided. If any is null,
        // the header falls back to the deprecated solid colour, which must therefore remain a
        // valid colour resource.
        if (startColorRes != null && middleColorRes != null && endColorRes != null) {
            // Create 3-point gradient with custom drawable
            val startColor = ContextCompat.getColor(requireContext(), startColorRes)
            val middleColor = ContextCompat.getColor(requireContext(), middleColorRes)
            val endColor = ContextCompat.getColor(requireContext(), endColorRes)
            val gradientDrawable = ThreePointGradientDrawableTopRounded(startColor, middleColor, endColor, cornerRadius)
            
            // Apply drawable to header card
            binding.headerCard.background = gradientDrawable
        } else {
            // Fallback to solid color if gradient colors not provided
            val backgroundColor = ContextCompat.getColor(requireContext(), getIconContainerBackgroundColor())
            val background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(backgroundColor)
                cornerRadii = floatArrayOf(
                    cornerRadius, cornerRadius, // top-left
                    cornerRadius, cornerRadius, // top-right
                    0f, 0f, // bottom-right
                    0f, 0f  // bottom-left
                )
            }
            
            // Apply background to header card
            binding.headerCard.background = background
        }
        
        // Set up rounded corners and white background for icon container
        val iconContainerRadius = 12f * resources.displayMetrics.density // 12dp in pixels
        val iconContainerBackground = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            setCornerRadius(iconContainerRadius)
        }
        binding.iconContainer.background = iconContainerBackground
    }
    
    /**
     * Custom drawable for 3-point gradient with rounded top corners.
     */
    private class ThreePointGradientDrawableTopRounded(
        private val startColor: Int,
        private val middleColor: Int,
        private val endColor: Int,
        private val cornerRadius: Float
    ) : android.graphics.drawable.Drawable() {
        
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        
        private var gradient: LinearGradient? = null
        private var lastBounds: android.graphics.Rect? = null
        
        override fun onBoundsChange(bounds: android.graphics.Rect) {
            super.onBoundsChange(bounds)
            // A copy of the bounds is kept because the framework may reuse the Rect it passes in;
            // comparing against the live object would always match.
            if (lastBounds != null && lastBounds == bounds) return
            lastBounds = android.graphics.Rect(bounds)
            updateGradient(bounds)
        }
        
        private fun updateGradient(bounds: android.graphics.Rect) {
            val width = bounds.width().toFloat()
            val height = bounds.height().toFloat()
            
            // Zero or negative size yields no shader; draw() also returns early in that case, so
            // nothing is painted until the view has been laid out.
            if (width <= 0 || height <= 0) return
            
            // Diagonal gradient line through the center of the bounds
            gradient = LinearGradient(
                width / 2f - height / 2f, 
                height / 2f - width / 2f,                     
                width / 2f + height / 2f,                              
                height / 2f + width / 2f,                               
                intArrayOf(startColor, middleColor, endColor),
                floatArrayOf(
                    0.30f,
                    0.50f,
                    0.70f,
                ),
                Shader.TileMode.CLAMP
            )
            paint.shader = gradient
            invalidateSelf()
        }
        
        override fun draw(canvas: Canvas) {
            val bounds = bounds
            val width = bounds.width().toFloat()
            val height = bounds.height().toFloat()
            
            if (width <= 0 || height <= 0) return
            
            // onBoundsChange is not always delivered before the first draw, so the gradient is
            // rebuilt here whenever it is missing or was built for other bounds.
            if (gradient == null || lastBounds == null || lastBounds != bounds) {
                updateGradient(bounds)
            }
            
            // Create path with only top corners rounded
            val rect = RectF(bounds)
            val radii = floatArrayOf(
                cornerRadius, cornerRadius, // top-left
                cornerRadius, cornerRadius, // top-right
                0f, 0f, // bottom-right
                0f, 0f  // bottom-left
            )
            
            val path = Path().apply {
                addRoundRect(rect, radii, Path.Direction.CW)
            }
            
            // Draw gradient with rounded top corners
            canvas.drawPath(path, paint)
        }
        
        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
            invalidateSelf()
        }
        
        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
            invalidateSelf()
        }
        
        /**
         * Reported as translucent because the rounded top corners leave transparent pixels.
         */
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
        
        /**
         * -1 means no intrinsic size, so the drawable always stretches to the header card's
         * bounds.
         */
        override fun getIntrinsicWidth(): Int = -1
        override fun getIntrinsicHeight(): Int = -1
    }

    private fun setupTitleAndSubtitle() {
        binding.titleText.text = getTitleText()
        binding.subtitleText.text = getSubtitleText()
    }

    private fun setupMotivationalBanner() {
        binding.motivationalBanner.apply {
            setIcon(getMotivationalBannerIcon())
            setText(getMotivationalBannerText())
            setGradientColors(getMotivationalBannerGradientStartColor(), getMotivationalBannerGradientEndColor())
            setShadowColor(getMotivationalBannerShadowColor())
        }
    }

    private fun setupListeners() {
        // Date picker
        binding.apply {
            fun showDatePicker(v: View) {
                context?.let {
                    DataTimeManager.showDatePicker(
                        it,
                        false,
                        false,
                        selectedCalendar,
                        { year, month, dayOfMonth ->
                            selectedCalendar.set(Calendar.YEAR, year)
                            selectedCalendar.set(Calendar.MONTH, month)
                            selectedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                            updateDateAndTimeText()
                        }
                    )
                }
            }
            dateContainer.setOnClickListener(::showDatePicker)
            calendarIcon.setOnClickListener(::showDatePicker)
            dateText.setOnClickListener(::showDatePicker)

            // Time picker
            fun showTimePicker(v: View) {
                context?.let {
                    DataTimeManager.showTimePiker(
                        it,
                        selectedCalendar,
                        { hour, minute ->
                            selectedCalendar.set(Calendar.HOUR_OF_DAY, hour)
                            selectedCalendar.set(Calendar.MINUTE, minute)
                            // Seconds and milliseconds are zeroed so the saved timestamp matches
                            // the minute precision shown in the picker.
                            selectedCalendar.set(Calendar.SECOND, 0)
                            selectedCalendar.set(Calendar.MILLISECOND, 0)
                            updateDateAndTimeText()
                        }
                    )
                }
            }
            timeContainer.setOnClickListener(::showTimePicker)
            clockIcon.setOnClickListener(::showTimePicker)
            timeText.setOnClickListener(::showTimePicker)

            // Cancel button
            cancelButton.setOnClickListener {
                dismiss()
            }

            // Save button
            saveButton.setOnClickListener {
                // onSave runs only when validation passes. The dialog is not dismissed here, so
                // closing it is left to onSave.
                val validation = validateInput()
                if (validation.isValid) {
                    onSave()
                } else {
                    showValidationError(validation)
                }
            }
        }
    }

    private fun setupKeyboardActionBar() {
        binding.keyboardDoneButton.setOnClickListener {
            hideKeyboard()
        }

        binding.keyboardNextButton.setOnClickListener {
            focusNextInputField()
        }

        // Input fields are collected after layout, because addInputFields skips fields whose
        // isShown is still false; collecting earlier could miss them. Insets are then re-requested
        // so the keyboard bar can use the now-known field list.
        binding.root.post {
            updateKeyboardInputFields()
            updateKeyboardActionState(currentInputIndex)
            binding.root.requestApplyInsets()
        }

        // This listener is set on the root view, so the root is what receives IME inset changes.
        // The navigation bar listener is set separately on the button container.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            // The keyboard action bar appears only while the IME is visible and there is at least
            // one input field. It is shifted up by the IME height so it sits just above the
            // keyboard.
            val shouldShow = imeVisible && keyboardInputFields.isNotEmpty()

            binding.keyboardActionContainer.visibility = if (shouldShow) View.VISIBLE else View.GONE
            binding.keyboardActionContainer.translationY = if (shouldShow) -imeBottom.toFloat() else 0f

            insets
        }
    }

    private fun updateKeyboardInputFields() {
        keyboardInputFields = collectInputFields(binding.mainLayout, binding.optionalViewContainer)

        var focusedIndex = -1
        keyboardInputFields.forEachIndexed { index, view ->
            val originalFocusListener = view.onFocusChangeListener
            // The existing focus listener is wrapped and still called first, so listeners set by
            // subclasses keep working while focus changes also update the Next/Done bar.
            view.setOnFocusChangeListener { focusedView, hasFocus ->
                originalFocusListener?.onFocusChange(focusedView, hasFocus)
                if (hasFocus) {
                    currentInputIndex = index
                    updateKeyboardActionState(index)
                }
            }

            if (view.hasFocus()) {
                focusedIndex = index
            }
        }

        // -1 when no collected field has focus. focusNextInputField then falls back to searching
        // for focus, or starts at index 0.
        currentInputIndex = focusedIndex
    }

    private fun collectInputFields(vararg roots: View): List<View> {
        val fields = mutableListOf<View>()
        roots.forEach { root ->
            addInputFields(root, fields)
        }
        return fields
    }

    private fun addInputFields(view: View, result: MutableList<View>) {
        // Only visible, enabled and focusable EditTexts count. Their order is depth-first layout
        // order, which sets the Next sequence.
        if (view is EditText && view.isShown && view.isEnabled && view.isFocusable) {
            result.add(view)
        }

        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                addInputFields(view.getChildAt(index), result)
            }
        }
    }

    private fun focusNextInputField() {
        if (keyboardInputFields.isEmpty()) {
            hideKeyboard()
            return
        }

        val focusedIndex = if (currentInputIndex >= 0) {
            currentInputIndex
        } else {
            keyboardInputFields.indexOfFirst { it.hasFocus() }
        }

        // With no known focus, Next goes to the first field. After the last field, it hides the
        // keyboard instead of wrapping around.
        val nextIndex = if (focusedIndex >= 0) focusedIndex + 1 else 0
        if (nextIndex in keyboardInputFields.indices) {
            val nextField = keyboardInputFields[nextIndex]
            nextField.requestFocus()
            if (nextField is EditText) {
                // Puts the cursor at the end of any existing text so typing appends rather than
                // inserts.
                nextField.setSelection(nextField.text?.length ?: 0)
            }
            currentInputIndex = nextIndex
            updateKeyboardActionState(nextIndex)
        } else {
            hideKeyboard()
        }
    }

    private fun updateKeyboardActionState(focusedIndex: Int) {
        // The Done button fills the row only when the last field is focused. With -1, meaning no
        // focus, both buttons stay visible.
        val isLastField = focusedIndex >= 0 && focusedIndex == keyboardInputFields.lastIndex

        if (isLastField) {
            binding.keyboardNextButton.visibility = View.GONE
            (binding.keyboardDoneButton.layoutParams as LinearLayout.LayoutParams).apply {
                width = LinearLayout.LayoutParams.MATCH_PARENT
                weight = 0f
                // marginEnd is cleared only in the last-field branch and never restored in the
                // other branch, so any margin set from layout is lost after the first time this
                // branch runs.
                marginEnd = 0
            }.also { binding.keyboardDoneButton.layoutParams = it }
        } else {
            binding.keyboardNextButton.visibility = View.VISIBLE
            (binding.keyboardDoneButton.layoutParams as LinearLayout.LayoutParams).apply {
                width = 0
                weight = 1f
            }.also { binding.keyboardDoneButton.layoutParams = it }
        }
    }

    private fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    private fun updateDateAndTimeText() {
        binding.apply {
            dateText.text = dateFormat.format(selectedCalendar.time)
            timeText.text = timeFormat.format(selectedCalendar.time)
        }
    }

    /**
     * Shows the validation error to the user and logs it, prefixed with the error field when present.
     */
    protected fun showValidationError(result: ValidationResult) {
        if (result.errorMessage != null) {
            // Only messages that are not null are shown and logged. A failed result without a
            // message is dropped silently.
            context?.let { Toast.makeText(it, result.errorMessage, Toast.LENGTH_SHORT).show() }
            Log.w("VitalDialog", "Validation error: ${result.errorField?.let { "$it: " } ?: ""}${result.errorMessage}")
        }
    }

    /**
     * Ensure the bottom button container sits above the navigation bar by
     * incrementing its bottom padding based on WindowInsetsCompat.
     */
    private fun applyNavigationBarBottomMargin(targetView: View) {
        // Inset handling runs only on API 35+, where drawing edge-to-edge is enforced.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return

        ViewCompat.setOnApplyWindowInsetsListener(targetView) { view, insets ->
            val navBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // Padding grows only while it is smaller than the nav bar inset. This stops repeated
            // inset passes from adding the height again and again once the padding already covers
            // it. For example, a 16px padding with a 48px inset becomes 64px, and a later pass
            // leaves it unchanged.
            if (navBottom > view.paddingBottom) {
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    view.paddingBottom + navBottom
                )
            }
            insets
        }
    }
}
