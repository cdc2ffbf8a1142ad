package unnamed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A doctor, patient or health team member as the member pickers and the patients filter show it;
 * parcelable for navigation arguments and results. The property names keep the JSON's snake case.
 */
@Parcelize
data class Members(
    @SerializedName("id") val id: Long?,
    @SerializedName("email") val email: String?,
    @SerializedName("first_name") val first_name: String?,
    @SerializedName("last_name") val last_name: String?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("speciality") val speciality: String?
) : Parcelable
