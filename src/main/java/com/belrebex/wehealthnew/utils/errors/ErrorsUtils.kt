/*
 * Shows an error to the user and records it in Firestore. The Fragment, AlertDialog,
 * BottomSheetDialog and activity extensions each resolve a Context and call showErrorDialog. That
 * dialog shows the short message and, on request, swaps to a details dialog with rote, code, body
 * and exception message. The onDismiss callback moves with whichever dialog is open and runs when
 * the last one closes. Each showErrorDialog call also tries to add one document to the "android"
 * collection.
 */
package com.belrebex.wehealthnew.utils.errors

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belrebex.wehealthnew.databinding.DialogErrorMessageBinding
import com.belrebex.wehealthnew.databinding.DialogFullErrorBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore

fun Fragment.showError(model: ErrorModel, onDismiss: (() -> Unit)? = null) {
    (context ?: return).showErrorDialog(model, onDismiss)
}

fun AlertDialog.showError(model: ErrorModel, onDismiss: (() -> Unit)? = null) {
    context.showErrorDialog(model, onDismiss)
}

fun BottomSheetDialog.showError(model: ErrorModel, onDismiss: (() -> Unit)? = null) {
    context.showErrorDialog(model, onDismiss)
}

fun AppCompatActivity.showError(model: ErrorModel, onDismiss: (() -> Unit)? = null) {
    showErrorDialog(model, onDismiss)
}

fun Context.showErrorDialog(model: ErrorModel, onDismiss: (() -> Unit)? = null) {
    val binding = DialogErrorMessageBinding.inflate(LayoutInflater.from(this), null, false)
    val dialog = AlertDialog.Builder(this)
        .setView(binding.root)
        .create()
    // Clears the default window background so that only the inflated layout's own background is
    // drawn.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    binding.message.text = model.message
    // Opening the details dialog hands onDismiss over to it; this dialog's dismiss listener is
    // cleared first, so the callback fires only once.
    binding.show.setOnClickListener {
        showModeMoreDialog(model, onDismiss)
        dialog.setOnDismissListener(null)
        dialog.dismiss()
    }
    binding.ok.setOnClickListener {
        dialog.dismiss()
    }
    // Runs whether closed by OK, back or tapping outside.
    dialog.setOnDismissListener { onDismiss?.invoke() }
    dialog.show()
    // Logging runs after the dialog is shown. An exception thrown here at once is only printed and
    // leaves the dialog open, while write failures that come later go to the failure listener in
    // saveErrorToFB.
    try {
        saveErrorToFB(model)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

private fun saveErrorToFB(model: ErrorModel) {
    Firebase.firestore.collection("android")
        .add(model.getHashMap())
        .addOnSuccessListener { documentReference ->
            println("DocumentSnapshot added with ID: ${documentReference.id}")
        }
        .addOnFailureListener { e ->
            println("Error adding document: ${e.message}")
        }
}

private fun Context.showModeMoreDialog(model: ErrorModel, onDismiss: (() -> Unit)?) {
    val binding = DialogFullErrorBinding.inflate(LayoutInflater.from(this), null, false)
    val dialog = AlertDialog.Builder(this)
        .setView(binding.root)
        .create()

    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // A null field leaves its TextView empty, since setText treats null as empty text.
    binding.rote.text = model.rote
    binding.code.text = model.code?.toString()
    binding.body.text = model.body
    binding.exep.text = model.exception?.message

    binding.ok.setOnClickListener {
        dialog.dismiss()
    }

    dialog.setOnDismissListener {
        onDismiss?.invoke()
    }

    dialog.show()
}
