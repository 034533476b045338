/*
 * Static setters that each assign one dependency into the matching field of a
 * MedicationListActivity: app flow, build configuration, device log, navigator, user session
 * manager and view-model factory. None checks its argument, so a null is stored as given. Nothing
 * here enforces an order between the calls.
 */
package org.kp.m.pharmacy.medicationlist.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class MedicationListActivityInjector {
    public static void injectAppFlow(MedicationListActivity medicationListActivity, AppFlow appFlow) {
        medicationListActivity.appFlow = appFlow;
    }

    public static void injectBuildConfiguration(MedicationListActivity medicationListActivity, BuildConfiguration buildConfiguration) {
        medicationListActivity.buildConfiguration = buildConfiguration;
    }

    public static void injectKaiserDeviceLog(MedicationListActivity medicationListActivity, KaiserDeviceLog kaiserDeviceLog) {
        medicationListActivity.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectNavigator(MedicationListActivity medicationListActivity, Navigator navigator) {
        medicationListActivity.navigator = navigator;
    }

    /**
     * The UserSessionManager is stored in the activity field named sessionManager.
     */
    public static void injectSessionManager(MedicationListActivity medicationListActivity, UserSessionManager userSessionManager) {
        medicationListActivity.sessionManager = userSessionManager;
    }

    public static void injectViewModelFactory(MedicationListActivity medicationListActivity, ViewModelFactory2 viewModelFactory2) {
        medicationListActivity.viewModelFactory = viewModelFactory2;
    }
}
