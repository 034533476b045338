/*
 * Fluent builder for a web call. Each setter returns a request so calls can be chained, and run()
 * starts the call once everything is set.
 */
package com.brivitra.patientengagement.core.webservice;

import com.brivitra.patientengagement.core.webservice.processor.RequestBody2;
import com.brivitra.patientengagement.core.webservice.processor.ResponseProcessor;

public interface WebServiceRequest {
    WebServiceRequest addHeader(String key, String value);

    WebServiceRequest addParameter(String key, Object value);

    /**
     * In HttpWebServiceRequest this copies the parameters into the request processor, then runs a
     * WebRequestTask on a background executor.
     */
    void run();

    WebServiceRequest setAuthorization(String value);

    /**
     * The listener is only called if it is set before run().
     */
    WebServiceRequest setCompleteListener(CompleteListener listener);

    WebServiceRequest setErrorListener(ErrorListener listener);

    WebServiceRequest setRequestProcessor(RequestBody2 processor);

    WebServiceRequest setResponseProcessor(ResponseProcessor processor);

    WebServiceRequest setUrl(String url);

    WebServiceRequest setUserAgent(String value);
}
