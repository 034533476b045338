package org.kp.m.wayfinding

import org.kp.m.wayfinding.usecase.model.SiteInfoModel

/**
 * The app's access to the indoor positioning SDK: start it for a facility, read the site of a
 * facility, and stop it.
 */
interface PointrWrapper {
    fun initializeAndStartPointrSDK(listener: WayfindingListener?, facilityId: Int?, onPrem: Boolean)

    fun getSiteInfoModel(siteId: Int?): SiteInfoModel

    fun unregisterListeners()

    fun stopPointrSDK()
}
