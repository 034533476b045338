package com.brivitra.patientengagement.core.component;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Provides access to problem list entry information
 */
public interface ProblemListComponent extends Component{

    /**
     * Checks whether the logged in patient has access to data via the Outpatient Problem List.
     *
     * @param patientContext The PatientContext to use. May be null.
     * @return A ComponentAccessResult signaling if there is access, and if not, the reason for failure.
     */
    @NonNull
    ComponentAccessResult hasAccessForOutpatientProblemList(@Nullable PatientContext patientContext);

    /**
     * Checks whether the logged in patient has access to encounter specific problem lists.
     *
     * @param encounterContext The EncounterContext to check
     * @return A ComponentAccessResult signaling that encounter specific problem lists can be launched,
     * or if they can't, the reason for failure.
     */
    @NonNull
    ComponentAccessResult hasAccessForEncounterSpecificProblemList(@Nullable EncounterContext encounterContext);

    /**
     * Returns a Fragment to display problem list information.
     *
     * @param encounterContext The EncounterContext to launch problems for. May be null.
     * @param fragmentTag      An optional tag to identify this instance of the Fragment.
     * @return A Fragment that can be added to an activity or a null value if the component doesn't support the passed in encounter context.
     */
    @Nullable
    Fragment getProblemListParentFragment(@Nullable EncounterContext encounterContext, @Nullable String fragmentTag);
}
