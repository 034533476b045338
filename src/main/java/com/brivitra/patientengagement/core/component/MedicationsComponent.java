/*
 * Supplies a non-null medications Fragment and a flag for disabling outpatient medications.
 */
package com.brivitra.patientengagement.core.component;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface MedicationsComponent extends Component {
    @NonNull
    Fragment getMedicationsFragment();
    boolean shouldDisableOutpatientMeds();
}
