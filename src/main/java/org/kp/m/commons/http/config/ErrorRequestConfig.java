/*
 * Adds an error slot and an error converter to ConvertibleRequest and turns GUID validation on by
 * default.
 */
package org.kp.m.commons.http.config;

import org.kp.m.network.ConvertibleRequest;
import org.kp.m.network.HttpError;
import org.kp.m.network.converter.ResponseConverter;

public interface ErrorRequestConfig extends ConvertibleRequest
{
    void setError(HttpError error);
    HttpError getError();
    ResponseConverter getErrorConverter();
    @Override
    default boolean processGuidValidation(){return true;}
}
