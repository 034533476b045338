/*
 * Declares access checks for continuing care, overloaded for an encounter or a patient. Also
 * declares a nullable fragment factory that needs an encounter, a Context and an optional
 * organization id.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

public interface ContinuingCareComponent extends Component {
    ComponentAccessResult hasAccessForContinuingCare(@NonNull EncounterContext encounterContext);
    ComponentAccessResult hasAccessForContinuingCare(@NonNull PatientContext patientContext);
    @Nullable Fragment getContinuingCareFragment(@NonNull EncounterContext encounterContext, @NonNull Context context, @Nullable String orgId);
}
