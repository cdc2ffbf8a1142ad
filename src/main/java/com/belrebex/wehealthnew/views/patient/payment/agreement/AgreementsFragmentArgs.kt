/*
 * Carries the ten arguments of the agreements screen through navigation by writing each value into
 * a Bundle or SavedStateHandle under a key equal to its property name, and rebuilding the object
 * from either container. The two write methods and the two companion readers use the same keys, so
 * a round trip such as fromBundle(args.toBundle()) gives back an equal data class. On reading,
 * every key must be present even when its value is nullable; a missing key raises
 * IllegalArgumentException rather than falling back to a default.
 */
package com.belrebex.wehealthnew.views.patient.payment.agreement

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.File
import java.io.Serializable

/**
 * As a data class, two instances are equal when all ten fields match, which is what makes the
 * write-then-read round trip checkable by equality; Boolean and Int fields are primitives, while
 * the String fields and image may be null.
 */
data class AgreementsFragmentArgs(
  val isCard: Boolean,
  val corporate: String?,
  val planId: Int,
  val promo: String?,
  val isSubscribed: Boolean,
  val companyId: Int,
  val insurance: String?,
  val image: File?,
  val state: String?,
  val token: String?
) : NavArgs {
  /**
   * Writes all ten keys unconditionally, including null strings and a null image, so the result
   * always satisfies the presence checks in fromBundle.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isCard", this.isCard)
    result.putString("corporate", this.corporate)
    result.putInt("planId", this.planId)
    result.putString("promo", this.promo)
    result.putBoolean("isSubscribed", this.isSubscribed)
    result.putInt("companyId", this.companyId)
    result.putString("insurance", this.insurance)
    // java.io.File implements Serializable but not Parcelable, so this first test is false and the
    // value goes through putSerializable; the final throw is unreachable for File.
    if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
      result.putParcelable("image", this.image as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
      result.putSerializable("image", this.image as Serializable?)
    } else {
      throw UnsupportedOperationException("${File::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("state", this.state)
    // Keys are plain property names, so any reader of this Bundle has to use the exact same
    // spelling, for example "token".
    result.putString("token", this.token)
    return result
  }

  /**
   * Builds the same key/value mapping as toBundle but in a SavedStateHandle, so
   * fromSavedStateHandle can read it back with identical keys.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isCard", this.isCard)
    result.set("corporate", this.corporate)
    result.set("planId", this.planId)
    result.set("promo", this.promo)
    result.set("isSubscribed", this.isSubscribed)
    result.set("companyId", this.companyId)
    result.set("insurance", this.insurance)
    // Same branch choice as in toBundle: File falls to the Serializable case, and a null image is
    // stored as a present key holding null.
    if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
      result.set("image", this.image as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
      result.set("image", this.image as Serializable?)
    } else {
      throw UnsupportedOperationException("${File::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("state", this.state)
    result.set("token", this.token)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AgreementsFragmentArgs {
      // The class loader is set before any read so that object values such as the image are
      // resolved with this class's loader when the Bundle is unpacked.
      bundle.classLoader = AgreementsFragmentArgs::class.java.classLoader
      val __isCard : Boolean
      // Presence is checked by key, not by value: getBoolean on an absent key would silently
      // return false, so a Bundle lacking "isCard" throws here instead.
      if (bundle.containsKey("isCard")) {
        __isCard = bundle.getBoolean("isCard")
      } else {
        throw IllegalArgumentException("Required argument \"isCard\" is missing and does not have an android:defaultValue")
      }
      val __corporate : String?
      if (bundle.containsKey("corporate")) {
        __corporate = bundle.getString("corporate")
      } else {
        throw IllegalArgumentException("Required argument \"corporate\" is missing and does not have an android:defaultValue")
      }
      val __planId : Int
      // Same rule for ints: without this check getInt would return 0 for a missing "planId", which
      // would be indistinguishable from a real zero.
      if (bundle.containsKey("planId")) {
        __planId = bundle.getInt("planId")
      } else {
        throw IllegalArgumentException("Required argument \"planId\" is missing and does not have an android:defaultValue")
      }
      val __promo : String?
      if (bundle.containsKey("promo")) {
        __promo = bundle.getString("promo")
      } else {
        throw IllegalArgumentException("Required argument \"promo\" is missing and does not have an android:defaultValue")
      }
      val __isSubscribed : Boolean
      if (bundle.containsKey("isSubscribed")) {
        __isSubscribed = bundle.getBoolean("isSubscribed")
      } else {
        throw IllegalArgumentException("Required argument \"isSubscribed\" is missing and does not have an android:defaultValue")
      }
      val __companyId : Int
      if (bundle.containsKey("companyId")) {
        __companyId = bundle.getInt("companyId")
      } else {
        throw IllegalArgumentException("Required argument \"companyId\" is missing and does not have an android:defaultValue")
      }
      val __insurance : String?
      if (bundle.containsKey("insurance")) {
        __insurance = bundle.getString("insurance")
      } else {
        throw IllegalArgumentException("Required argument \"insurance\" is missing and does not have an android:defaultValue")
      }
      val __image : File?
      if (bundle.containsKey("image")) {
        // The check depends only on File's type and so always passes; the stored value is then
        // cast to File?, so a non-File object under "image" ends in a ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(File::class.java) ||
            Serializable::class.java.isAssignableFrom(File::class.java)) {
          __image = bundle.get("image") as File?
        } else {
          throw UnsupportedOperationException(File::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
      }
      val __state : String?
      if (bundle.containsKey("state")) {
        __state = bundle.getString("state")
      } else {
        throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
      }
      val __token : String?
      if (bundle.containsKey("token")) {
        __token = bundle.getString("token")
      } else {
        throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed positionally in declaration order, so adding or reordering a property
      // has to be mirrored in this call and in fromSavedStateHandle.
      return AgreementsFragmentArgs(__isCard, __corporate, __planId, __promo, __isSubscribed,
          __companyId, __insurance, __image, __state, __token)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AgreementsFragmentArgs {
      // Temporaries for primitives are nullable because the handle lookup returns T?; an explicit
      // null check then rejects a present key holding null, such as "isCard" to null.
      val __isCard : Boolean?
      if (savedStateHandle.contains("isCard")) {
        __isCard = savedStateHandle["isCard"]
        if (__isCard == null) {
          throw IllegalArgumentException("Argument \"isCard\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isCard\" is missing and does not have an android:defaultValue")
      }
      val __corporate : String?
      if (savedStateHandle.contains("corporate")) {
        // Nullable String arguments accept a stored null as-is; only an absent key is an error.
        __corporate = savedStateHandle["corporate"]
      } else {
        throw IllegalArgumentException("Required argument \"corporate\" is missing and does not have an android:defaultValue")
      }
      val __planId : Int?
      if (savedStateHandle.contains("planId")) {
        __planId = savedStateHandle["planId"]
        // Without this check a null "planId" could not be passed to the non-null Int constructor
        // parameter.
        if (__planId == null) {
          throw IllegalArgumentException("Argument \"planId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"planId\" is missing and does not have an android:defaultValue")
      }
      val __promo : String?
      if (savedStateHandle.contains("promo")) {
        __promo = savedStateHandle["promo"]
      } else {
        throw IllegalArgumentException("Required argument \"promo\" is missing and does not have an android:defaultValue")
      }
      val __isSubscribed : Boolean?
      if (savedStateHandle.contains("isSubscribed")) {
        __isSubscribed = savedStateHandle["isSubscribed"]
        if (__isSubscribed == null) {
          throw IllegalArgumentException("Argument \"isSubscribed\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isSubscribed\" is missing and does not have an android:defaultValue")
      }
      val __companyId : Int?
      if (savedStateHandle.contains("companyId")) {
        __companyId = savedStateHandle["companyId"]
        if (__companyId == null) {
          throw IllegalArgumentException("Argument \"companyId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"companyId\" is missing and does not have an android:defaultValue")
      }
      val __insurance : String?
      if (savedStateHandle.contains("insurance")) {
        __insurance = savedStateHandle["insurance"]
      } else {
        throw IllegalArgumentException("Required argument \"insurance\" is missing and does not have an android:defaultValue")
      }
      val __image : File?
      if (savedStateHandle.contains("image")) {
        if (Parcelable::class.java.isAssignableFrom(File::class.java) ||
            Serializable::class.java.isAssignableFrom(File::class.java)) {
          // The expected type File? drives the generic lookup, so no explicit cast appears here,
          // unlike the Bundle reader.
          __image = savedStateHandle["image"]
        } else {
          throw UnsupportedOperationException(File::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
      }
      val __state : String?
      if (savedStateHandle.contains("state")) {
        __state = savedStateHandle["state"]
      } else {
        throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
      }
      val __token : String?
      if (savedStateHandle.contains("token")) {
        __token = savedStateHandle["token"]
      } else {
        throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
      }
      // After the null checks above, the compiler smart-casts __isCard, __planId, __isSubscribed
      // and __companyId to their non-null types, which lets them fill the primitive constructor
      // parameters.
      return AgreementsFragmentArgs(__isCard, __corporate, __planId, __promo, __isSubscribed,
          __companyId, __insurance, __image, __state, __token)
    }
  }
}
