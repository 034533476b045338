/*
 * Eight static setters, each copying one injected dependency into a SearchDoctorActivity field by
 * plain assignment with no checks. A null argument leaves the field null and a repeated call
 * replaces the earlier value. The fields are independent of one another, so nothing here requires
 * the setters to run in any particular order.
 */
package org.kp.m.finddoctor.presentation.activity;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Static setters for SearchDoctorActivity. Targets are named differently from the methods: the
 * session manager goes to userSessionUseCase, the device log to logger and analytics to
 * appAnalytics.
 */
public abstract class SearchDoctorActivityMembersInjector {
    public static void injectMViewModelFactory(SearchDoctorActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAppFlow(SearchDoctorActivity instance, AppFlow appFlow) {
        instance.appFlow = appFlow;
    }

    public static void injectSessionManager(SearchDoctorActivity instance, UserSessionManager sessionManager) {
        instance.userSessionUseCase = sessionManager;
    }

    /**
     * The BuildConfiguration is stored as buildConfig.
     */
    public static void injectBuildConfiguration(SearchDoctorActivity instance, BuildConfiguration buildConfiguration) {
        instance.buildConfig = buildConfiguration;
    }

    /**
     * The local content preference repository is stored in dualChoiceContentProvider, a field name
     * that does not follow the type name.
     */
    public static void injectMLocalAemContentPreferenceRepo(SearchDoctorActivity instance, LocalAemContentPreferenceRepo localAemContentPreferenceRepo) {
        instance.dualChoiceContentProvider = localAemContentPreferenceRepo;
    }

    public static void injectMKaiserDeviceLog(SearchDoctorActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.logger = kaiserDeviceLog;
    }

    public static void injectMAnalyticsManager(SearchDoctorActivity instance, AnalyticsManager2 analyticsManager) {
        instance.appAnalytics = analyticsManager;
    }

    public static void injectMNavigator(SearchDoctorActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
