/*
 * Builds the pre-check-in web URL for an appointment by appending a hash fragment to the
 * environment's base URL, then logs the result.
 */
package org.kp.m.appts.business;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.mdk.log.KaiserDeviceLog;

public class PreCheckinUrlBuilder {

    public String getPreCheckinUrl(String apptId, String patientGuid,
                                   String facId, EnvironmentUrls environmentUrls, KaiserDeviceLog log) {
        String requestUrl;
        // The last segment is "self" when the patient is the signed-in user, otherwise the patient
        // GUID. For example, id A1, facility F2 and another patient P give base#A1/kpmc/F2/P.
        if (KpSessionManager.getInstance().getUser().getGuid().equals(patientGuid)) {
            requestUrl = environmentUrls.getPreCheckinBaseUrl() + "#" + apptId + "/kpmc/" + facId + "/self";
        } else {
            requestUrl = environmentUrls.getPreCheckinBaseUrl() + "#" + apptId + "/kpmc/" + facId + "/" + patientGuid;
        }
        log.d("Appointments:RequestUrl", "Request url for express checkin: " + requestUrl);
        return requestUrl;
    }

}
