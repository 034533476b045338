/*
 * Configures the fetch-empanelment GET. FindDoctorRequest adds the shared headers, the URL comes
 * from EnvironmentUrls and FetchEmpanelmentConverter parses the reply. The resource id and guid
 * headers are added afterwards.
 */
package org.kp.m.finddoctor.http.requests;

import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.domain.TextUtils2;
import org.kp.m.finddoctor.http.FetchEmpanelmentConverter;
import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.mdk.log.KaiserDeviceLog;

public class FetchEmpanelmentRequest extends FindDoctorRequest {

    public FetchEmpanelmentRequest(String resourceId, String guid, EnvironmentUrls environmentUrls, KaiserDeviceLog logger) {
        super(BaseRequestConfig.REQUEST_TYPE.GET,
                environmentUrls.getFindDoctorBffFetchEmpanelment(),
                new FetchEmpanelmentConverter(logger),
                environmentUrls);
        addResourceAndGuidHeaders(resourceId, guid);
    }

    public final void addResourceAndGuidHeaders(String resourceId, String guid) {
        // A blank value leaves its header out entirely instead of sending it empty, so either
        // header or both may be absent.
        if (!TextUtils2.isKpBlank(resourceId)) {
            addHeader("X-resourceId", resourceId);
        }
        if (!TextUtils2.isKpBlank(guid)) {
            addHeader("X-guid", guid);
        }
    }
}
