/*
 * Holds one patient's profile as Gson reads it from JSON and lets it travel between Android
 * components as a Parcelable. Parcel writing and reading are split between writeToParcel and the
 * private constructor, which must handle the same fields in the same order. Nullable Boolean and
 * Int fields, and the nested AssignedDoctor, are preceded by an int flag that marks whether a
 * value follows. Dates go through Java serialization, and strings are written directly, since
 * Parcel string calls accept null.
 */
package com.belrebex.wehealthnew.repository.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName gives the snake_case JSON key for its property. Every property is nullable,
 * so a key missing from the JSON can leave null. The last three have Kotlin defaults, so Kotlin
 * callers may leave them out.
 */
data class PatientInfo(
    @SerializedName("active") val active: Boolean?,
    @SerializedName("address") val address: String?,
    @SerializedName("agreements_confirmed") val agreementsConfirmed: Boolean?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("by_mason_device_serial_number") val peldeLioDeviceSerialNumber: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("created_at") val createdAt: java.util.Date?,
    @SerializedName("date_of_birth") val dateOfBirth: java.util.Date?,
    @SerializedName("email") val email: String?,
    @SerializedName("emergency_contact_name") val emergencyContactName: String?,
    @SerializedName("emergency_contact_phone_number") val emergencyContactPhoneNumber: String?,
    @SerializedName("emergency_contact_relationship") val emergencyContactRelationship: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("home_phone_number") val homePhoneNumber: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("prefix") val prefix: String?,
    @SerializedName("prn") val prn: String?,
    @SerializedName("role") val role: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("verified") val verified: Boolean?,
    @SerializedName("zip") val zip: String?,
    @SerializedName("practice_name") val practiceName: String?,
    @SerializedName("rpm_on_boarding_date") val rpm: java.util.Date?,
    @SerializedName("ccm_on_boarding_date") val ccm: java.util.Date?,
    @SerializedName("assigned_doctor") val assign: AssignedDoctor?,
    @SerializedName("blood_type") val bloodType: String? = null,
    @SerializedName("date_of_death") val dateOfDeath: java.util.Date? = null,
    @SerializedName("account_blocked_at") val accountBlockedAt: java.util.Date? = null,
): Parcelable {
    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is the form the Android Parcel
         * machinery looks for when it rebuilds a PatientInfo.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PatientInfo> = Creator()
    }

    class Creator : Parcelable.Creator<PatientInfo> {
        /**
         * The parcel must be positioned at the first value writeToParcel wrote, or every later
         * field is read from the wrong offset.
         */
        override fun createFromParcel(parcel: Parcel): PatientInfo {
            return PatientInfo(parcel)
        }

        /**
         * Returns an all-null array of the requested length for the Parcel to fill when it reads
         * typed arrays.
         */
        override fun newArray(size: Int): Array<PatientInfo?> {
            return arrayOfNulls(size)
        }
    }

    // Reads fields in the same order writeToParcel writes them; nullable values carry a presence flag.
    private constructor(parcel: Parcel) : this(
        parcel.readInt().run { if(this == 0) null else parcel.readInt() != 0},
        parcel.readString(),
        parcel.readInt().run { if(this == 0) null else parcel.readInt() != 0},
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as java.util.Date?,
        parcel.readSerializable() as java.util.Date?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().run { if(this == 0) null else parcel.readInt()},
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().run { if(this == 0) null else parcel.readInt() != 0},
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as java.util.Date?,
        parcel.readSerializable() as java.util.Date?,
        parcel.readInt().run { if(this == 0) null else AssignedDoctor.CREATOR.createFromParcel(parcel)},
        parcel.readString(),
        parcel.readSerializable() as java.util.Date?,
        parcel.readSerializable() as java.util.Date?
    )
    // Zero means the parceled contents include no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            // Boolean encoding: null writes a single 0, true writes 1 then 1, and false writes 1
            // then 0. The reader takes the second int only after a flag of 1, so the flag and the
            // value must stay paired.
            if(active == null){
                it.writeInt(0)
            }else{
                it.writeInt(1)
                it.writeInt(if(active) 1 else 0)
            }
            it.writeString(address)
            if(agreementsConfirmed == null){
                it.writeInt(0)
            }else{
                it.writeInt(1)
                it.writeInt(if(agreementsConfirmed) 1 else 0)
            }
            it.writeString(avatar)
            it.writeString(peldeLioDeviceSerialNumber)
            it.writeString(city)
            // writeSerializable accepts null, and readSerializable then returns null, so these
            // Date fields need no presence flag.
            it.writeSerializable(createdAt)
            it.writeSerializable(dateOfBirth)
            it.writeString(email)
            it.writeString(emergencyContactName)
            it.writeString(emergencyContactPhoneNumber)
            it.writeString(emergencyContactRelationship)
            it.writeString(firstName)
            it.writeString(gender)
            it.writeString(homePhoneNumber)
            // A flag is needed here because 0 can be a real id. For example, id 42 is written as 1
            // then 42, and null is written as a lone 0.
            if(id == null){
                it.writeInt(0)
            }else{
                it.writeInt(1)
                it.writeInt(id)
            }
            it.writeString(lastName)
            it.writeString(phoneNumber)
            it.writeString(prefix)
            it.writeString(prn)
            it.writeString(role)
            it.writeString(state)
            if(verified == null){
                it.writeInt(0)
            }else{
                it.writeInt(1)
                it.writeInt(if(verified) 1 else 0)
            }
            it.writeString(zip)
            it.writeString(practiceName)
            it.writeSerializable(rpm)
            it.writeSerializable(ccm)
            // The doctor's fields are written inline by its own writeToParcel, not through
            // writeParcelable. The reader must therefore call
            // AssignedDoctor.CREATOR.createFromParcel directly after seeing the 1 flag.
            if(assign == null){
                it.writeInt(0)
            }else{
                it.writeInt(1)
                assign.writeToParcel(it, flags)
            }
            // These trailing fields are read last as well. Any new field has to be added at the
            // same position in both this method and the private constructor.
            it.writeString(bloodType)
            it.writeSerializable(dateOfDeath)
            it.writeSerializable(accountBlockedAt)
        }
    }


}
