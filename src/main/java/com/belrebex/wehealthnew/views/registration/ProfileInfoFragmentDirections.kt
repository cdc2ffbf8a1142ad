/*
 * Builds the NavDirections for the four actions that leave the profile-info screen: address,
 * gender dialog, prefix dialog and languages dialog. The address and gender actions carry no
 * arguments. The prefix and languages actions wrap their string arrays in private data classes,
 * and their arguments getter fills a new Bundle on every read. Because the constructor is private,
 * callers can only use the companion functions.
 */
package com.belrebex.wehealthnew.views.registration

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class ProfileInfoFragmentDirections private constructor() {
  /**
   * Data-class equality compares Array properties by reference, so two instances whose lists have
   * equal contents are not equal.
   */
  private data class ToPrefixDialog(
    public val list: Array<String>
  ) : NavDirections {
    override public val actionId: Int = R.id.to_prefixDialog

    override public val arguments: Bundle get() {
      val result = Bundle()
      result.putStringArray("list", this.list)
      return result
    }
  }

  private data class ToLanguagesDialog(
    public val availableLanguages: Array<String>,
    public val selectedLanguages: Array<String>
  ) : NavDirections {
    override public val actionId: Int = R.id.to_languagesDialog

    override public val arguments: Bundle get() {
      val result = Bundle()
      result.putStringArray("availableLanguages", this.availableLanguages)
      result.putStringArray("selectedLanguages", this.selectedLanguages)
      return result
    }
  }

  companion object {
    fun toAddressFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_addressFragment)

    fun toGenderDialog(): NavDirections = ActionOnlyNavDirections(R.id.to_genderDialog)

    fun toPrefixDialog(list: Array<String>): NavDirections = ToPrefixDialog(list)

    fun toLanguagesDialog(availableLanguages: Array<String>, selectedLanguages: Array<String>):
        NavDirections = ToLanguagesDialog(availableLanguages, selectedLanguages)
  }
}
