/*
 * Header row that inflates a layout holding one TextView and sets its text either from an XML
 * attribute at construction or later through either setText overload.
 */
package com.belrebex.wehealthnew.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.belrebex.wehealthnew.R

class HeaderView : LinearLayout {

    private lateinit var headerText: TextView

    constructor(context: Context?) : super(context) {
        init(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val view = inflate(context, R.layout.view_header, this)
        headerText = view.findViewById(R.id.headerText)
        // The text is read from index 0 of the EditText styleable against the given attributes,
        // and the typed array is recycled once the text is copied; when the view's context is
        // null, no attributes are read.
        context?.let { context ->
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditText)
            typedArray?.let {
                headerText.text = it.getText(0)
                it.recycle()
            }
        }
    }

    /**
     * Resolves the string resource and passes it to the String overload, so both overloads end in
     * the same assignment.
     */
    fun setText(@StringRes id: Int) {
        val text = context.getString(id)
        setText(text)
    }

    fun setText(text: String) {
        headerText.text = text
    }

}
