/*
 * Declares medication access checks for a patient and for a single encounter, plus a nullable
 * parent fragment for encounter-specific medications.
 */
package com.brivitra.patientengagement.core.component;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

public interface EncounterMedicationsComponent extends Component {
    /**
     * Both checks accept a null context yet promise a non-null ComponentAccessResult.
     */
    @NonNull ComponentAccessResult hasAccessForOutpatientMedications(@Nullable PatientContext patientContext);
    @NonNull ComponentAccessResult hasAccessForEncounterSpecificMedications(@Nullable EncounterContext encounterContext);

    @Nullable Fragment getEncounterSpecificMedicationsParentFragment(@Nullable EncounterContext encounterContext, @Nullable String organizationID);
}
