/*
 * Declares a view model that takes a coverage use case, analytics, device logging, a kill switch
 * and app flow, with Any as both its view state and event type; its only state of its own is a
 * mutable screen name.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.coverageandcosts.usecase.CoverageAndCostsMarker
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.mdk.log.KaiserDeviceLog

class BenefitsSummaryViewModel(
    private val benefitsSummaryUseCase: CoverageAndCostsMarker,
    private val analyticsManager: AnalyticsManager2,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val killSwitch: KillSwitch,
    private val appFlow: AppFlow
) : BaseViewModel2<Any, Any>() {
    private var screenName = "BenefitSummary"
}
