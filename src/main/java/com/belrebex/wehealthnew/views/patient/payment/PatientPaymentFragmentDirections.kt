/*
 * Builds the navigation actions that leave the patient payment screen, each pairing an action id
 * with a Bundle of its arguments. Actions without arguments use ActionOnlyNavDirections. The three
 * that carry data are private data classes, reachable only through the companion factories. Each
 * read of arguments builds a new Bundle from the stored values.
 */
package com.belrebex.wehealthnew.views.patient.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.CorporateCode
import com.belrebex.wehealthnew.repository.models.InsuranceItem
import java.io.Serializable

/**
 * The private constructor means no instances are made, so callers go through the companion object
 * only.
 */
class PatientPaymentFragmentDirections private constructor() {
  private data class ToImageFragment(
    val image: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_imageFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("image", this.image)
        return result
      }
  }

  private data class ToAddInsuranceDialog(
    val insurance: InsuranceItem?
  ) : NavDirections {
    override val actionId: Int = R.id.to_addInsuranceDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Chooses the Bundle method by the type of InsuranceItem, checking Parcelable first and
        // then Serializable. A null insurance is stored as a null value under the "insurance" key.
        if (Parcelable::class.java.isAssignableFrom(InsuranceItem::class.java)) {
          result.putParcelable("insurance", this.insurance as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InsuranceItem::class.java)) {
          result.putSerializable("insurance", this.insurance as Serializable?)
        } else {
          // Reached only if InsuranceItem implements neither interface, so the failure appears
          // when arguments is read, not when the action is created.
          throw UnsupportedOperationException(InsuranceItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToCorporateCodeDetailsFragment(
    val corporate: CorporateCode
  ) : NavDirections {
    override val actionId: Int = R.id.to_corporateCodeDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CorporateCode::class.java)) {
          // Unlike the insurance action, corporate is non-null, so the cast is to non-null
          // Parcelable or Serializable.
          result.putParcelable("corporate", this.corporate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CorporateCode::class.java)) {
          result.putSerializable("corporate", this.corporate as Serializable)
        } else {
          throw UnsupportedOperationException(CorporateCode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toPlansFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_plansFragment)

    fun toImageFragment(image: String): NavDirections = ToImageFragment(image)

    fun toAddInsuranceDialog(insurance: InsuranceItem?): NavDirections =
        ToAddInsuranceDialog(insurance)

    fun toCorporateCodeDetailsFragment(corporate: CorporateCode): NavDirections =
        ToCorporateCodeDetailsFragment(corporate)

    fun toEnterCorporateCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_enterCorporateCodeFragment)

    fun toEditPatientProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_editPatientProfileFragment)

    fun toInsuranceListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_insuranceListFragment)
  }
}
