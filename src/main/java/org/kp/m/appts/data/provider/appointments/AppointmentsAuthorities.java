package org.kp.m.appts.data.provider.appointments;

import org.kp.m.domain.AppConstants;

/**
 * These strings are built from text, not from the classes, so renaming or moving a provider class
 * leaves them unchanged. Both NCal providers shown build their UriMatchers from these values
 * through the contracts.
 */
public abstract class AppointmentsAuthorities extends AppConstants
{
    public static final String epicAppointmentsAuthority = AppConstants.basePackage + ".appts.data.provider.appointments.EpicAppointmentsProvider";
    public static final String ncalAppointmentsAuthority = AppConstants.basePackage + ".appts.data.provider.appointments.NCalGetAppointmentsResponseProvider";
    public static final String ncalDemographicAuthority = AppConstants.basePackage + ".appts.data.provider.appointments.NCalDemographicProvider";
    public static final String ncalFacilityByRegionAuthority = AppConstants.basePackage + ".appts.data.provider.appointments.NCalFacilityByRegionProvider";
    public static final String ncalFacilityDetailsAuthority = AppConstants.basePackage + ".appts.data.provider.appointments.NCalFacilityDetailsProvider";
    public static final String ncalPurposeScriptsAuthority = AppConstants.basePackage + ".appts.data.provider.appointments.NCalGetPurposeScriptsResponseProvider";
}
