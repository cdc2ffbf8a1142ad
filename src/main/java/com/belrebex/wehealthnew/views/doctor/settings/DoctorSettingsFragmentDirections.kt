/*
 * Builds the navigation directions for the doctor settings screen. Four of the actions carry no
 * arguments. The NPI/DEA edit action wraps both strings in a Bundle under the keys "npi" and
 * "dea", and the target dialog must read them back under those same keys.
 */
package com.belrebex.wehealthnew.views.doctor.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class DoctorSettingsFragmentDirections private constructor() {
  private data class SettingsToEditNPIDEADialog(
    val npi: String,
    val dea: String
  ) : NavDirections {
    override val actionId: Int = R.id.settings_to_editNPIDEADialog

    /**
     * A new Bundle is built on each read. The qualified this points at the data class's own
     * properties, not at the Bundle being filled.
     */
    override val arguments: Bundle get() = Bundle().apply {
      putString("npi", this@SettingsToEditNPIDEADialog.npi)
      putString("dea", this@SettingsToEditNPIDEADialog.dea)
    }
  }

  companion object {
    fun toLicencesFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_licencesFragment)

    fun toDoctorEditSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_doctorEditSettingsFragment)

    fun toSettingsDialog(): NavDirections = ActionOnlyNavDirections(R.id.to_settingsDialog)

    fun settingsToAddLicensesDialog(): NavDirections = ActionOnlyNavDirections(R.id.settings_to_addLicensesDialog)

    fun settingsToEditNPIDEADialog(npi: String, dea: String): NavDirections = SettingsToEditNPIDEADialog(npi,
        dea)
  }
}
