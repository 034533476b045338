package org.kp.m.appts.enviorment

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.environment.EnvironmentOption

/**
 * Sends the header only when an option is selected, it is not the default, and the build is not
 * release.
 */
fun BaseRequestConfig.addPexipHeader(
    buildConfiguration: BuildConfiguration,
    environmentOption: EnvironmentOption?
) {
    // No header for default, and no header for release App.
    if (environmentOption?.isDefault == false && !buildConfiguration.isRunningReleaseVariant) {
        addHeader("esb-envlbl", environmentOption.title)
    }
}
