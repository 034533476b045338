/*
 * Supplies the fixed HREG1 settings through a singleton EnvironmentConfigProvider.
 * getMarioEnvironmentConfig builds a KPEnvironmentConfig from literal HREG1 hosts and the HREG1 or
 * HREG_1 entries of the CIAM, self-service and variant enums. Unlike the QA-backed configs, all
 * six FSSO links use HREG1 entries, while Apigee stays SCRUM_CERT and Pexip QA.
 * flagshipEnvironmentConfig is a getter that builds a new value per read and, unlike most configs
 * here, sets an attachment environment. No state is shared between members.
 */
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
 * Declares no fields, so repeated reads of either member return equal values.
 */
object Hreg1LocalEnvironmentConfig : EnvironmentConfigProvider {

    override fun getMarioEnvironmentConfig(environmentKey: String?): EnvironmentConfig =
        KPEnvironmentConfig(
            environmentTitle = "HREG1",
            host = "api-hreg1.healthplan.example",
            baseURL = "https://api-hreg1.healthplan.example",
            contentURL = "hreg1.healthplan.example",
            keepAliveURL = null,
            dmcLogoBaseUrl = null,
            englishWebURL = "https://hreg1.healthplan.example",
            spanishWebURL = "https://espanol-hreg1.healthplan.example",
            apigee = ApigeeValue.SCRUM_CERT,
            pexipValue = PexipValue.QA,
            urlPathParam = DevelopmentEnvironmentVariant.HREG_1.urlVariant,
            pingFederateBaseURL = CIAMBaseUrl.HREG1.url,
            selfServiceBaseURL = SelfServiceBaseUrl.HREG1.url,
            fssoUrls = FssoUrls(
                truven = TruvenEnvironment.HREG1.url,
                medImpact = MedImpactEnvironment.HREG1.url,
                optum = OptumEnvironment.HREG1.url,
                harringtonHealth = HarringtonHealth.HREG1.url,
                submitClaimSelfFunded = SubmitClaimSelfFundedUrl.HREG1.url,
                submitClaim = SubmitClaimUrl.HREG1.url
            ),
            null,
            null,
            null,
            extras = environmentKey
        )

    /**
     * Always non-null. Attachment uses AttachmentEnvironment.HREG, which HREG2 shares, and the
     * injectable port stays null.
     */
    override val flagshipEnvironmentConfig: FlagshipEnvironmentExtras get() =
        FlagshipEnvironmentExtras(
            attachmentEnvironment = AttachmentEnvironment.HREG,
            injectablePort = null
        )

}
