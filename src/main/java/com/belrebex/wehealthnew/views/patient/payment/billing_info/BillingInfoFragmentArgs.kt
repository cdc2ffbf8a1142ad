/*
 * Moves four arguments between a typed object and a Bundle or SavedStateHandle: two booleans, a
 * nullable promo string and an integer plan id. The property names serve as keys. Every key is
 * required on read, including promo, which may hold null but must be present. The from- methods
 * check the keys in declaration order and throw IllegalArgumentException at the first one that is
 * missing.
 */
package com.belrebex.wehealthnew.views.patient.payment.billing_info

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BillingInfoFragmentArgs(
  public val isSingle: Boolean,
  public val promo: String?,
  public val planId: Int,
  public val isSubscribed: Boolean
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isSingle", this.isSingle)
    // A null promo is still written as a present key with a null value, which fromBundle accepts.
    result.putString("promo", this.promo)
    result.putInt("planId", this.planId)
    result.putBoolean("isSubscribed", this.isSubscribed)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isSingle", this.isSingle)
    result.set("promo", this.promo)
    result.set("planId", this.planId)
    result.set("isSubscribed", this.isSubscribed)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BillingInfoFragmentArgs {
      bundle.setClassLoader(BillingInfoFragmentArgs::class.java.classLoader)
      val __isSingle : Boolean
      if (bundle.containsKey("isSingle")) {
        // getBoolean returns false for an absent key, so containsKey is checked first to tell a
        // missing value from a real false.
        __isSingle = bundle.getBoolean("isSingle")
      } else {
        throw IllegalArgumentException("Required argument \"isSingle\" is missing and does not have an android:defaultValue")
      }
      val __promo : String?
      if (bundle.containsKey("promo")) {
        // There is no null check here because promo is nullable. A present key holding null yields
        // promo = null.
        __promo = bundle.getString("promo")
      } else {
        throw IllegalArgumentException("Required argument \"promo\" is missing and does not have an android:defaultValue")
      }
      val __planId : Int
      if (bundle.containsKey("planId")) {
        // getInt returns 0 for an absent key, so a missing planId is rejected instead of being
        // read silently as plan 0.
        __planId = bundle.getInt("planId")
      } else {
        throw IllegalArgumentException("Required argument \"planId\" is missing and does not have an android:defaultValue")
      }
      val __isSubscribed : Boolean
      if (bundle.containsKey("isSubscribed")) {
        __isSubscribed = bundle.getBoolean("isSubscribed")
      } else {
        throw IllegalArgumentException("Required argument \"isSubscribed\" is missing and does not have an android:defaultValue")
      }
      return BillingInfoFragmentArgs(__isSingle, __promo, __planId, __isSubscribed)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BillingInfoFragmentArgs {
      val __isSingle : Boolean?
      if (savedStateHandle.contains("isSingle")) {
        // SavedStateHandle returns boxed values, so a key that is present but holds null is caught
        // here for each primitive property.
        __isSingle = savedStateHandle["isSingle"]
        if (__isSingle == null) {
          throw IllegalArgumentException("Argument \"isSingle\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isSingle\" is missing and does not have an android:defaultValue")
      }
      val __promo : String?
      if (savedStateHandle.contains("promo")) {
        // Only promo may be null on this path; the other three keys throw when their value is
        // null.
        __promo = savedStateHandle["promo"]
      } else {
        throw IllegalArgumentException("Required argument \"promo\" is missing and does not have an android:defaultValue")
      }
      val __planId : Int?
      if (savedStateHandle.contains("planId")) {
        __planId = savedStateHandle["planId"]
        if (__planId == null) {
          throw IllegalArgumentException("Argument \"planId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"planId\" is missing and does not have an android:defaultValue")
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
      // Each null or missing case above has already thrown, so the three primitives reach the
      // constructor as non-null values.
      return BillingInfoFragmentArgs(__isSingle, __promo, __planId, __isSubscribed)
    }
  }
}
