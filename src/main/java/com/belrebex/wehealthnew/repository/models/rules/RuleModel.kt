/*
 * Holds one role's access rules, with one field per app section. Gson fills it from JSON, using
 * each SerializedName to map a snake_case key to its field. Each section is either a single enum
 * level or a nested rules object such as Vitals.
 */
package com.belrebex.wehealthnew.repository.models.rules

import com.belrebex.wehealthnew.repository.models.rules.enums.CreateRule
import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import com.belrebex.wehealthnew.repository.models.rules.enums.Visibility
import com.google.gson.annotations.SerializedName

/**
 * Only generalInfo and healthTeam have no default. Every other section falls back to its enum's
 * HIDE value or to a nested object built from its own defaults. So a Kotlin caller passing just
 * those two gets every enum section hidden.
 */
data class RuleModel(
    @SerializedName("general_info")
    val generalInfo: GeneralInfo,
    @SerializedName("health_team")
    val healthTeam: CreateRule,
    @SerializedName("documents")
    val documents: Edit = Edit.HIDE,
    @SerializedName("medicine")
    val medicine: CreateRule = CreateRule.HIDE,
    @SerializedName("patient_card")
    val patientCard: PatientCard = PatientCard(),
    @SerializedName("vitals")
    val vitals: Vitals = Vitals(),
    @SerializedName("ccm")
    val ccm: CCM = CCM(),
    @SerializedName("billing")
    val billing: Visibility = Visibility.HIDE,
    @SerializedName("notes")
    val notes: CreateRule = CreateRule.HIDE,
    @SerializedName("reminders")
    val reminders: CreateRule = CreateRule.HIDE,
    @SerializedName("calls")
    val calls: Edit = Edit.HIDE,
    @SerializedName("chats")
    val chats: Edit = Edit.HIDE,
    @SerializedName("patient_info")
    val patientInfo: PatientInfo = PatientInfo(),
)
