/*
 * Declares the string constant ARG_MEMBER_INVITED, a fully qualified key ending in "inited".
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite

const val ARG_MEMBER_INVITED = "com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite.InviteMemberDialog.inited"
