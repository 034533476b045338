/*
 * Declares the member-injection entry points of the commons graph, one inject overload per
 * activity or worker type. Java picks the overload by the argument's static type, so the declared
 * type of the reference passed in decides which set of dependencies gets assigned.
 */
package org.kp.m.commons.di;

import org.kp.m.commons.AppBaseActivity;
import org.kp.m.commons.activity.AppFeedbackActivity;
import org.kp.m.commons.activity.AppInformationActivity;
import org.kp.m.commons.activity.GenericAEMWebViewActivity;
import org.kp.m.commons.activity.KPActionBarActivity;
import org.kp.m.commons.activity.KpWebViewActivity;
import org.kp.m.commons.activity.MedicalEmergencyActivity;
import org.kp.m.commons.service.AlertServiceWorker;
import org.kp.m.commons.view.TermsAndConditionsInfoActivity;

public interface AppComponent {
    void inject(GenericAEMWebViewActivity genericAEMWebViewActivity);

    void inject(KpWebViewActivity kpWebViewActivity);

    void inject(AppFeedbackActivity appFeedbackActivity);

    void inject(AppBaseActivity appBaseActivity);

    void inject(TermsAndConditionsInfoActivity termsUseControlActivity);

    void inject(KPActionBarActivity kpActionBarActivity);

    void inject(MedicalEmergencyActivity medicalEmergencyActivity);

    void inject(AppInformationActivity appInformationActivity);

    void inject(AlertServiceWorker alertServiceWorker);
}
