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
 * Stateless singleton for "HINT1". It uses the HINT_1 variant and the HINT1 URL enums, not the
 * HINT10 ones.
 */
object Hint1LocalEnvironmentConfig : EnvironmentConfigProvider {

    override fun getMarioEnvironmentConfig(environmentKey: String): MarioEnvironmentConfig =
        EnvironmentConfig(
            environment = "HINT1",
            mbrApigeeHostName = "api-hint1.healthplan.example",
            mbrServerURlPrefix = "https://api-hint1.healthplan.example",
            mbrV1WebPrefix = "hint1.healthplan.example",
            mbrV1ApigeeToken = null,
            envTokenKey = null,
            englishProdWebPrefix = "https://hint1.healthplan.example",
            spanishProdWebPrefix = "https://espanol-hint1.healthplan.example",
            apigee = ApigeeValue.SCRUM_CERT,
            pexip = PexipValue.QA,
            urlVariant = DevelopmentEnvironmentVariant.HINT_1.urlVariant,
            ciamBaseUrl = CIAMBaseUrl.HINT1.url,
            selfServiceBaseUrl = SelfServiceBaseUrl.HINT1.url,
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
     * Always returns an instance. Attachment and logging environments are both null.
     */
    override fun getFlagshipEnvironmentConfig(): FlagshipEnvironmentExtras? =
        FlagshipEnvironmentExtras(
            attachmentEnvironment = null,
            loggingEnvironment = null
        )

}
