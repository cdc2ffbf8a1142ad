/*
 * Stores one on/off flag per weekday. all returns them in order, Sunday first.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.edit

class RepeatOn {
    var sun= false
    var tue= false
    var fri= false
    var sat= false
    var mon= false
    var thu= false
    var wen= false

    /**
     * Index 0 is sun and index 6 is sat, unlike the fields' declaration order.
     */
    val all
    get():List<Boolean> = listOf(sun,mon,tue,wen,thu,fri,sat)
}
