/*
 * Builds the navigation action to the choose-action dialog, carrying npi and dea as strings. The
 * private constructor and private data class leave toChooseActionDialog as the only way to create
 * it. Each read of arguments builds a new Bundle with the keys "npi" and "dea".
 */
package com.belrebex.wehealthnew.views.doctor.settings.licences

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class LicencesFragmentDirections private constructor() {
  private data class ToChooseActionDialog(
    val npi: String,
    val dea: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_chooseActionDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("npi", this.npi)
        result.putString("dea", this.dea)
        return result
      }
  }

  companion object {
    fun toChooseActionDialog(npi: String, dea: String): NavDirections = ToChooseActionDialog(npi,
        dea)
  }
}
