/*
 * Supplies the fixed HPP NDC settings through a singleton EnvironmentConfigProvider.
 * getMarioEnvironmentConfig builds a KPEnvironmentConfig whose hosts use the "pp" and "hpp" labels
 * rather than the title. It pairs them with the HPP variant, the HPPNDC CIAM and self-service
 * entries, and QA_HPP or QA FSSO links. Apigee is SIT here, as in HPREV, where the HINT, HQA and
 * HREG configs use SCRUM_CERT. The flagship getter builds its value on each read, and no state is
 * shared.
 */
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
 * Holds no fields, so its members can be read in any order without setup.
 */
object HppNdcLocalEnvironmentConfig : EnvironmentConfigProvider {

    override fun getMarioEnvironmentConfig(environmentKey: String?): EnvironmentConfig =
        KPEnvironmentConfig(
            environmentTitle = "HPP NDC",
            host = "api-pp.healthplan.example",
            baseURL = "https://api-pp.healthplan.example",
            contentURL = "hpp.healthplan.example",
            keepAliveURL = null,
            dmcLogoBaseUrl = null,
            englishWebURL = "https://hpp.healthplan.example",
            spanishWebURL = "https://espanol-hpp.healthplan.example",
            apigee = ApigeeValue.SIT,
            pexipValue = PexipValue.QA,
            urlPathParam = DevelopmentEnvironmentVariant.HPP.urlVariant,
            pingFederateBaseURL = CIAMBaseUrl.HPPNDC.url,
            selfServiceBaseURL = SelfServiceBaseUrl.HPPNDC.url,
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
     * Both the attachment environment and the injectable port are left null.
     */
    override val flagshipEnvironmentConfig: FlagshipEnvironmentExtras get() =
        FlagshipEnvironmentExtras(
            attachmentEnvironment = null,
            injectablePort = null
        )

}
