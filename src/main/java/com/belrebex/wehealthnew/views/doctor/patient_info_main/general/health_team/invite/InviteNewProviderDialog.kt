package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite

/**
 * Result key for the invite-new-provider dialog; it must stay distinct from ARG_MEMBER_INVITED so
 * the two results are not mixed up.
 */
const val ARG_NEW_PROVIDER_INVITED = "com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite.InviteNewProviderDialog.inited"
