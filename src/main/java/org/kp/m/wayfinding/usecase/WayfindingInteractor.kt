package org.kp.m.wayfinding.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.aem.WayfindingContent
import org.kp.m.wayfinding.WayfindingListener
import org.kp.m.wayfinding.usecase.model.SiteInfoModel

interface WayfindingInteractor {
    fun getSiteInfoModel(buildingIndex: Int?): SiteInfoModel
    /**
     * listener and buildingIndex may be omitted as null, but isOnPrem must always be passed.
     */
    fun initializeAndStartPointrSDK(
        listener: WayfindingListener? = null,
        buildingIndex: Int? = null,
        isOnPrem: Boolean
    )
    fun unregisterListeners()
    fun getWayfindingContent(): Single<DataResult<WayfindingContent>>
    fun isWayFindingJoystickEnabled(): Boolean
    fun saveTTSButtonState(isTtsEnabled: Boolean)
}
