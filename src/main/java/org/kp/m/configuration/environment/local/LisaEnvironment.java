/*
 * Describes the LISA setup, a single host reached on port 8002, for lookup through
 * EnvironmentConfigProvider. Both methods build new objects on each call from literals and enum
 * lookups. The shared INSTANCE carries no state, so callers may hold and reuse it.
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

public final class LisaEnvironment
implements EnvironmentConfigProvider {
    /**
     * Shared stateless instance; a separately constructed object would give identical results.
     */
    public static final LisaEnvironment INSTANCE = new LisaEnvironment();

    @Override
    public FlagshipEnvironmentExtras getFlagshipEnvironmentConfig() {
        // The second extra is 8002, matching the port written into both API host strings below;
        // changing the port means editing all three places.
        return new FlagshipEnvironmentExtras(null, 8002);
    }

    /**
     * The site and Spanish-site hosts are the hpp ones that VirtualServiceEnvironment also uses,
     * while CIAM and self-service come from their own LISA entries.
     */
    @Override
    public EnvironmentConfig getMarioEnvironmentConfig(String environment) {
        // The API is reached over plain http on port 8002 rather than https. The URL variant comes
        // from DEV_3, Apigee uses SCRUM and the partner SSO URLs point at QA. The caller's
        // environment string is passed through unchanged.
        return new KPEnvironmentConfig("LISA", "cloudxn1554.cloud.healthplan.example:8002", "http://cloudxn1554.cloud.healthplan.example:8002", "hpp.healthplan.example", null, null, "https://hpp.healthplan.example", "https://espanol-hpp.healthplan.example", ApigeeValue.SCRUM, PexipValue.QA, DevelopmentEnvironmentVariant.DEV_3.getUrlVariant(), CIAMBaseUrl.LISA.getUrl(), SelfServiceBaseUrl.LISA.getUrl(), new FssoUrls(TruvenEnvironment.QA_HPP.getUrl(), MedImpactEnvironment.QA_HPP.getUrl(), OptumEnvironment.QA_HPP.getUrl(), HarringtonHealth.QA.getUrl(), SubmitClaimSelfFundedUrl.QA.getUrl(), SubmitClaimUrl.QA.getUrl()), null, null, null, environment, null);
    }
}
