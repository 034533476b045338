/*
 * Decides whether a patient may use COVID status features, based on the organization's feature
 * flags and the patient's security points. It also builds the matching widgets and fragments.
 * hasAccessForCovidStatus is the base check. The prelogin check builds on it, and both fragment
 * factories return null unless their check gives ACCESS_ALLOWED.
 * canAnyPatientAccessCovidStatusAndHealthWallet runs the base check for each patient of a user and
 * also requires a health-wallet security point.
 */
package com.brivitra.patientengagement.infectioncontrol;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.CovidStatusComponent;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.model.LiveModel;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.User2;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.infectioncontrol.fragments.CovidOnboardingPagerFragment;
import com.brivitra.patientengagement.infectioncontrol.fragments.CovidStatusFragment;
import com.brivitra.patientengagement.infectioncontrol.models.CovidStatusViewModel;
import com.brivitra.patientengagement.infectioncontrol.models.PreloginCovidStatusModel;
import com.brivitra.patientengagement.infectioncontrol.views.PreloginCovidStatusWidget;

import java.util.List;

public class InfectionControlComponentAPI implements CovidStatusComponent {

    /**
     * {@inheritDoc}
     */
    @Override
    public ComponentAccessResult hasAccessForCovidStatus(@NonNull PatientContext patientContext) {
        Patient2 patient = patientContext.getPatient();
        IPEOrganization organization = patientContext.getOrganization();
        // A missing patient or organization gives NOT_AUTHENTICATED before any feature is
        // consulted.
        if (patient != null && organization != null) {
            // COVID_STATUS_ALWAYS_ON is checked first, and it requires the patient to hold
            // COVIDSTATUS. Under plain COVID_STATUS, access is granted unless the patient holds
            // DENYINFECTIOUSDISEASESTATUS. If neither feature is present, the result is
            // MISSING_SERVER_UPDATE.
            if (organization.isFeatureAvailable(SupportedFeature.COVID_STATUS_ALWAYS_ON)) {
                if (patient.hasSecurityPoint("COVIDSTATUS")) {
                    return ComponentAccessResult.ACCESS_ALLOWED;
                }

                return ComponentAccessResult.MISSING_SECURITY;
            } else if (organization.isFeatureAvailable(SupportedFeature.COVID_STATUS)) {
                if (patient.hasSecurityPoint("DENYINFECTIOUSDISEASESTATUS")) {
                    return ComponentAccessResult.MISSING_SECURITY;
                }

                return ComponentAccessResult.ACCESS_ALLOWED;
            }

            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        } else {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ComponentAccessResult hasAccessForPreloginCovidStatus(@NonNull PatientContext patientContext) {
        // A base result other than ACCESS_ALLOWED is returned unchanged, so callers see for
        // example NOT_AUTHENTICATED rather than a prelogin-specific result.
        ComponentAccessResult accessResult = hasAccessForCovidStatus(patientContext);
        if (accessResult != ComponentAccessResult.ACCESS_ALLOWED) {
            return accessResult;
        }

        if (patientContext.isPatientProxy()) {
            // Prelogin status does not support proxy access.
            return ComponentAccessResult.MISSING_SECURITY;
        }
        // The base check only returns ACCESS_ALLOWED after getOrganization() gave a non-null
        // value, which this feature lookup relies on.
        IPEOrganization organization = patientContext.getOrganization();
        if (organization.isFeatureAvailable(SupportedFeature.PRELOGIN_COVID_STATUS)) {
            return ComponentAccessResult.ACCESS_ALLOWED;
        }

        return ComponentAccessResult.MISSING_SERVER_UPDATE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View makePreloginCovidStatusWidget(final Context context,
                                              final Fragment fragment,
                                              final IAuthenticationComponentAPI.PhonebookEntry authenticationListener,
                                              @Nullable final IPETheme theme,
                                              @Nullable LiveModel liveModel) {
        final PreloginCovidStatusWidget preloginCovidStatusWidget = new PreloginCovidStatusWidget(context);
        // The view model is scoped to the fragment, so widgets made for the same fragment share
        // one CovidStatusViewModel.
        final CovidStatusViewModel covidStatusViewModel = ViewModelProviders.of(fragment).get(CovidStatusViewModel.class);
        preloginCovidStatusWidget.bind(fragment,
                covidStatusViewModel,
                authenticationListener,
                theme,
                liveModel instanceof PreloginCovidStatusModel ? (PreloginCovidStatusModel)liveModel : null);
        return preloginCovidStatusWidget;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View makePreloginCovidStatusWidget(final Context context,
                                              final FragmentActivity activity,
                                              final IAuthenticationComponentAPI.PhonebookEntry authenticationListener,
                                              @Nullable final IPETheme theme,
                                              @Nullable LiveModel liveModel) {
        final PreloginCovidStatusWidget preloginCovidStatusWidget = new PreloginCovidStatusWidget(context);
        // This overload scopes the view model to the activity instead, sharing it with every
        // widget built for that activity.
        final CovidStatusViewModel covidStatusViewModel = ViewModelProviders.of(activity).get(CovidStatusViewModel.class);
        preloginCovidStatusWidget.bind(activity,
                covidStatusViewModel,
                authenticationListener,
                theme,
                liveModel instanceof PreloginCovidStatusModel ? (PreloginCovidStatusModel)liveModel : null);
        return preloginCovidStatusWidget;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Fragment makeCovidPreloginOnboardingFragment(PatientContext patientContext) {
        // Returns null both for a null context and for any access result other than
        // ACCESS_ALLOWED, so callers must handle null.
        if (patientContext == null || hasAccessForPreloginCovidStatus(patientContext) != ComponentAccessResult.ACCESS_ALLOWED) {
            return null;
        }

        return CovidOnboardingPagerFragment.newInstance(patientContext);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Fragment makeCovidStatusFragment(PatientContext patientContext, String symbolicBinding) {
        // The status fragment needs only the base check; proxy access is not rejected here as it
        // is for the prelogin onboarding.
        if (patientContext == null || hasAccessForCovidStatus(patientContext) != ComponentAccessResult.ACCESS_ALLOWED) {
            return null;
        }

        return CovidStatusFragment.newInstance(patientContext, symbolicBinding);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canAnyPatientAccessCovidStatusAndHealthWallet(@NonNull UserContext userContext) {
        List<Patient2> patientList = userContext.getPatients();
        IPEOrganization organization = userContext.getOrganization();
        User2 user = userContext.getUser();

        // A user with no patients, no organization or no user record can never qualify, so the
        // method returns false without building any contexts.
        if (patientList == null || patientList.size() == 0 || organization == null || user == null) {
            return false;
        }

        PatientContext patientContext;
        for (Patient2 patient : patientList) {
            // A patient for whom SessionManager gives no context is skipped rather than ending the
            // search.
            patientContext = SessionManager.get().getContext(organization, user, patient);
            if (patientContext != null) {
                // Returns true at the first patient that has both base access and the
                // COVIDHEALTHWALLET point; access and the wallet point must come from the same
                // patient.
                if (hasAccessForCovidStatus(patientContext) == ComponentAccessResult.ACCESS_ALLOWED &&
                        patientContext.getPatient() != null &&
                        patientContext.getPatient().hasSecurityPoint("COVIDHEALTHWALLET")) {
                    return true;
                }
            }
        }

        return false;
    }
}
