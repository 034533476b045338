/*
 * Static helpers that write a session manager, a view model factory and a build configuration
 * directly into fields of a ComposeKanaFragment. Each only overwrites its field, with no null
 * check and no return value.
 */
package org.kp.m.messages.composekanamessage.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;

public abstract class ComposeKanaFragmentMembersInjector {

    public static void injectSessionManager(ComposeKanaFragment instance, UserSessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectViewModelFactory(ComposeKanaFragment instance, ViewModelFactory2 viewModelFactory2) {
        instance.viewModelFactory = viewModelFactory2;
    }

    public static void injectBuildConfiguration(ComposeKanaFragment instance, BuildConfiguration buildConfiguration) {
        instance.buildConfiguration = buildConfiguration;
    }
}
