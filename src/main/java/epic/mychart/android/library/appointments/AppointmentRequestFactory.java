package epic.mychart.android.library.appointments;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

/**
 * An interface that specifies what an AppointmentRequestFactory should be supporting.
 */
public interface AppointmentRequestFactory {

    /**
     * Builds a request.
     *
     * @param context the patient context
     * @return the request.
     */

    public WebServiceRequest buildRequest(PatientContext context);
}
