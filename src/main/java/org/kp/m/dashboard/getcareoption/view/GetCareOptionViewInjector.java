package org.kp.m.dashboard.getcareoption.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.epicmychart.feature.KpMyChartFeatureManager;
import org.kp.m.epicmychart.proxy.KpMyChartProxyManager;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Holds only static setters for GetCareOptionFragment. Each writes straight into a fragment field,
 * so those fields must stay visible to this package. Being abstract, the class cannot be
 * instantiated directly.
 */
public abstract class GetCareOptionViewInjector {

    /**
     * There is no null check: whatever is passed, including null, is stored as is. Callers must
     * run these setters before the fragment reads the fields.
     */
    public static void injectNavigator(GetCareOptionFragment getCareOptionFragment, Navigator navigator) {
        getCareOptionFragment.navigator = navigator;
    }

    /**
     * Calling any setter again replaces the earlier value without warning.
     */
    public static void injectViewModelFactory(GetCareOptionFragment getCareOptionFragment, ViewModelFactory viewModelFactory) {
        getCareOptionFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectBuildConfiguration(GetCareOptionFragment getCareOptionFragment, BuildConfiguration buildConfiguration) {
        getCareOptionFragment.buildConfiguration = buildConfiguration;
    }

    public static void injectSessionManager(GetCareOptionFragment getCareOptionFragment, UserSessionManager sessionManager) {
        getCareOptionFragment.sessionManager = sessionManager;
    }

    public static void injectAppFlow(GetCareOptionFragment getCareOptionFragment, AppFlow appFlow) {
        getCareOptionFragment.appFlow = appFlow;
    }

    public static void injectKaiserDeviceLog(GetCareOptionFragment getCareOptionFragment, KaiserDeviceLog kaiserDeviceLog) {
        getCareOptionFragment.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectKpMyChartFeatureManager(GetCareOptionFragment getCareOptionFragment, KpMyChartFeatureManager kpMyChartFeatureManager) {
        getCareOptionFragment.kpMyChartFeatureManager = kpMyChartFeatureManager;
    }

    public static void injectKpMyChartProxyManager(GetCareOptionFragment getCareOptionFragment, KpMyChartProxyManager kpMyChartProxyManager) {
        getCareOptionFragment.kpMyChartProxyManager = kpMyChartProxyManager;
    }
}
