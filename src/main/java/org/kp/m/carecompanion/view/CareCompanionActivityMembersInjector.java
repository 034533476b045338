/*
 * Dagger members-injection helpers for CareCompanionActivity. Each static method assigns one
 * dependency directly to a field of the activity, so those fields must be visible from this
 * package. The setters do not depend on each other and can run in any order.
 */
package org.kp.m.carecompanion.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.carecompanion.epicmychart.MyChartDeepLinkHandler;
import org.kp.m.carecompanion.epicmychart.MyChartLibraryManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class CareCompanionActivityMembersInjector {
    public static void injectAppFlow(CareCompanionActivity careCompanionActivity, AppFlow appFlow) {
        // Plain field assignment with no null check, so a null dependency is stored as it is.
        careCompanionActivity.appFlow = appFlow;
    }

    public static void injectBuildConfiguration(CareCompanionActivity careCompanionActivity, BuildConfiguration buildConfiguration) {
        careCompanionActivity.buildConfiguration = buildConfiguration;
    }

    /**
     * Field names differ from the types: the deep link handler goes into deepLinkAccess here, and
     * the library manager into libraryAPIAccess.
     */
    public static void injectDeepLinkAccess(CareCompanionActivity careCompanionActivity, MyChartDeepLinkHandler myChartDeepLinkHandler) {
        careCompanionActivity.deepLinkAccess = myChartDeepLinkHandler;
    }

    public static void injectKaiserDeviceLog(CareCompanionActivity careCompanionActivity, KaiserDeviceLog kaiserDeviceLog) {
        careCompanionActivity.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectKpSessionManager(CareCompanionActivity careCompanionActivity, SessionManager sessionManager) {
        careCompanionActivity.kpSessionManager = sessionManager;
    }

    public static void injectLibraryAPIAccess(CareCompanionActivity careCompanionActivity, MyChartLibraryManager myChartLibraryManager) {
        // The MyChartLibraryManager is stored in libraryAPIAccess, the same field name that
        // MyChartNowActivityMembersInjector fills on its own activity.
        careCompanionActivity.libraryAPIAccess = myChartLibraryManager;
    }

    public static void injectNavigator(CareCompanionActivity careCompanionActivity, Navigator navigator) {
        careCompanionActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(CareCompanionActivity careCompanionActivity, ViewModelFactory2 viewModelFactory2) {
        // The parameter type is ViewModelFactory2, while the field it fills is named
        // viewModelFactory.
        careCompanionActivity.viewModelFactory = viewModelFactory2;
    }
}
