/*
 * Holds the single required integer argument for the category dialog and copies it to and from a
 * Bundle or a SavedStateHandle under the key "category_id". Both fromBundle and
 * fromSavedStateHandle throw IllegalArgumentException when that key is absent, so every caller
 * must supply it.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.notes.new_note

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SelectCategoryDialogArgs(
  val categoryId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("category_id", this.categoryId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("category_id", this.categoryId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectCategoryDialogArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = SelectCategoryDialogArgs::class.java.classLoader
      val __categoryId : Int
      if (bundle.containsKey("category_id")) {
        __categoryId = bundle.getInt("category_id")
      } else {
        throw IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue")
      }
      return SelectCategoryDialogArgs(__categoryId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectCategoryDialogArgs {
      val __categoryId : Int?
      if (savedStateHandle.contains("category_id")) {
        __categoryId = savedStateHandle["category_id"]
        // A present but null entry is also rejected, because the categoryId property is a non-null
        // Int.
        if (__categoryId == null) {
          throw IllegalArgumentException("Argument \"category_id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue")
      }
      return SelectCategoryDialogArgs(__categoryId)
    }
  }
}
