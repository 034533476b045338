/*
 * Builds the KPOV connection settings, which use the same api host as the PROD providers but a
 * separate site host. The shared INSTANCE answers both provider calls with newly built objects and
 * keeps nothing between them.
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

public final class KpovEnvironment
implements EnvironmentConfigProvider {
    /**
     * Stateless shared instance that callers can reuse instead of constructing one.
     */
    public static final KpovEnvironment INSTANCE = new KpovEnvironment();

    @Override
    public FlagshipEnvironmentExtras getFlagshipEnvironmentConfig() {
        // No flagship extras are set; both arguments are null.
        return new FlagshipEnvironmentExtras(null, null);
    }

    @Override
    public EnvironmentConfig getMarioEnvironmentConfig(String environment) {
        // Differs from ProdEnvironment in the site and Spanish-site hosts and in filling the fifth
        // argument, which the PROD providers leave null. Apigee, Pexip, CIAM, self-service and
        // partner SSO all use their PROD entries, and no URL variant is given.
        return new KPEnvironmentConfig("KPOV", "api.healthplan.example", "https://api.healthplan.example", "ov.healthplan.example", "healthy.healthplan.example", null, "https://ov.healthplan.example", "https://espanol-ov.healthplan.example", ApigeeValue.PROD, PexipValue.PROD, null, CIAMBaseUrl.PROD.getUrl(), SelfServiceBaseUrl.PROD.getUrl(), new FssoUrls(TruvenEnvironment.PROD.getUrl(), MedImpactEnvironment.PROD.getUrl(), OptumEnvironment.PROD.getUrl(), HarringtonHealth.PROD.getUrl(), SubmitClaimSelfFundedUrl.PROD.getUrl(), SubmitClaimUrl.PROD.getUrl()), null, null, null, environment, null);
    }
}
