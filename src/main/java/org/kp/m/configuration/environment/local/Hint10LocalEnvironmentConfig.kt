/*
 * Supplies the fixed HINT10 settings through a singleton EnvironmentConfigProvider.
 * getMarioEnvironmentConfig builds the core KPEnvironmentConfig. It combines literal host strings,
 * the HINT10 entries of the CIAM, self-service and variant enums, the QA_HPP or QA entries for
 * every FSSO link, SCRUM_CERT for Apigee and QA for Pexip. flagshipEnvironmentConfig is a custom
 * getter that constructs its value on each read. Neither member keeps state, so they can be called
 * in any order and as often as needed.
 */
package org.kp.m.configuration.environment.local;

import org.kp.m.configuration.environment.CIAMBaseUrl;
import org.kp.m.configuration.environment.DevelopmentEnvironmentVariant;
import org.kp.m.configuration.environment.FlagshipEnvironmentExtras;
import org.kp.m.configuration.environment.HarringtonHealth;
import org.kp.m.configuration.environment.MedImpactEnvironment;
import org.kp.m.configuration.environment.OptumEnvironment;
import org.kp.m.configuration.environment.SelfServiceBaseUrl;
import org.kp.m.configuration.environment.SubmitClaimSelfFundedUrl;
import org.kp.m.configuration.environment.SubmitClaimUrl;
import org.kp.m.configuration.environment.TruvenEnvironment;
import org.kp.mdk.kpmario.library.core.models.ApigeeValue;
import org.kp.mdk.kpmario.library.core.models.KPEnvironmentConfig;
import org.kp.mdk.kpmario.library.core.models.FssoUrls;
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig;
import org.kp.mdk.kpmario.library.core.models.PexipValue;

/**
 * Declares no fields, so nothing here changes between calls and the object needs no setup before
 * its members are read.
 */
object Hint10LocalEnvironmentConfig : EnvironmentConfigProvider {

    override fun getMarioEnvironmentConfig(environmentKey: String?): EnvironmentConfig =
        KPEnvironmentConfig(
            environmentTitle = "HINT10",
            host = "api-hint10.healthplan.example",
            baseURL = "https://api-hint10.healthplan.example",
            contentURL = "hint10.healthplan.example",
            keepAliveURL = null,
            dmcLogoBaseUrl = null,
            englishWebURL = "https://hint10.healthplan.example",
            spanishWebURL = "https://espanol-hint10.healthplan.example",
            apigee = ApigeeValue.SCRUM_CERT,
            pexipValue = PexipValue.QA,
            urlPathParam = DevelopmentEnvironmentVariant.HINT_10.urlVariant,
            pingFederateBaseURL = CIAMBaseUrl.HINT10.url,
            selfServiceBaseURL = SelfServiceBaseUrl.HINT10.url,
            fssoUrls = FssoUrls(
                truven = TruvenEnvironment.QA_HPP.url,
                medImpact = MedImpactEnvironment.QA_HPP.url,
                optum = OptumEnvironment.QA_HPP.url,
                harringtonHealth = HarringtonHealth.QA.url,
                submitClaimSelfFunded = SubmitClaimSelfFundedUrl.QA.url,
                submitClaim = SubmitClaimUrl.QA.url
            ),
            null,
            null,
            null,
            extras = environmentKey
        )

    /**
     * No attachment environment or injectable port is set.
     */
    override val flagshipEnvironmentConfig: FlagshipEnvironmentExtras get() =
        FlagshipEnvironmentExtras(
            attachmentEnvironment = null,
            injectablePort = null
        )

}
