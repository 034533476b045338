/*
 * Static member-injection helpers that assign the logger, navigator and view model factory
 * straight into fields of SentMessagesListActivity. Each method sets one field with no checks, so
 * a null argument leaves that field null, and the fields must stay reachable from this package.
 */
package org.kp.m.messages.newSendMessageFlow.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class SentMessagesListInjector {
    public static void injectLogger(SentMessagesListActivity sentMessagesListActivity, KaiserDeviceLog kaiserDeviceLog) {
        sentMessagesListActivity.logger = kaiserDeviceLog;
    }

    public static void injectNavigator(SentMessagesListActivity sentMessagesListActivity, Navigator navigator) {
        sentMessagesListActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(SentMessagesListActivity sentMessagesListActivity, ViewModelFactory2 viewModelFactory2) {
        sentMessagesListActivity.viewModelFactory = viewModelFactory2;
    }
}
