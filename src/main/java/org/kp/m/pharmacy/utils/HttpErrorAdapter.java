package org.kp.m.pharmacy.utils;

import org.kp.m.network.HttpError;
import org.kp.m.network.HttpErrorCode;

public abstract class HttpErrorAdapter {
    /**
     * Replaces an error with code PROTOCOL_EXCEPTION by one with the same code and an empty message.
     *
     * @param httpError : LibHttpError
     * @return HttpError : to be consumed
     */
    public static HttpError adaptHttpError(HttpError httpError) {
        // Only PROTOCOL_EXCEPTION errors are replaced, keeping their code with an empty message;
        // all others are returned as the same instance.
        HttpErrorCode errorCode = httpError.getCode();
        if (HttpErrorCode.PROTOCOL_EXCEPTION != errorCode)
            return httpError;
        else
            return new HttpError(httpError.getCode(), "");
    }
}
