/*
 * Assigns a Navigator, an AppFlow and a ViewModelFactory2 directly to fields of an
 * EmailPreferenceActivity, with one static method per field. The methods are independent of each
 * other and do no null check, and a second call simply overwrites the field.
 */
package org.kp.m.settings.emailchannel.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class EmailPreferenceActivityMembersInjector {
    public static void injectNavigator(EmailPreferenceActivity emailPreferenceActivity, Navigator navigator) {
        emailPreferenceActivity.navigator = navigator;
    }

    public static void injectAppFlow(EmailPreferenceActivity emailPreferenceActivity, AppFlow appFlow) {
        emailPreferenceActivity.appFlow = appFlow;
    }

    public static void injectViewModelFactory(EmailPreferenceActivity emailPreferenceActivity, ViewModelFactory2 viewModelFactory2) {
        emailPreferenceActivity.viewModelFactory = viewModelFactory2;
    }
}
