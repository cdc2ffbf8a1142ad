/*
 * Wraps the Rest session-timer calls in callback style and keeps no state between calls. Each
 * request is subscribed at once; an HTTP 200 goes to the success path, while any other status or a
 * thrown error becomes an ErrorModel tagged with the endpoint name. On a 200, checkSession sends
 * the patient's current sessions to hasSession or noSession and then reports TCM and complex state
 * through onTcmOrComplex. The start and stop variants differ only in the type string and the
 * complex and tcm flags they hand to the private start and stop helpers.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.utils.errors.ErrorModel

object TimerManager {
    fun checkSession(
        rest: Rest, patientId: Long,
        hasSession: (Long?, Long?, Long?, Long?, Long?) -> Unit,
        noSession: (Long?, Long?) -> Unit,
        onTcmOrComplex: (Long?, Long?, Boolean?, Boolean?) -> Unit,
        error: (ErrorModel) -> Unit
    ) {
        // The subscription result is discarded, so callers learn the outcome only through the
        // callbacks.
        rest.getSession(patientId)
            .subscribe({ response ->
                when (response.code()) {
                    200 -> {
                        val body = response.body()
                        val rpmSession = body?.rpmSessionId
                        val ccmSession = body?.ccmSessionId
                        // A session counts as active when either id is set. For example, rpm 5
                        // with ccm null leads to hasSession(5, null, complexId, rpmTime, ccmTime).
                        if (rpmSession == null && ccmSession == null) {
                            val rpmTime = body?.rpmMonitoredTime?.toLong()
                            val ccmTime = body?.ccmMonitoredTime?.toLong()
                            noSession(rpmTime, ccmTime)
                        } else {
                            // body can't be null here, since a null body makes both ids null and
                            // takes the first branch, so this !! won't throw.
                            val complexId = body!!.complexSessionId
                            val rpm = body.rpmMonitoredTime?.toLong()
                            val ccm = body.ccmMonitoredTime?.toLong()
                            hasSession(rpmSession, ccmSession, complexId, rpm, ccm)
                        }
                        // This runs after either branch, so every 200 yields both a session
                        // callback and this TCM and complex report.
                        val tcmId = body?.tcmSessionId
                        val complexId = body?.complexSessionId
                        val isTcmChecked = body?.tcmChecked
                        val isComplexChecked = body?.complexChecked
                        onTcmOrComplex(tcmId, complexId, isTcmChecked, isComplexChecked)
                    }
                    else -> error.invoke(
                        ErrorModel(
                            rote = "getSession",
                            code = response.code(),
                            body = response.errorBody()?.string(),
                            message = "Can't get current sessions."
                        )
                    )
                }
            }, {
                // Transport or parsing failures arrive here with no HTTP code, only the exception.
                error.invoke(
                    ErrorModel(
                        exception = it,
                        rote = "getSession",
                        message = "Can't get current sessions."
                    )
                )
            })
    }

    /**
     * Sends one stop request, passing complex and tcm to Rest.stopTimer unchanged, null included.
     */
    private fun stop(rest: Rest, sessionId: Long, complex: Boolean?, tcm: Boolean?, success: () -> Unit, error: (ErrorModel) -> Unit) {
        rest.stopTimer(sessionId, complex, tcm)
            .subscribe({ response ->
                when (response.code()) {
                    // Only 200 counts as success; any other code, even another 2xx, goes to error.
                    200 -> success()
                    else -> error(
                        ErrorModel(
                            rote = "stopTimer",
                            code = response.code(),
                            body = response.errorBody()?.string(),
                            message = "Fail on stop session."
                        )
                    )
                }
            }, {
                error(
                    ErrorModel(
                        exception = it,
                        rote = "stopTimer",
                        message = "Fail on stop session."
                    )
                )
            })
    }

    /**
     * Sends the rpm stop and, when complexSessionId is set, a second independent stop. Each
     * request reports on its own, so success or error can fire twice, in either order.
     */
    fun stopTimer(rest: Rest, rpmSessionId: Long, complexSessionId: Long?, success: () -> Unit, error: (ErrorModel) -> Unit) {
        stop(rest, rpmSessionId, true, null, success, error)
        if (complexSessionId != null) stop(rest, complexSessionId, true, null, success, error)
    }

    /**
     * Sends one start request with type, complex and tcm passed to Rest.startTimer unchanged,
     * using the same 200-only success rule as stop.
     */
    private fun start(rest: Rest, type: String?, patientId: Long, complex: Boolean?, tcm: Boolean?, success: () -> Unit, error: (ErrorModel) -> Unit) {
        rest.startTimer(type, patientId, complex, tcm)
            .subscribe({ response ->
                when (response.code()) {
                    200 -> success()
                    else -> error(
                        ErrorModel(
                            rote = "startTimer",
                            code = response.code(),
                            body = response.errorBody()?.string(),
                            message = "Fail on start session."
                        )
                    )
                }
            }, {
                error(
                    ErrorModel(
                        exception = it,
                        rote = "startTimer",
                        message = "Fail on start session."
                    )
                )
            })
    }

    /**
     * A plain start sends the caller's type with both flags null. startComplex and startTCM fix
     * the type string and set only their own flag to true.
     */
    fun startTimer(rest: Rest, type: String?, patientId: Long, success: () -> Unit, error: (ErrorModel) -> Unit) = start(rest, type, patientId, null, null, success, error)
    fun startComplex(rest: Rest, patientId: Long, success: () -> Unit, error: (ErrorModel) -> Unit) = start(rest, "complex", patientId, true, null, success, error)
    fun startTCM(rest: Rest, patientId: Long, success: () -> Unit, error: (ErrorModel) -> Unit) = start(rest, "tcm", patientId, null, true, success, error)

    /**
     * stopComplex and stopTCM send false for their own flag and null for the other one.
     */
    fun stopComplex(rest: Rest, sessionId: Long, success: () -> Unit, error: (ErrorModel) -> Unit) = stop(rest, sessionId, false, null, success, error)
    fun stopTCM(rest: Rest, sessionId: Long, success: () -> Unit, error: (ErrorModel) -> Unit) = stop(rest, sessionId, null, false, success, error)
}
