/*
 * Reads environment URLs from the build configuration for the test-result screen, and decides
 * which finished page loads should start loading the target page.
 */
package org.kp.m.mmr.datatiletestresult.viewmodel

import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DisposableViewModel

class DataTileTestResultViewModel private constructor(val configuration: BuildConfiguration) : DisposableViewModel() {
    fun getSessionKeepAliveUrl() = configuration.getEnvironmentConfiguration().getSessionKeepAliveUrl()

    fun getUrl(deploymentDescriptor: String): String {
        return configuration.getEnvironmentConfiguration().getMmrTestResultListDataTileUrl(deploymentDescriptor)
    }

    fun shouldHandlePageFinishedLoading(url: String): Boolean {
        // Blank URLs give false. Otherwise the result is true when the URL contains the keep-alive
        // URL or the selected_portlet.gif path.
        return !url.isBlank() && (url.contains(configuration.getEnvironmentConfiguration().getSessionKeepAliveUrl())
                || url.contains("images/selected_portlet.gif"))
    }

    /**
     * The constructor is private, so instances are made only through create.
     */
    companion object Factory {
        fun create(buildConfiguration: BuildConfiguration): DataTileTestResultViewModel {
            return DataTileTestResultViewModel(buildConfiguration)
        }
    }
}
