/*
 * Static setters that fill five fields of a SlottingPageFilterFragment: navigator, view-model
 * factory, user session manager, device logger and build configuration. Each setter assigns one
 * field with no null check, and the calls can run in any order.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class SlottingPageFilterInjector {

    public static void injectNavigator(SlottingPageFilterFragment slottingPageFilterFragment, Navigator navigator) {
        // The navigator goes into the field named navigationComponent.
        slottingPageFilterFragment.navigationComponent = navigator;
    }

    public static void injectViewModelFactory(SlottingPageFilterFragment slottingPageFilterFragment, ViewModelFactory2 viewModelFactory) {
        slottingPageFilterFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectSessionManager(SlottingPageFilterFragment slottingPageFilterFragment, UserSessionManager sessionManager) {
        // The UserSessionManager is stored in the field named userSessionUseCase.
        slottingPageFilterFragment.userSessionUseCase = sessionManager;
    }

    public static void injectKaiserDeviceLog(SlottingPageFilterFragment slottingPageFilterFragment, KaiserDeviceLog log) {
        slottingPageFilterFragment.kaiserDeviceLog = log;
    }

    public static void injectBuildConfiguration(SlottingPageFilterFragment slottingPageFilterFragment, BuildConfiguration buildConfiguration) {
        // The build configuration is stored in the field named configuration.
        slottingPageFilterFragment.configuration = buildConfiguration;
    }
}
