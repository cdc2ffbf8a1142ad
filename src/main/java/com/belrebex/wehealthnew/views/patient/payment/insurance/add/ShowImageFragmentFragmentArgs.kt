/*
 * Carries the four arguments of the image-display screen: a company id, an insurance string, an
 * optional state and an image file. It converts them to and from a Bundle and a SavedStateHandle.
 * toBundle and toSavedStateHandle write each value under a fixed string key. fromBundle and
 * fromSavedStateHandle read the same keys back and rebuild the class, so the key strings in
 * writers and readers must stay identical. Both readers demand all four keys, including state,
 * whose value alone may be null, and throw IllegalArgumentException when one is absent.
 */
package com.belrebex.wehealthnew.views.patient.payment.insurance.add

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.File
import java.io.Serializable

data class ShowImageFragmentFragmentArgs(
    val companyId: Int,
    val insurance: String,
    val state: String?,
    val image: File
) : NavArgs {
    /**
     * Writes every property into a new Bundle. state is stored even when it is null, which keeps
     * its key present so that fromBundle accepts the result.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("companyId", this.companyId)
        result.putString("insurance", this.insurance)
        result.putString("state", this.state)
        // java.io.File implements Serializable but not Parcelable, so this check falls through to
        // putSerializable and the File object itself is stored, not the contents of the file.
        if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
            result.putParcelable("image", this.image as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
            result.putSerializable("image", this.image as Serializable)
        } else {
            throw UnsupportedOperationException(File::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle with the same keys and the same null handling, so
     * fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("companyId", this.companyId)
        result.set("insurance", this.insurance)
        result.set("state", this.state)
        if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
            result.set("image", this.image as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
            result.set("image", this.image as Serializable)
        } else {
            throw UnsupportedOperationException(File::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShowImageFragmentFragmentArgs {
            // Setting the class loader before any read lets the Bundle unmarshal the stored File
            // with this app's classes.
            bundle.setClassLoader(ShowImageFragmentFragmentArgs::class.java.classLoader)
            val __companyId : Int
            if (bundle.containsKey("companyId")) {
                __companyId = bundle.getInt("companyId")
            } else {
                throw IllegalArgumentException("Required argument \"companyId\" is missing and does not have an android:defaultValue")
            }
            val __insurance : String?
            if (bundle.containsKey("insurance")) {
                __insurance = bundle.getString("insurance")
                // A key that is present can still hold null, so presence alone does not satisfy
                // the non-null insurance property.
                if (__insurance == null) {
                    throw IllegalArgumentException("Argument \"insurance\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"insurance\" is missing and does not have an android:defaultValue")
            }
            // state may be null, yet its key is still required, so a caller must put it even when
            // it has no value.
            val __state : String?
            if (bundle.containsKey("state")) {
                __state = bundle.getString("state")
            } else {
                throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
            }
            val __image : File?
            if (bundle.containsKey("image")) {
                if (Parcelable::class.java.isAssignableFrom(File::class.java) ||
                        Serializable::class.java.isAssignableFrom(File::class.java)) {
                    // The cast to File? throws ClassCastException if the key holds a value of some
                    // other type.
                    __image = bundle.get("image") as File?
                } else {
                    throw UnsupportedOperationException(File::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__image == null) {
                    throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
            }
            return ShowImageFragmentFragmentArgs(__companyId, __insurance, __state, __image)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShowImageFragmentFragmentArgs {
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
                if (__insurance == null) {
                    throw IllegalArgumentException("Argument \"insurance\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"insurance\" is missing and does not have an android:defaultValue")
            }
            val __state : String?
            if (savedStateHandle.contains("state")) {
                __state = savedStateHandle["state"]
            } else {
                throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
            }
            val __image : File?
            if (savedStateHandle.contains("image")) {
                if (Parcelable::class.java.isAssignableFrom(File::class.java) ||
                        Serializable::class.java.isAssignableFrom(File::class.java)) {
                    __image = savedStateHandle["image"]
                } else {
                    throw UnsupportedOperationException(File::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__image == null) {
                    throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
            }
            return ShowImageFragmentFragmentArgs(__companyId, __insurance, __state, __image)
        }
    }
}
