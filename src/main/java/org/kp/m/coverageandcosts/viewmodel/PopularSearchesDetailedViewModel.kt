/*
 * Backs the detail screen for one popular-search item. Each user action first records an app-flow
 * step and a screen-view analytics call, then publishes either new view state or a one-shot
 * PopularSearchesEvent. onCreate stores the passed item in view state. Closing emits
 * CloseClickEvent. The cost-estimation handler checks a kill-switch flag to choose between an
 * unavailable notice and launching a web view with the configured URL.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.coverageandcosts.R
import org.kp.m.coverageandcosts.view.SearchItem
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.viewmodel.BaseViewModel2

class PopularSearchesDetailedViewModel(
    private val buildConfiguration: BuildConfiguration,
    private val analyticsManager: AnalyticsManager2,
    private val killSwitch: KillSwitch,
    private val appFlow: AppFlow

) : BaseViewModel2<PopularSearchesDetailedViewState, PopularSearchesEvent>() {
    /**
     * Passed as the source screen to all three recordFlow calls in this class.
     */
    private var screenName = "CostEstimateDtl"

    fun onCreate(it: SearchItem?) {
        with(appFlow) {
            recordFlow(
                screenName,
                screenName,
                "OnCreate called"
            )
        }
        analyticsManager.recordScreenView("popular Searches", "popular searches detailed")
        // A null item is accepted and kept as is in the state.
        mutableViewState.value = PopularSearchesDetailedViewState(it)
    }

    fun onCloseClicked() {
        with(appFlow) {
            recordFlow(
                screenName,
                "CostEstimate",
                "On close clicked"
            )
        }
        analyticsManager.recordScreenView("popular searches detailed", "popular Searches")
        mutableViewEvents.value = SingleEvent(PopularSearchesEvent.CloseClickEvent)
    }

    /**
     * Declared as a lambda property, not a function, so callers invoke it as
     * onCostEstimationButtonClick() or pass the value itself as a handler.
     */
    val onCostEstimationButtonClick = {

        with(appFlow) {
            recordFlow(
                screenName,
                "FssoWV",
                "Medical Cost Estimator Click"
            )
        }
        analyticsManager.recordScreenView("popular searches detailed", "Medical Cost Estimator")
        val cncTruvenUrl = buildConfiguration.environmentConfiguration.cncTruvenUrl
        mutableViewEvents.value = if (!killSwitch.getFeatureEnabled("MMC_MCE")) {
            // When the MMC_MCE feature reports disabled, this is emitted instead of the launch
            // event; the URL has already been read either way.
            SingleEvent(PopularSearchesEvent.CostEstimateUnavailableEvent)
        } else {
            // The title comes from a string resource, and the third argument fills analyticsTag.
            SingleEvent(
                PopularSearchesEvent.LaunchFssoWebView(
                    TextResource.fromStringId(
                        R.string.medical_cost_estimator
                    ),
                    cncTruvenUrl,
                    "Medical Cost Estimator"
                )
            )
        }
    }
}
