/*
 * Static helpers that write a BuildConfiguration, a Navigator, a UserSessionManager and a
 * ViewModelFactory2 into the matching fields of a ReminderMethodBottomSheet. Each call overwrites
 * a single field, so the four calls may run in any order, and a null argument is stored unchanged.
 */
package org.kp.m.pharmacy.remindertotake.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;

public abstract class RemindersToTakeActivityMembersInjector {
    public static void injectBuildConfiguration(ReminderMethodBottomSheet remindersToTakeActivity, BuildConfiguration buildConfiguration) {
        remindersToTakeActivity.buildConfiguration = buildConfiguration;
    }

    public static void injectNavigator(ReminderMethodBottomSheet remindersToTakeActivity, Navigator navigator) {
        remindersToTakeActivity.navigator = navigator;
    }

    public static void injectSessionManager(ReminderMethodBottomSheet remindersToTakeActivity, UserSessionManager userSessionManager) {
        remindersToTakeActivity.sessionManager = userSessionManager;
    }

    public static void injectViewModelFactory(ReminderMethodBottomSheet remindersToTakeActivity, ViewModelFactory2 viewModelFactory2) {
        remindersToTakeActivity.viewModelFactory = viewModelFactory2;
    }
}
