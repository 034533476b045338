/*
 * Declares one inject method for each of seven login-area activities: front door, global consent,
 * PEM dashboard, paperless prompt, member blocker, care away and self-registration web view. All
 * of them share the name inject, so the compile-time type of the argument picks the overload, and
 * each new activity needs its own method here.
 */
package org.kp.m.login.di;

import org.kp.m.login.ciam.view.FrontDoorTransparentActivity;
import org.kp.m.login.globalconsent.view.GlobalConsentActivity;
import org.kp.m.login.memberaccessblocker.view.MemberBlockerActivity;
import org.kp.m.login.paperlessprompt.view.PaperlessPromptActivity;
import org.kp.m.login.pemdashboard.view.PEMDashboardActivity;
import org.kp.m.login.presentation.activity.CareAwayActivity;
import org.kp.m.login.presentation.activity.KpSelfRegistrationWebViewActivity;

public interface LoginActivityInjector {

    void inject(FrontDoorTransparentActivity frontDoorTransparentActivity);

    void inject(GlobalConsentActivity globalConsentActivity);

    void inject(PEMDashboardActivity pemDashboardActivity);

    void inject(PaperlessPromptActivity paperlessPromptActivity);

    void inject(MemberBlockerActivity memberBlockerActivity);

    void inject(CareAwayActivity careAwayActivity);

    void inject(KpSelfRegistrationWebViewActivity kpSelfRegistrationWebViewActivity);
}
