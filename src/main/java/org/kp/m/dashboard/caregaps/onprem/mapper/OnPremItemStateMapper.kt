/*
 * Maps an OnPremCareGapsModel into a CareGapsItemState and builds on BaseCareGapsMapper, so the
 * entitlement checker and session manager are passed up and shared as base properties. The build
 * configuration and user feature configuration are kept private to this class.
 */
package org.kp.m.dashboard.caregaps.onprem.mapper

import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.UserFeatureConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.dashboard.caregaps.mapper.BaseCareGapsMapper
import org.kp.m.dashboard.caregaps.onprem.usecase.model.OnPremCareGapsModel
import org.kp.m.dashboard.caregaps.viewmodel.itemstates.CareGapsItemState
import org.kp.m.dashboard.repository.local.EntitlementChecker

class OnPremItemStateMapper(
    killSwitchAndEntitlementRepository: EntitlementChecker,
    kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val config: UserFeatureConfig
) : BaseCareGapsMapper<OnPremCareGapsModel, CareGapsItemState>(killSwitchAndEntitlementRepository, kpSessionManager) {
    override fun transform(from: OnPremCareGapsModel): CareGapsItemState {
        // No item state is produced for this model
        throw NullPointerException()
    }

    companion object
}
