/*
 * Maps a ResponseFormat or RequestFormat to a new processor object for HttpWebServiceRequest to
 * use. Each call builds a fresh instance, so processors are never shared between requests. A
 * format with no matching case yields null, and the request then holds a null processor.
 */
package com.brivitra.patientengagement.core.webservice;

import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.annotation.RequestFormat;
import com.brivitra.patientengagement.core.webservice.annotation.ResponseFormat;
import com.brivitra.patientengagement.core.webservice.processor.FormUrlEncodedRequestBody;
import com.brivitra.patientengagement.core.webservice.processor.JsonRequestBody;
import com.brivitra.patientengagement.core.webservice.processor.JsonResponseProcessor;
import com.brivitra.patientengagement.core.webservice.processor.MyChartJsonResponseProcessor;
import com.brivitra.patientengagement.core.webservice.processor.RawResponseProcessor;
import com.brivitra.patientengagement.core.webservice.processor.RequestBody2;
import com.brivitra.patientengagement.core.webservice.processor.ResponseProcessor;

/**
 * Chooses the RequestBody2 and ResponseProcessor implementations for a given request or response format.
 */
public abstract class ProcessorFactory {
    /**
     * Passes a null user context, so a Data response gets a raw processor with no context.
     */
    public static <T> ResponseProcessor getResponseProcessor(ResponseFormat format, Class<T> type){
        return ProcessorFactory.getResponseProcessor(format, type, null);
    }

    /**
     * JSON builds a processor from both the target type and the context, JSONWrappedBedside uses
     * only the type, and Data uses only the context. Passing a null format throws
     * NullPointerException from the switch.
     */
    public static <T> ResponseProcessor getResponseProcessor(ResponseFormat format, Class<T> type, UserContext userContext){
        switch (format){
            case JSON:
                return new MyChartJsonResponseProcessor(type, userContext);
            case JSONWrappedBedside:
                return new JsonResponseProcessor(type);
            case Data:
                return new RawResponseProcessor(userContext);
        }
        return null;
    }

    /**
     * JSON gives a JSON body, Get gives a form-url-encoded body, and any other format returns
     * null.
     */
    public static RequestBody2 getRequestProcessor(RequestFormat format){
        switch (format){
            case JSON:
                return new JsonRequestBody();
            case Get:
                return new FormUrlEncodedRequestBody();
        }
        return null;
    }
}
