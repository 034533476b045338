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
 * Stateless singleton for "HQAC". This is the only local config shown that sets
 * AttachmentEnvironment.HQAC.
 */
object HqacLocalEnvironmentConfig : EnvironmentConfigProvider {

    /**
     * Builds a new config per call, passing environmentKey through unchanged. The Spanish prefix
     * is the English host with "espanol-" added: "hqac.healthplan.example" becomes
     * "espanol-hqac.healthplan.example". The three positional nulls fill the parameters declared
     * after fssoBaseUrls, so the named arguments above must keep their declared order.
     */
    override fun getMarioEnvironmentConfig(environmentKey: String): MarioEnvironmentConfig =
        EnvironmentConfig(
            environment = "HQAC",
            mbrApigeeHostName = "api-hqac.healthplan.example",
            mbrServerURlPrefix = "https://api-hqac.healthplan.example",
            mbrV1WebPrefix = "hqac.healthplan.example",
            mbrV1ApigeeToken = null,
            envTokenKey = null,
            englishProdWebPrefix = "https://hqac.healthplan.example",
            spanishProdWebPrefix = "https://espanol-hqac.healthplan.example",
            apigee = ApigeeValue.SCRUM_CERT,
            pexip = PexipValue.QA,
            urlVariant = DevelopmentEnvironmentVariant.HQAC.urlVariant,
            ciamBaseUrl = CIAMBaseUrl.HQAC.url,
            selfServiceBaseUrl = SelfServiceBaseUrl.HQAC.url,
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
     * Always returns an instance. The attachment environment is HQAC, while logging stays null.
     */
    override fun getFlagshipEnvironmentConfig(): FlagshipEnvironmentExtras? =
        FlagshipEnvironmentExtras(
            attachmentEnvironment = AttachmentEnvironment.HQAC,
            loggingEnvironment = null
        )

}
