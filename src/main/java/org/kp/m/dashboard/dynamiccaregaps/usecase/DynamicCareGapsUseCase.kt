/*
 * Declares what the dynamic care gaps feature needs. That covers storing arrival-permission state,
 * fetching care gaps and wait-time data, and turning responses and parcel models into UI models.
 * It also covers loading content and answering feature, entitlement and kill-switch checks. Writes
 * return Completable and fetches return Single. Most checks return a plain Boolean synchronously.
 */
package org.kp.m.dashboard.dynamiccaregaps.usecase

import io.reactivex.Completable
import io.reactivex.Single
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.DynamicCareGapsResponse
import org.kp.m.dashboard.dynamiccaregaps.usecase.model.DMCModel
import org.kp.m.dashboard.dynamiccaregaps.usecase.model.DynamicCareGapsAemData
import org.kp.mobile.core.DataResult
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsUIModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailUIModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicDetailAttributeParcelModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.WaitTimeModel
import org.kp.m.locationsprovider.locationdb.repository.local.FacilityEntity

interface DynamicCareGapsUseCase {
    /**
     * Both parameters default to zero, so a call with no arguments records a zero timestamp and
     * zero visits.
     */
    fun insertArrivalPermissionUserState(timeStamp: Long = 0L, noOfVisits: Int = 0): Completable

    fun incrementLastVisitCount(): Completable

    fun dismissPermissionHub(): Completable

    /**
     * Both the input and the result are nullable, so callers must handle a null URL coming back.
     */
    fun getCompleteWebUrl(url: String?): String?

    fun getDynamicCareGapsInfo(facilityId: Int?): Single<DataResult<DynamicCareGapsResponse>>

    /**
     * Accepts a null facility entity, so implementations have to build the UI model without
     * facility data in that case.
     */
    fun getDynamicCareGapsUIModel(dynamicCareGapsResponse: DynamicCareGapsResponse, facilityEntity: FacilityEntity?): DynamicCareGapsUIModel

    fun fetchAemDmcCopy(): Single<DMCModel>

    fun getDynamicCareGapsDetailUIModel(dynamicDetailAttributeParcelModel: DynamicDetailAttributeParcelModel): DynamicCareGapsDetailUIModel

    fun getDynamicCareGapsAemContent(): Single<DynamicCareGapsAemData>

    /**
     * Both ids are nullable, and the result arrives wrapped in DataResult, so callers check for
     * DataResult.Success before reading data.
     */
    fun getWaitTimeInfo(epicFacilityId: Int?, deptId: String?): Single<DataResult<WaitTimeModel>>

    fun isFeatureKilled(killSwitchList: List<String>?): Boolean
    /**
     * Both take a nullable facility id, so implementations must handle a null id.
     */
    fun isWaitTimeEntitledFacility(facilityId: Int?): Boolean

    fun isAPICallRequiredForWaitTimes(facilityId: Int?): Boolean

    fun isValidSpeciality(departmentSpecialty: String?): Boolean
    fun isEntitledToGeoLocation(): Boolean
    fun isFromDisabledDepartment(departmentId: String?): Boolean
    fun isDynamicCareGapFeatureEnabled(): Boolean
    fun isEVisitEnabledAndEntitled(): Boolean
    fun isScheduleAppointmentEntitled(): Boolean
    fun isEntitledToMakeAnAppointment(): Boolean
    fun isScheduleApptOrAppointmentCenterKilled(): Boolean
    fun isMultipleAppointmentKilled(): Boolean
    /**
     * Unlike the other checks here, this one is asynchronous and returns a Single instead of a
     * plain Boolean.
     */
    fun isPermissionEnabled(): Single<Boolean>
    fun isDMCFeatureEnabled(): Boolean
    fun isDMCFeatureEntitled(): Boolean
    fun isAppFeedbackSurveyItemEnabled(): Boolean
}
