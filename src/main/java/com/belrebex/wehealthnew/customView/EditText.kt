/*
 * A compound input widget that inflates a layout holding an inner edit field, a top label, a
 * required marker, a country code picker, an error line and a password rule checklist, then
 * forwards most calls to those children. Every constructor runs init, which inflates and binds the
 * children before reading XML attributes, so the lateinit fields are set before any public method
 * runs. An error is shown by recoloring the field text and filling the error line, and
 * checkPassword recolors each checklist row against a length test and four regexes. The view saves
 * its children's state itself into its own SavedState rather than into the window-wide container.
 */
package com.belrebex.wehealthnew.customView

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.utils.getVisible
import com.belrebex.wehealthnew.utils.setVisible
import com.hbb20.CountryCodePicker

class EditText : LinearLayout {

    constructor(context: Context?) : super(context) {
        init(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    /**
     * The getter gets its own JVM name so it does not clash with the explicit getEdit() declared
     * further down.
     */
    @get:JvmName("editField")
    lateinit var edit: android.widget.EditText
    private lateinit var topHint: TextView
    private lateinit var required: TextView
    private lateinit var ccp: CountryCodePicker
    private lateinit var errorText: TextView
    private lateinit var passwordError: ConstraintLayout
    private lateinit var lenText: TextView
    private lateinit var lenImage: ImageView
    private lateinit var lowerText: TextView
    private lateinit var lowerImage: ImageView
    private lateinit var upperText: TextView
    private lateinit var upperImage: ImageView
    private lateinit var numberText: TextView
    private lateinit var numberImage: ImageView
    private lateinit var specText: TextView
    private lateinit var specImage: ImageView


    /**
     * matches() needs the whole string to match, so each lookahead finds the character class
     * anywhere and .+ then consumes the rest; "abc1" passes low and number but not up, and an
     * empty string passes none because .+ needs at least one character.
     */
    private val low = "(?=.*[a-z]).+".toRegex()
    private val up = "(?=.*[A-Z]).+".toRegex()
    private val number = "(?=.*\\d).+".toRegex()
    /**
     * Only the punctuation listed inside the brackets counts, so letters, digits and spaces never
     * satisfy this rule; "pass!" matches through the "!".
     */
    private val symbol = "(?=.*[#\$^+=!*()@%&?_/;:~'\"|\\-{}<>,.\\[\\]\\\\]).+".toRegex()


    private fun init(attrs: AttributeSet?) {
        // This view is passed as the root, so the layout's children are attached directly to it
        // and findViews can look them up from here.
        View.inflate(context, R.layout.edit_layout, this)

        // This must run before the attribute block below, because that block writes into the bound
        // child views.
        findViews(this)

        // When context is null the ?. chain skips every attribute read, and the children keep
        // whatever the layout gave them.
        context?.obtainStyledAttributes(attrs, R.styleable.EditText)?.apply {
            topHint.text = getText(R.styleable.EditText_top_hint_text)
            // An absent attribute gives null here, which leaves the field empty.
            edit.setText(getText(R.styleable.EditText_text))
            edit.hint = getText(R.styleable.EditText_hint_text)
            edit.setHintTextColor(
                getColor(
                    R.styleable.EditText_hint_color, resources.getColor(
                        R.color.new_hint_color,
                        null
                    )
                )
            )
            // The raw flags come straight from XML, and plain text is used when the attribute is
            // absent.
            edit.inputType = getInt(R.styleable.EditText_input_type, InputType.TYPE_CLASS_TEXT)

            // Setting a password input type switches a TextView to a monospace typeface, so the
            // default face is restored here afterwards.
            edit.typeface = Typeface.DEFAULT

            // The field's current imeOptions is the default, so leaving the attribute out changes
            // nothing.
            val options = getInt(R.styleable.EditText_options, edit.imeOptions)
            edit.imeOptions = options

            // This runs only when the value is exactly IME_ACTION_NEXT with no extra flags; the
            // keyboard is then asked for plain text, while the key listener set up by the earlier
            // inputType stays as it was.
            if (options == EditorInfo.IME_ACTION_NEXT) edit.setRawInputType(InputType.TYPE_CLASS_TEXT)
            topHint.setTextColor(
                getColor(
                    R.styleable.EditText_top_label_color, resources.getColor(
                        R.color.blue_gray_text_color,
                        null
                    )
                )
            )
            required.setVisible(getBoolean(R.styleable.EditText_is_required, false))

            // The flag image is set to 9dp tall, converted to pixels with the screen density, so a
            // density of 3.0 gives 27px. Its parent must use LinearLayout.LayoutParams or the cast
            // throws.
            val imag = ccp.findViewById<ImageView>(R.id.image_flag)
            val lp = imag.layoutParams as LinearLayout.LayoutParams
            lp.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 9f, resources.displayMetrics
            ).toInt()
            imag.layoutParams = lp
            ccp.background = ResourcesCompat.getDrawable(resources,
                R.drawable.ccp_background, null)

            ccp.setVisible(getBoolean(R.styleable.EditText_showCCP, false))


            // The typed array is released only after every attribute has been read.
            recycle()
        }
    }

    private fun findViews(view: View) {
        view.apply {
            edit = findViewById(R.id.edit)
            topHint = findViewById(R.id.topHint)
            required = findViewById(R.id.required)
            ccp = findViewById(R.id.ccp)
            errorText = findViewById(R.id.error)
            passwordError = findViewById(R.id.passwordError)
            lenText = findViewById(R.id.lenText)
            lenImage = findViewById(R.id.lenImage)
            lowerText = findViewById(R.id.lowerText)
            lowerImage = findViewById(R.id.lowerImage)
            upperText = findViewById(R.id.upperText)
            upperImage = findViewById(R.id.upperImage)
            numberText = findViewById(R.id.numberText)
            numberImage = findViewById(R.id.numberImage)
            specText = findViewById(R.id.specText)
            specImage = findViewById(R.id.specImage)
        }
    }

    // The accessors get their own JVM names so that setText(String) can be declared below.
    var text: String?
        @JvmName("text")
        get() = edit.text?.toString()
        @JvmName("text")
        set(value) {
            edit.setText(value)
        }

    fun setTopHint(id: Int) {
        this.setTopHint(context.getString(id))
    }

    fun setTopHint(text: String?) {
        topHint.text = text
    }

    fun setText(id: Int) {
        text = context.getString(id)
    }

    fun setText(text: String?) {
        this.text = text
    }

    fun setError(errorMessage: String) {
        edit.setTextColor(
            context.resources.getColor(
                R.color.error_color,
                null
            )
        )
        errorText.visibility = View.VISIBLE
        errorText.text = errorMessage
    }

    /**
     * After disableError the getter returns an empty string, not null, while assigning null clears
     * the error.
     */
    var error: String?
        get() = errorText.text.toString()
        @JvmName("error")
        set(value) {
            if (value == null) disableError() else setError(value)
        }

    /**
     * INVISIBLE keeps the error line's space reserved, so the layout does not jump when errors
     * appear and disappear. The text color is reset to black whatever it was before the error.
     */
    fun disableError() {
        edit.setTextColor(
            context.resources.getColor(
                android.R.color.black,
                null
            )
        )
        errorText.text = ""
        errorText.visibility = View.INVISIBLE
    }

    /**
     * The watcher list is copied with toList before iterating, because removeTextChangedListener
     * changes that same list. This removes every watcher, including any added by
     * disableErrorOnTextChange. If the field is not the expected list type, the safe cast yields
     * null and nothing is removed.
     */
    fun removeTextChangedListeners() {
        // TextView keeps its watchers in the private "mListeners" list
        val listenersField = TextView::class.java.getDeclaredField("mListeners")
        listenersField.isAccessible = true
        (listenersField.get(edit) as? ArrayList<TextWatcher>)?.toList()?.forEach {
            edit.removeTextChangedListener(it)
        }
    }

    fun addTextChangedListener(watcher: TextWatcher?) {
        edit.addTextChangedListener(watcher)
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        edit.setOnEditorActionListener(listener)
    }

    /**
     * Focus changes are reported for the inner field, not for this container.
     */
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        edit.onFocusChangeListener = listener
    }

