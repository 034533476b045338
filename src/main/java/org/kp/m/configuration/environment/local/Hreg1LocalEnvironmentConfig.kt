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
 * Stateless singleton for "HREG1". Unlike the QA-based configs, every FSSO entry uses its own
 * HREG1 constant. The variant constant is spelled HREG_1.
 */
object Hreg1LocalEnvironmentConfig : EnvironmentConfigProvider {

    override fun getMarioEnvironmentConfig(environmentKey: String): MarioEnvironmentConfig =
        EnvironmentConfig(
            environment = "HREG1",
            mbrApigeeHostName = "api-hreg1.healthplan.example",
            mbrServerURlPrefix = "https://api-hreg1.healthplan.example",
            mbrV1WebPrefix = "hreg1.healthplan.example",
            mbrV1ApigeeToken = null,
            envTokenKey = null,
            englishProdWebPrefix = "https://hreg1.healthplan.example",
            spanishProdWebPrefix = "https://espanol-hreg1.healthplan.example",
            apigee = ApigeeValue.SCRUM_CERT,
            pexip = PexipValue.QA,
            urlVariant = DevelopmentEnvironmentVariant.HREG_1.urlVariant,
            ciamBaseUrl = CIAMBaseUrl.HREG1.url,
            selfServiceBaseUrl = SelfServiceBaseUrl.HREG1.url,
            fssoBaseUrls = FssoUrls(
                csaFssoUrl = TruvenEnvironment.HREG1.url,
                tpaFssoUrl = MedImpactEnvironment.HREG1.url,
                tapFssoUrl = OptumEnvironment.HREG1.url,
                harringtonFssoUrl = HarringtonHealth.HREG1.url,
                submitClaimSelfFundedUrlNative = SubmitClaimSelfFundedUrl.HREG1.url,
                submitClaimUrlNative = SubmitClaimUrl.HREG1.url
            ),
            null,
            null,
            null,
            environmentKey = environmentKey
        )

    /**
     * Always non-null. Attachment uses AttachmentEnvironment.HREG, which HREG2 shares, and logging
     * stays null.
     */
    override fun getFlagshipEnvironmentConfig(): FlagshipEnvironmentExtras? =
        FlagshipEnvironmentExtras(
            attachmentEnvironment = AttachmentEnvironment.HREG,
            loggingEnvironment = null
        )

}
