/*
 * Builds the navigation action from the invite dialog to the new-provider dialog, packing id and
 * doctor into a Bundle under the keys "id" and "doctor".
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class InviteMemberDialogDirections private constructor() {
  private data class ToInviteNewProviderDialog(
    val id: Long,
    val doctor: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.to_inviteNewProviderDialog

    /**
     * The getter builds a fresh Bundle on every read.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("id", this.id)
      result.putBoolean("doctor", this.doctor)
      return result
    }
  }

  companion object {
    /**
     * Returns the action typed as NavDirections, so the concrete class stays private.
     */
    fun toInviteNewProviderDialog(id: Long, doctor: Boolean): NavDirections =
        ToInviteNewProviderDialog(id, doctor)
  }
}
