/*
 * Declares the two Interconnect logging calls, each returning a configured WebServiceRequest
 * rather than sending it, plus empty response types that serve as parse targets for the replies.
 */
package com.brivitra.patientengagement.core.utilities;

import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

import java.util.List;

public interface InterconnectApi {
    WebServiceRequest logE1MAudits(UserContext userContext, List<AuditUtil.E1MEntry> e1mLogs);
    WebServiceRequest logFeatureUse(UserContext userContext, int featureTrackingMetric, List<Object> summaryLevelsTargetsAndCounts);

    @SuppressWarnings("unused")
    abstract class E1MAuditResponse {
    }

    @SuppressWarnings("unused")
    abstract class FeatureUseResponse {
    }
}
