/*
 * Builds the PROD connection settings from literal hosts and from the PROD entries of the Apigee,
 * Pexip, CIAM, self-service and partner SSO enums. KpovEnvironment and Prod10Environment repeat
 * most of these values, so a change to a shared host may need repeating there.
 */
package org.kp.m.configuration.environment.local;

import org.kp.m.configuration.environment.CIAMBaseUrl;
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

public final class ProdEnvironment
implements EnvironmentConfigProvider {
    /**
     * Stateless shared instance used in place of new objects.
     */
    public static final ProdEnvironment INSTANCE = new ProdEnvironment();

    @Override
    public FlagshipEnvironmentExtras getFlagshipEnvironmentConfig() {
        // Both flagship extras are null.
        return new FlagshipEnvironmentExtras(null, null);
    }

    @Override
    public EnvironmentConfig getMarioEnvironmentConfig(String environment) {
        // The fifth, sixth and eleventh arguments are null, so no URL variant is supplied. The
        // caller's environment string is the only input and lands second to last, followed by a
        // final null.
        return new KPEnvironmentConfig("PROD", "api.healthplan.example", "https://api.healthplan.example", "healthy.healthplan.example", null, null, "https://healthy.healthplan.example", "https://espanol.healthplan.example", ApigeeValue.PROD, PexipValue.PROD, null, CIAMBaseUrl.PROD.getUrl(), SelfServiceBaseUrl.PROD.getUrl(), new FssoUrls(TruvenEnvironment.PROD.getUrl(), MedImpactEnvironment.PROD.getUrl(), OptumEnvironment.PROD.getUrl(), HarringtonHealth.PROD.getUrl(), SubmitClaimSelfFundedUrl.PROD.getUrl(), SubmitClaimUrl.PROD.getUrl()), null, null, null, environment, null);
    }
}
