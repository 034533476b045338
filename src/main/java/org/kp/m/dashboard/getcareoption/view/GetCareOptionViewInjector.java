/*
 * Lets a caller fill each dependency field of a GetCareBottomSheetFragment through static calls
 * that each take the fragment and one value. No setter depends on another, so they can run in any
 * order. This class does not touch a field until that field's setter runs.
 */
package org.kp.m.dashboard.getcareoption.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.epicmychart.feature.FeatureLoader;
import org.kp.m.epicmychart.proxy.ProxyManager;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Holds only static setters for GetCareBottomSheetFragment. Each writes straight into a fragment field,
 * so those fields must stay visible to this package. Being abstract, the class cannot be
 * instantiated directly.
 */
public abstract class GetCareOptionViewInjector {

    /**
     * Assigns without a null check. Passing null stores null, and calling again replaces the
     * earlier value.
     */
    public static void injectNavigator(GetCareBottomSheetFragment getCareOptionFragment, Navigator navigator) {
        getCareOptionFragment.navigator = navigator;
    }

    public static void injectViewModelFactory(GetCareBottomSheetFragment getCareOptionFragment, ViewModelFactory2 viewModelFactory) {
        getCareOptionFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectBuildConfiguration(GetCareBottomSheetFragment getCareOptionFragment, BuildConfiguration buildConfiguration) {
        getCareOptionFragment.buildConfiguration = buildConfiguration;
    }

    public static void injectSessionManager(GetCareBottomSheetFragment getCareOptionFragment, UserSessionManager sessionManager) {
        getCareOptionFragment.sessionManager = sessionManager;
    }

    public static void injectAppFlow(GetCareBottomSheetFragment getCareOptionFragment, AppFlow appFlow) {
        getCareOptionFragment.appFlow = appFlow;
    }

    public static void injectKaiserDeviceLog(GetCareBottomSheetFragment getCareOptionFragment, KaiserDeviceLog kaiserDeviceLog) {
        getCareOptionFragment.kaiserDeviceLog = kaiserDeviceLog;
    }

    /**
     * The value is a FeatureLoader, and it is stored in the field named kpMyChartFeatureManager.
     */
    public static void injectKpMyChartFeatureManager(GetCareBottomSheetFragment getCareOptionFragment, FeatureLoader kpMyChartFeatureManager) {
        getCareOptionFragment.kpMyChartFeatureManager = kpMyChartFeatureManager;
    }

    /**
     * Like the others, this touches only its own field and returns nothing. Skipping a setter
     * leaves that field as the fragment had it.
     */
    public static void injectKpMyChartProxyManager(GetCareBottomSheetFragment getCareOptionFragment, ProxyManager kpMyChartProxyManager) {
        getCareOptionFragment.kpMyChartProxyManager = kpMyChartProxyManager;
    }
}
