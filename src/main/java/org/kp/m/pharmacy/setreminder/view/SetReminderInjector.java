/*
 * Sets the viewModelFactory and navigator fields of a SetReminderActivity; each static method
 * writes one field, so their call order does not matter.
 */
package org.kp.m.pharmacy.setreminder.view;

import org.kp.m.navigation.di.Navigator;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class SetReminderInjector {

    public static void injectViewModelFactory(SetReminderActivity activity, ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(SetReminderActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }

}
