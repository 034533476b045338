/*
 * Supplies the fixed HQA10 settings through a singleton EnvironmentConfigProvider.
 * getMarioEnvironmentConfig combines literal HQA10 hosts with the HQA10 or HQA_10 entries of the
 * CIAM, self-service and variant enums. It also sets SCRUM_CERT for Apigee, QA for Pexip, and the
 * QA_HPP or QA entries for all six FSSO links. flagshipEnvironmentConfig is a getter that makes a
 * new value on every access. No state is kept, so the members may be used in any order.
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
 * Has no mutable state; results depend only on constants and the key passed in.
 */
object Hqa10LocalEnvironmentConfig : EnvironmentConfigProvider {

    override fun getMarioEnvironmentConfig(environmentKey: String?): EnvironmentConfig =
        KPEnvironmentConfig(
            environmentTitle = "HQA10",
            host = "api-hqa10.healthplan.example",
            baseURL = "https://api-hqa10.healthplan.example",
            contentURL = "hqa10.healthplan.example",
            keepAliveURL = null,
            dmcLogoBaseUrl = null,
            englishWebURL = "https://hqa10.healthplan.example",
            spanishWebURL = "https://espanol-hqa10.healthplan.example",
            apigee = ApigeeValue.SCRUM_CERT,
            pexipValue = PexipValue.QA,
            urlPathParam = DevelopmentEnvironmentVariant.HQA_10.urlVariant,
            pingFederateBaseURL = CIAMBaseUrl.HQA10.url,
            selfServiceBaseURL = SelfServiceBaseUrl.HQA10.url,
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
     * Attachment environment and injectable port stay null.
     */
    override val flagshipEnvironmentConfig: FlagshipEnvironmentExtras get() =
        FlagshipEnvironmentExtras(
            attachmentEnvironment = null,
            injectablePort = null
        )

}
