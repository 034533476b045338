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
import org.kp.mdk.kpmario.library.core.models.KPEnvironmentConfig;
import org.kp.mdk.kpmario.library.core.models.FssoUrls;
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig;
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
     * fssoUrls in declared order, so the named arguments above must stay in declaration order.
     */
    override fun getMarioEnvironmentConfig(environmentKey: String?): EnvironmentConfig =
        KPEnvironmentConfig(
            environmentTitle = "HPREV",
            host = "api-hprev.healthplan.example",
            baseURL = "https://api-hprev.healthplan.example",
            contentURL = "hprev.healthplan.example",
            keepAliveURL = null,
            dmcLogoBaseUrl = null,
            englishWebURL = "https://hprev.healthplan.example",
            spanishWebURL = "https://espanol-hprev.healthplan.example",
            apigee = ApigeeValue.SIT,
            pexipValue = PexipValue.QA,
            urlPathParam = DevelopmentEnvironmentVariant.HPREV.urlVariant,
            pingFederateBaseURL = CIAMBaseUrl.HPREV.url,
            selfServiceBaseURL = SelfServiceBaseUrl.HPREV.url,
            fssoUrls = FssoUrls(
                truven = TruvenEnvironment.QA_HPP.url,
                medImpact = MedImpactEnvironment.QA_HPP.url,
                optum = OptumEnvironment.QA_HPP.url,
                harringtonHealth = HarringtonHealth.QA.url,
                submitClaimSelfFunded = SubmitClaimSelfFundedUrl.QA.url,
                submitClaim = SubmitClaimUrl.QA.url
            ),
            null,
            null,
            null,
            extras = environmentKey
        )

    /**
     * Always returns an instance whose attachment environment and injectable port are both null.
     */
    override val flagshipEnvironmentConfig: FlagshipEnvironmentExtras get() =
        FlagshipEnvironmentExtras(
            attachmentEnvironment = null,
            injectablePort = null
        )

}
