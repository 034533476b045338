/*
 * Assigns an AppFlow and a ViewModelFactory2 straight into fields of an MfaPreferenceActivity.
 * Those fields must stay non-private for these same-package writes to compile.
 */
package org.kp.m.settings.mfapreference.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class MfaPreferenceMembersInjector {

    public static void injectAppFlow(MfaPreferenceActivity mfaPreferenceActivity, AppFlow appFlow) {
        mfaPreferenceActivity.appFlow = appFlow;
    }

    public static void injectViewModelFactory(MfaPreferenceActivity mfaPreferenceActivity, ViewModelFactory2 viewModelFactory2) {
        mfaPreferenceActivity.viewModelFactory = viewModelFactory2;
    }
}
