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
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig;
import org.kp.mdk.kpmario.library.core.models.FssoUrls;
import org.kp.mdk.kpmario.library.core.models.MarioEnvironmentConfig;
import org.kp.mdk.kpmario.library.core.models.PexipValue;

/**
 * Stateless singleton for "HQA10". The variant constant is spelled HQA_10, while the CIAM and
 * self-service enums use HQA10.
 */
object Hqa10LocalEnvironmentConfig : EnvironmentConfigProvider {

    override fun getMarioEnvironmentConfig(environmentKey: String): MarioEnvironmentConfig =
        EnvironmentConfig(
            environment = "HQA10",
            mbrApigeeHostName = "api-hqa10.healthplan.example",
            mbrServerURlPrefix = "https://api-hqa10.healthplan.example",
            mbrV1WebPrefix = "hqa10.healthplan.example",
            mbrV1ApigeeToken = null,
            envTokenKey = null,
            englishProdWebPrefix = "https://hqa10.healthplan.example",
            spanishProdWebPrefix = "https://espanol-hqa10.healthplan.example",
            apigee = ApigeeValue.SCRUM_CERT,
            pexip = PexipValue.QA,
            urlVariant = DevelopmentEnvironmentVariant.HQA_10.urlVariant,
            ciamBaseUrl = CIAMBaseUrl.HQA10.url,
            selfServiceBaseUrl = SelfServiceBaseUrl.HQA10.url,
            fssoBaseUrls = FssoUrls(
                csaFssoUrl = TruvenEnvironment.QA_HPP.url,
                tpaFssoUrl = MedImpactEnvironment.QA_HPP.url,
                tapFssoUrl = OptumEnvironment.QA_HPP.url,
                harringtonFssoUrl = HarringtonHealth.QA.url,
                submitClaimSelfFundedUrlNative = SubmitClaimSelfFundedUrl.QA.url,
                submitClaimUrlNative = SubmitClaimUrl.QA.url
            ),
            null,
            null,
            null,
            environmentKey = environmentKey
        )

    /**
     * The nullable return type is never used for null here. Attachment and logging environments
     * stay null.
     */
    override fun getFlagshipEnvironmentConfig(): FlagshipEnvironmentExtras? =
        FlagshipEnvironmentExtras(
            attachmentEnvironment = null,
            loggingEnvironment = null
        )

}
