/*
 * Carries the seven arguments of the upload document dialog between navigation destinations,
 * writing them into and reading them back from either a Bundle or a SavedStateHandle. Each
 * property is stored under its own name as the key. The two writers and the two readers must
 * therefore agree on the key strings. Both readers throw IllegalArgumentException as soon as any
 * key is absent, so a round trip only works if every argument was written, even when its value is
 * null.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents.upload

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UploadDocumentDialogArgs(
  val patientId: Long,
  val id: Long,
  val `file`: String?,
  val type: String?,
  val hide: Boolean,
  val categoryId: Int,
  val categoryName: String?
) : NavArgs {
  /**
   * Every property is written, including null strings. The key then still exists, so fromBundle
   * accepts it instead of reporting the argument as missing.
   */
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putLong("patientId", this.patientId)
    __result.putLong("id", this.id)
    __result.putString("file", this.`file`)
    __result.putString("type", this.type)
    __result.putBoolean("hide", this.hide)
    __result.putInt("categoryId", this.categoryId)
    __result.putString("categoryName", this.categoryName)
    return __result
  }

  /**
   * Mirrors toBundle key for key so that fromSavedStateHandle can read the result. The primitive
   * fields are stored boxed.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("patientId", this.patientId)
    __result.set("id", this.id)
    __result.set("file", this.`file`)
    __result.set("type", this.type)
    __result.set("hide", this.hide)
    __result.set("categoryId", this.categoryId)
    __result.set("categoryName", this.categoryName)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UploadDocumentDialogArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(UploadDocumentDialogArgs::class.java.getClassLoader())
      val __patientId : Long
      // The containsKey check is needed because getLong returns 0L for an absent key. Without it,
      // a missing patientId would silently become 0 instead of failing.
      if (bundle.containsKey("patientId")) {
        __patientId = bundle.getLong("patientId")
      } else {
        throw IllegalArgumentException("Required argument \"patientId\" is missing and does not have an android:defaultValue")
      }
      val __id : Long
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __file : String?
      if (bundle.containsKey("file")) {
        // A key that is present but holds null yields null here, which the String? property
        // allows. Only a missing key is an error.
        __file = bundle.getString("file")
      } else {
        throw IllegalArgumentException("Required argument \"file\" is missing and does not have an android:defaultValue")
      }
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __hide : Boolean
      // Without the presence check, getBoolean would return false for an absent key and hide the
      // missing argument.
      if (bundle.containsKey("hide")) {
        __hide = bundle.getBoolean("hide")
      } else {
        throw IllegalArgumentException("Required argument \"hide\" is missing and does not have an android:defaultValue")
      }
      val __categoryId : Int
      // Without the presence check, getInt would return 0 for an absent key, which looks like a
      // real category id.
      if (bundle.containsKey("categoryId")) {
        __categoryId = bundle.getInt("categoryId")
      } else {
        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
      }
      val __categoryName : String?
      if (bundle.containsKey("categoryName")) {
        __categoryName = bundle.getString("categoryName")
      } else {
        throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
      }
      return UploadDocumentDialogArgs(__patientId, __id, __file, __type, __hide, __categoryId, __categoryName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UploadDocumentDialogArgs {
      // Declared nullable because a handle lookup can yield null. For primitive fields this is
      // rejected separately from a missing key, giving two distinct error messages.
      val __patientId : Long?
      if (savedStateHandle.contains("patientId")) {
        __patientId = savedStateHandle["patientId"]
        // Covers a key that exists with a null value, for example one set explicitly to null. The
        // non-null Long constructor parameter cannot hold null.
        if (__patientId == null) {
          throw IllegalArgumentException("Argument \"patientId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patientId\" is missing and does not have an android:defaultValue")
      }
      val __id : Long?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __file : String?
      if (savedStateHandle.contains("file")) {
        // String fields get no null check, matching their nullable properties.
        __file = savedStateHandle["file"]
      } else {
        throw IllegalArgumentException("Required argument \"file\" is missing and does not have an android:defaultValue")
      }
      val __type : String?
      if (savedStateHandle.contains("type")) {
        __type = savedStateHandle["type"]
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __hide : Boolean?
      if (savedStateHandle.contains("hide")) {
        __hide = savedStateHandle["hide"]
        // Same rule as patientId: the key is present but holds null, which a Boolean property
        // cannot take.
        if (__hide == null) {
          throw IllegalArgumentException("Argument \"hide\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"hide\" is missing and does not have an android:defaultValue")
      }
      val __categoryId : Int?
      if (savedStateHandle.contains("categoryId")) {
        __categoryId = savedStateHandle["categoryId"]
        if (__categoryId == null) {
          throw IllegalArgumentException("Argument \"categoryId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
      }
      val __categoryName : String?
      if (savedStateHandle.contains("categoryName")) {
        __categoryName = savedStateHandle["categoryName"]
      } else {
        throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
      }
      // The arguments are passed in constructor order. Kotlin smart casts let the checked nullable
      // locals satisfy the non-null parameters.
      return UploadDocumentDialogArgs(__patientId, __id, __file, __type, __hide, __categoryId,
          __categoryName)
    }
  }
}
