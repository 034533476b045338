/*
 * Assigns each injected dependency to its field on a HospitalStayActivity. The component calls
 * these setters one after another in injectHospitalStayActivity, after the KPActionBarActivity
 * base fields are set. Each setter only writes its field with no check of its own, so any non-null
 * guarantee comes from the caller.
 */
package org.kp.m.carecompanion.hospitalstay.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.carecompanion.epicmychart.MyChartLibraryManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.dynatrace.TraceManager;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class HospitalStayActivityInjector {

    public static void injectAppFlow(HospitalStayActivity activity, AppFlow appFlow) {
        activity.appFlow = appFlow;
    }

    public static void injectBuildConfiguration(HospitalStayActivity activity, BuildConfiguration buildConfiguration) {
        activity.buildConfiguration = buildConfiguration;
    }

    public static void injectKaiserDeviceLog(HospitalStayActivity activity, KaiserDeviceLog kaiserDeviceLog) {
        activity.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectKpSessionManager(HospitalStayActivity activity, SessionManager kpSessionManager) {
        activity.kpSessionManager = kpSessionManager;
    }

    /**
     * The component supplies this value from MyChartLoginAccessFactory.provideMyChartLoginAccess.
     */
    public static void injectLibraryAPIAccess(HospitalStayActivity activity, MyChartLibraryManager myChartLibraryManager) {
        activity.libraryAPIAccess = myChartLibraryManager;
    }

    public static void injectTraceManager(HospitalStayActivity activity, TraceManager traceManager) {
        activity.traceManager = traceManager;
    }

    /**
     * The component passes a factory built over a map holding only HospitalStayViewModel's
     * provider.
     */
    public static void injectViewModelFactory(HospitalStayActivity activity, ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
