/*
 * Reads the map screen's navigation arguments from a Bundle: a required id and a required,
 * non-null DeviceLocation.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.device_location.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.DeviceLocation
import java.io.Serializable

data class MapFragmentArgs(
  val id: Long,
  val deviceLocation: DeviceLocation
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MapFragmentArgs {
      // The class loader is set so the Bundle can unpack DeviceLocation, a class of this app.
      bundle.setClassLoader(MapFragmentArgs::class.java.classLoader)
      val __id : Long
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __deviceLocation : DeviceLocation?
      if (bundle.containsKey("deviceLocation")) {
        // DeviceLocation must be Parcelable or Serializable, the forms a Bundle can hold it in;
        // anything else throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(DeviceLocation::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceLocation::class.java)) {
          // bundle.get returns whichever form was stored, and a value of another type makes the
          // cast throw.
          __deviceLocation = bundle.get("deviceLocation") as DeviceLocation?
        } else {
          throw UnsupportedOperationException(DeviceLocation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__deviceLocation == null) {
          throw IllegalArgumentException("Argument \"deviceLocation\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceLocation\" is missing and does not have an android:defaultValue")
      }
      return MapFragmentArgs(__id, __deviceLocation)
    }
  }
}
