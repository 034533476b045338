/*
 * Sets dependencies on a PushNotificationReceiverActivity from outside it: each static method
 * writes the given object straight into one field of the passed activity, with no checks, so a
 * null argument leaves that field null. The methods share no state and may run in any order;
 * writing the fields directly needs them visible to classes in this package.
 */
package org.kp.m.fcm.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.epicmychart.notification.NotificationProcessor;
import org.kp.m.fcm.mychartdeeplink.MyChartDeepLinkActionHandler;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Being abstract, this class cannot be instantiated itself; its static methods are called on the
 * class.
 */
public abstract class PushNotificationReceiverMembersInjector {

    public static void injectNavigator(PushNotificationReceiverActivity pushNotificationReceiverActivity, Navigator navigator) {
        pushNotificationReceiverActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(PushNotificationReceiverActivity pushNotificationReceiverActivity, ViewModelFactory2 viewModelFactory) {
        pushNotificationReceiverActivity.viewModelFactory = viewModelFactory;
    }

    public static void injectDeviceLog(PushNotificationReceiverActivity pushNotificationReceiverActivity, KaiserDeviceLog deviceLog) {
        pushNotificationReceiverActivity.deviceLog = deviceLog;
    }

    public static void injectMyChartNotificationManager(PushNotificationReceiverActivity pushNotificationReceiverActivity, NotificationProcessor myChartNotificationManager) {
        pushNotificationReceiverActivity.myChartNotificationManager = myChartNotificationManager;
    }
    public static void injectMyChartDeepLinkActionHandler(PushNotificationReceiverActivity pushNotificationReceiverActivity, MyChartDeepLinkActionHandler myChartDeepLinkActionHandler) {
        pushNotificationReceiverActivity.myChartDeepLinkActionHandler = myChartDeepLinkActionHandler;
    }

}
