/*
 * Supplies the fixed HINT1 settings through a singleton EnvironmentConfigProvider.
 * getMarioEnvironmentConfig assembles a KPEnvironmentConfig from literal hosts and the HINT1 or
 * HINT_1 entries of the CIAM, self-service and variant enums. Every FSSO link comes from the
 * shared QA_HPP or QA entries, with SCRUM_CERT for Apigee and QA for Pexip.
 * flagshipEnvironmentConfig is a getter that builds a fresh value on every read. Since no state is
 * held, callers need no particular call order.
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
 * Stateless singleton: both members compute their results from constants only, so repeated reads
 * give equal values.
 */
object Hint1LocalEnvironmentConfig : EnvironmentConfigProvider {

    override fun getMarioEnvironmentConfig(environmentKey: String?): EnvironmentConfig =
        KPEnvironmentConfig(
            environmentTitle = "HINT1",
            host = "api-hint1.healthplan.example",
            baseURL = "https://api-hint1.healthplan.example",
            contentURL = "hint1.healthplan.example",
            keepAliveURL = null,
            dmcLogoBaseUrl = null,
            englishWebURL = "https://hint1.healthplan.example",
            spanishWebURL = "https://espanol-hint1.healthplan.example",
            apigee = ApigeeValue.SCRUM_CERT,
            pexipValue = PexipValue.QA,
            urlPathParam = DevelopmentEnvironmentVariant.HINT_1.urlVariant,
            pingFederateBaseURL = CIAMBaseUrl.HINT1.url,
            selfServiceBaseURL = SelfServiceBaseUrl.HINT1.url,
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
     * Always returns an instance. Attachment environment and injectable port are both null.
     */
    override val flagshipEnvironmentConfig: FlagshipEnvironmentExtras get() =
        FlagshipEnvironmentExtras(
            attachmentEnvironment = null,
            injectablePort = null
        )

}
