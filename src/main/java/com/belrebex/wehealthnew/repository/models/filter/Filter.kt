/*
 * Carries filter settings that Gson reads from JSON. Each property maps to the snake_case key in
 * its annotation, and every property is nullable, so an omitted key gives null.
 */
package com.belrebex.wehealthnew.repository.models.filter

import com.google.gson.annotations.SerializedName
import unnamed.Members

/**
 * The property assignId is read from the key assigned_to and holds Members entries.
 * selectedOrganizationId is an Int, unlike the Long ids in the health team models.
 */
class Filter(
    @SerializedName("status")
    val status: String?,
    @SerializedName("deceased_inactive")
    val deceasedInactive: Boolean?,
    @SerializedName("alerts")
    val alerts: Boolean?,
    @SerializedName("compliant")
    val compliant: Boolean?,
    @SerializedName("type_of_patients")
    val typeOfPatients: String?,
    @SerializedName("all_assigned_practices")
    val allAssignedPractices: Boolean?,
    @SerializedName("health_team_members")
    val healthTeamMembers: Boolean?,
    @SerializedName("selected_organization_id")
    val selectedOrganizationId: Int?,
    @SerializedName("assigned_to")
    val assignId: List<Members>?,
)
