/*
 * Sets the viewModelFactory and navigationDelegate fields of an UpdateReminderActivity;
 * injectNavigator writes its Navigator argument into the field named navigationDelegate.
 */
package org.kp.m.pharmacy.updatereminder.view;

import org.kp.m.navigation.di.Navigator;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class UpdateReminderInjector {

    public static void injectViewModelFactory(UpdateReminderActivity activity, ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(UpdateReminderActivity activity, Navigator navigationDelegate) {
        activity.navigationDelegate = navigationDelegate;
    }

}
