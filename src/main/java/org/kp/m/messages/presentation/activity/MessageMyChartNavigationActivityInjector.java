/*
 * Supplies MessageMyChartNavigationActivity with the MyChart feature loader and the navigator
 * through two static setters. Each setter assigns its argument directly to the activity field of
 * the same purpose.
 */
package org.kp.m.messages.presentation.activity;

import org.kp.m.epicmychart.feature.FeatureLoader;
import org.kp.m.navigation.di.Navigator;

abstract public class MessageMyChartNavigationActivityInjector {

    public static void injectMKPMyChartFeatureManager(MessageMyChartNavigationActivity instance, FeatureLoader mKPMyChartFeatureManager) {
        instance.mKPMyChartFeatureManager = mKPMyChartFeatureManager;
    }

    public static void injectNavigator(MessageMyChartNavigationActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
