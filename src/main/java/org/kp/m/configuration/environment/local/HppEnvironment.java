/*
 * Supplies the HPP environment settings through a stateless singleton.
 * getFlagshipEnvironmentConfig returns extras with AttachmentEnvironment.HPP_IDC first and null
 * second, and getMarioEnvironmentConfig returns a new KPEnvironmentConfig from literal hosts, enum
 * lookups and the caller's title. The two methods share no state and need no call order.
 */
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
import org.kp.mdk.kpmario.library.core.models.FssoUrls;
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig;
import org.kp.mdk.kpmario.library.core.models.KPEnvironmentConfig;
import org.kp.mdk.kpmario.library.core.models.PexipValue;

public final class HppEnvironment implements EnvironmentConfigProvider {
    /**
     * Single shared instance; the class has no fields, so every call builds its result only from
     * constants and the argument.
     */
    public static final HppEnvironment INSTANCE = new HppEnvironment();

    /**
     * The HPP_IDC attachment value is reused here, so HPP and HPP IDC get the same extras; the
     * second extras value stays null.
     */
    @Override
    public FlagshipEnvironmentExtras getFlagshipEnvironmentConfig() {
        return new FlagshipEnvironmentExtras(AttachmentEnvironment.HPP_IDC, null);
    }

    /**
     * environmentTitle fills the 18th of 19 slots; the first argument, "HPP", differs from the
     * "HPP IDC" label even though the DevelopmentEnvironmentVariant.HPP value is shared.
     */
    @Override
    public EnvironmentConfig getMarioEnvironmentConfig(String environmentTitle) {
        // Arguments are positional, so swapping two strings still compiles. The hosts equal HPP
        // IDC's, but CIAMBaseUrl.HPP and SelfServiceBaseUrl.HPP differ.
        return new KPEnvironmentConfig(
                "HPP",
                "api-pp.healthplan.example",
                "https://api-pp.healthplan.example",
                "hpp.healthplan.example",
                null,
                null,
                "https://hpp.healthplan.example",
                "https://espanol-hpp.healthplan.example",
                ApigeeValue.SIT,
                PexipValue.QA,
                DevelopmentEnvironmentVariant.HPP.getUrlVariant(),
                CIAMBaseUrl.HPP.getUrl(),
                SelfServiceBaseUrl.HPP.getUrl(),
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
