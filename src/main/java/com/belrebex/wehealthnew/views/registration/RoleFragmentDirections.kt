/*
 * Builds the navigation action from the role screen to sign-up. It carries isDoctor and an
 * optional InvitationInfo. The private constructor leaves the companion factory as the only entry
 * point. The argument bundle is built again each time arguments is read.
 */
package com.belrebex.wehealthnew.views.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.invitation.InvitationInfo
import java.io.Serializable

class RoleFragmentDirections private constructor() {
  private data class ToSignUpFragment(
    val isDoctor: Boolean,
    val invitation: InvitationInfo?
  ) : NavDirections {
    override val actionId: Int = R.id.to_signUpFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isDoctor", this.isDoctor)
      // Parcelable is tried first, then Serializable. If InvitationInfo is neither, the exception
      // is thrown when arguments is read, not when the action is created.
      if (Parcelable::class.java.isAssignableFrom(InvitationInfo::class.java)) {
        // A null invitation is still stored under "invitation" as a null value.
        result.putParcelable("invitation", this.invitation as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(InvitationInfo::class.java)) {
        result.putSerializable("invitation", this.invitation as Serializable?)
      } else {
        throw UnsupportedOperationException(InvitationInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun toSignUpFragment(isDoctor: Boolean, invitation: InvitationInfo?): NavDirections =
        ToSignUpFragment(isDoctor, invitation)
  }
}
