/*
 * Runs a request described by a BaseRequestConfig and returns its NetworkResponse directly, not
 * through an Rx type.
 */
package org.kp.mdk.kpmario.library.core.remote;

import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.kpnetworking.response.NetworkResponse;

public interface RequestExecutor {
    NetworkResponse makeRequest(BaseRequestConfig baseRequestConfig);
}
