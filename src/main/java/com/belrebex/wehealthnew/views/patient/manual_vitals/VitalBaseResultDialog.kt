/*
 * Builds a full-screen dialog that shows one vital-sign result, where subclasses supply the icon,
 * title, header colors, alert type, note and optional content views. onViewCreated fills the bound
 * layout with them, wires the close buttons and, on API 35 and above, pads the bottom container
 * for the navigation bar. The header collapses: after the first layout pass,
 * setupCollapsingToolbar records the starting positions and listens to the AppBarLayout offset.
 * Each offset becomes a fraction from 0 (expanded) to 1 (collapsed), and
 * animateIconAndTitleToCollapsed interpolates sizes, translations, margins, padding and alpha from
 * it. The header background is either a custom diagonal three-color gradient or a plain rounded
 * rectangle.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.customView.GradientAlertView
import com.belrebex.wehealthnew.customView.HealthAlertView
import com.belrebex.wehealthnew.databinding.DialogVitalBaseResultBinding
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Subclasses decide only what is shown. All layout, animation and dismissal logic stays in this
 * base class.
 */
abstract class VitalBaseResultDialog : BaseFullScreenDialog<DialogVitalBaseResultBinding>() {

    // Animation state
    private var initialContainerX: Float = 0f
    private var initialContainerY: Float = 0f
    private var initialContainerWidth: Float = 0f
    /**
     * Starting top of the icon/title container in its parent, used as the vertical start point of
     * the collapse interpolation. It is filled only inside the post callback, so it reads 0 until
     * the first layout pass.
     */
    private var initialContainerTopInParent: Int = 0
    private var initialContainerMarginTop: Int = 0
    private var initialCollapsingToolbarY: Float = 0f
    private var constraintLayout: ConstraintLayout? = null
    private var constraintSet: ConstraintSet? = null
    /**
     * Expanded top margin of the close button, which is interpolated down to 8dp as the header
     * collapses.
     */
    private var initialCloseButtonMarginTop: Int = 0
    /**
     * The -1 sentinel makes the first offset callback always animate, since abs(0 - (-1)) = 1 is
     * far above the 0.001 threshold.
     */
    private var lastOffset: Float = -1f

    // Abstract properties that child classes must provide
    enum class AlertViewType {
        /**
         * Selects which alert view class setupAlertView instantiates before handing it to the
         * subclass.
         */
        HEALTH,
        GRADIENT
    }

    /**
     * Drawable resource id set directly on vitalIcon.
     */
    abstract fun getVitalIcon(): Int
    abstract fun getTitleText(): String
    
    // Header gradient colors - three points for gradient (start, middle, end)
    // If gradient colors are null, falls back to iconContainerBackgroundColor
    abstract fun getHeaderGradientStartColorRes(): Int?
    abstract fun getHeaderGradientMiddleColorRes(): Int?
    abstract fun getHeaderGradientEndColorRes(): Int?
    @Deprecated("Use gradient colors instead")
    abstract fun getIconContainerBackgroundColor(): Int
    /**
     * Checked once per setupViews call; the matching view replaces whatever alertViewContainer
     * held.
     */
    abstract fun getAlertViewType(): AlertViewType
    /**
     * A null result hides the note. Any other string, even an empty one, is shown as "Note: "
     * followed by the text.
     */
    abstract fun getNoteText(): String?

    abstract fun setupAlertView(alertView: View)

    /**
     * The parent is passed only so the subclass can inflate with correct layout params. The
     * returned view is added with addView, so it must not already have a parent. Returning null
     * hides the header slot.
     */
    abstract fun getHeaderContent1(inflater: LayoutInflater, parent: ViewGroup?): View?
    abstract fun getHeaderContent2(inflater: LayoutInflater, parent: ViewGroup?): View?
    abstract fun getTopMiddleContent(inflater: LayoutInflater, parent: ViewGroup?): View?
    open fun getNoteExtraContent(inflater: LayoutInflater, parent: ViewGroup?): View? = null
    abstract fun getBottomContent(inflater: LayoutInflater, parent: ViewGroup?): View?
    abstract fun getBottomButtons(): BottomButtonsConfig?

