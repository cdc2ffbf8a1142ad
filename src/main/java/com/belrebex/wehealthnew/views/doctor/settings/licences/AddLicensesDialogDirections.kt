/*
 * Builds the navigation action from the add-license screen to the state picker. The given state
 * names go into the arguments Bundle under the key "list".
 */
package com.belrebex.wehealthnew.views.doctor.settings.licences

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class AddLicensesDialogDirections private constructor() {
  private data class ToSelectStateDialog(
    val list: Array<String>
  ) : NavDirections {
    override val actionId: Int = R.id.to_selectStateDialog

    /**
     * A new Bundle is built on every read of arguments.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putStringArray("list", this.list)
      return result
    }
  }

  companion object {
    fun toSelectStateDialog(list: Array<String>): NavDirections = ToSelectStateDialog(list)
  }
}
