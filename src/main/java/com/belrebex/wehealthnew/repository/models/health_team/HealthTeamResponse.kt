/*
 * Wraps the list of HealthTeamMember entries under the JSON key health_team.
 */
package com.belrebex.wehealthnew.repository.models.health_team

import com.google.gson.annotations.SerializedName

class HealthTeamResponse(
    @SerializedName("health_team")
    val healthTeam: List<HealthTeamMember>
)
