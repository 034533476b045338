/*
 * Unchecked exception that carries one of three error forms: a description string, an HttpError or
 * a KpError; the getters for the other two return null.
 */
package org.kp.m.commons.util;

import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;

public class ServiceErrorException extends RuntimeException
{
    private String mErrorDescription;
    private HttpError mHttpError;
	private KpError mKPError;

    /**
     * No message is passed to RuntimeException, so getMessage() returns null; read
     * getErrorDescription() instead.
     */
    public ServiceErrorException(String errorDescription)
    {
        mErrorDescription = errorDescription;
    }

    public ServiceErrorException(HttpError mHttpError) {
        this.mHttpError = mHttpError;
    }

	public ServiceErrorException(KpError kpError)
	{
		mKPError = kpError;
	}

    public String getErrorDescription()
    {
        return mErrorDescription;
    }

    public HttpError getHttpError() {
        return mHttpError;
    }

	public KpError getKPError() {
		return mKPError;
	}

}
