/*
 * Static setters that place a logger, an app flow and a feature loader into an appointments list
 * activity's fields. Each assignment is direct, so those fields cannot be private; the feature
 * loader lands in the field kPMyChartFeatureManager.
 */
package org.kp.m.appts.appointmentlist.view.activities;

import org.kp.m.appflow.AppFlow;
import org.kp.m.epicmychart.feature.FeatureLoader;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class AppointmentsListActivityInjector {

    public static void injectMKaiserDeviceLog(AppointmentsListActivity activity, KaiserDeviceLog kaiserDeviceLog) {
        activity.mKaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectAppFlow(AppointmentsListActivity activity, AppFlow appFlow) {
        activity.appFlow = appFlow;
    }

    public static void injectKPMyChartFeatureManager(AppointmentsListActivity activity, FeatureLoader kpMyChartFeatureManager) {
        activity.kPMyChartFeatureManager = kpMyChartFeatureManager;
    }
}
