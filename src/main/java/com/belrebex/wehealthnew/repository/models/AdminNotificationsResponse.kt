/*
 * Wraps one page of notifications from JSON together with the counters that describe that page.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

data class AdminNotificationsResponse(
    @SerializedName("notifications") val adminNotifications: List<AdminNotification>,
    val pagination: Pagination
) {
    /**
     * Every counter defaults to 0, and perPage is the only one declared var.
     */
    data class Pagination(
        val count: Int = 0,
        @SerializedName("total_pages") val totalPages: Int = 0,
        @SerializedName("current_page") val currentPage: Int = 0,
        @SerializedName("per_page") var perPage: Int = 0,
        @SerializedName("not_viewed") val notViewed: Int = 0
    )
}
