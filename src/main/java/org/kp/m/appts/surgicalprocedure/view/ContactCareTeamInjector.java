/*
 * Static setters that write a Navigator and a ViewModelFactory2 into fields of a
 * ContactCareTeamActivity; each dereferences the instance, so the activity must already exist.
 */
package org.kp.m.appts.surgicalprocedure.view;

import org.kp.m.navigation.di.Navigator;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class ContactCareTeamInjector {

    public static void injectNavigator(ContactCareTeamActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(ContactCareTeamActivity instance,
                                                ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
