/*
 * Writes the ViewModelFactory2 straight into the activity's viewModelFactory field, storing any
 * value passed, null included.
 */
package org.kp.m.mmr.recordlist.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class HealthCareReminderActivityInjector {
    public static void injectViewModelFactory(HealthCareReminderActivity healthCareReminderActivity, ViewModelFactory2 viewModelFactory2) {
        healthCareReminderActivity.viewModelFactory = viewModelFactory2;
    }
}
