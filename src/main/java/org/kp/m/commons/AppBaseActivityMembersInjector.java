/*
 * Dagger members-injection helpers that assign the build configuration and the user session
 * collaborators directly to AppBaseActivity fields.
 */
package org.kp.m.commons;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.core.usersession.usecase.UserSessionService;

public abstract class AppBaseActivityMembersInjector {
    public static void injectBuildConfiguration(AppBaseActivity appBaseActivity, BuildConfiguration buildConfiguration) {
        appBaseActivity.buildConfiguration = buildConfiguration;
    }

    public static void injectSessionManager(AppBaseActivity appBaseActivity, UserSessionManager userSessionManager) {
        // The UserSessionManager goes into sessionManager and the UserSessionService goes into
        // sessionUtil, so the field names do not follow the types.
        appBaseActivity.sessionManager = userSessionManager;
    }

    public static void injectSessionUtil(AppBaseActivity appBaseActivity, UserSessionService userSessionService) {
        appBaseActivity.sessionUtil = userSessionService;
    }
}
