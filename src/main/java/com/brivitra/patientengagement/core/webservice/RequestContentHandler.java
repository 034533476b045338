package com.brivitra.patientengagement.core.webservice;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gives a WebRequestTask what it needs beyond the request body to set up and finish a web request
 * (eg. query string, headers, etc).
 */
public interface RequestContentHandler {
    public String getQueryParams();

    public HashMap<String, String> getRequestHeaders();

    /**
     *
     * @return Length of the request body in bytes.
     */
    public long getRequestLength();

    public String getUrl();

    public Object handleResponseContent(InputStream content, Map<String, List<String>> headerFields)
            throws WebServiceException;

    public boolean hasPostBody();

    /**
     * Receives the processed response on success; onError receives the failure instead.
     */
    public void onComplete(Object response);

    public void onError(WebServiceException exception);

    /**
     * @param requestContent OutputStream on request to put bytes that will be sent as the request body
     */
    public void populateRequestContent(OutputStream requestContent) throws WebServiceException;
}
