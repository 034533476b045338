package org.kp.m.mmr.proxylist.view;

import org.kp.m.core.di.ViewModelFactory2;

/**
 * Sets the proxy list screen's view model factory, as the medical-records component calls it.
 */
public abstract class MedicalRecordProxyListActivityInjector {
    public static void injectViewModelFactory(MedicalRecordProxyListActivity activity, ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
