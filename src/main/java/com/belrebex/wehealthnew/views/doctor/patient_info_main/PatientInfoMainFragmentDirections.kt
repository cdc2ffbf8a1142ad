/*
 * Turns each navigation action out of the patient info screen into a NavDirections object that
 * pairs an action id from the navigation graph with a Bundle of arguments. Callers use only the
 * companion factories, and each one returns a private data class holding the typed arguments. When
 * navigating, the Navigation library reads actionId and arguments from that object. Each arguments
 * getter builds its Bundle on every read: ids are written with putLong or putString, and model
 * objects are written as Parcelable or Serializable depending on their declared class. The Bundle
 * keys must match the argument names the destination reads.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.DeviceLocation
import com.belrebex.wehealthnew.repository.models.Diagnose
import com.belrebex.wehealthnew.repository.models.PatientCorporateCode
import com.belrebex.wehealthnew.repository.models.PatientInfo
import com.belrebex.wehealthnew.repository.models.PatientInsurance
import com.belrebex.wehealthnew.repository.models.PatientInsurances
import com.belrebex.wehealthnew.repository.models.PatientPaymentPlan
import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, so only the companion factories
 * below are reachable.
 */
public class PatientInfoMainFragmentDirections private constructor() {
  public companion object {
    /**
     * Both arguments are required. For example, toMapFragment(42, location) yields a direction
     * whose Bundle holds "id" = 42L and "deviceLocation" = location.
     */
    public fun toMapFragment(id: Long, deviceLocation: DeviceLocation): NavDirections =
        ToMapFragment(id, deviceLocation)

    /**
     * info defaults to null. The null is still written under "info", so the destination receives
     * the key with no value rather than a missing key.
     */
    public fun toPatientPracticeFragment(id: Long, info: PatientInfo? = null): NavDirections =
        ToPatientPracticeFragment(id, info)

    public fun toPatientSubscriptionTypeFragment(id: Long, info: PatientPaymentPlan? = null):
        NavDirections = ToPatientSubscriptionTypeFragment(id, info)

    public fun toPatientCorporateCodeFragment(id: Long, info: PatientCorporateCode? = null):
        NavDirections = ToPatientCorporateCodeFragment(id, info)

    public fun toPatientInsuranceInfoFragment(id: Long, info: PatientInsurances? = null):
        NavDirections = ToPatientInsuranceInfoFragment(id, info)

    /**
     * Only an id is sent, so the destination must load any other data itself.
     */
    public fun toThresholdsFragment(id: Long): NavDirections = ToThresholdsFragment(id)

    public fun toAllDocumentsFragment(id: Long): NavDirections = ToAllDocumentsFragment(id)

    /**
     * The first argument is written under "patientId", not "id", unlike most factories here.
     */
    public fun toDiagnoseDetailsFragment(patientId: Long, diagnose: Diagnose): NavDirections =
        ToDiagnoseDetailsFragment(patientId, diagnose)

    public fun toAddDiagnoseDialog(patientId: Long): NavDirections = ToAddDiagnoseDialog(patientId)

    public fun toEditGeneralInfoDialog(id: Long, info: PatientInfo? = null): NavDirections =
        ToEditGeneralInfoDialog(id, info)

    public fun toEditContactInfoDialog(id: Long, info: PatientInfo? = null): NavDirections =
        ToEditContactInfoDialog(id, info)

    public fun toEditEmergencyContactDialog(id: Long, info: PatientInfo? = null): NavDirections =
        ToEditEmergencyContactDialog(id, info)

    /**
     * The image string is passed through as-is under the key "image", with no check for empty or
     * malformed values.
     */
    public fun toImageFragment(image: String): NavDirections = ToImageFragment(image)

    /**
     * Unlike the other optional models, insurance has no default, so callers must pass null
     * explicitly when there is nothing to edit.
     */
    public fun toAddInsuranceDialog(id: Long, insurance: PatientInsurance?): NavDirections =
        ToAddInsuranceDialog(id, insurance)

    public fun toAddCorporateCodeDialog(id: Long): NavDirections = ToAddCorporateCodeDialog(id)

    public
        /**
         * The conversation id is written under the snake_case key "conversation_id", so the
         * destination has to read that exact key.
         */
        fun toConversationNavigation(conversationId: Long, rule: Edit): NavDirections =
        ToConversationNavigation(conversationId, rule)

    public fun toDoctorDetailInfoFragment(id: Long): NavDirections = ToDoctorDetailInfoFragment(id)

    public fun toCardHealthTeamFragment(id: Long): NavDirections = ToCardHealthTeamFragment(id)

    /**
     * membersIds is stored as a long array under "members_ids". An empty array is allowed and
     * passes through unchanged.
     */
    public fun toChooseInviteDialog(id: Long, membersIds: LongArray): NavDirections =
        ToChooseInviteDialog(id, membersIds)

    public fun toPreventionFragment(id: Long): NavDirections = ToPreventionFragment(id)
  }

