/*
 * Writes an AppFlow and a ViewModelFactory2 directly into a KPAppSettingsActivity's fields; the
 * two setters are independent, do no null check, and overwrite any earlier value.
 */
package org.kp.m.settings.kpapp.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class KPAppSettingsActivityMembersInjector {
    public static void injectAppFlow(KPAppSettingsActivity kPAppSettingsActivity, AppFlow appFlow) {
        kPAppSettingsActivity.appFlow = appFlow;
    }

    public static void injectViewModelFactory(KPAppSettingsActivity kPAppSettingsActivity, ViewModelFactory2 viewModelFactory2) {
        kPAppSettingsActivity.viewModelFactory = viewModelFactory2;
    }
}
