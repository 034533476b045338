/*
 * Implements the wayfinding interactor by forwarding each call to one collaborator. SDK start-up,
 * site lookup and listener teardown go to the PointrManager, the joystick flag comes from
 * developer config, and content and TTS state go to the local data source. Nothing is cached or
 * transformed here, so behaviour depends entirely on the injected dependencies.
 */
package org.kp.m.wayfinding.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.aem.WayfindingContent
import org.kp.m.core.config.DeveloperConfig
import org.kp.m.wayfinding.PointrManager
import org.kp.m.wayfinding.WayfindingListener
import org.kp.m.wayfinding.killswitchentitlement.WayfindingKillSwitchEntitlementRepository
import org.kp.m.wayfinding.local.WayfindingLocalDataSource
import org.kp.m.wayfinding.usecase.model.SiteInfoModel

class WayfindingInteractorImpl(
    private val pointrWrapper: PointrManager,
    private val developerConfig: DeveloperConfig,
    private val wayfindingAemLocalRepository: WayfindingLocalDataSource,
    private val wayfindingKillSwitchAndEntitlementRepository: WayfindingKillSwitchEntitlementRepository
) : WayfindingInteractor {

    /**
     * A null facility ID is passed straight through; the PointrManager decides what null means.
     */
    override fun getSiteInfoModel(facilityId: Int?): SiteInfoModel = pointrWrapper.getSiteInfoModel(
        facilityId
    )

    /**
     * Defaults for listener and facilityId come from WayfindingInteractor, because an override
     * cannot redeclare them.
     */
    override fun initializeAndStartPointrSDK(
        listener: WayfindingListener?,
        facilityId: Int?,
        isOnPrem: Boolean
    ) {
        // Arguments are forwarded in the same order without change, so callers relying on the
        // interface defaults pass nulls through here.
        pointrWrapper.initializeAndStartPointrSDK(
            listener,
            facilityId,
            isOnPrem
        )
    }

    /**
     * Evaluated on every call rather than stored, so it reflects the config's current value.
     */
    override fun isWayFindingJoystickEnabled() = developerConfig.isWayfindingJoystickEnabled

    /**
     * The return type is inferred from the manager's method, so it follows whatever that method
     * returns.
     */
    override fun unregisterListeners() = pointrWrapper.unregisterListeners()

    override fun getWayfindingContent(): Single<DataResult<WayfindingContent>> =
        wayfindingAemLocalRepository.getWayfindingContent()

    /**
     * The TTS toggle is stored through the same local data source that serves the wayfinding
     * content.
     */
    override fun saveTTSButtonState(isTtsEnabled: Boolean) =
        wayfindingAemLocalRepository.saveTTSButtonState(isTtsEnabled)
}
