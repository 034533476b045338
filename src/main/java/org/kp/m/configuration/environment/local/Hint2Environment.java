/*
 * Supplies the fixed HINT2 connection settings through the two EnvironmentConfigProvider methods.
 * One method returns empty flagship extras, and the other assembles a KPEnvironmentConfig from
 * literal hosts and enum-backed URLs. The class keeps no state, so results differ between calls
 * only by the environment string passed in.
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
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig;
import org.kp.mdk.kpmario.library.core.models.FssoUrls;
import org.kp.mdk.kpmario.library.core.models.PexipValue;

public final class Hint2Environment
implements EnvironmentConfigProvider {
    /**
     * Shared instance; the class has no fields, so one object can serve every caller.
     */
    public static final Hint2Environment INSTANCE = new Hint2Environment();

    @Override
    public FlagshipEnvironmentExtras getFlagshipEnvironmentConfig() {
        // Both extras are null here, unlike LISA and Virtual_Service, which pass the port from
        // their API host as the second argument.
        return new FlagshipEnvironmentExtras(null, null);
    }

    @Override
    public EnvironmentConfig getMarioEnvironmentConfig(String environment) {
        // Sources are mixed: Apigee is SCRUM_CERT and Pexip QA, the URL variant comes from HINT_2,
        // and the partner SSO URLs use the QA_HPP and QA entries. The environment argument goes in
        // second to last.
        return new KPEnvironmentConfig("HINT2", "api-hint2.healthplan.example", "https://api-hint2.healthplan.example", "hint2.healthplan.example", null, null, "https://hint2.healthplan.example", "https://espanol-hint2.healthplan.example", ApigeeValue.SCRUM_CERT, PexipValue.QA, DevelopmentEnvironmentVariant.HINT_2.getUrlVariant(), CIAMBaseUrl.HINT2.getUrl(), SelfServiceBaseUrl.HINT2.getUrl(), new FssoUrls(TruvenEnvironment.QA_HPP.getUrl(), MedImpactEnvironment.QA_HPP.getUrl(), OptumEnvironment.QA_HPP.getUrl(), HarringtonHealth.QA.getUrl(), SubmitClaimSelfFundedUrl.QA.getUrl(), SubmitClaimUrl.QA.getUrl()), null, null, null, environment, null);
    }
}
