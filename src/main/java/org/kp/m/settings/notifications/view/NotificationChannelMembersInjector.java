/*
 * Assigns five dependencies straight into fields of a NotificationChannelActivity: an AppFlow, a
 * FeatureLoader, a device log, a Navigator and a ViewModelFactory2. Every method is a plain field
 * write with no checks, so a null argument is stored as is.
 */
package org.kp.m.settings.notifications.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.epicmychart.feature.FeatureLoader;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class NotificationChannelMembersInjector {

    public static void injectAppFlow(NotificationChannelActivity notificationChannelActivity, AppFlow appFlow) {
        notificationChannelActivity.appFlow = appFlow;
    }

    /**
     * The method name and the receiving field name kPMyChartFeatureManager both differ from the
     * parameter type FeatureLoader. A search for the type will not find this field by name.
     */
    public static void injectKPMyChartFeatureManager(NotificationChannelActivity notificationChannelActivity, FeatureLoader featureLoader) {
        notificationChannelActivity.kPMyChartFeatureManager = featureLoader;
    }

    public static void injectKaiserDeviceLog(NotificationChannelActivity notificationChannelActivity, KaiserDeviceLog kaiserDeviceLog) {
        notificationChannelActivity.kaiserDeviceLog = kaiserDeviceLog;
    }

    /**
     * Writes to the field named navigator, which differs from the navigationComponent field used
     * by some other activities.
     */
    public static void injectNavigator(NotificationChannelActivity notificationChannelActivity, Navigator navigator) {
        notificationChannelActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(NotificationChannelActivity notificationChannelActivity, ViewModelFactory2 viewModelFactory2) {
        notificationChannelActivity.viewModelFactory = viewModelFactory2;
    }
}
