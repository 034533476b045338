/*
 * Provides the PROD 1.0 configuration. It matches ProdEnvironment in every argument except the
 * label and the CIAM and self-service base URLs, which come from the PROD10 entries. The stateless
 * INSTANCE serves both provider calls.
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

public final class Prod10Environment
implements EnvironmentConfigProvider {
    /**
     * Shared instance; with no fields there is nothing to differ between callers.
     */
    public static final Prod10Environment INSTANCE = new Prod10Environment();

    @Override
    public FlagshipEnvironmentExtras getFlagshipEnvironmentConfig() {
        // No flagship extras: both values are null, as in ProdEnvironment.
        return new FlagshipEnvironmentExtras(null, null);
    }

    /**
     * Apigee, Pexip and the partner SSO URLs use PROD entries, so apart from the label only the
     * CIAM and self-service lookups tell this config from PROD's. An edit to a shared PROD enum
     * entry reaches both providers.
     */
    @Override
    public EnvironmentConfig getMarioEnvironmentConfig(String environment) {
        // Each call builds a new config, and only the environment argument varies between calls.
        // No URL variant is passed.
        return new KPEnvironmentConfig("PROD 1.0", "api.healthplan.example", "https://api.healthplan.example", "healthy.healthplan.example", null, null, "https://healthy.healthplan.example", "https://espanol.healthplan.example", ApigeeValue.PROD, PexipValue.PROD, null, CIAMBaseUrl.PROD10.getUrl(), SelfServiceBaseUrl.PROD10.getUrl(), new FssoUrls(TruvenEnvironment.PROD.getUrl(), MedImpactEnvironment.PROD.getUrl(), OptumEnvironment.PROD.getUrl(), HarringtonHealth.PROD.getUrl(), SubmitClaimSelfFundedUrl.PROD.getUrl(), SubmitClaimUrl.PROD.getUrl()), null, null, null, environment, null);
    }
}
