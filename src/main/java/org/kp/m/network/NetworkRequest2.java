package org.kp.m.network;

import java.util.Map;

import org.kp.kpnetworking.request.BaseRequestConfig;

public interface NetworkRequest2 {
    BaseRequestConfig getRequest();

    Integer getRequestSpecificTimeout();

    String getUrl();

    Map<String, String> getHeaders();

    public boolean getRequiresDataValidation();
    boolean processGuidValidation();
 
    abstract class NetworkRequestDefaults {
        public static boolean processGuidValidation(NetworkRequest2 networkRequest) { return true; }
    }
}
