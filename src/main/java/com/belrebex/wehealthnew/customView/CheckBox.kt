/*
 * A labelled checkbox. init inflates the layout into this view, finds the inner platform CheckBox
 * and its label, and sets the label text and initial state from XML. A click anywhere on the view
 * toggles the box. The checked property reads and writes the inner box directly.
 */
package com.belrebex.wehealthnew.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.belrebex.wehealthnew.R

class CheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var check: android.widget.CheckBox
    private lateinit var checkText: TextView

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // With this view as root, inflate attaches the layout and returns this view, so the
        // lookups search its own children.
        val v = inflate(context, R.layout.check_box, this)
        check = v.findViewById(R.id.check)
        checkText = v.findViewById(R.id.checkText)
        context?.obtainStyledAttributes(attrs, R.styleable.CheckBox)?.let {
            checkText.text = it.getText(1)
            // Runs only after check is assigned, because the checked setter uses that lateinit
            // field.
            checked = it.getBoolean(0, false)
            v.setOnClickListener { check.toggle() }
        }
    }

    /**
     * Has no backing field; the state lives only in the inner checkbox.
     */
    var checked: Boolean
        set(value) {
            check.isChecked = value
        }
        get() = check.isChecked

}
