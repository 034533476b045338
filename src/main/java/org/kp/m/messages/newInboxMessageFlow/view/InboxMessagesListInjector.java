/*
 * Static member-injection helpers that assign the logger, navigator and view model factory
 * straight into fields of InboxMessagesListActivity. Each method sets one field with no checks, so
 * a null argument leaves that field null, and the fields must stay reachable from this package.
 */
package org.kp.m.messages.newInboxMessageFlow.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class InboxMessagesListInjector {
    public static void injectLogger(InboxMessagesListActivity inboxMessagesListActivity, KaiserDeviceLog kaiserDeviceLog) {
        inboxMessagesListActivity.logger = kaiserDeviceLog;
    }

    public static void injectNavigator(InboxMessagesListActivity inboxMessagesListActivity, Navigator navigator) {
        inboxMessagesListActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(InboxMessagesListActivity inboxMessagesListActivity, ViewModelFactory2 viewModelFactory2) {
        inboxMessagesListActivity.viewModelFactory = viewModelFactory2;
    }
}
