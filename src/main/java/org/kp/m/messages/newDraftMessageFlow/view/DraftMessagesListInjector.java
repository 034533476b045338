/*
 * Static setters that give a DraftMessagesListActivity its navigator, view model factory and
 * logger by writing its fields directly. Each call overwrites one field without checks, so the
 * calls may run in any order and null is stored as given.
 */
package org.kp.m.messages.newDraftMessageFlow.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class DraftMessagesListInjector {

    public static void injectNavigator(DraftMessagesListActivity injectedView, Navigator navigator) {
        injectedView.navigator = navigator;
    }

    public static void injectViewModelFactory(DraftMessagesListActivity injectedView, ViewModelFactory2 viewModelFactory) {
        injectedView.viewModelFactory = viewModelFactory;
    }

    public static void injectLogger(DraftMessagesListActivity injectedView, KaiserDeviceLog logger) {
        injectedView.logger = logger;
    }
}
