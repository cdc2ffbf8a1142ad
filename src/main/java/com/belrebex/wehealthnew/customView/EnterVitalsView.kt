/*
 * A labelled input row: it inflates a layout holding a title, an editable value and a unit label,
 * then sends most setup and listener calls on to the inner EditText. XML attributes are read once
 * during construction, and the setters can change the same values later. Error state is only
 * visual: setError and disableError swap the value's text color and the container's background
 * drawable together. disableErrorOnTextChange links the two by clearing the error on every later
 * edit.
 */
package com.belrebex.wehealthnew.customView

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.belrebex.wehealthnew.R

class EnterVitalsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var titleText: TextView
    private lateinit var valueEdit: EditText
    private lateinit var unitText: TextView
    /**
     * Reading gives the field's current contents as a String. Writing goes through
     * EditText.setText, so any registered TextWatchers fire, including the one added by
     * disableErrorOnTextChange.
     */
    var text: String?
        get() {return valueEdit.text?.toString()}
        set(value){valueEdit.setText(value)}

    private lateinit var inputContainer: LinearLayout


    init {
        // The layout must be attached to this view before the findViewById calls below; the
        // lateinit fields would throw if any member used them before this point.
        inflate(context, R.layout.view_enter_vitals, this)
        titleText     = findViewById(R.id.titleText)
        valueEdit     = findViewById(R.id.valueEdit)
        unitText      = findViewById(R.id.unitText)
        inputContainer = findViewById(R.id.inputContainer)

        // The TypedArray must be recycled; the finally block makes sure that happens even if one
        // of the setters throws.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.EnterVitalsView)
        try {
            // An empty attribute is treated like a missing one, so the label from the inflated
            // layout stays.
            ta.getString(R.styleable.EnterVitalsView_title)?.takeIf { it.isNotEmpty() }?.let { setTitle(it)}
            ta.getString(R.styleable.EnterVitalsView_unit)?.takeIf { it.isNotEmpty() }?.let { setUnit(it) }

            // When the XML gives no inputType, the field takes numbers with a decimal point, such
            // as 36.6.
            val inputType = ta.getInt(R.styleable.EnterVitalsView_android_inputType,
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            valueEdit.inputType = inputType

            ta.getString(R.styleable.EnterVitalsView_android_text)?.takeIf { it.isNotEmpty() }?.let { text = it }

            ta.getString(R.styleable.EnterVitalsView_android_hint)?.takeIf { it.isNotEmpty() }?.let { valueEdit.hint = it }
        } finally {
            ta.recycle()
        }
    }

    /**
     * Looks up the string resource, then passes it to the CharSequence overload.
     */
    fun setTitle(@StringRes resId: Int) = setTitle(context.getString(resId))
    fun setTitle(label: CharSequence) { titleText.text = label }

    fun setUnit(@StringRes resId: Int) = setUnit(context.getString(resId))
    fun setUnit(unit: CharSequence) { unitText.text = unit }

    fun setInputType(type: Int) { valueEdit.inputType = type }

    fun setPlaceholder(placeholder: Int) {setPlaceholder(context.getString(placeholder))}

    fun setPlaceholder(placeholder: CharSequence?) { valueEdit.hint = placeholder }

    /**
     * Watchers are attached to the inner field, so they see only changes to the value and not to
     * the title or unit.
     */
    fun addTextChangedListener(watcher: TextWatcher?) = valueEdit.addTextChangedListener(watcher)

    // Reads TextView's private listener list via reflection and removes every registered watcher.
    fun removeTextChangedListeners() {
        val field = TextView::class.java.getDeclaredField("mListeners")
        field.isAccessible = true
        val listeners = field.get(valueEdit) as? ArrayList<TextWatcher>
        // The list is copied with toList first because removeTextChangedListener changes the same
        // list, and iterating it directly would throw ConcurrentModificationException. If the
        // field is not an ArrayList, the cast gives null and nothing is removed.
        listeners?.toList()?.forEach { watcher ->
            valueEdit.removeTextChangedListener(watcher)
        }
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        valueEdit.setOnEditorActionListener(listener)
    }


    /**
     * Focus events come from the inner EditText, because the listener is attached there and not to
     * this layout.
     */
    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        valueEdit.onFocusChangeListener = listener
    }

    val editText: EditText get() = valueEdit

    /**
     * Sets the error color and the error border together; disableError undoes both.
     */
    fun setError(errorMessage: String) {
        valueEdit.setTextColor(ContextCompat.getColor(context, R.color.error_color))
        setErrorBackground(true)
    }

    fun disableError() {
        valueEdit.setTextColor(ContextCompat.getColor(context, R.color.text_color))
        setErrorBackground(false)
    }

    /**
     * Each call adds another watcher, and it stays until removeTextChangedListeners. Changes made
     * through the text property also clear the error.
     */
    fun disableErrorOnTextChange() {
        valueEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                disableError()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * The border is drawn on inputContainer, not on the EditText itself.
     */
    private fun setErrorBackground(hasError: Boolean) {
        inputContainer.setBackgroundResource(
            if (hasError) R.drawable.input_field_with_border_error
            else R.drawable.input_field_with_border
        )
    }
    /**
     * The index must be between 0 and the current text length, otherwise EditText throws
     * IndexOutOfBoundsException.
     */
    fun setSelection(index: Int) {
        valueEdit.setSelection(index)
    }

}
