/*
 * Wraps the library environment config with app extras, and works out the Apigee, Pexip and Kana
 * email choices from it each time they are read.
 */
package org.kp.m.configuration.environment

import org.kp.mdk.kpmario.library.core.models.ApigeeValue
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig
import org.kp.mdk.kpmario.library.core.models.PexipValue

data class EnvironmentConfiguration(
    val marioEnvironmentConfiguration: EnvironmentConfig,
    val flagshipEnvironmentExtras: FlagshipEnvironmentExtras
) {
    val apigeeEnvironment: ApigeeEnvironment?
        get() {
            // valueOf needs an exact name match and throws IllegalArgumentException if the app
            // enum has no such name; a null apigee gives null.
            return marioEnvironmentConfiguration.apigee?.name?.let { ApigeeEnvironment.valueOf(it) }
        }

    val pexipEnvironment: PexipEnvironment?
        get() {
            return marioEnvironmentConfiguration.pexipValue?.name?.let { PexipEnvironment.valueOf(it) }
        }

    val kanaEmailAddress: KanaEmailAddress
        get() = with(marioEnvironmentConfiguration) {
            // Production, or any environment flagged to use production URLs, always gets the PROD
            // address before apigee is checked.
            if (isProdEnvironment || usesProdUrl) {
                KanaEmailAddress.PROD
            } else {
                when (apigee) {
                    ApigeeValue.SCRUM -> KanaEmailAddress.DEV

                    ApigeeValue.SIT,
                    ApigeeValue.LOAD,
                    ApigeeValue.SCRUM_CERT,
                    ApigeeValue.VIRTUAL -> KanaEmailAddress.QA

                    // defaults to Dev email for every other environment
                    else -> KanaEmailAddress.DEV

                }
            }
        }
}
