/*
 * Contract for an encounter: its identifiers, its now context, the alerts it raises for a given
 * patient, and web service URLs by service type.
 */
package com.brivitra.patientengagement.core.session;

import com.brivitra.patientengagement.core.alerts.EncounterAlert;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;

import java.util.List;

public interface Encounter {
    public List<EncounterAlert> getAlerts(Patient2 patient);
    public String getIdentifier();
    public String getNowContext();
    public String getUniversalIdentifier();
    public String getWebServiceUrl(UrlType service);
}
