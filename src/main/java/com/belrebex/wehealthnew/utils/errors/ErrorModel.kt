/*
 * Holds a failure's details for the error dialogs and flattens them, through getHashMap, into the
 * string map stored in Firestore.
 */
package com.belrebex.wehealthnew.utils.errors

data class ErrorModel (
    val exception: Throwable? = null,
    val rote: String? = null,
    val code: Int? = null,
    val body: String? = null,
    val message: String,
) {
    fun getHashMap(): HashMap<String, String?> = hashMapOf(
        "exception" to exception?.message,
        "rote" to rote,
        "code" to code?.toString(),
        "body" to body.toString(),
        "message" to message
    )
}
