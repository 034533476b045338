/*
 * Declares the builders for the schedule web requests: one for the schedule between two dates and
 * five for a single event's details. Each is keyed by the encounter context and the two
 * now-encounter identifiers. HappeningSoonRequests.getInstance supplies the active implementation.
 */
package com.brivitra.patientengagement.happeningsoon;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

import java.util.Date;

public interface HappeningSoonRequestFactory {
    WebServiceRequest getInpatientSchedule(EncounterContext context, String nowEncounterCSN, String nowEncounterUCI, Date start, Date end);

    /**
     * Callers pass the event identifier here, and the default implementation sends it as the
     * EventID request parameter.
     */
    WebServiceRequest getTaskEventDetails(EncounterContext context, String nowEncounterCsn, String nowEncounterUci, String EventId);

    WebServiceRequest getAppointmentEventDetails(EncounterContext context, String nowEncounterCSN, String nowEncounterUCI, String EventId);

    WebServiceRequest getMedAdminEventDetails(EncounterContext context, String nowEncounterCsn, String nowEncounterUci, String EventId);

    WebServiceRequest getUserEventDetails(EncounterContext context, String nowEncounterCSN, String nowEncounterUCI, String EventId);

    WebServiceRequest getSurgeryEventDetails(EncounterContext context, String nowEncounterCSN, String nowEncounterUCI, String EventId);
}
