package epic.mychart.android.library.community;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

import java.util.List;

/**
 * Generic interface to create a request to the community status service.
 */
public interface CommunityRequestProvider {
    /**
     * The status is the last update status that the manager keeps between requests.
     */
    WebServiceRequest createRequest(PatientContext patientContext, List<String> dxoIds, String status);
}
