/*
 * Process-wide map from UrlType to a base URL string, created on the first getInstance call and
 * reused after that.
 */
package com.brivitra.patientengagement.core.webservice;

import com.brivitra.patientengagement.core.webservice.annotation.UrlType;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains urls for the endpoint
 */
public class UrlConfig {
    public static UrlConfig instance;

    public final Map<UrlType, String> urls = new HashMap<UrlType, String>();

    public static UrlConfig getInstance(){
        if (instance == null){
            instance = new UrlConfig();
        }
        return instance;
    }

    /**
     * Returns null for a type that setUrl never stored.
     */
    public String getUrlString(UrlType type){ return urls.get(type); }

    /**
     * A second call with the same type replaces the earlier URL.
     */
    public void setUrl(UrlType urlType, String url){
        urls.put(urlType, url);
    }
}
