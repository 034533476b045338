/*
 * Static setters that give a MessageCenterMailboxFragment its view model factory, logger and
 * navigator by writing its fields directly. Each call overwrites one field without checks, so null
 * is stored as given, and the calls may run in any order.
 */
package org.kp.m.messages.messagecentermailbox.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class MessageCenterMailboxInjector {

    public static void injectViewModelFactory(MessageCenterMailboxFragment injectedView,
                                              ViewModelFactory2 viewModelFactory) {
        injectedView.viewModelFactory = viewModelFactory;
    }

    public static void injectLogger(MessageCenterMailboxFragment injectedView,
                                    KaiserDeviceLog logger) {
        // The logger is stored in the field named kaiserDeviceLog.
        injectedView.kaiserDeviceLog = logger;
    }

    public static void injectNavigator(MessageCenterMailboxFragment injectedView,
                                       Navigator navigator) {
        injectedView.navigator = navigator;
    }
}
