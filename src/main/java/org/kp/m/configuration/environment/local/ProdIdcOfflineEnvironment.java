/*
 * Describes the PROD IDC-Offline setup. API calls go to the api-offline2 host, while the site
 * hosts and partner SSO URLs are the PROD ones. Both provider methods build new objects from
 * literals and enum lookups, and the shared INSTANCE keeps no state.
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

public final class ProdIdcOfflineEnvironment
implements EnvironmentConfigProvider {
    /**
     * Shared stateless instance.
     */
    public static final ProdIdcOfflineEnvironment INSTANCE = new ProdIdcOfflineEnvironment();

    @Override
    public FlagshipEnvironmentExtras getFlagshipEnvironmentConfig() {
        // No flagship extras are set.
        return new FlagshipEnvironmentExtras(null, null);
    }

    @Override
    public EnvironmentConfig getMarioEnvironmentConfig(String environment) {
        // Unlike the PROD providers, this config uses Apigee LOAD, Pexip UAT and the HPP2 URL
        // variant, and takes its CIAM and self-service URLs from PRODIDCOffline. NDC-Offline
        // differs from it only in the label, the API host, the variant and those two lookups, so
        // edits to other arguments apply to both.
        return new KPEnvironmentConfig("PROD IDC-Offline", "api-offline2.healthplan.example", "https://api-offline2.healthplan.example", "healthy.healthplan.example", null, null, "https://healthy.healthplan.example", "https://espanol.healthplan.example", ApigeeValue.LOAD, PexipValue.UAT, DevelopmentEnvironmentVariant.HPP2.getUrlVariant(), CIAMBaseUrl.PRODIDCOffline.getUrl(), SelfServiceBaseUrl.PRODIDCOffline.getUrl(), new FssoUrls(TruvenEnvironment.PROD.getUrl(), MedImpactEnvironment.PROD.getUrl(), OptumEnvironment.PROD.getUrl(), HarringtonHealth.PROD.getUrl(), SubmitClaimSelfFundedUrl.PROD.getUrl(), SubmitClaimUrl.PROD.getUrl()), null, null, null, environment, null);
    }
}