    fun getEdit() = edit

    /**
     * A selected code of "44" gives "+44".
     */
    val countryCode get() = "+" + ccp.selectedCountryCode

    val phoneNumber: String get() {
        val countryCode = this.countryCode

        // Brackets, spaces and hyphens are stripped, so "(555) 123-4567" with code "+1" becomes
        // "+15551234567".
        val phoneNumber = text?.replace("(", "")
            ?.replace(")", "")
            ?.replace(" ", "")
            ?.replace("-", "")

        return "$countryCode$phoneNumber"
    }

    fun setShowCCP(show: Boolean) {
        ccp.setVisible(show)
    }

    fun getShowCCP(): Boolean {
        return ccp.getVisible()
    }

    val countryCodePicker get() = ccp

    /**
     * VISIBLE here pairs with GONE in hidePasswordError, so a hidden checklist takes up no space.
     */
    fun showPasswordError() {

        passwordError.visibility = View.VISIBLE

    }

    fun hidePasswordError() {
        passwordError.visibility = View.GONE
    }

    /**
     * Each of the five rows is recolored on its own test, and the checklist is never shown or
     * hidden here. "Abcdef1!" is 8 characters long and passes all five.
     */
    fun checkPassword() {

        // The range is inclusive, 8 to 18 characters, and a null length counts as outside it.
        val lengthCondition = (8..18).contains(text?.length)

        if (lengthCondition) setValidColor(lenImage, lenText)
        else setInvalidColor(lenImage, lenText)

        if (text?.matches(low) == true) setValidColor(lowerImage, lowerText)
        else setInvalidColor(lowerImage, lowerText)


        if (text?.matches(up) == true) setValidColor(upperImage, upperText)
        else setInvalidColor(upperImage, upperText)


        if (text?.matches(number) == true) setValidColor(numberImage, numberText)
        else setInvalidColor(numberImage, numberText)


        if (text?.matches(symbol) == true) setValidColor(specImage, specText)
        else setInvalidColor(specImage, specText)


    }

