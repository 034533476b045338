package org.kp.m.appts.presentation;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Injects the supplied arguments into a BaseAppointmentCreateFragment
 */
public abstract class BaseAppointmentCreateFragmentInjector {

    /**
     * Sets the BuildConfiguration of the BaseAppointmentCreateFragment
     *
     * @param baseAppointmentCreateFragment - the BaseAppointmentCreateFragment
     * @param buildConfiguration            - the application BuildConfiguration
     */
    public static void injectMBuildConfiguration(BaseAppointmentCreateFragment baseAppointmentCreateFragment, BuildConfiguration buildConfiguration) {
        // Plain assignment with no null check; it must run before anything reads
        // buildConfiguration.
        baseAppointmentCreateFragment.buildConfiguration = buildConfiguration;
    }

    /**
     * Sets the KaiserDeviceLog of the BaseAppointmentCreateFragment
     *
     * @param baseAppointmentCreateFragment - the BaseAppointmentCreateFragment
     * @param kaiserDeviceLog                 - the KaiserDeviceLog logging utility
     */
    public static void injectMKaiserDeviceLog(BaseAppointmentCreateFragment baseAppointmentCreateFragment, KaiserDeviceLog kaiserDeviceLog) {
        // Both timer tasks log interruptions through this field, so it must be set before either
        // timer starts.
        baseAppointmentCreateFragment.kaiserDeviceLog = kaiserDeviceLog;
    }

}
