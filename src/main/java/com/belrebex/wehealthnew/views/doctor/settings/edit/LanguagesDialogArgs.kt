/*
 * Carries the two required string arrays for the languages dialog and converts them to and from a
 * Bundle or a SavedStateHandle. The keys availableLanguages and selectedLanguages are used by both
 * directions and by the navigation action that builds this dialog's arguments. Renaming a key in
 * one place therefore breaks the round trip. Neither reader has defaults: a missing key or a null
 * value ends in IllegalArgumentException.
 */
package com.belrebex.wehealthnew.views.doctor.settings.edit

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LanguagesDialogArgs(
  val availableLanguages: Array<String>,
  val selectedLanguages: Array<String>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("availableLanguages", this.availableLanguages)
    result.putStringArray("selectedLanguages", this.selectedLanguages)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle reads this back unchanged.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("availableLanguages", this.availableLanguages)
    result.set("selectedLanguages", this.selectedLanguages)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LanguagesDialogArgs {
      // Sets this class's own loader before anything is read, so any values the bundle has to
      // unparcel resolve against the app's classes.
      bundle.setClassLoader(LanguagesDialogArgs::class.java.classLoader)
      val __availableLanguages : Array<String>?
      if (bundle.containsKey("availableLanguages")) {
        __availableLanguages = bundle.getStringArray("availableLanguages")
        if (__availableLanguages == null) {
          throw IllegalArgumentException("Argument \"availableLanguages\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"availableLanguages\" is missing and does not have an android:defaultValue")
      }
      val __selectedLanguages : Array<String>?
      if (bundle.containsKey("selectedLanguages")) {
        __selectedLanguages = bundle.getStringArray("selectedLanguages")
        if (__selectedLanguages == null) {
          throw IllegalArgumentException("Argument \"selectedLanguages\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedLanguages\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both arrays are present and non-null; empty arrays pass.
      return LanguagesDialogArgs(__availableLanguages, __selectedLanguages)
    }

    /**
     * Applies the same presence and null checks as fromBundle, key by key and in the same order,
     * so availableLanguages is reported first when both are missing.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LanguagesDialogArgs {
      val __availableLanguages : Array<String>?
      if (savedStateHandle.contains("availableLanguages")) {
        __availableLanguages = savedStateHandle["availableLanguages"]
        if (__availableLanguages == null) {
          throw IllegalArgumentException("Argument \"availableLanguages\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"availableLanguages\" is missing and does not have an android:defaultValue")
      }
      val __selectedLanguages : Array<String>?
      if (savedStateHandle.contains("selectedLanguages")) {
        __selectedLanguages = savedStateHandle["selectedLanguages"]
        if (__selectedLanguages == null) {
          throw IllegalArgumentException("Argument \"selectedLanguages\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedLanguages\" is missing and does not have an android:defaultValue")
      }
      return LanguagesDialogArgs(__availableLanguages, __selectedLanguages)
    }
  }
}