    data class BottomButtonsConfig(
        val showCancel: Boolean = false,
        val showSave: Boolean = false,
        val cancelText: String? = null,
        val saveText: String? = null
    )

    /**
     * attachToParent is false because the base dialog class receives the root view and attaches it
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogVitalBaseResultBinding {
        return DialogVitalBaseResultBinding.inflate(inflater, container, false)
    }

    /**
     * Views are populated before listeners are set. The insets listener is attached last, to
     * bottomContainer only.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        // Apply bottom padding for the navigation bar
        applyNavigationBarBottomMargin(binding.bottomContainer)
    }

    /**
     * setupHeader runs before setupCollapsingToolbar so the title text and background are in place
     * before the posted measurement records positions.
     */
    override fun setupViews() {
        setupHeader()
        setupHeaderContent()
        setupCollapsingToolbar()
        setupMiddleContent()
    }

    /**
     * The icon container always gets a white background; the subclass colors affect only the
     * collapsing toolbar behind it.
     */
    private fun setupHeader() {
        binding.vitalIcon.setImageResource(getVitalIcon())
        
        // Setup icon container background - fixed background color
        val iconCornerRadius = 12 * resources.displayMetrics.density
        val iconBackgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            cornerRadius = iconCornerRadius
        }
        binding.iconContainer.background = iconBackgroundDrawable
        
