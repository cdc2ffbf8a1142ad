/*
 * Holds a date range whose start or end may still be unset.
 */
package com.belrebex.wehealthnew.views.patient.vitals.statistics.calendar

import java.time.LocalDate
import java.time.temporal.ChronoUnit

data class DateSelection(var startDate: LocalDate? = null, var endDate: LocalDate? = null) {

    /**
     * Evaluated once, on first read, and cached, so later edits to either date are not reflected;
     * March 1 to March 4 gives 3.
     */
    val daysBetween: Long? by lazy(LazyThreadSafetyMode.NONE) {
        if (startDate != null && endDate != null) ChronoUnit.DAYS.between(startDate, endDate)
        else null
    }
}
