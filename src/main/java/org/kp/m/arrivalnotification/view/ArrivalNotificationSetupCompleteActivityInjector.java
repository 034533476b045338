/*
 * Sets the view-model factory on an ArrivalNotificationSetupCompleteActivity by writing directly
 * into its field, so the activity must already be created.
 */
package org.kp.m.arrivalnotification.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class ArrivalNotificationSetupCompleteActivityInjector {
    public static void injectViewModelFactory(ArrivalNotificationSetupCompleteActivity arrivalNotificationSetupCompleteActivity, ViewModelFactory2 viewModelFactory2) {
        arrivalNotificationSetupCompleteActivity.viewModelFactory = viewModelFactory2;
    }
}
