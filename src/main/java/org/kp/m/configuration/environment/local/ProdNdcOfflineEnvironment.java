/*
 * Describes the PROD NDC-Offline setup. API requests go to api-offline1, while the site hosts and
 * partner SSO URLs are the PROD ones. The shared INSTANCE answers both provider methods and builds
 * new objects on each call from literals and enum lookups.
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

public final class ProdNdcOfflineEnvironment
implements EnvironmentConfigProvider {
    /**
     * Stateless, so this one shared object can serve every caller.
     */
    public static final ProdNdcOfflineEnvironment INSTANCE = new ProdNdcOfflineEnvironment();

    @Override
    public FlagshipEnvironmentExtras getFlagshipEnvironmentConfig() {
        // Both flagship extras are null.
        return new FlagshipEnvironmentExtras(null, null);
    }

    @Override
    public EnvironmentConfig getMarioEnvironmentConfig(String environment) {
        // Apigee LOAD and Pexip UAT match IDC-Offline. Besides the label and host, the HPP1
        // variant and the PRODNDCOffline CIAM and self-service entries separate the two. The
        // environment argument passes through as the eighteenth of nineteen values.
        return new KPEnvironmentConfig("PROD NDC-Offline", "api-offline1.healthplan.example", "https://api-offline1.healthplan.example", "healthy.healthplan.example", null, null, "https://healthy.healthplan.example", "https://espanol.healthplan.example", ApigeeValue.LOAD, PexipValue.UAT, DevelopmentEnvironmentVariant.HPP1.getUrlVariant(), CIAMBaseUrl.PRODNDCOffline.getUrl(), SelfServiceBaseUrl.PRODNDCOffline.getUrl(), new FssoUrls(TruvenEnvironment.PROD.getUrl(), MedImpactEnvironment.PROD.getUrl(), OptumEnvironment.PROD.getUrl(), HarringtonHealth.PROD.getUrl(), SubmitClaimSelfFundedUrl.PROD.getUrl(), SubmitClaimUrl.PROD.getUrl()), null, null, null, environment, null);
    }
}
