/*
 * Provides static setters that each assign one dependency to a field of a
 * FrontDoorTransparentActivity: progress handler, view-model factory, session manager, device log,
 * app flow, build configuration and trace manager. Each method writes the field directly, with no
 * null check, so the activity sees a dependency only after its setter has run.
 */
package org.kp.m.login.ciam.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.login.ProgressHandler2;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Declared abstract and holding only static methods, so callers invoke the setters on the class
 * without creating an instance.
 */
public abstract class FrontDoorTransparentActivityInjector {

    public static void injectProgressHandler(FrontDoorTransparentActivity activity,
        ProgressHandler2 progressHandler) {
        activity.progressHandler = progressHandler;
    }

    public static void injectViewModelFactory(FrontDoorTransparentActivity activity,
        ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public static void injectSessionManager(FrontDoorTransparentActivity activity,
        UserSessionManager sessionManager) {
        activity.sessionManager = sessionManager;
    }

    public static void injectKaiserDeviceLog(FrontDoorTransparentActivity activity,
        KaiserDeviceLog kaiserDeviceLog) {
        activity.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectAppflow(FrontDoorTransparentActivity activity, AppFlow appflow) {
        activity.appflow = appflow;
    }

    public static void injectBuildConfiguration(FrontDoorTransparentActivity activity,
        BuildConfiguration buildConfiguration) {
        activity.buildConfiguration = buildConfiguration;
    }

    public static void injectTraceManager(FrontDoorTransparentActivity activity,
        TraceManager traceManager) {
        activity.traceManager = traceManager;
    }
}
