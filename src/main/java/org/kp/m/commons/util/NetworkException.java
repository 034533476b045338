/*
 * Unchecked exception that carries one form of network failure: an HTTP error, a KpError or a
 * plain description.
 */
package org.kp.m.commons.util;

import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;

/**
 * {@link RuntimeException} to handle network error
 */
public class NetworkException extends RuntimeException {
    /**
     * Each constructor fills one field, so the other two getters return null; no message reaches
     * RuntimeException, so getMessage() returns null.
     */
    private HttpError mHttpError;
    private KpError mKPError;
    private String mErrorDescription;

    public NetworkException(String errorDescription){
        mErrorDescription = errorDescription;
    }

    public NetworkException (HttpError httpError) {
        mHttpError = httpError;
    }

    public NetworkException(KpError KPError) {
        mKPError = KPError;
    }

    public String getErrorDescription() {
        return mErrorDescription;
    }

    public HttpError getHttpError() {
        return mHttpError;
    }

    public KpError getKPError() {
        return mKPError;
    }
}
