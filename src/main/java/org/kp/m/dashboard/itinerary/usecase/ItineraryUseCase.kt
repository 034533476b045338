/*
 * Declares how the dashboard loads its itinerary section with UI models, a PVI tooltip model and
 * an optional permission banner model. getItinerary returns a Maybe that may complete without
 * emitting. Its value is a DataResult holding a Section paired with its DashboardUiModel items.
 */
package org.kp.m.dashboard.itinerary.usecase

import io.reactivex.Maybe
import io.reactivex.Single
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.mobile.core.DataResult
import org.kp.m.dashboard.itinerary.usecase.model.PVITooltipModel
import org.kp.m.dashboard.view.Section
import org.kp.m.sharedfeatures.permissionbanner.viewmodel.PermissionDeniedInfoModel

interface ItineraryUseCase {

    /**
     * A bare call passes showPVI = true and a new default PermissionDeniedInfoModel.
     */
    fun getItinerary(showPVI: Boolean = true, permissionDeniedInfoModel: PermissionDeniedInfoModel? = PermissionDeniedInfoModel()): Maybe<DataResult<Pair<Section, List<DashboardUiModel>>>>
    fun getPVITooltipModel(): Single<PVITooltipModel>
    fun getPermissionBannerUiModel(permissionDeniedInfoModel: PermissionDeniedInfoModel?): DashboardUiModel.PermissionBannerUiModel?
}