        binding.titleText.text = getTitleText()
        // Prevent title from wrapping to multiple lines when moving to top left
        binding.titleText.setSingleLine(true)
        binding.titleText.ellipsize = TextUtils.TruncateAt.END
        // Called last so the title is set before the toolbar background is chosen.
        setupHeaderGradient()
    }
    
    private fun setupHeaderGradient() {
        // At density 3.0 the 24dp radius becomes 72px.
        val cornerRadius = 24 * resources.displayMetrics.density // 24dp converted to pixels
        val startColorRes = getHeaderGradientStartColorRes()
        val middleColorRes = getHeaderGradientMiddleColorRes()
        val endColorRes = getHeaderGradientEndColorRes()
        
        // All three color resources must be non-null for the gradient. If any one is null, the
        // code falls back to the solid color from getIconContainerBackgroundColor.
        if (startColorRes != null && middleColorRes != null && endColorRes != null) {
            // Use three-point diagonal gradient with rounded top corners (bottom corners are square)
            val startColor = ContextCompat.getColor(requireContext(), startColorRes)
            val middleColor = ContextCompat.getColor(requireContext(), middleColorRes)
            val endColor = ContextCompat.getColor(requireContext(), endColorRes)
            
            // Create custom drawable that handles top corners as rounded and bottom corners as square
            val gradientDrawable = ThreePointGradientDrawableTopRounded(
                startColor,
                middleColor,
                endColor,
                cornerRadius
            )
            // The custom drawable is used because it rounds only the top corners while drawing a
            // three-stop gradient.
            binding.collapsingToolbar.background = gradientDrawable
        } else {
            // Fallback to solid color with rounded top corners (bottom corners are square)
            val backgroundColor = ContextCompat.getColor(requireContext(), getIconContainerBackgroundColor())
            // The cornerRadii array holds x/y pairs for each corner, clockwise from top-left, so
            // only the first four values round the top.
            val backgroundDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(backgroundColor)
                // Top corners (top-left, top-right) = rounded, bottom corners (bottom-right, bottom-left) = square (0)
                cornerRadii = floatArrayOf(
                    cornerRadius, cornerRadius,  // top-left (rounded)
                    cornerRadius, cornerRadius,  // top-right (rounded)
                    0f, 0f,                      // bottom-right (square)
                    0f, 0f                       // bottom-left (square)
                )
            }
            binding.collapsingToolbar.background = backgroundDrawable
        }
    }

    /**
     * The built-in collapsing title is turned off, and the custom titleText is moved and resized
     * by the offset listener instead.
     */
    private fun setupCollapsingToolbar() {
        // Initialize title text - enabled false to use our custom TextView
        binding.collapsingToolbar.title = ""
        binding.collapsingToolbar.isTitleEnabled = false
        
        val expandedIconTitleContainer = binding.expandedIconTitleContainer
        val iconContainer = binding.iconContainer
        val titleText = binding.titleText
        
        // Calculate initial positions after layout
        expandedIconTitleContainer.post {
            // This runs in post so that x, y, width and top reflect a finished layout rather than
            // zeros.
            initialContainerX = expandedIconTitleContainer.x
            initialContainerY = expandedIconTitleContainer.y
            initialContainerWidth = expandedIconTitleContainer.width.toFloat()
            initialContainerTopInParent = expandedIconTitleContainer.top
            // This is the toolbar's own top, recorded alongside the container values.
            initialCollapsingToolbarY = binding.collapsingToolbar.top.toFloat()
            // If the container's layout params carry no margins, 0 is used.
            initialContainerMarginTop = (expandedIconTitleContainer.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            
            // Get ConstraintSet
            constraintLayout = expandedIconTitleContainer.parent as? ConstraintLayout
            // The set clones the parent's constraints only when the parent really is a
            // ConstraintLayout; otherwise it stays empty.
            constraintSet = ConstraintSet().apply {
                constraintLayout?.let { clone(it) }
            }
            
            // Store initial close button margin
            val closeButtonLayoutParams = binding.closeButton.layoutParams as? android.view.ViewGroup.MarginLayoutParams
            // This is read once here; later frames interpolate from this value rather than from
            // the current margin.
            initialCloseButtonMarginTop = closeButtonLayoutParams?.topMargin ?: 0
            
            // Setup offset listener
            binding.headerCard.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val totalScrollRange = appBarLayout.totalScrollRange
                // For example, verticalOffset -150 with totalScrollRange 300 gives 0.5. The next
                // line clamps the result to 0..1.
                val offsetRatio = abs(verticalOffset).toFloat() / totalScrollRange
                val clampedOffset = offsetRatio.coerceIn(0f, 1f)
                
                // Only animate if offset has changed significantly to reduce lag
                if (abs(clampedOffset - lastOffset) > 0.001f) {
                    // lastOffset is updated before animating, so tiny jitters below 0.001 are
                    // ignored until the accumulated change passes the threshold.
                    lastOffset = clampedOffset
                    animateIconAndTitleToCollapsed(clampedOffset, expandedIconTitleContainer, iconContainer, titleText)
                }
            })
        }
    }
    
    /**
     * offset 0 leaves everything at expanded values and 1 applies the full collapsed values. Size
     * changes are applied immediately or in posts, and positions are computed in a post after
     * layout.
     */
    private fun animateIconAndTitleToCollapsed(
        offset: Float,
        container: View,
        iconContainer: View,
        titleText: TextView
    ) {
        val dpToPx = resources.displayMetrics.density
        val collapsedLeftMargin = 24 * dpToPx
        
        // Interpolate icon container size (56dp -> 40dp when collapsed)
        val initialIconSize = 56 * dpToPx
        val collapsedIconSize = 40 * dpToPx
        // At density 2.0 and offset 0.5 the size is 112 - 0.5 × 32 = 96px, which is 48dp.
        val iconSize = initialIconSize - (offset * (initialIconSize - collapsedIconSize))
        
        // Calculate sizes first (doesn't require post)
        iconContainer.post {
            // Width and height are both set so the icon stays square. Reassigning layoutParams
            // triggers a relayout.
            val layoutParams = iconContainer.layoutParams
            if (layoutParams != null) {
                layoutParams.width = iconSize.toInt()
                layoutParams.height = iconSize.toInt()
                iconContainer.layoutParams = layoutParams
            }
        }
        
        // Interpolate title text size (28sp -> 20sp when collapsed)
        val initialTitleSize = 28f
        val collapsedTitleSize = 20f
        // At offset 0.25 the size is 28 - 0.25 × 8 = 26.
        val titleSizeInSp = initialTitleSize - (offset * (initialTitleSize - collapsedTitleSize))
        // The single-argument setTextSize interprets the value in sp units.
        titleText.setTextSize(titleSizeInSp)
        
        // Use post to ensure layout is complete before calculating positions
        container.post {
            // Get the parent container width to calculate final position within CollapsingToolbarLayout
            val parentContainer = container.parent as? View ?: return@post
            // The parent's width bounds both the horizontal target and the title's maximum width.
            val parentWidth = parentContainer.width.toFloat()
            
            // If the parent has not been measured yet, this frame is skipped; the next offset
            // change tries again.
            if (parentWidth <= 0) return@post
            
            // Calculate final position: top left of CollapsingToolbarLayout
            val collapsedTopMargin = 8 * dpToPx
            val containerWidth = container.width.toFloat()
            
            // Get title available width
            val titleLayoutParams = titleText.layoutParams as? android.view.ViewGroup.MarginLayoutParams
            // getMarginStart honours layout direction, so in RTL this is the right-hand margin.
            val titleStartMargin = if (titleLayoutParams != null) {
                MarginLayoutParamsCompat.getMarginStart(titleLayoutParams).toFloat()
            } else {
                0f
            }
            
            // Calculate and set title max width to eliminate whitespace
            // Available width = parent width - left margin - current icon size - title start margin - right margin
            val titleAvailableWidth = parentWidth - collapsedLeftMargin - iconSize - titleStartMargin - collapsedLeftMargin
            // For example, with parentWidth 1080, density 3.0, icon 120px and a 24px start margin:
            // 1080 - 72 - 120 - 24 - 72 = 792. A negative result becomes 0.
            val titleMaxWidth = titleAvailableWidth.toInt().coerceAtLeast(0)
            titleText.maxWidth = titleMaxWidth
            
            // Final X position: left margin within CollapsingToolbarLayout
            val collapsedX = collapsedLeftMargin
            
            // Respect RTL layout direction
            val finalX = if (ViewCompat.getLayoutDirection(parentContainer) ==
                ViewCompat.LAYOUT_DIRECTION_RTL) {
                // In RTL the target is the right edge minus the 24dp margin. It never goes below
                // the left margin when the container is wider than the space.
                val maxX = (parentWidth - containerWidth - collapsedLeftMargin).coerceAtLeast(collapsedLeftMargin)
                maxX
            } else {
                collapsedX
            }
            
            // Horizontal movement - clamp the computed final position
            val currentCenterX = (parentWidth - containerWidth) / 2f
            // The target is clamped between the left margin and the rightmost allowed x, so it
            // stays inside the parent.
            val dynamicFinalX = finalX.coerceIn(collapsedLeftMargin, (parentWidth - containerWidth - collapsedLeftMargin).coerceAtLeast(collapsedLeftMargin))
            // The on-screen x is interpolated from the centered position to the target. Because x
            // already includes translationX, subtracting x and adding translationX leaves only the
            // layout left, so the result does not accumulate across frames. Example: width 1000,
            // container 400, target 48, offset 0.5 gives 300 + (48 - 300) × 0.5 = 174; with left
            // 300 the translation is -126.
            val translationX = currentCenterX + (dynamicFinalX - currentCenterX) * offset - container.x + container.translationX
            container.translationX = translationX
            
            // Vertical movement - move to the bottom of the parent, above its bottom padding
            val parentHeight = parentContainer.height.toFloat()
            // Vertical movement is skipped until the parent has a height.
            if (parentHeight > 0) {
                val parentBottomPadding = parentContainer.paddingBottom.toFloat()
                // The bottom of the usable header area excludes the parent's bottom padding.
                val headerBottom = parentHeight - parentBottomPadding
                // The collapsed resting place is 8dp above that bottom edge.
                val finalYRaw = headerBottom - collapsedTopMargin - container.height
                val minFinalY = 0f
                val maxFinalY = (headerBottom - container.height).coerceAtLeast(minFinalY)
                // The clamp keeps the container inside the parent even when it is taller than the
                // available space.
                val finalY = finalYRaw.coerceIn(minFinalY, maxFinalY)
                // top is interpolated from the recorded start to finalY, then converted to a
                // translation by subtracting the layout top. Example: start 200, finalY 500,
                // offset 0.5 gives 350 - 200 = 150.
                val translationY = initialContainerTopInParent + (finalY - initialContainerTopInParent) * offset - container.top
                container.translationY = translationY
            }
        }

        val headerContent1 = binding.headerContent1
        // The header content fades out linearly; offset 0.6 gives alpha 0.4.
        headerContent1.alpha = 1f - offset
        binding.headerContent2.alpha = 1f - offset

        // Interpolate close button margin top
        val collapsedCloseButtonMarginTop = (8 * dpToPx).toInt()
        // This local copy shadows the field with the same value, taken once per call.
        val initialCloseButtonMarginTop = initialCloseButtonMarginTop
        // At density 2.0 with a 48px start and 16px target, offset 0.5 gives 32. toInt truncates
        // any fraction.
        val closeButtonMarginTop = (initialCloseButtonMarginTop - (initialCloseButtonMarginTop - collapsedCloseButtonMarginTop) * offset).toInt()
        // Margin changes are posted so they land after the current layout pass.
        binding.closeButton.post {
            val closeButtonLayoutParams = binding.closeButton.layoutParams as? android.view.ViewGroup.MarginLayoutParams
            closeButtonLayoutParams?.let {
                it.topMargin = closeButtonMarginTop
                binding.closeButton.layoutParams = it
            }
        }
        
        // Interpolate expended layout bottom padding (16dp -> 0dp when collapsed)
        val initialExpendedLayoutPadding = (16 * dpToPx).toInt()
        val collapsedExpendedLayoutPadding = 0
        // At density 3.0 the start padding is 48px; offset 0.25 gives 36.
        val expendedLayoutPadding = (initialExpendedLayoutPadding - (initialExpendedLayoutPadding - collapsedExpendedLayoutPadding) * offset).toInt()
        // Only the bottom padding changes; the other three sides are reread so they are preserved.
        binding.expendedLayout.post {
            binding.expendedLayout.setPadding(
                binding.expendedLayout.paddingLeft,
                binding.expendedLayout.paddingTop,
                binding.expendedLayout.paddingRight,
                expendedLayoutPadding
            )
        }
        
        // Keep alpha at 1.0 (no fading)
        container.alpha = 1f
        // Alpha is reset every frame, so only the header content slots fade.
        iconContainer.alpha = 1f
        titleText.alpha = 1f
    }

    /**
     * Each slot follows the same rule: a non-null view replaces all previous children and is
     * shown, while null hides the slot.
     */
    private fun setupHeaderContent() {
        val inflater = LayoutInflater.from(requireContext())
        getHeaderContent1(inflater, binding.headerContent1)?.let {
            // The container is cleared first so it never holds more than the one returned view.
            binding.headerContent1.removeAllViews()
            binding.headerContent1.addView(it)
            binding.headerContent1.visibility = View.VISIBLE
        } ?: run {
            binding.headerContent1.visibility = View.GONE
        }

        getHeaderContent2(inflater, binding.headerContent2)?.let {
            binding.headerContent2.removeAllViews()
            binding.headerContent2.addView(it)
            binding.headerContent2.visibility = View.VISIBLE
        } ?: run {
            binding.headerContent2.visibility = View.GONE
        }
    }

    /**
     * Sections are filled in a fixed order: top content, then alert, then note, then extra note
     * content.
     */
    private fun setupMiddleContent() {
        val inflater = LayoutInflater.from(requireContext())
        
        // Top middle content
        getTopMiddleContent(inflater, binding.topMiddleContent)?.let {
            binding.topMiddleContent.removeAllViews()
            binding.topMiddleContent.addView(it)
            binding.topMiddleContent.visibility = View.VISIBLE
        } ?: run {
            binding.topMiddleContent.visibility = View.GONE
        }

        // Alert view
        setupAlertView()

        // Note text
        setupNoteText()

        // Note extra content
        setupNoteExtraContent()
    }

    /**
     * This no-argument overload builds the view and then calls the abstract one-argument overload,
     * so the subclass always receives a view that is already attached.
     */
    private fun setupAlertView() {
        val alertView: View = when (getAlertViewType()) {
            AlertViewType.HEALTH -> HealthAlertView(requireContext())
            AlertViewType.GRADIENT -> GradientAlertView(requireContext())
        }
        
        // Clearing first means a repeated setup replaces the alert view rather than stacking a
        // second one.
        binding.alertViewContainer.removeAllViews()
        binding.alertViewContainer.addView(alertView)
        
        // Delegate to child class for any additional setup
        setupAlertView(alertView)
    }

    private fun setupNoteText() {
        getNoteText()?.let {
            // For example, "Fasting" becomes "Note: Fasting", and only the first 5 characters
            // ("Note:") are bolded.
            val fullText = "Note: $it"
            val spannableString = SpannableString(fullText)
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                "Note:".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.noteText.text = spannableString
            binding.noteText.visibility = View.VISIBLE
        } ?: run {
            binding.noteText.visibility = View.GONE
        }
    }
    
    /**
     * Uses the same show-or-hide rule as the header slots, but calls the open method whose default
     * hides the section.
     */
    private fun setupNoteExtraContent() {
        val inflater = LayoutInflater.from(requireContext())
        getNoteExtraContent(inflater, binding.noteExtraContent)?.let {
            binding.noteExtraContent.removeAllViews()
            binding.noteExtraContent.addView(it)
            binding.noteExtraContent.visibility = View.VISIBLE
        } ?: run {
            binding.noteExtraContent.visibility = View.GONE
        }
    }

    /**
     * Both buttons simply dismiss the dialog; neither one returns a result.
     */
    private fun setupListeners() {
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.backToHomeButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Apply bottom padding for the navigation bar on API 35 and above
     * Adds the navigation bar height as bottom padding to prevent overlap
     */
    private fun applyNavigationBarBottomMargin(targetView: View) {
        // Below API 35 no insets listener is registered, so the padding stays as laid out.
        if (Build.VERSION.SDK_INT < 35) return
        ViewCompat.setOnApplyWindowInsetsListener(targetView) { view, insets ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            
            // Padding is added only when the inset exceeds the current padding, which stops it
            // growing on every dispatch. Example: padding 16 with inset 48 becomes 64; a later
            // inset of 48 is less than 64, so nothing changes.
            if (bottomInset > view.paddingBottom) {
                // Apply bottom padding to account for navigation bar height
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    view.paddingBottom + bottomInset
                )
            }
            
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }
    
    /**
     * Custom gradient drawable with diagonal 3-point gradient and rounded top corners only (bottom corners are square)
     */
    private class ThreePointGradientDrawableTopRounded(
        private val startColor: Int,
        private val middleColor: Int,
        private val endColor: Int,
        private val cornerRadius: Float
    ) : Drawable() {
        /**
         * One shared fill paint carries the shader, alpha and color filter.
         */
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        /**
         * The gradient is cached and rebuilt only when the bounds change.
         */
        private var gradient: LinearGradient? = null
        /**
         * Holds the bounds that the current gradient was built for.
         */
        private var lastBounds: android.graphics.Rect? = null
        
        /**
         * The gradient is rebuilt only when the new bounds differ from the last ones recorded.
         */
        override fun onBoundsChange(bounds: android.graphics.Rect) {
            super.onBoundsChange(bounds)
            // Recreate gradient when bounds change
            if (lastBounds == null || !lastBounds!!.equals(bounds)) {
                // A copy is stored because setBounds writes into the drawable's own Rect in place,
                // and keeping that reference would make every later comparison equal.
                lastBounds = android.graphics.Rect(bounds)
                updateGradient(bounds)
            }
        }
        
        /**
         * Zero-width or zero-height bounds are skipped, which leaves any earlier shader in place.
         */
        private fun updateGradient(bounds: android.graphics.Rect) {
            val width = bounds.width().toFloat()
            val height = bounds.height().toFloat()
            
            if (width > 0 && height > 0) {
                val centerX = width / 2f
                val centerY = height / 2f
                
                // Diagonal gradient line from (centerX - centerY, centerY - centerX)
                // to (centerX + centerY, centerX + centerY)
                val startX = centerX - centerY
                // With width 1000 and height 400 the center is (500, 200), so the line runs from
                // (300, -300) to (700, 700).
                val startY = centerY - centerX
                val endX = centerX + centerY
                val endY = centerX + centerY
                
                // Three point gradient: start -> middle -> end
                gradient = LinearGradient(
                    startX, startY, endX, endY,
                    intArrayOf(startColor, middleColor, endColor),
                    floatArrayOf(0.3f, 0.5f, 0.7f), // Positions: start at 30%, middle at 50%, end at 70%
                    Shader.TileMode.CLAMP
                )

                // Assigning the shader makes every fill drawn with this paint use the gradient.
                paint.shader = gradient
                // The drawable asks its host to redraw so the new gradient appears.
                invalidateSelf()
            }
        }
        
        /**
         * A fresh path is built on each draw from the current bounds.
         */
        override fun draw(canvas: Canvas) {
            val bounds = bounds
            val width = bounds.width()
            val height = bounds.height()
            
            // Nothing is drawn for empty bounds.
            if (width <= 0 || height <= 0) return
            
            // Ensure gradient is updated if bounds changed
            if (gradient == null || lastBounds == null || !lastBounds!!.equals(bounds)) {
                // This covers the case where draw runs before onBoundsChange has built a gradient
                // for these bounds.
                updateGradient(bounds)
            }
            
            // Create path with rounded top corners only
            val rect = RectF(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.bottom.toFloat()
            )
            
            // The array holds x/y radius pairs for each corner, clockwise from top-left, the order
            // addRoundRect expects.
            val cornerRadii = floatArrayOf(
                // Top corners (top-left, top-right) = rounded
                cornerRadius, cornerRadius,  // top-left (rounded)
                cornerRadius, cornerRadius,  // top-right (rounded)
                // Bottom corners (bottom-right, bottom-left) = square (0)
                0f, 0f,  // bottom-right (square)
                0f, 0f   // bottom-left (square)
            )
            
            val path = Path().apply {
                addRoundRect(rect, cornerRadii, Path.Direction.CW)
            }
            
            canvas.drawPath(path, paint)
        }
        
        override fun setAlpha(alpha: Int) {
            // The alpha is applied to the paint, so it scales the gradient colors when drawn.
            paint.alpha = alpha
            invalidateSelf()
        }
        
        override fun setColorFilter(colorFilter: android.graphics.ColorFilter?) {
            // The filter is also applied through the paint and takes effect on the next draw.
            paint.colorFilter = colorFilter
            invalidateSelf()
        }
        
        /**
         * The result is reported as translucent because the rounded corners leave transparent
         * pixels.
         */
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
        
        /**
         * -1 means the drawable has no intrinsic size and fills whatever bounds the view gives it.
         */
        override fun getIntrinsicWidth(): Int = -1
        
        override fun getIntrinsicHeight(): Int = -1
    }
}
