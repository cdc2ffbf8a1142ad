/*
 * Declares one method, closeDisposable, that each implementer must provide.
 */
package com.belrebex.wehealthnew.utils

interface DisposableObject {
    fun closeDisposable()
}
