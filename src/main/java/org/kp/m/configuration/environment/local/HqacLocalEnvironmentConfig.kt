package org.kp.m.configuration.environment.local;

import org.kp.m.configuration.environment.AttachmentEnvironment;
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
 * Stateless singleton for "HQAC". This is the only local config shown that sets
 * AttachmentEnvironment.HQAC.
 */
object HqacLocalEnvironmentConfig : EnvironmentConfigProvider {

    /**
     * Builds a new config per call, passing environmentKey through unchanged. The Spanish prefix
     * is the English host with "espanol-" added: "hqac.healthplan.example" becomes
     * "espanol-hqac.healthplan.example". The three positional nulls fill the parameters declared
     * after fssoUrls, so the named arguments above must keep their declared order.
     */
    override fun getMarioEnvironmentConfig(environmentKey: String?): EnvironmentConfig =
        KPEnvironmentConfig(
            environmentTitle = "HQAC",
            host = "api-hqac.healthplan.example",
            baseURL = "https://api-hqac.healthplan.example",
            contentURL = "hqac.healthplan.example",
            keepAliveURL = null,
            dmcLogoBaseUrl = null,
            englishWebURL = "https://hqac.healthplan.example",
            spanishWebURL = "https://espanol-hqac.healthplan.example",
            apigee = ApigeeValue.SCRUM_CERT,
            pexipValue = PexipValue.QA,
            urlPathParam = DevelopmentEnvironmentVariant.HQAC.urlVariant,
            pingFederateBaseURL = CIAMBaseUrl.HQAC.url,
            selfServiceBaseURL = SelfServiceBaseUrl.HQAC.url,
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
     * Always returns an instance. The attachment environment is HQAC, while the injectable port stays null.
     */
    override val flagshipEnvironmentConfig: FlagshipEnvironmentExtras get() =
        FlagshipEnvironmentExtras(
            attachmentEnvironment = AttachmentEnvironment.HQAC,
            injectablePort = null
        )

}
