/*
 * Static setters that write dependencies straight into fields of EpicAppointmentDetailsActivity.
 * Each method assigns exactly one field and does nothing else: there is no null check, and a later
 * call overwrites an earlier value. Each method writes a different field, so the calls can run in
 * any order. The fields must be reachable from this package for the assignments to compile.
 */
package org.kp.m.appts.appointmentdetail.epic.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.appts.staticmap.StaticMapFetcher;
import org.kp.m.epicmychart.feature.FeatureLoader;
import org.kp.m.epicmychart.proxy.ProxyManager;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class EpicAppointmentDetailsActivityMembersInjector {
    public static void injectAppFlow(EpicAppointmentDetailsActivity instance, AppFlow appFlow) {
        instance.appFlow = appFlow;
    }

    public static void injectNavigator(EpicAppointmentDetailsActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Stores the view model factory; the activity can only build its view models after this has
     * been set.
     */
    public static void injectViewModelFactory(EpicAppointmentDetailsActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectKaiserDeviceLog(EpicAppointmentDetailsActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.kaiserDeviceLog = kaiserDeviceLog;
    }

    /**
     * The QualtricsManager is stored in a field named qualtricsProvider.
     */
    public static void injectQualtricsProvider(EpicAppointmentDetailsActivity instance, QualtricsManager qualtricsProvider) {
        instance.qualtricsProvider = qualtricsProvider;
    }

    /**
     * The method name and the field differ: the StaticMapFetcher lands in staticMapHelper.
     */
    public static void injectStaticMapImageDownloader(EpicAppointmentDetailsActivity instance, StaticMapFetcher staticMapHelper) {
        instance.staticMapHelper = staticMapHelper;
    }

    public static void injectKpMyChartFeatureManager(EpicAppointmentDetailsActivity instance, FeatureLoader kpMyChartFeatureManager) {
        instance.kpMyChartFeatureManager = kpMyChartFeatureManager;
    }

    /**
     * Sets the proxy manager next to the feature loader set above; the two write separate fields.
     */
    public static void injectKpMyChartProxyManager(EpicAppointmentDetailsActivity instance, ProxyManager kpMyChartProxyManager) {
        instance.kpMyChartProxyManager = kpMyChartProxyManager;
    }
}
