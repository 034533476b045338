/*
 * Decides access to the problem list for one encounter and for outpatient care, and builds the
 * parent fragment that hosts them. Each access check first reports NOT_AUTHENTICATED when data is
 * missing, then gives a security result. Only the encounter check then asks whether the server
 * supports the problem list feature.
 */
package com.brivitra.patientengagement.problemlist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ProblemListComponent;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.problemlist.fragments.ProblemListParentFragment;

/**
 * Problem list specific implementation of ProblemListComponent.
 */
public class ProblemListComponentAPI implements ProblemListComponent {

    /**
     * {@inheritDoc}
     */
    @Override
    @Nullable
    public Fragment getProblemListParentFragment(@Nullable EncounterContext encounterContext, @Nullable String activityTitle) {
        // Returns null rather than a fragment when there is no encounter context or no patient, so
        // callers must handle a missing fragment.
        if (encounterContext == null || encounterContext.getPatient() == null) {
            return null;
        }

        return ProblemListParentFragment.newInstance(encounterContext, activityTitle);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ComponentAccessResult hasAccessForEncounterSpecificProblemList(@Nullable EncounterContext encounterContext) {
        // Organization is checked here too, because the feature check below dereferences it.
        if (encounterContext == null || encounterContext.getPatient() == null || encounterContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        // Unlike the other checks, this security point denies access: a patient who has it is
        // refused.
        if (encounterContext.getPatient().hasSecurityPoint("DENYMyChartNowProblemList")) {
            return ComponentAccessResult.MISSING_SECURITY;
        }

        if (!encounterContext.getOrganization().isFeatureAvailable(SupportedFeature.PROBLEM_LIST)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ComponentAccessResult hasAccessForOutpatientProblemList(@Nullable PatientContext patientContext) {
        // Once patient and organization are present, the outpatient check needs no server feature;
        // the HealthIssues security point alone decides.
        if (patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        if (!patientContext.getPatient().hasSecurityPoint("HealthIssues")) {
            return ComponentAccessResult.MISSING_SECURITY;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }
}
