/*
 * Static helper that stores a Navigator in the navigator field of a given
 * PastAppointmentsActivity.
 */
package org.kp.m.appts.mobileweb.aem;

import org.kp.m.navigation.di.Navigator;

public abstract class PastAppointmentsActivityInjector {

    public static void injectNavigator(PastAppointmentsActivity receiver, Navigator navigator) {
        receiver.navigator = navigator;
    }

}
