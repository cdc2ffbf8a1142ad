/*
 * A badge with an icon and text on a rounded main layer, drawn over a solid rounded shadow layer
 * shifted by an offset. Property initializers set the defaults. Then init inflates the layout,
 * finds the four child views, reads XML attributes into the same fields and builds the backgrounds
 * and offsets from them. Each public setter changes its fields and reruns only the matching update
 * method, so drawables are always rebuilt from the current fields. Corner radius and offsets are
 * stored in pixels, while the setters take dp.
 */
package com.belrebex.wehealthnew.customView

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.belrebex.wehealthnew.R

class BubbleBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var shadowLayer: View
    private lateinit var mainLayer: LinearLayout
    private lateinit var iconView: ImageView
    private lateinit var textView: TextView

    /**
     * These initializers run before the init block, so the fields already hold defaults when an
     * attribute is absent; resources can be used here because the View constructor has already
     * run.
     */
    private var mainColor: Int = ContextCompat.getColor(context, R.color.colorAccent)
    private var gradientStartColor: Int? = null
    private var gradientEndColor: Int? = null
    private var shadowColor: Int = ContextCompat.getColor(context, R.color.blue_text_color)
    private var cornerRadius: Float = dpToPx(20f)
    private var offsetX: Float = dpToPx(0f)
    private var offsetY: Float = dpToPx(0f)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_bubble_badge, this, true)

        shadowLayer = findViewById(R.id.shadowLayer)
        mainLayer = findViewById(R.id.mainLayer)
        iconView = findViewById(R.id.iconView)
        textView = findViewById(R.id.textView)

        loadAttributes(attrs)
        applyAttributes()
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        // Attributes are read by positional index into the BubbleBadgeView styleable array. The
        // defaults repeat the field initializers, so a missing attribute leaves the same value.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BubbleBadgeView)
        try {
            mainColor = typedArray.getColor(5, ContextCompat.getColor(context, R.color.colorAccent))
            shadowColor = typedArray.getColor(8, ContextCompat.getColor(context, R.color.blue_text_color))

            // A color resource is used as is; a raw color of 0 means "no gradient"
            val gradStartRes = typedArray.getResourceId(3, 0)
            // A color resource is resolved through the context; otherwise the raw color is used.
            // Because 0 stands for "unset", a fully transparent black cannot serve as a gradient
            // color.
            gradientStartColor = if (gradStartRes != 0) {
                ContextCompat.getColor(context, gradStartRes)
            } else {
                val gradStart = typedArray.getColor(3, 0)
                if (gradStart != 0) gradStart else null
            }

            val gradEndRes = typedArray.getResourceId(2, 0)
            gradientEndColor = if (gradEndRes != 0) {
                ContextCompat.getColor(context, gradEndRes)
            } else {
                val gradEnd = typedArray.getColor(2, 0)
                if (gradEnd != 0) gradEnd else null
            }

            // getDimension already returns pixels, so these values need no dpToPx, unlike the dp
            // values passed to setCornerRadius and setOffsets.
            cornerRadius = typedArray.getDimension(0, dpToPx(20f))
            offsetX = typedArray.getDimension(6, dpToPx(0f))
            offsetY = typedArray.getDimension(7, dpToPx(0f))

            val iconRes = typedArray.getResourceId(4, 0)
            if (iconRes != 0) setIcon(iconRes)

            val text = typedArray.getString(9)
            if (!text.isNullOrEmpty()) setText(text)

            setTextColor(typedArray.getColor(10, ContextCompat.getColor(context, android.R.color.white)))

            val textSizePx = typedArray.getDimension(11, spToPx(14f))
            // The size comes back in pixels but setTextSizeSp expects sp, so it is divided by
            // scaledDensity; e.g. the 14sp default at scaledDensity 2 is 28px, which gives 14sp
            // again.
            setTextSizeSp(textSizePx / resources.displayMetrics.scaledDensity)

            val fontRes = typedArray.getResourceId(1, 0)
            if (fontRes != 0) setFontFamily(fontRes)
        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws.
            typedArray.recycle()
        }
    }

    private fun applyAttributes() {
        updateMainBackground()
        updateShadowBackground()
        updateShadowOffset()
    }

    private fun updateMainBackground() {
        // A gradient needs both colors; if either is null, the solid mainColor is used instead.
        // Both branches take the same corner radius as the shadow, so the two layers line up.
        val drawable = if (gradientStartColor != null && gradientEndColor != null) {
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(gradientStartColor!!, gradientEndColor!!)
            ).apply {
                shape = GradientDrawable.RECTANGLE
                this.cornerRadius = this@BubbleBadgeView.cornerRadius
            }
        } else {
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(mainColor)
                cornerRadius = this@BubbleBadgeView.cornerRadius
            }
        }
        mainLayer.background = drawable
    }

    private fun updateShadowBackground() {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(shadowColor)
            cornerRadius = this@BubbleBadgeView.cornerRadius
        }
        shadowLayer.background = drawable
    }

    private fun updateShadowOffset() {
        // The cast requires shadowLayer to be a direct child of this FrameLayout, whose children
        // carry FrameLayout.LayoutParams.
        val lpShadow = shadowLayer.layoutParams as LayoutParams
        // Each axis sets only one side: a positive offset becomes a right or bottom margin, a
        // negative one a left or top margin; e.g. offsetX = -6px gives left margin 6 and right
        // margin 0.
        lpShadow.setMargins(
            if (offsetX < 0) -offsetX.toInt() else 0,
            if (offsetY < 0) -offsetY.toInt() else 0,
            if (offsetX > 0) offsetX.toInt() else 0,
            if (offsetY > 0) offsetY.toInt() else 0
        )
        shadowLayer.layoutParams = lpShadow

        // Adjust padding to reserve shadow space
        val left = if (offsetX < 0) -offsetX.toInt() else 0
        val top = if (offsetY < 0) -offsetY.toInt() else 0
        val right = if (offsetX > 0) offsetX.toInt() else 0
        val bottom = if (offsetY > 0) offsetY.toInt() else 0
        // Uses the same per-side values as the margins, so a later setOffsets call replaces both
        // together.
        setPadding(left, top, right, bottom)
    }

    // Public API: setters for all customizable properties

    fun setMainColor(color: Int) {
        // Clearing both gradient colors sends updateMainBackground to the solid branch; otherwise
        // a gradient from XML or from setGradientColors would keep showing.
        mainColor = color
        gradientStartColor = null
        gradientEndColor = null
        updateMainBackground()
    }

    fun setGradientColors(startColor: Int, endColor: Int) {
        gradientStartColor = startColor
        gradientEndColor = endColor
        updateMainBackground()
    }

    fun setShadowColor(color: Int) {
        shadowColor = color
        updateShadowBackground()
    }

    fun setCornerRadius(radiusDp: Float) {
        // Both layers are rebuilt because they share this radius.
        cornerRadius = dpToPx(radiusDp)
        updateMainBackground()
        updateShadowBackground()
    }

    fun setOffsets(offsetXDp: Float, offsetYDp: Float) {
        offsetX = dpToPx(offsetXDp)
        offsetY = dpToPx(offsetYDp)
        updateShadowOffset()
    }

    fun setIcon(resId: Int) {
        iconView.setImageResource(resId)
        // Always made visible, even if an earlier setIcon(null) hid it.
        iconView.visibility = View.VISIBLE
    }

    fun setIcon(drawable: Drawable?) {
        iconView.setImageDrawable(drawable)
        // A null drawable sets GONE, so the icon leaves no empty space beside the text.
        iconView.visibility = if (drawable != null) View.VISIBLE else View.GONE
    }

    fun setText(text: CharSequence) {
        textView.text = text
    }

    fun setTextColor(color: Int) {
        textView.setTextColor(color)
    }

    fun setTextSizeSp(sizeSp: Float) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
    }

    fun setFontFamily(fontResId: Int) {
        val typeface: Typeface? = ResourcesCompat.getFont(context, fontResId)
        textView.typeface = typeface
    }

    /**
     * Scales by the display density; e.g. the 20dp default radius at density 2 becomes 40px.
     */
    private fun dpToPx(dp: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
    )

    private fun spToPx(sp: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics
    )

}
