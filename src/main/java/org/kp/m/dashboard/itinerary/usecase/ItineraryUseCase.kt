package org.kp.m.dashboard.itinerary.usecase

import io.reactivex.Maybe
import io.reactivex.Single
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.mmr.pastvisitinfo.usecase.model.NewPVIInfoModel
import org.kp.m.sharedfeatures.permissionbanner.viewmodel.PermissionDeniedInfoModel

interface ItineraryUseCase {

    /**
     * A bare call passes refresh = true and a new default PermissionDeniedInfoModel.
     */
    fun getItinerary(refresh: Boolean = true, permissionDeniedInfoModel: PermissionDeniedInfoModel = PermissionDeniedInfoModel()): Maybe<DashboardUiModel>
    fun getPVITooltipModel(): Single<NewPVIInfoModel>
    /**
     * Nullable result: callers must handle the case where no banner is returned.
     */
    fun getPermissionBannerUiModel(permissionDeniedInfoModel: PermissionDeniedInfoModel): DashboardUiModel.PermissionBannerUiModel?
}
