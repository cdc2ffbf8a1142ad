/*
 * Builds the navigation actions that lead from the doctor settings edit screen to its gender,
 * prefix, speciality and languages pickers. The class cannot be constructed, so callers use the
 * companion factories. Those factories return plain NavDirections and keep the classes that carry
 * arguments private. Each of those classes writes its arrays into a new Bundle under fixed keys
 * that the target destination reads back, as LanguagesDialogArgs does with the two language keys.
 */
package com.belrebex.wehealthnew.views.doctor.settings.edit

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.SpecialityItem

class DoctorEditSettingsFragmentDirections private constructor() {
  private data class ToPrefixDialog(
    val list: kotlin.Array<String>
  ) : NavDirections {
    override val actionId: Int = R.id.to_prefixDialog

    /**
     * Computed on every access, so each read returns a fresh Bundle holding the current array.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putStringArray("list", this.list)
        return result
      }
  }

  private data class ToSpecialityDialog(
    val list: kotlin.Array<SpecialityItem>
  ) : NavDirections {
    override val actionId: Int = R.id.to_specialityDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Stored as a parcelable array, so SpecialityItem has to implement Parcelable for this to
        // compile.
        result.putParcelableArray("list", this.list)
        return result
      }
  }

  private data class ToLanguagesDialog(
    val availableLanguages: kotlin.Array<String>,
    val selectedLanguages: kotlin.Array<String>
  ) : NavDirections {
    override val actionId: Int = R.id.to_languagesDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putStringArray("availableLanguages", this.availableLanguages)
        result.putStringArray("selectedLanguages", this.selectedLanguages)
        return result
      }
  }

  companion object {
    fun toGenderDialog(): NavDirections = ActionOnlyNavDirections(R.id.to_genderDialog)

    fun toPrefixDialog(list: kotlin.Array<String>): NavDirections = ToPrefixDialog(list)

    fun toSpecialityDialog(list: kotlin.Array<SpecialityItem>): NavDirections =
        ToSpecialityDialog(list)

    fun toLanguagesDialog(availableLanguages: kotlin.Array<String>,
        selectedLanguages: kotlin.Array<String>): NavDirections = ToLanguagesDialog(
        availableLanguages, selectedLanguages)
  }
}
