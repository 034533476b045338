package com.brivitra.patientengagement.happeningsoon.inpatient.interfaces;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.HappeningSoonTask;

/**
 * Callback for opening a task together with its encounter context.
 */
public interface EventOpenListener {
    /**
     * Called with the task to open and the encounter it belongs to.
     */
    void onEventOpened(HappeningSoonTask task, EncounterContext context);
}
