/*
 * Builds the fully qualified provider class name from the inherited basePackage prefix.
 */
package org.kp.m.mmr.data.provider;

import org.kp.m.domain.AppConstants;

public abstract class HealthSummaryProviderAuthority extends AppConstants {

    public static final String PROVIDER_CLASS_NAME = basePackage + ".mmr.data.provider.HealthSummaryProvider";
}