    /**
     * SRC_IN tints only the image's opaque pixels, so the icon shape is kept.
     */
    private fun setValidColor(image: ImageView, text: TextView) {
        image.setColorFilter(
            ContextCompat.getColor(context, R.color.valid_pass_color),
            PorterDuff.Mode.SRC_IN
        )
        text.setTextColor(ContextCompat.getColor(context, R.color.valid_pass_color))

    }

    /**
     * Unlike the valid state, the icon and the label get two different colors here.
     */
    private fun setInvalidColor(image: ImageView, text: TextView) {

        image.setColorFilter(
            ContextCompat.getColor(context, R.color.label_colors),
            PorterDuff.Mode.SRC_IN
        )
        text.setTextColor(ContextCompat.getColor(context, R.color.text_color_alpha_75))

    }

    fun setSelection(index: Int) {
        edit.setSelection(index)
    }

    /**
     * Each call adds one more watcher, and the error is cleared on every text change, including
     * changes made through setText.
     */
    fun disableErrorOnTextChange() {
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                disableError()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Without a superstate nothing is saved. Children write into a private SparseArray keyed by
     * their ids, so two of these widgets on one screen, whose inner fields share the same ids, do
     * not overwrite each other's state.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState() ?: return null

        val savedState = SavedState(superState)

        savedState.childrenStates = SparseArray()
        for (i in 0 until childCount) {
            getChildAt(i).saveHierarchyState(savedState.childrenStates)
        }
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {

        // Only a SavedState made by onSaveInstanceState is accepted here; any other Parcelable
        // makes the cast throw.
        val savedState = state as SavedState

        super.onRestoreInstanceState(savedState.superState)

        for (i in 0 until childCount) {
            println(this@EditText.getChildAt(i))
            getChildAt(i).restoreHierarchyState(savedState.childrenStates)
        }
    }

    /**
     * Freezing only this view keeps the children out of the window container. Their state travels
     * inside SavedState instead.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }

    /**
     * This view's own state plus its children's, which it keeps apart from the window-wide
     * container.
     */
    internal class SavedState : BaseSavedState {
        /**
         * This stays null until onSaveInstanceState fills it.
         */
        var childrenStates: SparseArray<Parcelable>? = null

        constructor(superState: Parcelable?) : super(superState)

        /**
         * The loader is passed through so that child states of custom classes can be read back.
         */
        private constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            childrenStates = source.readSparseArray<Any>(loader) as SparseArray<Parcelable>?
        }

        /**
         * The write order has to match the read order in the private constructor: the superstate
         * fields first, then the children's array.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            @Suppress("UNCHECKED_CAST")
            out.writeSparseArray(childrenStates as SparseArray<Any>?)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader?) =
                    SavedState(source, loader)

                override fun createFromParcel(source: Parcel) = SavedState(source, null)

                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }
}
