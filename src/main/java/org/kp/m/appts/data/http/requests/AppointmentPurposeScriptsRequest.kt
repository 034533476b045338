/*
 * Builds the GET that loads NCAL purpose scripts. Patient, context, search type and facility go in
 * as headers, followed by the session headers from NCALSessionInfo. The video and telephone script
 * filters are always sent as false.
 */
package org.kp.m.appts.data.http.requests

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.appts.data.http.ncal.AppointmentsNCALGetPurposeScriptsResponseTask
import org.kp.m.appts.data.http.ncal.NCALSessionInfo
import org.kp.m.commons.http.config.TimeoutRequestConfig
import org.kp.m.network.converter.ResponseConverter
import org.kp.mdk.log.KaiserDeviceLog

class AppointmentPurposeScriptsRequest(
    url: String,
    converter: ResponseConverter,
    sessionInfo: NCALSessionInfo,
    mrn: String,
    contextId: String,
    relationshipId: String,
    type: AppointmentsNCALGetPurposeScriptsResponseTask.ScriptsCallType,
    prevScriptId: String?,
    prevResponseCode: String?,
    facilityId: String?,
    kaiserDeviceLog: KaiserDeviceLog
) : TimeoutRequestConfig(BaseRequestConfig.REQUEST_TYPE.GET, url, converter) {
    init {
        addHeader("X-mrn", mrn)
        addHeader("X-contextId", contextId)
        addHeader("X-searchType", type.name)
        addHeader("X-facId", facilityId)
        addHeader("X-fltrTeleScripts", "false")
        addHeader("X-fltrVideoScripts", "false")
        // Delegates the session-specific headers to NCALSessionInfo as a NormalTask for the given
        // relationship id.
        sessionInfo.addHeadersToRequest(this, NCALSessionInfo.TaskType.NormalTask, relationshipId, kaiserDeviceLog)
        // The previous script id and response code are added only for NEXT calls. For any other
        // type, those two nullable arguments are ignored.
        if (AppointmentsNCALGetPurposeScriptsResponseTask.ScriptsCallType.NEXT == type) {
            addHeader("X-prevScrptId", prevScriptId)
            addHeader("X-prevRespCd", prevResponseCode)
        }
    }
}
