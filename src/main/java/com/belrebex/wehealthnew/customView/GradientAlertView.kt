/*
 * An alert card with a diagonal gradient background, a description line and call and chat buttons.
 * The card sends button clicks on to Kotlin lambdas. The init block inflates the layout, finds the
 * views, paints the gradient and wires both buttons once. The setOnCall and setOnChat click
 * listener methods only replace the stored lambda, so they can be called at any time. A click made
 * before a lambda is set does nothing.
 */
package com.belrebex.wehealthnew.customView

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belrebex.wehealthnew.R

class GradientAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val container: View
    private val description: TextView
    private val chatButton: LinearLayout
    private val callButton: LinearLayout

    private var onCallClickListener: (() -> Unit)? = null
    private var onChatClickListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        // With attachToRoot set to true, the inflated views become children of this vertical
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_gradient_alert, this, true)

        container = findViewById(R.id.container)
        description = findViewById(R.id.description)
        chatButton = findViewById(R.id.chatButton)
        callButton = findViewById(R.id.callButton)

        setupGradientBackground()
        setupClickListeners()
    }

    private fun setupGradientBackground() {
        // The 12dp corner radius is converted to pixels for the current display density.
        val cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            DEFAULT_CORNER_RADIUS,
            context.resources.displayMetrics
        )

        // The gradient runs from the top-left corner to the bottom-right corner between the two
        // constant colors.
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(
                Color.parseColor(GRADIENT_START_COLOR),
                Color.parseColor(GRADIENT_END_COLOR)
            )
        ).apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = cornerRadius
        }

        // The gradient is set on the inner container view, not on this view.
        container.background = gradientDrawable
    }

    private fun setupClickListeners() {
        // The lambda is read when the click happens, so setting a listener later still takes
        // effect.
        callButton.setOnClickListener {
            onCallClickListener?.invoke()
        }

        chatButton.setOnClickListener {
            onChatClickListener?.invoke()
        }
    }

    fun setDescription(text: String) {
        description.text = text
    }

    /**
     * Replaces any earlier lambda, so each button has at most one handler.
     */
    fun setOnCallClickListener(listener: () -> Unit) {
        onCallClickListener = listener
    }

    fun setOnChatClickListener(listener: () -> Unit) {
        onChatClickListener = listener
    }

    companion object {
        private const val GRADIENT_START_COLOR = "#00B8DB"
        private const val GRADIENT_END_COLOR = "#155DFC"
        private const val DEFAULT_CORNER_RADIUS = 12f
    }
}
