/*
 * Builds NavDirections for navigation out of the doctor main screen. Each value pairs a navigation
 * action id with a Bundle of its arguments. The implementing data classes are private, so the
 * companion's factory functions are the only way to create them, and each returns the
 * NavDirections interface. Every read of arguments builds a new Bundle from the stored fields,
 * under keys the receiving destination must read by the same names.
 */
package com.belrebex.wehealthnew.views.doctor.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.reminder.Patient
import com.belrebex.wehealthnew.repository.models.reminder.ReminderModel
import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import com.belrebex.wehealthnew.views.doctor.patients.filter.PatientsFilter
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; it only serves as a namespace for
 * the companion factories.
 */
class DoctorMainFragmentDirections private constructor() {
  private data class ActionDoctorMainFragmentToPatientInfoMainFragment(
    val id: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_doctorMainFragment_to_patientInfoMainFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
      }
  }

  private data class ToConversationNavigation(
    val conversationId: Long,
    val rule: Edit
  ) : NavDirections {
    override val actionId: Int = R.id.to_conversation_navigation

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("conversation_id", this.conversationId)
        // The branch is chosen by the declared type, not the value. If Edit is an enum it takes
        // the Serializable branch, since every enum is Serializable. A type that is neither throws
        // only when arguments is read, not when the directions are created.
        if (Parcelable::class.java.isAssignableFrom(Edit::class.java)) {
          result.putParcelable("rule", this.rule as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Edit::class.java)) {
          result.putSerializable("rule", this.rule as Serializable)
        } else {
          throw UnsupportedOperationException(Edit::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToDoctorDetailInfoFragment(
    val id: Long
  ) : NavDirections {
    override val actionId: Int = R.id.to_doctorDetailInfoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
      }
  }

  private data class ToDoctorEditReminderDialog(
    val isEdit: Boolean,
    val reminder: ReminderModel? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_doctorEditReminderDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("is_edit", this.isEdit)
        // Unlike the other types here, a ReminderModel that is neither Parcelable nor Serializable
        // is skipped without an exception, leaving "reminder" out of the bundle. A null reminder
        // is stored as a null value under the key.
        if (Parcelable::class.java.isAssignableFrom(ReminderModel::class.java)) {
          result.putParcelable("reminder", this.reminder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReminderModel::class.java)) {
          result.putSerializable("reminder", this.reminder as Serializable?)
        }
        return result
      }
  }

  /**
   * An unsupported PatientsFilter type throws when arguments is read. A null filter is stored as
   * null under "filter".
   */
  private data class ToPatientSearchFilterDialog(
    val filter: PatientsFilter?
  ) : NavDirections {
    override val actionId: Int = R.id.to_patientSearchFilterDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PatientsFilter::class.java)) {
          result.putParcelable("filter", this.filter as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PatientsFilter::class.java)) {
          result.putSerializable("filter", this.filter as Serializable?)
        } else {
          throw UnsupportedOperationException(PatientsFilter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Data class equality compares the two array fields by reference. Two directions built from
   * equal but separate arrays are therefore not equal.
   */
  private data class ToReminderFilterDialog(
    val forFilter: Array<String>,
    val typeFilter: IntArray,
    val patient: Patient?
  ) : NavDirections {
    override val actionId: Int = R.id.to_reminderFilterDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putStringArray("for_filter", this.forFilter)
        result.putIntArray("type_filter", this.typeFilter)
        if (Parcelable::class.java.isAssignableFrom(Patient::class.java)) {
          result.putParcelable("patient", this.patient as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Patient::class.java)) {
          result.putSerializable("patient", this.patient as Serializable?)
        } else {
          throw UnsupportedOperationException(Patient::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * This action takes no arguments, so a plain ActionOnlyNavDirections carries just the action
     * id.
     */
    fun actionDoctorMainFragmentToSearchPatientFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_doctorMainFragment_to_searchPatientFragment)

    fun actionDoctorMainFragmentToPatientInfoMainFragment(id: Long): NavDirections =
        ActionDoctorMainFragmentToPatientInfoMainFragment(id)

    fun toConversationNavigation(conversationId: Long, rule: Edit): NavDirections =
        ToConversationNavigation(conversationId, rule)

    /**
     * reminder defaults to null. When ReminderModel is Parcelable or Serializable, that puts a
     * null "reminder" into the bundle.
     */
    fun toDoctorEditReminderDialog(isEdit: Boolean, reminder: ReminderModel? = null): NavDirections
        = ToDoctorEditReminderDialog(isEdit, reminder)

    fun toReminderFilterDialog(
      forFilter: Array<String>,
      typeFilter: IntArray,
      patient: Patient?
    ): NavDirections = ToReminderFilterDialog(forFilter, typeFilter, patient)

    fun toDoctorDetailInfoFragment(id: Long): NavDirections = ToDoctorDetailInfoFragment(id)

    fun toPatientSearchFilterDialog(filter: PatientsFilter?): NavDirections =
        ToPatientSearchFilterDialog(filter)
  }
}
