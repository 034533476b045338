package org.kp.m.locationsprovider.config;

import java.util.List;

import org.kp.m.commons.config.ConfigModule;

/**
 * Contains the configurations exposed by locations provider module
 */
public interface LocationsProviderConfig extends ConfigModule {
    /**
     * Provides facility ids for wayfinding
     */
    List<String> getWayfindingFacilityIds();
}
