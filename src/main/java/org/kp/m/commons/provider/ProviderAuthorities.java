/*
 * Authority strings for each content provider, each formed by appending a suffix to basePackage,
 * which is inherited from AppConstants. The contract interfaces copy these values into their own
 * constants when they are first loaded. Each string must match the authority its provider is
 * registered under, or URIs built from it will not resolve to that provider.
 */
package org.kp.m.commons.provider;

import org.kp.m.domain.AppConstants;

/**
 * Authority references for all Content Providers
 *
 */
public abstract class ProviderAuthorities extends AppConstants {
    public static String departmentAuthority = basePackage + ".commons.provider.locations.DepartmentProvider";
    public static String messagesAuthority = basePackage + ".msgs.provider.messages.MessagesProvider";
    public static String proxyAuthority = basePackage + ".commons.provider.ProxyProvider";
    public static String departmentCategoryAuthority = basePackage + ".commons.provider.locations.DepartmentCategoryProvider";
    public static String facilityRowAuthority = basePackage + ".commons.provider.locations.FacilityRowProvider";
    public static String regionAuthority = basePackage + ".commons.provider.locations.RegionProvider";
    public static String exceptionHoursAuthority = basePackage + ".commons.provider.locations.ExceptionHoursProvider";
    public static String dailyHoursAuthority = basePackage + ".commons.provider.locations.DailyHoursProvider";
    public static String telephoneNumberAuthority = basePackage + ".commons.provider.locations.TelephoneNumberProvider";

    /**
     * Content provider for file sharing for WebView files
     */
    public static String fileProviderAuthority = basePackage + ".commons.provider.fileprovider";
}
