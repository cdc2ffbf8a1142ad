/*
 * Wraps the nested tags object; Gson assigns it despite the private setter.
 */
package com.belrebex.wehealthnew.repository.models.filter

import com.google.gson.annotations.SerializedName

class FilterResponse {
    @SerializedName("tags")
    var tags: FilterTags? = null
        private set
}