  /**
   * The class is private and exposed only as NavDirections, so callers cannot read its fields
   * back. Data class equality compares id and deviceLocation.
   */
  private data class ToMapFragment(
    public val id: Long,
    public val deviceLocation: DeviceLocation,
  ) : NavDirections {
    /**
     * The action id links this object to one action in the navigation graph. Navigating fails if
     * the current destination does not define that action.
     */
    public override val actionId: Int = R.id.to_mapFragment

    /**
     * A new Bundle is built on each read, so changing a returned Bundle does not affect later
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        // The check uses the declared class, not the runtime object, so the branch taken is the
        // same for every instance. Parcelable is tested first, so a type that implements both
        // interfaces is written as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DeviceLocation::class.java)) {
          result.putParcelable("deviceLocation", this.deviceLocation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceLocation::class.java)) {
          result.putSerializable("deviceLocation", this.deviceLocation as Serializable)
        } else {
          // deviceLocation is non-null and required, so a type that is neither Parcelable nor
          // Serializable fails here, when the Bundle is first built, not when the direction is
          // created.
          throw UnsupportedOperationException(DeviceLocation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The same id and info shape is used by the three Edit*Dialog directions below; only the action
   * id differs.
   */
  private data class ToPatientPracticeFragment(
    public val id: Long,
    public val info: PatientInfo? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_patientPracticeFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        // The casts use nullable types, so a null info passes through without a cast failure.
        if (Parcelable::class.java.isAssignableFrom(PatientInfo::class.java)) {
          // putParcelable accepts null, which stores the key with a null value.
          result.putParcelable("info", this.info as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PatientInfo::class.java)) {
          result.putSerializable("info", this.info as Serializable?)
        }
        // There is no else branch here. If the declared class matched neither check, the Bundle
        // would carry only "id" and no exception would be raised.
        return result
      }
  }

