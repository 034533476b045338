/*
 * Assigns the view-model factory directly to the wait-time detail activity's field, which must
 * stay writable from this package.
 */
package org.kp.m.dashboard.dynamiccaregaps.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class WaitTimeDetailActivityMembersInjector {
    public static void injectViewModelFactory(WaitTimeDetailActivity instance, ViewModelFactory2 instanceiewModelFactory) {
        instance.viewModelFactory = instanceiewModelFactory;
    }
}
