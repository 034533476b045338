/*
 * Configures the empanelment update POST. After the shared FindDoctorRequest headers, it adds
 * region, identity and mailbox headers and uses the caller's JSON object, serialized to a string,
 * as the body. SubmitEmpanelmentConverter parses the reply.
 */
package org.kp.m.finddoctor.http.requests;

import org.json.JSONObject;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.domain.TextUtils2;
import org.kp.m.finddoctor.FindDoctorModule;
import org.kp.m.finddoctor.http.SubmitEmpanelmentConverter;
import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.mdk.log.KaiserDeviceLog;

public class SubmitEmpanelmentRequest extends FindDoctorRequest{

    public SubmitEmpanelmentRequest(String regionCode, String resourceId, String guid, String token, JSONObject requestBody, EnvironmentUrls environmentUrls, KaiserDeviceLog logger) {
        super(BaseRequestConfig.REQUEST_TYPE.POST,
                environmentUrls.getFindDoctorBffUpdateEmpanelment(),
                new SubmitEmpanelmentConverter(logger),
                environmentUrls);
        addSubmitHeaders(regionCode, resourceId, guid, token);
        // requestBody must be non-null, because it is serialized here.
        setBody(requestBody.toString());
    }

    public final void addSubmitHeaders(String regionCode, String resourceId, String guid, String token) {
        // The region header is always added, even when regionCode is blank. The three headers
        // after it are sent only when their values are non-blank.
        addHeader("X-regionCode", regionCode);
        if (!TextUtils2.isKpBlank(resourceId)) {
            addHeader("X-resourceId", resourceId);
        }
        if (!TextUtils2.isKpBlank(guid)) {
            addHeader("X-guid", guid);
        }
        if (!TextUtils2.isKpBlank(token)) {
            addHeader("X-token", token);
        }

        // X-userMailboxId is always present: it carries the module's mailbox id when that is
        // non-blank, and an empty string otherwise.
        if (!TextUtils2.isKpBlank(FindDoctorModule.getInstance().getUserMailBoxId())) {
            addHeader("X-userMailboxId", FindDoctorModule.getInstance().getUserMailBoxId());
        } else {
            addHeader("X-userMailboxId", "");
        }

    }

}
