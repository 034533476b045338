/*
 * Assigns a ViewModelFactory2 to a ProxyListActivity's viewModelFactory field, so the activity
 * receives its factory from outside rather than building one.
 */
package org.kp.m.pharmacy.proxylist.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class ProxyListActivityMembersInjector {
    public static void injectViewModelFactory(ProxyListActivity proxyListActivity, ViewModelFactory2 viewModelFactory2) {
        proxyListActivity.viewModelFactory = viewModelFactory2;
    }
}
