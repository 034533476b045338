/*
 * Declares how a web service response body and its headers are turned into a result object, with
 * getMimeType naming the content type handled.
 */
package com.brivitra.patientengagement.core.webservice.processor;

import com.brivitra.patientengagement.core.webservice.WebServiceException;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Processes a Web Service response.
 */
public interface ResponseProcessor {

    String getMimeType();
    Object getResponse(InputStream is, Map<String, List<String>> headers) throws WebServiceException;
}
