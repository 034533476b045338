/*
 * Maps an API server name to the Genesys DNP environment label sent when a chat starts. Each enum
 * entry holds a substring used to spot a server variant in that name.
 */
package org.kp.m.memberserviceschat.connect.repository.remote

import org.kp.m.configuration.BuildConfiguration

enum class GenesysEnvironmentVariant(val genesysVariant: String) {
    DEV("dev"),
    HINT("hint"),
    HPP("hppidc"),
    HREG("hreg");

    companion object {

        private const val GENESYS_ENV_PROD = "PROD"
        private const val GENESYS_ENV_QA = "QA"
        private const val GENESYS_ENV_UAT = "UAT"
        private const val GENESYS_ENV_DEV = "DEV"

        fun getGenesysDNPEnvironment(
            apiServer: String?, buildConfiguration: BuildConfiguration
        ): String =
            if (buildConfiguration.isRunningReleaseVariant()) GENESYS_ENV_PROD
            else
                apiServer?.let {
                    // Checks run in order and the first match wins, so a name containing both
                    // "dev" and "hint" gives DEV.
                    when {
                        it.contains(DEV.genesysVariant) -> GENESYS_ENV_DEV
                        it.contains(HINT.genesysVariant) -> GENESYS_ENV_QA
                        // HPP needs an exact, case-insensitive match: "HPPIDC" gives QA, but a
                        // longer name that only contains "hppidc" falls through to the empty
                        // string.
                        it.equals(HPP.genesysVariant, true) -> GENESYS_ENV_QA
                        it.contains(HREG.genesysVariant) -> GENESYS_ENV_UAT
                        else -> ""
                    }
                } ?: ""
    }


}
