/*
 * Holds a group's details, which Gson maps from JSON by the given field names, and passes them
 * between Android components as a Parcelable. writeToParcel writes every field in declaration
 * order, and the Parcel constructor reads them back in that same order, so the two must change
 * together. The nullable lists, the owner, the type id and the accept flag are each preceded by an
 * int marker: 0 for null and 1 for present. Lists also write their size before their items.
 * CREATOR hands the Parcel to that constructor.
 */
package com.belrebex.wehealthnew.repository.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Group() builds an empty instance; address is the only
 * non-nullable String.
 */
data class Group(

    @SerializedName("zip")
    val zip: String? = "",
    @SerializedName("address")
    val address: String = "",
    @SerializedName("code")
    val code: String? = "",
    @SerializedName("insurances")
    val insurances: List<InsuranceSearchItem>? = null,
    @SerializedName("city")
    val city: String? = "",
    @SerializedName("last_name")
    val lastName: String? = "",
    @SerializedName("members")
    val members: List<GroupMember>? = null,
    @SerializedName("corporate_name")
    val corporateName: String? = "",
    @SerializedName("phone_number")
    val phoneNumber: String? = "",
    @SerializedName("admin_email")
    val adminEmail: String? = "",
    @SerializedName("members_count")
    val membersCount: Int = 0,
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("state")
    val state: String? = "",
    @SerializedName("tax_id")
    val tax: String? = null,
    @SerializedName("first_name")
    val firstName: String? = "",
    @SerializedName("owner")
    val owner: GroupOwner? = null,
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("license_number")
    val licenseNumber: String? = "",
    @SerializedName("organization_phone")
    val organizationPhone: String? = "",
    @SerializedName("website")
    val website: String? = "",
    @SerializedName("short_description")
    val shortDescription: String? = "",
    @SerializedName("organization_type_id")
    val organizationTypeId: Long? = 0L,
    @SerializedName("organization_type_name")
    val organizationTypeName: String? = "",
    @SerializedName("accept_wh_members")
    val acceptWHMembers:  Boolean? = false,
    @SerializedName("logo")
    val logo:  String? = "",
) : Parcelable {

    // Each read must match the type and position of the matching write, or every later field is
    // shifted and misread. address uses !! because writeToParcel always writes it from a non-null
    // String.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else kotlin.run {
            // When the marker is 1, the next int is the item count. For example, a count of 2
            // reads two InsuranceSearchItems in sequence.
            val list = ArrayList<InsuranceSearchItem>()
            repeat(parcel.readInt()) { list.add(InsuranceSearchItem.CREATOR.createFromParcel(parcel)) }
            list
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else kotlin.run {
            val list = ArrayList<GroupMember>()
            repeat(parcel.readInt()) { list.add(GroupMember.CREATOR.createFromParcel(parcel)) }
            list
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The owner's own fields follow the marker directly, so GroupOwner must read exactly
            // what its writeToParcel wrote.
            GroupOwner.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zip)
        parcel.writeString(address)
        parcel.writeString(code)
        // An empty list writes 1 then 0 and is read back as an empty list, not as null.
        if (insurances == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(insurances.size)
            insurances.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(city)
        parcel.writeString(lastName)
        if (members == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(members.size)
            members.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(corporateName)
        parcel.writeString(phoneNumber)
        parcel.writeString(adminEmail)
        parcel.writeInt(membersCount)
        // id is a Long, so it goes through writeLong, matching the readLong in the constructor.
        parcel.writeLong(this.id)
        parcel.writeString(this.state)
        parcel.writeString(this.tax)
        parcel.writeString(this.firstName)
        if (owner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            owner.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.email)
        parcel.writeString(this.licenseNumber)
        parcel.writeString(this.organizationPhone)
        parcel.writeString(this.website)
        parcel.writeString(this.shortDescription)
        // The marker keeps a null id apart from 0L, which is also the default.
        if (this.organizationTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(this.organizationTypeId)
        }
        parcel.writeString(this.organizationTypeName)
        if (this.acceptWHMembers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reader maps any nonzero value to true, so null, false and true are all restored
            // as written.
            parcel.writeInt(if (acceptWHMembers) 1 else 0)
        }
        parcel.writeString(this.logo)

    }

    // Returns 0 because none of the written fields is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds this companion through the CREATOR name. newArray returns an array of the
    // requested size filled with nulls.
    companion object CREATOR : Parcelable.Creator<Group> {
        override fun createFromParcel(parcel: Parcel): Group {
            return Group(parcel)
        }

        override fun newArray(size: Int): Array<Group?> {
            return arrayOfNulls(size)
        }
    }


}
