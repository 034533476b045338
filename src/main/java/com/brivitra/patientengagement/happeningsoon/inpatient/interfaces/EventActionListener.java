/*
 * Callback that reports an action on a medication, together with its encounter context, two
 * Boolean flags, the caller's theme, a provider click listener and the medication details payload.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.interfaces;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.MedicationDetails;

public interface EventActionListener {
    void onEventAction(MedicationDetails.Medication2 medication, EncounterContext context, Boolean canActOnAction
            , IPETheme callerTheme, ProviderClickListener clickListener, Boolean canActivityOpenDetails, MedicationDetails detailsPayload);
}
