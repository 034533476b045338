package org.kp.kpnetworking.dispatcher;

import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.kpnetworking.response.NetworkResponse;

/**
 * Contract to satisfy a BaseRequestConfig.
 */
public interface RequestDispatcher {

    /**
     * Performs the request and returns its response.
     *
     * @param requestConfig the request to perform
     * @return NetworkResponse
     */
    NetworkResponse makeRequest(BaseRequestConfig requestConfig);
}
