/*
 * Counts complete years from a Date, read in the device's time zone, up to today; future dates
 * give negative counts.
 */
package com.belrebex.wehealthnew.utils

import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date

fun Date.getYearDifference() : Int {
    val autoCheck = this.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
    val realDate = LocalDate.now()
    return ChronoUnit.YEARS.between(autoCheck, realDate).toInt()
}
