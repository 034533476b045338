/*
 * Assigns the view-model factory straight into the create-appointment activity's field, as a
 * static helper for dependency injection.
 */
package org.kp.m.appts.ncalcreateappointment.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class CreateAppointmentInjector {

    public static void injectViewModelFactory(NCalCreateAppointmentActivity activity,
                                              ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
