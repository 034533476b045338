package epic.mychart.android.library.screenings;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

/**
 * Interface defining a method to build a WebServiceRequest related to screenings.
 */
public interface ScreeningsRequestFactory
{
    /**
     * Builds a request for the given PatientContext
     */
    WebServiceRequest buildRequest(PatientContext patientContext);
}
