/*
 * Declares a factory contract for building web service requests that report arrival events for a
 * user context, plus their response type.
 */
package epic.mychart.android.library.location.services;

import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

import epic.mychart.android.library.location.models.ArrivalEvent;

public interface ArrivalAuditRequestFactory {
    WebServiceRequest createAuditRequest(UserContext context, ArrivalEvent[] arrivalEvents);
    /**
     * Has no fields, yet the default factory names this class as the JSON response type it parses.
     */
    class ArrivalAuditResponse {

    }
}
