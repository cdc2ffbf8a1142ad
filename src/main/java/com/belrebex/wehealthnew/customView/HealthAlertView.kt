/*
 * Alert card that inflates a layout with a rounded container, a title badge, a message, and call
 * and chat buttons, and passes button taps to optional Kotlin callbacks. The view lookups and
 * click wiring happen in the init block at construction, and the setters only change those
 * inflated views. Setting the background colour repaints the container and recolours the badge
 * text to match.
 */
package com.belrebex.wehealthnew.customView

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belrebex.wehealthnew.R

class HealthAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var backgroundColor: Int = ContextCompat.getColor(context, R.color.colorAccent)

    private var container: View
    private var titleBadge: TextView
    private var message: TextView
    private var chatButton: LinearLayout
    private var callButton: LinearLayout

    /**
     * These are null until a caller registers a callback; until then a tap does nothing, because
     * the click handlers invoke them with safe calls.
     */
    private var onCallClickListener: (() -> Unit)? = null
    private var onChatClickListener: (() -> Unit)? = null

    companion object {
        private const val DEFAULT_CORNER_RADIUS = 12f
    }

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_health_alert, this, true)
        container = findViewById(R.id.container)
        titleBadge = findViewById(R.id.titleBadge)
        message = findViewById(R.id.message)
        chatButton = findViewById(R.id.chatButton)
        callButton = findViewById(R.id.callButton)
        setupClickListeners()
    }

    /**
     * The click handlers read the callback fields at tap time, so a callback set after
     * construction takes effect without re-registering.
     */
    private fun setupClickListeners() {
        callButton.setOnClickListener {
            onCallClickListener?.invoke()
        }

        chatButton.setOnClickListener {
            onChatClickListener?.invoke()
        }
    }

    /**
     * Overrides the View method without calling super: the colour goes onto the inner container as
     * a rounded drawable and onto the badge text, and this LinearLayout's own background is left
     * unchanged.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
        updateContainerBackground(color)
        updateBadgeTextColor(color)
    }

    fun setTitleBadge(text: String) {
        titleBadge.text = text
    }

    /**
     * This writes the same text colour that setBackgroundColor sets, so whichever of the two runs
     * last wins.
     */
    fun setBadgeTextColor(color: Int) {
        titleBadge.setTextColor(color)
    }

    fun setMessage(text: String) {
        message.text = text
    }

    fun setOnCallClickListener(listener: () -> Unit) {
        onCallClickListener = listener
    }

    fun setOnChatClickListener(listener: () -> Unit) {
        onChatClickListener = listener
    }

    private fun updateContainerBackground(color: Int) {
        // The 12 dp radius is converted to pixels for the current display; at a density of 3.0 it
        // becomes 36 px.
        val cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            DEFAULT_CORNER_RADIUS,
            context.resources.displayMetrics
        )

        val background = GradientDrawable().apply {
            setCornerRadius(cornerRadius)
            setColor(color)
        }

        // A new drawable is built on every call and replaces whatever background the container had
        // before.
        container.background = background
    }

    private fun updateBadgeTextColor(color: Int) {
        titleBadge.setTextColor(color)
    }
}
