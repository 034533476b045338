/*
 * Declares the wayfinding operations offered to callers: site lookup, SDK start-up and listener
 * teardown, content retrieval, the joystick flag and the text-to-speech button state.
 */
package org.kp.m.wayfinding.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.aem.WayfindingContent
import org.kp.m.wayfinding.WayfindingListener
import org.kp.m.wayfinding.usecase.model.SiteInfoModel

interface WayfindingInteractor {
    fun getSiteInfoModel(facilityId: Int?): SiteInfoModel
    /**
     * listener and facilityId may be omitted as null, but isOnPrem must always be passed.
     */
    fun initializeAndStartPointrSDK(
        listener: WayfindingListener? = null,
        facilityId: Int? = null,
        isOnPrem: Boolean
    )
    fun unregisterListeners()
    /**
     * Content arrives asynchronously as a Single, wrapped in a DataResult.
     */
    fun getWayfindingContent(): Single<DataResult<WayfindingContent>>
    fun isWayFindingJoystickEnabled(): Boolean
    fun saveTTSButtonState(isTtsEnabled: Boolean)
}
