package com.brivitra.patientengagement.core.component;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

public interface EncounterMedicationsComponent extends Component {
    /**
     * Both checks are never null and accept null input.
     */
    @NonNull ComponentAccessResult hasAccessForOutpatientMedications(@Nullable PatientContext patientContext);
    /**
     * The parameter name equals its type name. Java permits this, and inside a body the simple
     * name refers to the variable.
     */
    @NonNull ComponentAccessResult hasAccessForEncounterSpecificMedications(@Nullable EncounterContext EncounterContext);

    /**
     * May return null even when access is granted. Callers check the result.
     */
    @Nullable Fragment getEncounterSpecificMedicationsParentFragment(@Nullable EncounterContext encounterContext, @Nullable String organizationID);
}
