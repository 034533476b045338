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
     * Both arguments default to zero, so callers may omit either when inserting the initial state.
     */
    fun insertArrivalPermissionUserState(lastVisit: Long = 0L, appVisitCount: Int = 0): Completable

    fun incrementLastVisitCount(): Completable

    fun dismissPermissionHub(): Completable

    fun getCompleteWebUrl(url: String?): String?

    /**
     * The return type is Single<*>, so subscribers must cast the emitted value to the type they expect.
     */
    fun getDynamicCareGapsInfo(integer: Int?): Single<DataResult<DynamicCareGapsResponse>>

    fun getDynamicCareGapsUIModel(dynamicCareGapInfo: DynamicCareGapsResponse, facility: FacilityEntity?): DynamicCareGapsUIModel

    fun fetchAemDmcCopy(): Single<DMCModel>

    fun getDynamicCareGapsDetailUIModel(dynamicDetailAttributeParcelModel: DynamicDetailAttributeParcelModel): DynamicCareGapsDetailUIModel

    fun getDynamicCareGapsAemContent(): Single<DynamicCareGapsAemData>

    fun getWaitTimeInfo(location: Int?, locationName: String?): Single<DataResult<WaitTimeModel>>

    /**
     * Takes a list, so one call can check several feature ids.
     */
    fun isFeatureKilled(featureId: List<String>?): Boolean
    /**
     * Both take a nullable location, so implementations must handle a null location.
     */
    fun isWaitTimeEntitledFacility(location: Int?): Boolean

    fun isAPICallRequiredForWaitTimes(location: Int?): Boolean

    fun isValidSpeciality(speciality: String?): Boolean
    fun isEntitledToGeoLocation(): Boolean
    fun isFromDisabledDepartment(department: String?): Boolean
    fun isDynamicCareGapFeatureEnabled(): Boolean
    fun isEVisitEnabledAndEntitled(): Boolean
    fun isScheduleAppointmentEntitled(): Boolean
    fun isEntitledToMakeAnAppointment(): Boolean
    fun isScheduleApptOrAppointmentCenterKilled(): Boolean
    fun isMultipleAppointmentKilled(): Boolean
    fun isPermissionEnabled(): Single<Boolean>
    fun isDMCFeatureEnabled(): Boolean
    fun isDMCFeatureEntitled(): Boolean
    fun isAppFeedbackSurveyItemEnabled(): Boolean
}
