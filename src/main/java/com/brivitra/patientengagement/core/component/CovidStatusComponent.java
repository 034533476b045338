/*
 * Declares access checks and views for COVID status, both after login and before login. The
 * pre-login widget is built from an onboarding phonebook entry, a theme and a LiveModel.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.model.LiveModel;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;

public interface CovidStatusComponent extends Component {
    ComponentAccessResult hasAccessForCovidStatus(@NonNull PatientContext patientContext);
    ComponentAccessResult hasAccessForPreloginCovidStatus(@NonNull PatientContext patientContext);
    /**
     * Takes a whole UserContext rather than one PatientContext and returns a plain boolean, not a
     * ComponentAccessResult.
     */
    boolean canAnyPatientAccessCovidStatusAndHealthWallet(@NonNull UserContext userContext);
    Fragment makeCovidPreloginOnboardingFragment(PatientContext patientContext);
    Fragment makeCovidStatusFragment(PatientContext patientContext, String orgId);
    /**
     * The two widget overloads differ only in hosting the widget under a Fragment or under a
     * FragmentActivity.
     */
    View makePreloginCovidStatusWidget(Context context, Fragment preloginFragment, IAuthenticationComponentAPI.PhonebookEntry onboardingOrganization, IPETheme theme, LiveModel parentFragmentRefreshLiveModel);
    View makePreloginCovidStatusWidget(Context context, FragmentActivity preloginActivity, IAuthenticationComponentAPI.PhonebookEntry onboardingOrganization, IPETheme theme, LiveModel parentFragmentRefreshLiveModel);
}
