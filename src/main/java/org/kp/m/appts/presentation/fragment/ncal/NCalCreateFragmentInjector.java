/*
 * Static setters assign a logger, a QualtricsManager and a ViewModelFactory2 straight to fields of
 * an NCalAppointmentFragment. This lets code outside the fragment supply these dependencies
 * without a constructor or the fragment's own lookup.
 */
package org.kp.m.appts.presentation.fragment.ncal;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class NCalCreateFragmentInjector {

    public static void injectMKaiserDeviceLog(NCalAppointmentFragment fragment, KaiserDeviceLog logger) {
        fragment.logger = logger;
    }

    public static void injectMQualtricsProvider(NCalAppointmentFragment fragment, QualtricsManager qualtricsManager) {
        fragment.qualtricsManager = qualtricsManager;
    }

    public static void injectViewModelFactory(NCalAppointmentFragment fragment, ViewModelFactory2 viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
