package org.kp.m.appts.presentation;

import org.kp.m.configuration.BuildConfiguration;

/**
 * Injects the supplied arguments into an AppointmentChildFragment
 */
public abstract class AppointmentChildFragmentInjector {

    /**
     * Sets the BuildConfiguration of the AppointmentChildFragment
     *
     * @param appointmentChildFragment - the AppointmentChildFragment
     * @param buildConfiguration            - the application BuildConfiguration
     */
    public static void injectMBuildConfiguration(AppointmentChildFragment appointmentChildFragment, BuildConfiguration buildConfiguration) {
        // Sets the child's own buildConfiguration, which is separate from the field on the parent
        // create fragment.
        appointmentChildFragment.buildConfiguration = buildConfiguration;
    }

}
