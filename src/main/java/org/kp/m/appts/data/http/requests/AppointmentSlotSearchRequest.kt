/*
 * Builds the GET that searches NCAL appointment slots at the environment's slot URL. The
 * constructor keeps its values as private fields, and init writes them out as headers through
 * addRequestHeaders. The session headers from NCALSessionInfo are appended last. The fields are
 * read only by that method, so the header set is fixed once construction finishes.
 */
package org.kp.m.appts.data.http.requests

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.appts.AppointmentConstant
import org.kp.m.appts.data.http.ncal.NCALSessionInfo
import org.kp.m.commons.http.config.TimeoutRequestConfig
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.converter.ResponseConverter
import org.kp.mdk.log.KaiserDeviceLog

class AppointmentSlotSearchRequest(
    converter: ResponseConverter,
    private val mSessionInfo: NCALSessionInfo,
    private val mRelID: String,
    private val mContextID: String,
    private val mMRN: String,
    private val mBookingGuideLineId: String,
    private val mFlowType: AppointmentConstant.FlowType,
    private val mSearchType: AppointmentConstant.SearchType,
    private val mFacId: String,
    private val mEarliestDate: String,
    private val mTimeOfDay: String,
    private val mActivityCode: String?,
    private val mClinicId: String?,
    private val mResourceId: String?,
    private val mApptDate: String,
    private val mApptTime: String,
    kpEnvConfig: EnvironmentUrls,
    private val mKaiserDeviceLog: KaiserDeviceLog
) : TimeoutRequestConfig(BaseRequestConfig.REQUEST_TYPE.GET, kpEnvConfig.ncalAppointmentUrlGetSlot, converter) {
    init {
        addRequestHeaders()
    }

    /**
     * The eight search headers are always sent. Only for the CHANGE flow are the activity code,
     * clinic, resource and appointment date and time added as well, and any other flow ignores
     * those values. For example, a NEW-style search sends eight headers plus the session headers,
     * while a CHANGE search sends thirteen plus the session headers.
     */
    fun addRequestHeaders() {
        addHeader("X-contextId", mContextID)
        addHeader("X-mrn", mMRN)
        addHeader("X-bookingGuideLineId", mBookingGuideLineId)
        addHeader("X-flowType", mFlowType.name)
        addHeader("X-searchType", mSearchType.name)
        addHeader("X-facId", mFacId)
        addHeader("X-earliestDt", mEarliestDate)
        addHeader("X-timeOfDay", mTimeOfDay)

        // The three nullable ids are passed to addHeader as they are, so a CHANGE search with no
        // clinic still calls addHeader with null.
        if (AppointmentConstant.FlowType.CHANGE == mFlowType) {
            addHeader("X-activityCode", mActivityCode)
            addHeader("X-clinicId", mClinicId)
            addHeader("X-resourceId", mResourceId)
            addHeader("X-apptDate", mApptDate)
            addHeader("X-apptTime", mApptTime)
        }

        // Session headers come after the request-specific ones, as a NormalTask tied to mRelID.
        mSessionInfo.addHeadersToRequest(this, NCALSessionInfo.TaskType.NormalTask, mRelID, mKaiserDeviceLog)
    }
}
