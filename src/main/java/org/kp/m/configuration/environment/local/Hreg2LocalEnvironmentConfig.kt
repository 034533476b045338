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
 * Stateless singleton for "HREG2". All FSSO entries use the HREG2 constants rather than the shared
 * QA ones. The variant constant is spelled HREG_2.
 */
object Hreg2LocalEnvironmentConfig : EnvironmentConfigProvider {

    /**
     * Each call returns a new config, with environmentKey passed through unchanged. The Spanish
     * prefix is the English host with "espanol-" in front: "hreg2.healthplan.example" becomes
     * "espanol-hreg2.healthplan.example". The unnamed nulls after fssoUrls fill parameters by
     * declared position, so the named arguments before them must not be reordered.
     */
    override fun getMarioEnvironmentConfig(environmentKey: String?): EnvironmentConfig =
        KPEnvironmentConfig(
            environmentTitle = "HREG2",
            host = "api-hreg2.healthplan.example",
            baseURL = "https://api-hreg2.healthplan.example",
            contentURL = "hreg2.healthplan.example",
            keepAliveURL = null,
            dmcLogoBaseUrl = null,
            englishWebURL = "https://hreg2.healthplan.example",
            spanishWebURL = "https://espanol-hreg2.healthplan.example",
            apigee = ApigeeValue.SCRUM_CERT,
            pexipValue = PexipValue.QA,
            urlPathParam = DevelopmentEnvironmentVariant.HREG_2.urlVariant,
            pingFederateBaseURL = CIAMBaseUrl.HREG2.url,
            selfServiceBaseURL = SelfServiceBaseUrl.HREG2.url,
            fssoUrls = FssoUrls(
                truven = TruvenEnvironment.HREG2.url,
                medImpact = MedImpactEnvironment.HREG2.url,
                optum = OptumEnvironment.HREG2.url,
                harringtonHealth = HarringtonHealth.HREG2.url,
                submitClaimSelfFunded = SubmitClaimSelfFundedUrl.HREG2.url,
                submitClaim = SubmitClaimUrl.HREG2.url
            ),
            null,
            null,
            null,
            extras = environmentKey
        )

    /**
     * Always returns an instance. Attachment is the shared AttachmentEnvironment.HREG, the same as
     * HREG1, and the injectable port is null.
     */
    override val flagshipEnvironmentConfig: FlagshipEnvironmentExtras get() =
        FlagshipEnvironmentExtras(
            attachmentEnvironment = AttachmentEnvironment.HREG,
            injectablePort = null
        )

}
