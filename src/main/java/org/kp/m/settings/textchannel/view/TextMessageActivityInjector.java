/*
 * Static injectors that set the AppFlow, Navigator and ViewModelFactory2 fields of a
 * TextMessageActivity by direct assignment. The calls are independent, so any order works, and a
 * repeated call replaces the earlier value.
 */
package org.kp.m.settings.textchannel.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class TextMessageActivityInjector {
    public static void injectAppFlow(TextMessageActivity textMessageActivity, AppFlow appFlow) {
        textMessageActivity.appFlow = appFlow;
    }

    public static void injectNavigator(TextMessageActivity textMessageActivity, Navigator navigator) {
        textMessageActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(TextMessageActivity textMessageActivity, ViewModelFactory2 viewModelFactory2) {
        textMessageActivity.viewModelFactory = viewModelFactory2;
    }
}
