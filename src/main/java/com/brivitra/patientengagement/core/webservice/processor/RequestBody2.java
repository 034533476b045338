package com.brivitra.patientengagement.core.webservice.processor;

import com.brivitra.patientengagement.core.webservice.WebServiceException;

import java.io.OutputStream;
import java.util.HashMap;

/**
 * Supplies the body and query params of a Web Service request.
 */
public interface RequestBody2 {

    /**
     * Implementations that return false send their parameters through getQueryParams instead.
     */
    boolean hasPostBody();
    void setPostContent(OutputStream os) throws WebServiceException;
    String getMimeType();
    long getRequestLength();
    void setRequestParameters(HashMap<String, Object> params);
    String getQueryParams();
}
