/*
 * Sets the view-model factory straight into a RescheduleWebViewActivity field, which must stay
 * visible to this package.
 */
package org.kp.m.appts.rescheduleappointment.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class RescheduleWebViewActivityInjector {

    public static void injectViewModelFactory(RescheduleWebViewActivity targetActivity, ViewModelFactory2 factory) {
        targetActivity.viewModelFactory = factory;
    }

}
