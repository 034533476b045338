/*
 * Static helpers that write a view model factory, a session manager and a build configuration
 * directly into the matching fields of a ComposeEpicDialog. Each call just overwrites its field;
 * none checks for null or returns anything.
 */
package org.kp.m.messages.composeepicmessage.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;

public abstract class ComposeEpicDialogMembersInjector {
    public static void injectViewModelFactory(ComposeEpicDialog instance, ViewModelFactory2 viewModelFactory2) {
        instance.viewModelFactory = viewModelFactory2;
    }

    public static void injectSessionManager(ComposeEpicDialog instance, UserSessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectBuildConfiguration(ComposeEpicDialog instance, BuildConfiguration buildConfiguration) {
        instance.buildConfiguration = buildConfiguration;
    }
}
