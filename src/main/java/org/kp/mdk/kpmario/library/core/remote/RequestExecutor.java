package org.kp.mdk.kpmario.library.core.remote;

import org.kp.kpnetworking.request.BaseRequestConfig;

/**
 * Single point through which request configs are sent.
 */
public interface RequestExecutor {
    org.kp.kpnetworking.response.a makeRequest(BaseRequestConfig baseRequestConfig);
}
