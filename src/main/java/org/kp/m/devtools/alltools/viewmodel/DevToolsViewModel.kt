/*
 * Builds the developer tools list once, at construction, from build configuration and login state,
 * then turns row taps into navigation events. Debug or side builds get the beta tool set, cert
 * builds the cert set, and any other build an empty list. The chosen tools are sorted by title and
 * mapped into row states.
 */
package org.kp.m.devtools.alltools.viewmodel

import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.devtools.DeveloperTool

class DevToolsViewModel private constructor(
    private val configuration: BuildConfiguration,
    sessionManager: SessionManager
) : BaseViewModel2<Any, Any>() {

    init {
        val developerTools = when {
            // Debug or side is checked first, so a build that is also a cert variant still gets
            // the beta set.
            configuration.isAppInDebugMode || configuration.isRunningSideVariant -> DeveloperTool.getDeveloperToolsForBeta(sessionManager.isLoggedIn)
            configuration.isRunningCertVariant -> DeveloperTool.getDeveloperToolsForCert(sessionManager.isLoggedIn)
            else -> emptyList()
        }.sortedWith(ToolTitleComparator()).map {
            // Every tool finishes this screen after navigating except RESET_FIREBASE,
            // DESIGN_SYSTEM and WEBVIEW_TOOLS, which leave it open.
            DevToolsItemState(it.title, it.getNavigationKey(configuration.environmentConfiguration.environmentTitle),
                it != DeveloperTool.RESET_FIREBASE &&
                    it != DeveloperTool.DESIGN_SYSTEM &&
                    it != DeveloperTool.WEBVIEW_TOOLS
            )
        }
        mutableViewState.value = DevToolsViewState(developerTools, configuration.currentAppName)
    }

    fun handleItemClick(itemState: DevToolsItemState) {
        mutableViewEvents.value = SingleEvent(DevToolsViewEvent.NavigateToTool(itemState.navigationKey, itemState.shouldFinishAfterNavigation))
    }

    companion object {
        fun create(buildConfiguration: BuildConfiguration, sessionManager: SessionManager): DevToolsViewModel = DevToolsViewModel(buildConfiguration, sessionManager)
    }

    class ToolTitleComparator : Comparator<DeveloperTool> {
        /**
         * compareValues puts a null tool or title before any non-null title.
         */
        override fun compare(o1: DeveloperTool?, o2: DeveloperTool?) = compareValues(o1?.title, o2?.title)
    }
}
