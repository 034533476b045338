/*
 * A plain timeout GET to the environment's proxy-info URL, parsed by ProxyInfoConverter; unlike
 * the FindDoctorRequest subclasses, it adds no shared headers.
 */
package org.kp.m.finddoctor.http.requests;

import org.kp.m.commons.http.config.TimeoutRequestConfig;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.kpnetworking.request.BaseRequestConfig;

public class InterimProxyInfoRequest extends TimeoutRequestConfig {
    public InterimProxyInfoRequest(EnvironmentUrls environmentUrls) {
        super(BaseRequestConfig.REQUEST_TYPE.GET,
                environmentUrls.getProxyInfoUrl(),
                new ProxyInfoConverter());
    }
}
