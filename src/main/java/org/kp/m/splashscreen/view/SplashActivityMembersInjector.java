/*
 * Writes dependencies straight into SplashActivity fields, one static method per field, so those
 * fields must be visible from this package. Three session-related types meet here:
 * UserSessionManager, the commons SessionManager and the epicmychart SessionManager. The
 * epicmychart one is written by its full name because its simple name clashes with the imported
 * one.
 */
package org.kp.m.splashscreen.view;

import org.kp.m.analytics.quantum.QuantumMetricManager;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;

public abstract class SplashActivityMembersInjector {

    public static void injectNavigator(SplashActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectQuantumMetricManager(SplashActivity instance, QuantumMetricManager quantumMetricManager) {
        instance.quantumMetricManager = quantumMetricManager;
    }

    public static void injectAppFlow(SplashActivity instance, AppFlow appFlow) {
        instance.appFlow = appFlow;
    }

    public static void injectTraceManager(SplashActivity instance, TraceManager traceManger) {
        instance.traceManager = traceManger;
    }

    /**
     * Stored in the field named sessionManager, which holds a UserSessionManager and not the
     * commons SessionManager set by injectKpSessionManager.
     */
    public static void injectSessionManager(SplashActivity instance, UserSessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectKpSessionManager(SplashActivity instance, SessionManager kpSessionManager) {
        instance.kpSessionManager = kpSessionManager;
    }

    /**
     * The target field is epicMyChartSessionManager, which is kept apart from kpSessionManager and
     * sessionManager.
     */
    public static void injectMyChartSessionManager(SplashActivity instance, org.kp.m.epicmychart.session.SessionManager sessionManager) {
        instance.epicMyChartSessionManager = sessionManager;
    }

    /**
     * The parameter reuses its type's name, and Java resolves the right-hand side to the
     * parameter, not to the KaiserDeviceLog class.
     */
    public static void injectKaiserDeviceLog(SplashActivity instance, KaiserDeviceLog KaiserDeviceLog) {
        instance.kaiserDeviceLog = KaiserDeviceLog;
    }

    public static void injectViewModelFactory(SplashActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectBuildConfiguration(SplashActivity instance, BuildConfiguration buildConfiguration) {
        instance.buildConfiguration = buildConfiguration;
    }

    public static void injectSettingsManager(SplashActivity instance, AppSettingsStore settingsManager) {
        instance.settingsManager = settingsManager;
    }
}
