/*
 * Turns a SearchView's text callbacks into an RxJava Observable of strings, with null text sent as
 * an empty string until the subscriber disposes. It keeps only one subscriber, and a later
 * subscription replaces it. Subscribe before the SearchView can fire callbacks, because the
 * lateinit fields must be set first.
 */
package com.belrebex.wehealthnew.utils

import android.widget.SearchView

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class OnQueryTextListener : Observable<String>(), SearchView.OnQueryTextListener {
    private lateinit var observer: Observer<in String>
    private lateinit var disposable: Disposable

    override fun subscribeActual(observer: Observer<in String>) {
        // Nothing ever calls onComplete.
        val d = Disposables.empty()
        disposable = d
        this.observer = observer
        observer.onSubscribe(d)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        if (!disposable.isDisposed) observer.onNext(query ?: "")
        // Returning true marks the submit as handled; onQueryTextChange returns false, which
        // leaves SearchView's default handling in place.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        if (!disposable.isDisposed) observer.onNext(newText ?: "")
        return false
    }
}
