/*
 * Supplies the DEV3 environment settings through a stateless singleton, alongside the DEV10 and
 * DEV4 configs. getFlagshipEnvironmentConfig returns extras with both values null, and
 * getMarioEnvironmentConfig builds a new KPEnvironmentConfig whose only caller-supplied value is
 * the title. The methods keep no state, so call order does not matter.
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
import org.kp.mdk.kpmario.library.core.models.FssoUrls;
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig;
import org.kp.mdk.kpmario.library.core.models.KPEnvironmentConfig;
import org.kp.mdk.kpmario.library.core.models.PexipValue;

/**
 * Apart from the hosts and the DEV3 enum constants, the values match DEV10's: SCRUM Apigee, QA
 * Pexip, the same six FssoUrls entries and nulls in the same slots.
 */
public final class Dev3Environment implements EnvironmentConfigProvider {
    public static final Dev3Environment INSTANCE = new Dev3Environment();

    @Override
    public FlagshipEnvironmentExtras getFlagshipEnvironmentConfig() {
        // No attachment environment is set, so the first extras value stays null like DEV10's and
        // DEV4's.
        return new FlagshipEnvironmentExtras(null, null);
    }

    /**
     * Each call looks up the DEV_3 variant and the DEV3 CIAM and self-service URLs afresh, so
     * changes to those enum constants show up in every new config.
     */
    @Override
    public EnvironmentConfig getMarioEnvironmentConfig(String environmentTitle) {
        // Arguments are positional, and strings and nulls sit side by side, so swapping two still
        // compiles. The web hosts here carry a "wpp" prefix, unlike DEV10's.
        return new KPEnvironmentConfig(
                "DEV3",
                "api-dev3.healthplan.example",
                "https://api-dev3.healthplan.example",
                "wppdev3.healthplan.example",
                null,
                null,
                "https://wppdev3.healthplan.example",
                "https://espanol-wppdev3.healthplan.example",
                ApigeeValue.SCRUM,
                PexipValue.QA,
                DevelopmentEnvironmentVariant.DEV_3.getUrlVariant(),
                CIAMBaseUrl.DEV3.getUrl(),
                SelfServiceBaseUrl.DEV3.getUrl(),
                new FssoUrls(
                        TruvenEnvironment.QA_HPP.getUrl(),
                        MedImpactEnvironment.QA_HPP.getUrl(),
                        OptumEnvironment.QA_HPP.getUrl(),
                        HarringtonHealth.QA.getUrl(),
                        SubmitClaimSelfFundedUrl.QA.getUrl(),
                        SubmitClaimUrl.QA.getUrl()),
                null, null, null,
                environmentTitle,
                null
        );
    }
}
