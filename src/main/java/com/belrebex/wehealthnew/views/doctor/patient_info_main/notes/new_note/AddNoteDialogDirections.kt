/*
 * Builds the navigation action that opens the category picker from the add-note dialog. The action
 * carries the current category id in its argument bundle under "category_id", and the caller
 * passes 0 when no category is chosen yet.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.notes.new_note

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class AddNoteDialogDirections private constructor() {
    private data class ActionAddNoteDialogToSelectCategoryDialog(
            val categoryId: Int) : NavDirections {
        /**
         * A new Bundle is built on each read, so changes to one copy never reach another.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("category_id", this.categoryId)
            return result
        }

        override val actionId: Int = R.id.action_addNoteDialog_to_selectCategoryDialog
    }

    companion object {
        fun actionAddNoteDialogToSelectCategoryDialog(
                categoryId: Int) : NavDirections = ActionAddNoteDialogToSelectCategoryDialog(
                categoryId)
    }
}
