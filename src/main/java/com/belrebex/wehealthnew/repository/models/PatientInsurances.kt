package com.belrebex.wehealthnew.repository.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A list type that can be passed as a Parcelable. An instance rebuilt from a Parcel always starts
 * empty, whatever the sender held.
 */
class PatientInsurances() :
        ArrayList<PatientInsurance>(), Parcelable {

    constructor(parcel: Parcel) : this() {
        parcel.readInt() // marker value only; list contents are not parcelled
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1) // marker value only; list contents are not parcelled
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PatientInsurances> {
        override fun createFromParcel(parcel: Parcel): PatientInsurances {
            return PatientInsurances(parcel)
        }

        override fun newArray(size: Int): Array<PatientInsurances?> {
            return arrayOfNulls(size)
        }
    }
}
