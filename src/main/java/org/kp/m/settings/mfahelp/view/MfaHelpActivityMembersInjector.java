/*
 * Writes a ViewModelFactory2 and an AppFlow straight into an MfaHelpActivity's fields; the two
 * setters are independent, do no null check, and overwrite earlier values.
 */
package org.kp.m.settings.mfahelp.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class MfaHelpActivityMembersInjector {
    public static void injectViewModelFactory(MfaHelpActivity mfaHelpActivity, ViewModelFactory2 viewModelFactory2) {
        mfaHelpActivity.viewModelFactory = viewModelFactory2;
    }

    public static void injectAppFlow(MfaHelpActivity mfaHelpActivity, AppFlow appFlow) {
        mfaHelpActivity.appFlow = appFlow;
    }
}
