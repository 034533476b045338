/*
 * Static helpers assign a given UserSessionManager and a given BuildConfiguration directly to the
 * matching fields of a LegalDisclaimerBottomSheet. No checks are made, so a null argument leaves
 * that field null.
 */
package org.kp.m.appts.dualchoice.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;

public abstract class DualChoiceActivityInjector {
    public static void injectSessionManager(LegalDisclaimerBottomSheet instance, UserSessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectBuildConfiguration(LegalDisclaimerBottomSheet instance, BuildConfiguration buildConfiguration) {
        instance.buildConfiguration = buildConfiguration;
    }
}
