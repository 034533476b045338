/*
 * Hands out care-team fragments only after an access check: each fragment getter calls the
 * matching hasAccess method and returns null unless the result is ACCESS_ALLOWED. The
 * patient-level provider list is gated by hasAccessForCareTeam, while the provider bio and
 * treatment team views are gated by hasAccessForTreatmentTeam on an encounter context. Both checks
 * test in the same order: missing context data, then security point, then server feature, so the
 * first failing test decides the result.
 */
package com.brivitra.patientengagement.careteam;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.careteam.fragments.ProviderBioFragment;
import com.brivitra.patientengagement.careteam.fragments.ProviderListFragment;
import com.brivitra.patientengagement.careteam.fragments.EncounterProviderWidgetFragment;
import com.brivitra.patientengagement.core.component.CareTeamComponent;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;

/**
 * Implementation of the CareTeam Component API.
 */
public class CareTeamComponentAPI implements CareTeamComponent {
    public CareTeamComponentAPI() {
    }

    @Nullable
    @Override
    public Fragment getFullscreenCareTeamFragment(PatientContext patientContext, @Nullable String actionItemID) {
        // Returns null both for a null context and for any non-allowed access result, so callers
        // cannot tell why no fragment was given.
        if (patientContext == null || hasAccessForCareTeam(patientContext) != ComponentAccessResult.ACCESS_ALLOWED) {
            return null;
        }
        return ProviderListFragment.newInstance(patientContext, false, actionItemID);
    }

    @Nullable
    @Override
    public Fragment getProviderBioFragment(@Nullable EncounterContext encounterContext, @NonNull String providerId, @NonNull String buddyListName) {
        // A null encounterContext already yields NOT_AUTHENTICATED from the access check, so this
        // path returns null before any fragment is built.
        if (hasAccessForTreatmentTeam(encounterContext) != ComponentAccessResult.ACCESS_ALLOWED || encounterContext == null) {
            return null;
        }
        return ProviderBioFragment.newInstance(encounterContext, providerId, buddyListName, false);
    }

    @Nullable
    @Override
    public Fragment getTreatmentTeamFragment(@Nullable EncounterContext encounterContext, @Nullable String actionItemID) {
        if (hasAccessForTreatmentTeam(encounterContext) != ComponentAccessResult.ACCESS_ALLOWED || encounterContext == null) {
            return null;
        }
        return EncounterProviderWidgetFragment.newInstance(encounterContext, actionItemID);
    }

    @NonNull
    @Override
    public ComponentAccessResult hasAccessForCareTeam(@Nullable PatientContext patientContext) {
        // Patient and organization must both be present; either missing counts as not
        // authenticated.
        if (patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        if (!patientContext.getPatient().hasSecurityPoint("ProviderWidgetList")) {
            return ComponentAccessResult.MISSING_SECURITY;
        }

        // Security is checked first, so a patient lacking both the security point and the feature
        // gets MISSING_SECURITY.
        if (!patientContext.getOrganization().isFeatureAvailable(SupportedFeature.CLINICAL_INFO)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }
        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    @NonNull
    @Override
    public ComponentAccessResult hasAccessForTreatmentTeam(@Nullable EncounterContext encounterContext) {
        // Unlike the care-team check, an encounter must also be present.
        if (encounterContext == null || encounterContext.getPatient() == null || encounterContext.getOrganization() == null || encounterContext.getEncounter() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        // Inverted test: the presence of this security point blocks access, whereas the care-team
        // check requires its point to be present.
        if (encounterContext.getPatient().hasSecurityPoint("DENYBedsideCareTeam")) {
            return ComponentAccessResult.MISSING_SECURITY;
        }

        if (!encounterContext.getOrganization().isFeatureAvailable(SupportedFeature.TREATMENT_TEAM)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }
}
