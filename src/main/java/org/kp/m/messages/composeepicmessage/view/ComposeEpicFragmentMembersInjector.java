/*
 * Static helpers that copy four injected objects, a session manager, a view model factory, a build
 * configuration and a device log, directly into fields of a ComposeEpicFragment. No helper checks
 * for null, so a null argument simply leaves that field null, and a repeated call overwrites the
 * earlier value.
 */
package org.kp.m.messages.composeepicmessage.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class ComposeEpicFragmentMembersInjector {

    public static void injectSessionManager(ComposeEpicFragment instance, UserSessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectViewModelFactory(ComposeEpicFragment instance, ViewModelFactory2 viewModelFactory2) {
        instance.viewModelFactory = viewModelFactory2;
    }

    public static void injectBuildConfiguration(ComposeEpicFragment instance, BuildConfiguration buildConfiguration) {
        instance.buildConfiguration = buildConfiguration;
    }

    public static void injectKaiserDeviceLog(ComposeEpicFragment instance, KaiserDeviceLog deviceLog) {
        instance.kaiserDeviceLog = deviceLog;
    }
}
