/*
 * A static helper stores an access level provider in a fragment's accessManager field and keeps no
 * state of its own.
 */
package org.kp.m.appts.base;

import org.kp.m.core.access.AccessLevelProvider;

public abstract class ApptsComponentInjector {

    public static void injectFeatureAccessManager(BaseAppointmentFragment baseAppointmentFragment, AccessLevelProvider accessLevelProvider) {
        baseAppointmentFragment.accessManager = accessLevelProvider;
    }
}
