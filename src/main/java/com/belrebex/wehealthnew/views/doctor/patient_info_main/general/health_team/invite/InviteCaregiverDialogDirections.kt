/*
 * Builds the navigation action from the invite-caregiver dialog to the invite-new-provider dialog.
 * toInviteNewProviderDialog wraps an id and a doctor flag. The arguments getter packs them into a
 * fresh Bundle under "id" and "doctor" on every read, and the object is paired with the
 * to_inviteNewProviderDialog action id.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class InviteCaregiverDialogDirections private constructor() {
  companion object {
    fun toInviteNewProviderDialog(id: Long, doctor: Boolean): NavDirections =
        ToInviteNewProviderDialog(id, doctor)
  }

  private data class ToInviteNewProviderDialog(
    val id: Long,
    val doctor: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.to_inviteNewProviderDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putBoolean("doctor", this.doctor)
        return result
      }
  }
}
