/*
 * Declares access checks and fragment factories for a patient's care team, for an encounter's
 * treatment team, and for a provider bio screen.
 */
package com.brivitra.patientengagement.core.component;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

public interface CareTeamComponent extends Component {

    /**
     * Each access check is marked non-null even when given a null context. Each fragment getter
     * here is nullable, so check the result before launching it.
     */
    @NonNull
    ComponentAccessResult hasAccessForCareTeam(@Nullable PatientContext patientContext);
    @Nullable
    Fragment getFullscreenCareTeamFragment(PatientContext patientContext, @Nullable String orgId);

    @NonNull
    ComponentAccessResult hasAccessForTreatmentTeam(@Nullable EncounterContext encounterContext);
    @Nullable
    Fragment getTreatmentTeamFragment(@Nullable EncounterContext encounterContext, @Nullable String orgId);

    @Nullable Fragment getProviderBioFragment(@Nullable EncounterContext context, @NonNull String providerCSN, @NonNull String orgId);
}
