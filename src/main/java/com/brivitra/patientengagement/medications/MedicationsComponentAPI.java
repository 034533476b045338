/*
 * Exposes the medications module to the rest of the app. It builds the encounter-scoped
 * medications screen and answers whether the user may open that screen or the outpatient
 * medications view. The access checks run in a fixed order, so a missing patient or organization
 * reports NOT_AUTHENTICATED before any security point or server feature is examined, and
 * ACCESS_ALLOWED comes only after every check passes.
 */
package com.brivitra.patientengagement.medications;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.EncounterMedicationsComponent;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.medications.fragments.EncounterSpecificMedicationsParentFragment;

public class MedicationsComponentAPI implements EncounterMedicationsComponent {

    @Nullable
    @Override
    public Fragment getEncounterSpecificMedicationsParentFragment(@Nullable EncounterContext encounterContext, @Nullable String activityTitle) {
        // A fragment is built only when a patient is present, and a null context also yields null,
        // which callers must handle. The organization is not checked here, unlike in the access
        // checks below.
        if (encounterContext != null && encounterContext.getPatient() != null) {
            return EncounterSpecificMedicationsParentFragment.newInstance(encounterContext, activityTitle);
        } else {
            return null;
        }
    }

    @NonNull
    @Override
    public ComponentAccessResult hasAccessForEncounterSpecificMedications(@Nullable EncounterContext encounterContext) {
        if (encounterContext == null ||
                encounterContext.getPatient() == null ||
                encounterContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        } else if (encounterContext.getPatient().hasSecurityPoint("DENYMyChartNowMedications")) {
            return ComponentAccessResult.MISSING_SECURITY;
        } else if (!encounterContext.getOrganization().isFeatureAvailable(SupportedFeature.ENCOUNTERSPECIFIC_MEDICATIONS)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        } else {
            return ComponentAccessResult.ACCESS_ALLOWED;
        }
    }

    @NonNull
    @Override
    public ComponentAccessResult hasAccessForOutpatientMedications(@Nullable PatientContext patientContext) {
        if (patientContext == null ||
                patientContext.getPatient() == null ||
                patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        } else if (!patientContext.getPatient().hasSecurityPoint("MedsReview")) {
            return ComponentAccessResult.MISSING_SECURITY;
        } else {
            return ComponentAccessResult.ACCESS_ALLOWED;
        }
    }
}
