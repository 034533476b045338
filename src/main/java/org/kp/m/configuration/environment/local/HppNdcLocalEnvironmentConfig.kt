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
 * Stateless singleton for "HPP NDC". Unlike most local configs, it selects ApigeeValue.SIT rather
 * than SCRUM_CERT.
 */
object HppNdcLocalEnvironmentConfig : EnvironmentConfigProvider {

    override fun getMarioEnvironmentConfig(environmentKey: String): MarioEnvironmentConfig =
        EnvironmentConfig(
            environment = "HPP NDC",
            mbrApigeeHostName = "api-pp.healthplan.example",
            mbrServerURlPrefix = "https://api-pp.healthplan.example",
            mbrV1WebPrefix = "hpp.healthplan.example",
            mbrV1ApigeeToken = null,
            envTokenKey = null,
            englishProdWebPrefix = "https://hpp.healthplan.example",
            spanishProdWebPrefix = "https://espanol-hpp.healthplan.example",
            apigee = ApigeeValue.SIT,
            pexip = PexipValue.QA,
            urlVariant = DevelopmentEnvironmentVariant.HPP.urlVariant,
            ciamBaseUrl = CIAMBaseUrl.HPPNDC.url,
            selfServiceBaseUrl = SelfServiceBaseUrl.HPPNDC.url,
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
     * Never returns null despite the nullable type. Both the attachment and logging environments
     * are left null.
     */
    override fun getFlagshipEnvironmentConfig(): FlagshipEnvironmentExtras? =
        FlagshipEnvironmentExtras(
            attachmentEnvironment = null,
            loggingEnvironment = null
        )

}
