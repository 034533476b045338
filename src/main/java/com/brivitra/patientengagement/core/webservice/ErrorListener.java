/*
 * Callback handed the WebServiceException when a request reports failure.
 */
package com.brivitra.patientengagement.core.webservice;

public interface ErrorListener {
    public void onWebServiceError(WebServiceException error);
}
