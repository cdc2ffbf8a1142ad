/*
 * Builds the navigation action from the thresholds list to the edit dialog, carrying the patient
 * id and the selected threshold. The companion factory is the only way to create it. The private
 * data class supplies the action id and packs its arguments into a Bundle when navigation reads
 * them.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.thresholds

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.PatientThreshold
import java.io.Serializable

class ThresholdsFragmentDirections private constructor() {
  private data class ToEditThresholdsDialog(
    val id: Long,
    val threshold: PatientThreshold
  ) : NavDirections {
    override val actionId: Int = R.id.to_editThresholdsDialog

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
            val result = Bundle()
            result.putLong("id", this.id)
        // The threshold's bundle type is chosen at runtime: Parcelable is tried first, then
        // Serializable. If it is neither, reading the arguments throws, so navigation fails there.
        if (Parcelable::class.java.isAssignableFrom(PatientThreshold::class.java)) {
          result.putParcelable("threshold", this.threshold as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PatientThreshold::class.java)) {
          result.putSerializable("threshold", this.threshold as Serializable)
        } else {
          throw UnsupportedOperationException(PatientThreshold::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Returns the private class typed as NavDirections, so callers see only the action id and the
     * arguments.
     */
    fun toEditThresholdsDialog(id: Long, threshold: PatientThreshold): NavDirections =
        ToEditThresholdsDialog(id, threshold)
  }
}
