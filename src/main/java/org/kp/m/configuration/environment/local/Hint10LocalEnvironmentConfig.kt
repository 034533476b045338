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
 * Stateless singleton for "HINT10". The variant constant is spelled HINT_10, while the CIAM and
 * self-service enums use HINT10. Keep it distinct from HINT1.
 */
object Hint10LocalEnvironmentConfig : EnvironmentConfigProvider {

    override fun getMarioEnvironmentConfig(environmentKey: String): MarioEnvironmentConfig =
        EnvironmentConfig(
            environment = "HINT10",
            mbrApigeeHostName = "api-hint10.healthplan.example",
            mbrServerURlPrefix = "https://api-hint10.healthplan.example",
            mbrV1WebPrefix = "hint10.healthplan.example",
            mbrV1ApigeeToken = null,
            envTokenKey = null,
            englishProdWebPrefix = "https://hint10.healthplan.example",
            spanishProdWebPrefix = "https://espanol-hint10.healthplan.example",
            apigee = ApigeeValue.SCRUM_CERT,
            pexip = PexipValue.QA,
            urlVariant = DevelopmentEnvironmentVariant.HINT_10.urlVariant,
            ciamBaseUrl = CIAMBaseUrl.HINT10.url,
            selfServiceBaseUrl = SelfServiceBaseUrl.HINT10.url,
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
     * Never null despite the nullable type. No attachment or logging environment is set.
     */
    override fun getFlagshipEnvironmentConfig(): FlagshipEnvironmentExtras? =
        FlagshipEnvironmentExtras(
            attachmentEnvironment = null,
            loggingEnvironment = null
        )

}
