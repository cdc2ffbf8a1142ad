/*
 * Builds the navigation actions that leave the create-practice screen. The companion factories
 * return private NavDirections objects, and each one pairs an action id with an argument Bundle
 * that the navigation controller reads when the action is taken.
 */
package com.belrebex.wehealthnew.views.doctor.practice.create

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.Group
import java.io.Serializable

class CreatePracticeFragmentDirections private constructor() {
  private data class ToEditInsurancesDialog(
    val group: Group?
  ) : NavDirections {
    override val actionId: Int = R.id.to_editInsurancesDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Group type is checked at runtime. Under the key "group" it is stored as a Parcelable
        // when Group implements Parcelable, otherwise as a Serializable, and a null group is still
        // put under that key.
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
          result.putParcelable("group", this.group as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
          result.putSerializable("group", this.group as Serializable?)
        } else {
          throw UnsupportedOperationException(Group::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToPracticeCreatedFragment(
    val code: String,
    val isSkip: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.to_practiceCreatedFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys must match the names PracticeCreatedFragmentArgs reads back: "code" and
        // "isSkip".
        result.putString("code", this.code)
        result.putBoolean("isSkip", this.isSkip)
        return result
      }
  }

  companion object {
    fun toEditInsurancesDialog(group: Group?): NavDirections = ToEditInsurancesDialog(group)

    fun toPracticeCreatedFragment(code: String, isSkip: Boolean): NavDirections =
        ToPracticeCreatedFragment(code, isSkip)
  }
}
