/*
 * Carries one note attached to a diagnosis, with JSON keys bound through Gson annotations, and
 * makes it Parcelable. The private Parcel constructor reads back exactly the sequence
 * writeToParcel emits, so the two must change together. createdAt is kept as a raw string, and the
 * create property turns it into a Date on each access.
 */
package com.belrebex.wehealthnew.repository.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class DiagnoseNote(
    @SerializedName("care_coordination")
    val careCoordination: String?,
    @SerializedName("community")
    val community: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("data_of_completion")
    val dataOfCompletion: Date?,
    @SerializedName("diagnosis_id")
    val diagnosisId: Long?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("initial")
    val initial: Boolean?,
    @SerializedName("planned_interventions")
    val plannedInterventions: String?,
    @SerializedName("prognosis")
    val prognosis: String?,
    @SerializedName("symptom_management")
    val symptomManagement: String?,
    @SerializedName("treatment_goals")
    val treatmentGoals: String?,
    @SerializedName("doctor_id")
    val doctorId: Long?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiagnoseNote> = object : Parcelable.Creator<DiagnoseNote> {
            override fun createFromParcel(parcel: Parcel): DiagnoseNote {
                return DiagnoseNote(parcel)
            }

            override fun newArray(size: Int): Array<DiagnoseNote?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Nullable Longs and the Boolean arrive as a presence int and then the value. For initial, the
     * value is itself an int, where any non-zero means true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0 ) null else parcel.readLong(),
        if (parcel.readInt() == 0 ) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0 ) null else parcel.readLong()
    )

    /**
     * Splits createdAt on slashes as month/day/year and builds a new Date each time it is read.
     * For "3/15/2021" the parts give year 2021 - 1900 = 121, month 3 - 1 = 2 and day 15, matching
     * the year and month offsets of this Date constructor. Fewer than three parts, or non-numeric
     * parts, throw instead of returning null.
     */
    val create: Date? get() {
        return createdAt?.let { date ->
            val splitted = date.split("/")
            Date(splitted[2].toInt() - 1900, splitted[0].toInt() - 1, splitted[1].toInt())
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.careCoordination)
        dest.writeString(this.community)
        dest.writeString(this.createdAt)
        dest.writeSerializable(this.dataOfCompletion)
        this.diagnosisId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: kotlin.run { dest.writeInt(0) }
        this.id?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: kotlin.run { dest.writeInt(0) }
        // Writes true as 1,1 and false as 1,0, while null writes only the 0 flag.
        this.initial?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: kotlin.run { dest.writeInt(0) }
        dest.writeString(this.plannedInterventions)
        dest.writeString(this.prognosis)
        dest.writeString(this.symptomManagement)
        dest.writeString(this.treatmentGoals)
        this.doctorId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: kotlin.run { dest.writeInt(0) }
    }
}
