package com.brivitra.patientengagement.core.webservice;

/**
 * Callback that listens for webservice completion with the associated returned model.
 */
public interface CompleteListener{
    /**
     * The result arrives untyped, so implementers cast it to the expected model.
     */
    public void onWebServiceComplete(Object returnedObject);
}
