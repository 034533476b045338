/*
 * Builds a test environment aimed at a mock server on localhost, pairing a KPEnvironmentConfig
 * with flagship extras that record the same port. Both builders default the port to 8089, so
 * create() yields halves that agree, and the Mario config also embeds those extras as JSON in its
 * last field. Only the localhost-derived URLs change with the port; the rest are fixed QA or
 * placeholder values.
 */
package org.kp.m.configuration.environment.local

import com.google.gson.Gson
import org.kp.m.configuration.environment.AttachmentEnvironment
import org.kp.m.configuration.environment.EnvironmentConfiguration
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.configuration.environment.EnvironmentUrlsImpl
import org.kp.m.configuration.environment.FlagshipEnvironmentExtras
import org.kp.m.configuration.environment.HarringtonHealth
import org.kp.m.configuration.environment.MedImpactEnvironment
import org.kp.m.configuration.environment.OptumEnvironment
import org.kp.m.configuration.environment.SelfServiceBaseUrl
import org.kp.m.configuration.environment.SubmitClaimSelfFundedUrl
import org.kp.m.configuration.environment.SubmitClaimUrl
import org.kp.m.configuration.environment.TruvenEnvironment
import org.kp.mdk.kpmario.library.core.models.ApigeeValue
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig
import org.kp.mdk.kpmario.library.core.models.KPEnvironmentConfig
import org.kp.mdk.kpmario.library.core.models.FssoUrls
import org.kp.mdk.kpmario.library.core.models.PexipValue

// Builds an environment whose service URL points at a local mock server on the given port
object LocalEnvironmentFactory {
    @JvmStatic
    fun create(): EnvironmentUrls {
        return EnvironmentUrlsImpl(
            EnvironmentConfiguration(
                getMarioEnvironmentConfig(),
                createEnvironmentConfig()
            )
        )
    }

    /**
     * Callers that change the port must pass the same value to getMarioEnvironmentConfig, or the
     * extras and the URLs will name different ports.
     */
    fun createEnvironmentConfig(
        wiremockPort: Int = 8089,
        attachmentEnvironment: AttachmentEnvironment? = null
    ): FlagshipEnvironmentExtras {
        return FlagshipEnvironmentExtras(attachmentEnvironment, wiremockPort)
    }

    /**
     * Because environmentName defaults to "TEST", the "PROD Test" fallback applies only when null
     * is passed explicitly. The last field is filled from createEnvironmentConfig(wiremockPort)
     * independently of extra, and carries no attachment environment.
     */
    internal fun getMarioEnvironmentConfig(
        wiremockPort: Int = 8089,
        environmentName: String? = "TEST",
        extra: String? = null,
        apigeeValue: ApigeeValue = ApigeeValue.TEST,
        pexipValue: PexipValue = PexipValue.DEV
    ): EnvironmentConfig {

        val url = String.format("http://localhost:%s", wiremockPort)

        // A null environmentName falls back to "PROD Test"; only the service, keepalive and
        // sign-in URLs and the extras depend on the port, the other values are fixed.
        return KPEnvironmentConfig(
            environmentName ?: "PROD Test",
            "api-test.healthplan.example",
            url,
            "test.healthplan.example",
            "$url/keepalive",
            null,
            "https://web/base/english",
            "https://web/base/spanish",
            apigeeValue,
            pexipValue,
            extra,
            "$url/signin/oauth",    // ciam: the sign-in service (the back-end stand-in serves it under /signin)
            SelfServiceBaseUrl.DEFAULT.url, // selfService
            FssoUrls(   // fsso urls
                TruvenEnvironment.QA_HPP.url,
                MedImpactEnvironment.QA_HPP.url,
                OptumEnvironment.QA_HPP.url,
                HarringtonHealth.QA.url,
                SubmitClaimSelfFundedUrl.QA.url,
                SubmitClaimUrl.QA.url
            ),
            null,
            null,
            null,
            Gson().toJson(createEnvironmentConfig(wiremockPort))
        )
    }
}
