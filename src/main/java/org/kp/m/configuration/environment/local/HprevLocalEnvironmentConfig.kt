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
 * Stateless singleton for "HPREV". Like HPP NDC, it uses ApigeeValue.SIT, and it takes its FSSO
 * entries from the shared QA_HPP and QA constants.
 */
object HprevLocalEnvironmentConfig : EnvironmentConfigProvider {

    /**
     * Returns a fresh config per call, with environmentKey passed through unchanged. The Spanish
     * prefix is the English host with "espanol-" in front: "hprev.healthplan.example" becomes
     * "espanol-hprev.healthplan.example". The trailing positional nulls fill the parameters after
     * fssoBaseUrls in declared order, so the named arguments above must stay in declaration order.
     */
    override fun getMarioEnvironmentConfig(environmentKey: String): MarioEnvironmentConfig =
        EnvironmentConfig(
            environment = "HPREV",
            mbrApigeeHostName = "api-hprev.healthplan.example",
            mbrServerURlPrefix = "https://api-hprev.healthplan.example",
            mbrV1WebPrefix = "hprev.healthplan.example",
            mbrV1ApigeeToken = null,
            envTokenKey = null,
            englishProdWebPrefix = "https://hprev.healthplan.example",
            spanishProdWebPrefix = "https://espanol-hprev.healthplan.example",
            apigee = ApigeeValue.SIT,
            pexip = PexipValue.QA,
            urlVariant = DevelopmentEnvironmentVariant.HPREV.urlVariant,
            ciamBaseUrl = CIAMBaseUrl.HPREV.url,
            selfServiceBaseUrl = SelfServiceBaseUrl.HPREV.url,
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
     * Always returns an instance whose attachment and logging environments are both null.
     */
    override fun getFlagshipEnvironmentConfig(): FlagshipEnvironmentExtras? =
        FlagshipEnvironmentExtras(
            attachmentEnvironment = null,
            loggingEnvironment = null
        )

}
