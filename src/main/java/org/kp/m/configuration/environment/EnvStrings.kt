/*
 * Derives an environment name from the Pexip configuration and the option's title.
 */
package org.kp.m.configuration.environment

fun EnvironmentUrls.getEnvString(environmentOption: EnvironmentOption?): String? {
    return when (this.pexipConfiguration) {
        PexipEnvironment.PROD -> ""
        // A null title stays null, and "qa-rel" becomes "qarel".
        PexipEnvironment.QA -> environmentOption?.title.let { if (it.equals("qa-rel")) "qarel" else it }
        PexipEnvironment.DEV, PexipEnvironment.UAT -> environmentOption?.title
    }
}
