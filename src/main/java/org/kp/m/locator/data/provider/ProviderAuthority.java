/*
 * Builds the provider authority by appending a fixed suffix to basePackage, which is inherited
 * from AppConstants.
 */
package org.kp.m.locator.data.provider;

import org.kp.m.domain.AppConstants;

public abstract class ProviderAuthority extends AppConstants {
    public static String authority = (basePackage + ".locator.provider.DepartmentSDPUProvider");
}