  private data class ToPatientSubscriptionTypeFragment(
    public val id: Long,
    public val info: PatientPaymentPlan? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_patientSubscriptionTypeFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        if (Parcelable::class.java.isAssignableFrom(PatientPaymentPlan::class.java)) {
          result.putParcelable("info", this.info as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PatientPaymentPlan::class.java)) {
          result.putSerializable("info", this.info as Serializable?)
        }
        return result
      }
  }

  private data class ToPatientCorporateCodeFragment(
    public val id: Long,
    public val info: PatientCorporateCode? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_patientCorporateCodeFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        if (Parcelable::class.java.isAssignableFrom(PatientCorporateCode::class.java)) {
          result.putParcelable("info", this.info as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PatientCorporateCode::class.java)) {
          result.putSerializable("info", this.info as Serializable?)
        }
        return result
      }
  }

  private data class ToPatientInsuranceInfoFragment(
    public val id: Long,
    public val info: PatientInsurances? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_patientInsuranceInfoFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        if (Parcelable::class.java.isAssignableFrom(PatientInsurances::class.java)) {
          result.putParcelable("info", this.info as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PatientInsurances::class.java)) {
          result.putSerializable("info", this.info as Serializable?)
        }
        return result
      }
  }

  private data class ToThresholdsFragment(
    public val id: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_thresholdsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
      }
  }

  private data class ToAllDocumentsFragment(
    public val id: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_allDocumentsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
      }
  }

  /**
   * diagnose is non-null, so this class keeps the throwing else branch, as ToMapFragment does.
   */
  private data class ToDiagnoseDetailsFragment(
    public val patientId: Long,
    public val diagnose: Diagnose,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_diagnoseDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("patientId", this.patientId)
        if (Parcelable::class.java.isAssignableFrom(Diagnose::class.java)) {
          result.putParcelable("diagnose", this.diagnose as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Diagnose::class.java)) {
          result.putSerializable("diagnose", this.diagnose as Serializable)
        } else {
          // The exception message mentions enums because Kotlin and Java enum classes implement
          // Serializable and so pass the second check.
          throw UnsupportedOperationException(Diagnose::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The single argument goes under "patientId", matching the key written by
   * ToDiagnoseDetailsFragment.
   */
  private data class ToAddDiagnoseDialog(
    public val patientId: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_addDiagnoseDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("patientId", this.patientId)
        return result
      }
  }

  private data class ToEditGeneralInfoDialog(
    public val id: Long,
    public val info: PatientInfo? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_editGeneralInfoDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        if (Parcelable::class.java.isAssignableFrom(PatientInfo::class.java)) {
          result.putParcelable("info", this.info as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PatientInfo::class.java)) {
          result.putSerializable("info", this.info as Serializable?)
        }
        return result
      }
  }

  private data class ToEditContactInfoDialog(
    public val id: Long,
    public val info: PatientInfo? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_editContactInfoDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        if (Parcelable::class.java.isAssignableFrom(PatientInfo::class.java)) {
          result.putParcelable("info", this.info as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PatientInfo::class.java)) {
          result.putSerializable("info", this.info as Serializable?)
        }
        return result
      }
  }

  private data class ToEditEmergencyContactDialog(
    public val id: Long,
    public val info: PatientInfo? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_editEmergencyContactDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        if (Parcelable::class.java.isAssignableFrom(PatientInfo::class.java)) {
          result.putParcelable("info", this.info as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PatientInfo::class.java)) {
          result.putSerializable("info", this.info as Serializable?)
        }
        return result
      }
  }

  /**
   * image is the only direction here without an id argument.
   */
  private data class ToImageFragment(
    public val image: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_imageFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("image", this.image)
        return result
      }
  }

  /**
   * insurance is nullable, yet this class still throws when the declared type is neither
   * Parcelable nor Serializable, even if the value is null.
   */
  private data class ToAddInsuranceDialog(
    public val id: Long,
    public val insurance: PatientInsurance?,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_addInsuranceDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        // A null insurance is written as a null Parcelable under "insurance", which the
        // destination can treat as "add new" rather than "edit".
        if (Parcelable::class.java.isAssignableFrom(PatientInsurance::class.java)) {
          result.putParcelable("insurance", this.insurance as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PatientInsurance::class.java)) {
          result.putSerializable("insurance", this.insurance as Serializable?)
        } else {
          throw UnsupportedOperationException(PatientInsurance::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToAddCorporateCodeDialog(
    public val id: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_addCorporateCodeDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
      }
  }

  /**
   * conversationId and rule make up the whole argument set, and both are required.
   */
  private data class ToConversationNavigation(
    public val conversationId: Long,
    public val rule: Edit,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_conversation_navigation

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("conversation_id", this.conversationId)
        // rule is non-null, so its cast uses the non-null type. A Kotlin enum would take the
        // Serializable branch below.
        if (Parcelable::class.java.isAssignableFrom(Edit::class.java)) {
          result.putParcelable("rule", this.rule as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Edit::class.java)) {
          result.putSerializable("rule", this.rule as Serializable)
        } else {
          // This exception is raised only when the Bundle is built, so a misdeclared rule type
          // surfaces at navigation time.
          throw UnsupportedOperationException(Edit::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToDoctorDetailInfoFragment(
    public val id: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_doctorDetailInfoFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
      }
  }

  private data class ToCardHealthTeamFragment(
    public val id: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_cardHealthTeamFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
      }
  }

  /**
   * membersIds is a LongArray, and data class equality compares arrays by reference. Two
   * directions with equal contents in separate arrays are therefore not equal.
   */
  private data class ToChooseInviteDialog(
    public val id: Long,
    public val membersIds: LongArray,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_chooseInviteDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        // The array reference held by this object is handed to the Bundle, and its key uses
        // snake_case like "conversation_id".
        result.putLongArray("members_ids", this.membersIds)
        return result
      }
  }

  /**
   * Prevention carries only the id, like the thresholds, documents, doctor detail and health team
   * directions.
   */
  private data class ToPreventionFragment(
    public val id: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_preventionFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
      }
  }
}
