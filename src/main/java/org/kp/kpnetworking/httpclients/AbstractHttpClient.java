/*
 * Routes a request config to one of six handlers that a concrete client implements, choosing the
 * handler by the config's request type. Subclasses supply the six abstract methods. Callers use
 * makeRequest, which passes the same config straight through and returns the handler's response
 * unchanged.
 */
package org.kp.kpnetworking.httpclients;

import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.kpnetworking.response.NetworkResponse;

/**
 * This class is an Abstraction of different Http clients. Requests are dispatched to the
 * matching method by their request type.
 */
public abstract class AbstractHttpClient {

    public NetworkResponse makeRequest(BaseRequestConfig requestConfig) {
        NetworkResponse response;
        // A null request type throws NullPointerException here, because a switch on an enum
        // dereferences its value.
        switch (requestConfig.getRequestType()) {
            case GET:
                response = getRequest(requestConfig);
                break;
            case POST:
                response = postRequest(requestConfig);
                break;
            case PUT:
                response = putRequest(requestConfig);
                break;
            case DELETE:
                response = deleteRequest(requestConfig);
                break;
            case POST_ATTATCHMENT:
                response = postAttatchmentRequest(requestConfig);
                break;
            case PUT_ATTATCHMENT:
                response = putAttatchmentRequest(requestConfig);
                break;
            // Any type not matched above is sent as a GET, so a request type added later without
            // its own case here becomes a GET.
            default:
                response = getRequest(requestConfig);
                break;
        }

        return response;
    }

    public abstract NetworkResponse getRequest(BaseRequestConfig requestConfig);

    public abstract NetworkResponse postRequest(BaseRequestConfig requestConfig);

    public abstract NetworkResponse postAttatchmentRequest(BaseRequestConfig requestConfig);

    public abstract NetworkResponse putRequest(BaseRequestConfig requestConfig);

    public abstract NetworkResponse putAttatchmentRequest(BaseRequestConfig requestConfig);

    public abstract NetworkResponse deleteRequest(BaseRequestConfig requestConfig);
}
