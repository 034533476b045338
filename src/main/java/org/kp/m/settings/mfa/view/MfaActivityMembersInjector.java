/*
 * Injects a Navigator, an AppFlow and a ViewModelFactory2 into an MfaActivity by direct field
 * assignment; each static method sets one field, with no null check and no required order.
 */
package org.kp.m.settings.mfa.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class MfaActivityMembersInjector {
    public static void injectNavigator(MfaActivity mfaActivity, Navigator navigator) {
        mfaActivity.navigator = navigator;
    }

    public static void injectAppFlow(MfaActivity mfaActivity, AppFlow appFlow) {
        mfaActivity.appFlow = appFlow;
    }

    public static void injectViewModelFactory(MfaActivity mfaActivity, ViewModelFactory2 viewModelFactory2) {
        mfaActivity.viewModelFactory = viewModelFactory2;
    }
}
