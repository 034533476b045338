package com.brivitra.patientengagement.core.webservice;

/**
 * Callback that listens for webservice completion with the associated returned model.
 */
public interface CompleteListener<T> {
    /**
     * The result arrives as the model the request's response processor produces.
     */
    public void onWebServiceComplete(T returnedObject);
}
