package com.brivitra.patientengagement.core.component;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Provides access to Share Everywhere
 */
public interface ShareEverywhereComponent extends Component {

    /**
     * Returns a Fragment for Share Everywhere.
     *
     * @param patientContext The context representing the patient.
     * @return A Fragment for Share Everywhere
     */
    Fragment getShareEverywhereFragment(@Nullable PatientContext patientContext);

    /**
     * Reports whether Share Everywhere is available. The PatientContext may be null, and the
     * result gives the failure reason when access is denied.
     */
    ComponentAccessResult hasAccessForShareEverywhere(@Nullable PatientContext patientContext);

}
