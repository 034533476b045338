/*
 * Supplies settings for the Virtual_Service setup, whose API is a single host on port 10072 over
 * plain http. Its flagship extras and its config are new objects on each call, and the shared
 * INSTANCE keeps no state.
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

public final class VirtualServiceEnvironment
implements EnvironmentConfigProvider {
    /**
     * Shared instance with no fields that could vary between callers.
     */
    public static final VirtualServiceEnvironment INSTANCE = new VirtualServiceEnvironment();

    @Override
    public FlagshipEnvironmentExtras getFlagshipEnvironmentConfig() {
        // 10072 repeats the port in both API host strings below, so all three need editing
        // together.
        return new FlagshipEnvironmentExtras(null, 10072);
    }

    @Override
    public EnvironmentConfig getMarioEnvironmentConfig(String environment) {
        // Uses Apigee VIRTUAL, no URL variant, and the hpp site hosts that LISA also uses. Pexip
        // and the partner SSO URLs point at QA and QA_HPP, and CIAM and self-service use their
        // VIRTUAL_SERVICE entries.
        return new KPEnvironmentConfig("Virtual_Service", "xlzxbis0021x.lvdc.healthplan.example:10072", "http://xlzxbis0021x.lvdc.healthplan.example:10072", "hpp.healthplan.example", null, null, "https://hpp.healthplan.example", "https://espanol-hpp.healthplan.example", ApigeeValue.VIRTUAL, PexipValue.QA, null, CIAMBaseUrl.VIRTUAL_SERVICE.getUrl(), SelfServiceBaseUrl.VIRTUAL_SERVICE.getUrl(), new FssoUrls(TruvenEnvironment.QA_HPP.getUrl(), MedImpactEnvironment.QA_HPP.getUrl(), OptumEnvironment.QA_HPP.getUrl(), HarringtonHealth.QA.getUrl(), SubmitClaimSelfFundedUrl.QA.getUrl(), SubmitClaimUrl.QA.getUrl()), null, null, null, environment, null);
    }
}
