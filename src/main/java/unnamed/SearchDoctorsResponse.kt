package unnamed

import com.belrebex.wehealthnew.repository.models.PaginationModel
import com.google.gson.annotations.SerializedName

/**
 * Non-null in Kotlin, yet Gson leaves either field null when its key is absent.
 */
data class SearchDoctorsResponse(
    @SerializedName("members") val members: List<Members>,
    @SerializedName("pagination") val pagination: PaginationModel
)
