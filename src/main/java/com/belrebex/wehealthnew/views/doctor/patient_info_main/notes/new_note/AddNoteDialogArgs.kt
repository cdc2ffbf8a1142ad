/*
 * Reads the add-note dialog's arguments from a navigation Bundle. id and is_edit are required, and
 * fromBundle throws IllegalArgumentException when either key is absent. note is optional and
 * defaults to null.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.notes.new_note

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.Note

data class AddNoteDialogArgs(
  val id: Long,
  val isEdit: Boolean,
  val note: Note? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddNoteDialogArgs {
      // The class loader is set so that a Note stored in the bundle can be rebuilt with the app's
      // classes.
      bundle.setClassLoader(AddNoteDialogArgs::class.java.classLoader)
      val __id : Long
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __isEdit : Boolean
      if (bundle.containsKey("is_edit")) {
        __isEdit = bundle.getBoolean("is_edit")
      } else {
        throw IllegalArgumentException("Required argument \"is_edit\" is missing and does not have an android:defaultValue")
      }
      // A "note" key that is present but holds null also gives null.
      val __note : Note? = if (bundle.containsKey("note")) bundle.get("note") as Note? else null
      return AddNoteDialogArgs(__id, __isEdit, __note)
    }
  }
}
