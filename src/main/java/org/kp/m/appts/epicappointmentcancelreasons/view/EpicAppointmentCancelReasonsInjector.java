/*
 * Injects the view-model factory into a cancel-reasons activity by assigning its field from
 * outside the activity.
 */
package org.kp.m.appts.epicappointmentcancelreasons.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class EpicAppointmentCancelReasonsInjector {

    public static void injectViewModelFactory(EpicAppointmentCancelReasonsActivity target, ViewModelFactory2 viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }

}
