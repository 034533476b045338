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
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig;
import org.kp.mdk.kpmario.library.core.models.FssoUrls;
import org.kp.mdk.kpmario.library.core.models.MarioEnvironmentConfig;
import org.kp.mdk.kpmario.library.core.models.PexipValue;

/**
 * Stateless singleton for "HREG2". All FSSO entries use the HREG2 constants rather than the shared
 * QA ones. The variant constant is spelled HREG_2.
 */
object Hreg2LocalEnvironmentConfig : EnvironmentConfigProvider {

    /**
     * Each call returns a new config, with environmentKey passed through unchanged. The Spanish
     * prefix is the English host with "espanol-" in front: "hreg2.healthplan.example" becomes
     * "espanol-hreg2.healthplan.example". The unnamed nulls after fssoBaseUrls fill parameters by
     * declared position, so the named arguments before them must not be reordered.
     */
    override fun getMarioEnvironmentConfig(environmentKey: String): MarioEnvironmentConfig =
        EnvironmentConfig(
            environment = "HREG2",
            mbrApigeeHostName = "api-hreg2.healthplan.example",
            mbrServerURlPrefix = "https://api-hreg2.healthplan.example",
            mbrV1WebPrefix = "hreg2.healthplan.example",
            mbrV1ApigeeToken = null,
            envTokenKey = null,
            englishProdWebPrefix = "https://hreg2.healthplan.example",
            spanishProdWebPrefix = "https://espanol-hreg2.healthplan.example",
            apigee = ApigeeValue.SCRUM_CERT,
            pexip = PexipValue.QA,
            urlVariant = DevelopmentEnvironmentVariant.HREG_2.urlVariant,
            ciamBaseUrl = CIAMBaseUrl.HREG2.url,
            selfServiceBaseUrl = SelfServiceBaseUrl.HREG2.url,
            fssoBaseUrls = FssoUrls(
                csaFssoUrl = TruvenEnvironment.HREG2.url,
                tpaFssoUrl = MedImpactEnvironment.HREG2.url,
                tapFssoUrl = OptumEnvironment.HREG2.url,
                harringtonFssoUrl = HarringtonHealth.HREG2.url,
                submitClaimSelfFundedUrlNative = SubmitClaimSelfFundedUrl.HREG2.url,
                submitClaimUrlNative = SubmitClaimUrl.HREG2.url
            ),
            null,
            null,
            null,
            environmentKey = environmentKey
        )

    /**
     * Always returns an instance. Attachment is the shared AttachmentEnvironment.HREG, the same as
     * HREG1, and logging is null.
     */
    override fun getFlagshipEnvironmentConfig(): FlagshipEnvironmentExtras? =
        FlagshipEnvironmentExtras(
            attachmentEnvironment = AttachmentEnvironment.HREG,
            loggingEnvironment = null
        )

}
