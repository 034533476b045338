/*
 * Decides whether the cost and coverage page split UI is shown, returning true only when the
 * access provider reports GRANTED for that feature. The getter re-reads the level on every call.
 */
package org.kp.m.dashboard.usecase

import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.dashboard.repository.local.EntitlementChecker

class PageSplitFeatureUseCase(
    private val featureAccessManager: AccessLevelProvider,
    private val killSwitchAndEntitlementRepository: EntitlementChecker
) : PageSplitFeatureFlags {

    private val isPageSplitFeatureEnabled: Boolean
        get() = featureAccessManager.getAccessLevel(Feature.COST_AND_COVERAGE_PAGE_SPLIT) == FeatureAccessLevel.GRANTED

    override fun isShowHidePageSplitUI(): Boolean = isPageSplitFeatureEnabled
}
