/*
 * Supplies the base web view presenter with the Video Visit Now address from the environment
 * configuration; the value may be null.
 */
package org.kp.m.appts.presentation.presenter

import org.kp.m.configuration.BuildConfiguration
import org.kp.mdk.log.KaiserDeviceLog

class VideoVisitNowPresenter(
    view: UrlDisplayView?,
    buildConfiguration: BuildConfiguration,
    kaiserDeviceLog: KaiserDeviceLog
) : BaseWebViewPresenter(view, buildConfiguration, kaiserDeviceLog) {
    override fun getUrl(): String? = configuration.environmentConfiguration.videoVisitNowUrl

}
