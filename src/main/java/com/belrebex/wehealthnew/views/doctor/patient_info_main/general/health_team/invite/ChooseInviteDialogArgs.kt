/*
 * Reads the chooser's arguments from a Bundle: the required id and the required, non-null array
 * stored under members_ids.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Holds a LongArray, so the generated equals and hashCode compare that array by reference, not by
 * content.
 */
data class ChooseInviteDialogArgs(
  val id: Long,
  val membersIds: LongArray
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChooseInviteDialogArgs {
      bundle.setClassLoader(ChooseInviteDialogArgs::class.java.classLoader)
      val __id : Long
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __membersIds : LongArray?
      if (bundle.containsKey("members_ids")) {
        __membersIds = bundle.getLongArray("members_ids")
        // A key that is present with a null array is rejected like a missing key.
        if (__membersIds == null) {
          throw IllegalArgumentException("Argument \"members_ids\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"members_ids\" is missing and does not have an android:defaultValue")
      }
      return ChooseInviteDialogArgs(__id, __membersIds)
    }
  }
}
