package com.belrebex.wehealthnew.utils

import android.widget.SearchView

import io.reactivex.Observable
import io.reactivex.Observer

/**
 * An Observable that bridges SearchView callbacks: each text change or submit is emitted as a
 * String, with null turned into "".
 */
class OnQueryTextListener : Observable<String>(), SearchView.OnQueryTextListener {
    /**
     * Only one observer is held; a new subscription replaces the previous one. Query events before
     * any subscription throw, because the lateinit is still unset.
     */
    private lateinit var observer: Observer<in String>

    override fun subscribeActual(observer: Observer<in String>) {
        // No Disposable is passed to onSubscribe here, and nothing ever calls onComplete.
        this.observer = observer
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        observer.onNext(query ?: "")
        // Returning true marks the submit as handled, so SearchView's default submit action is
        // skipped.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        observer.onNext(newText ?: "")
        return false
    }
}
