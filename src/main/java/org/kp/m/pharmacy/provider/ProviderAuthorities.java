/*
 * Builds both provider authority strings from the inherited basePackage; the contracts and URI
 * matchers read them.
 */
package org.kp.m.pharmacy.provider;

import org.kp.m.domain.AppConstants;

/**
 * Authorities of the pharmacy content providers.
 */
public abstract class ProviderAuthorities extends AppConstants {

    public static String pharmacyProviderAuthority = basePackage + ".pharmacy.provider.PharmacyProvider";
    public static String drugDetailsProviderAuthority = basePackage + ".pharmacy.provider.DrugDetailsProvider";
}
