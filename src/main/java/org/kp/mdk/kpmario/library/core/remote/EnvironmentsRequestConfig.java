/*
 * Describes a fixed GET request for the environment list, in the BaseRequestConfig form that
 * RequestExecutor.makeRequest accepts.
 */
package org.kp.mdk.kpmario.library.core.remote;

import org.kp.kpnetworking.request.BaseRequestConfig;

public final class EnvironmentsRequestConfig extends BaseRequestConfig {
    public EnvironmentsRequestConfig() {
        super(BaseRequestConfig.REQUEST_TYPE.GET, "https://environments.example/api/environments");
    }
}
