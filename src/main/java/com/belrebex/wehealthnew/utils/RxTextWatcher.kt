/*
 * Turns an EditText into an Observable of its text. Each text change emits the new string, and
 * each editor action whose id equals actionId emits the current text. Listeners are attached when
 * the object is built, so changes made before anyone subscribes are dropped.
 */
package com.belrebex.wehealthnew.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import io.reactivex.Observable
import io.reactivex.Observer

class RxTextWatcher(editText: EditText, actionId: Int) : Observable<String>(), TextWatcher {

    /**
     * Only one subscriber is held; a later subscribe replaces the earlier one.
     */
    private var observer: Observer<in String>? = null

    init {
        editText.addTextChangedListener(this)
        // A matching action is consumed by returning true; any other id returns false and falls
        // back to default handling.
        editText.setOnEditorActionListener { _, id, _ ->
            if (id == actionId) {
                observer?.onNext(editText.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun subscribeActual(observer: Observer<in String>?) {
        if (observer != null) {
            this.observer = observer
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        observer?.onNext(s.toString())
    }
}
