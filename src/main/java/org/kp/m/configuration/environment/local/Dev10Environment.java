/*
 * Supplies the DEV10 environment settings through a stateless singleton.
 * getFlagshipEnvironmentConfig returns extras with both values null, and getMarioEnvironmentConfig
 * returns a new KPEnvironmentConfig built from literal hosts, enum lookups for the variant, CIAM,
 * self-service and partner URLs, and the caller's title. The two methods share no state and can be
 * called in any order.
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

public final class Dev10Environment implements EnvironmentConfigProvider {
    /**
     * One shared instance suffices because the class has no fields; each call still builds fresh
     * objects, so callers never share a returned config through it.
     */
    public static final Dev10Environment INSTANCE = new Dev10Environment();

    /**
     * Both FlagshipEnvironmentExtras arguments are null here; the HPP and HPP IDC configs pass
     * AttachmentEnvironment.HPP_IDC as the first instead.
     */
    @Override
    public FlagshipEnvironmentExtras getFlagshipEnvironmentConfig() {
        return new FlagshipEnvironmentExtras(null, null);
    }

    /**
     * environmentTitle is the only input and lands as the 18th of 19 arguments, second to last;
     * for a title of "Dev 10", only that slot changes between calls.
     */
    @Override
    public EnvironmentConfig getMarioEnvironmentConfig(String environmentTitle) {
        // Arguments are positional, and strings and nulls sit side by side, so swapping two still
        // compiles. Dev environments use ApigeeValue.SCRUM and the QA partner URLs.
        return new KPEnvironmentConfig(
                "DEV10",
                "api-dev10.healthplan.example",
                "https://api-dev10.healthplan.example",
                "dev10.healthplan.example",
                null,
                null,
                "https://dev10.healthplan.example",
                "https://espanol-dev10.healthplan.example",
                ApigeeValue.SCRUM,
                PexipValue.QA,
                DevelopmentEnvironmentVariant.DEV_10.getUrlVariant(),
                CIAMBaseUrl.DEV10.getUrl(),
                SelfServiceBaseUrl.DEV10.getUrl(),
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
