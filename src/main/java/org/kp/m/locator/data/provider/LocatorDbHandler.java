/*
 * Lookup contract that returns search options for cities, or for facility names, beginning with
 * the given input.
 */
package org.kp.m.locator.data.provider;

import java.util.List;

import org.kp.m.locator.alllocations.usecase.model.FacilitySearchOptions;

public interface LocatorDbHandler {
    List<FacilitySearchOptions> getAllCitiesStartingWith(String input);

    List<FacilitySearchOptions> getAllFacilityNameStartingWith(String input);
}
