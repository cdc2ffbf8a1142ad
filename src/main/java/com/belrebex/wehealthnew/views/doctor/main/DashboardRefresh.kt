/*
 * Lets DoctorMainFragment ask the visible tab fragment to reload after the doctor switches group.
 */
package com.belrebex.wehealthnew.views.doctor.main

interface DashboardRefresh {
    fun refresh()
}
