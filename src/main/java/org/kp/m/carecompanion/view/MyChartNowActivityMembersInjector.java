/*
 * Dagger members-injection helpers that assign the build configuration, session manager and
 * MyChart library manager directly to MyChartNowActivity fields, in any order.
 */
package org.kp.m.carecompanion.view;

import org.kp.m.carecompanion.epicmychart.MyChartLibraryManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;

/**
 * Field setters for MyChartNowActivity.
 */
public abstract class MyChartNowActivityMembersInjector {
    public static void injectBuildConfiguration(MyChartNowActivity myChartNowActivity, BuildConfiguration buildConfiguration) {
        myChartNowActivity.buildConfiguration = buildConfiguration;
    }

    public static void injectKpSessionManager(MyChartNowActivity myChartNowActivity, SessionManager sessionManager) {
        myChartNowActivity.kpSessionManager = sessionManager;
    }

    public static void injectLibraryAPIAccess(MyChartNowActivity myChartNowActivity, MyChartLibraryManager myChartLibraryManager) {
        // Writes the field named libraryAPIAccess, the same name the CareCompanionActivity
        // injector uses for its MyChartLibraryManager.
        myChartNowActivity.libraryAPIAccess = myChartLibraryManager;
    }
}
