/*
 * Describes one failed web call by a type, an optional cause, a description and an
 * HttpURLConnection. Every constructor forwards to the four-argument one, so each new instance is
 * reported as a ReportableIssue unless isUnitTesting is set.
 */
package com.brivitra.patientengagement.core.webservice;

import com.brivitra.patientengagement.core.model.ReportableIssue;

import java.net.HttpURLConnection;

/**
 * Class is used for handling exceptions that happen during webservice calls.
 */
public class WebServiceException extends Throwable {
    private final WebServiceExceptionType _exceptionType;
    private final Throwable _sourceException;
    private final String _customDescription;
    private final HttpURLConnection _connection;

    /**
     * Set this before creating any exceptions in tests, so that construction skips the issue
     * report.
     */
    public static boolean isUnitTesting;

    public WebServiceException(WebServiceExceptionType type) {
        this(type, null, null, null);
    }

    public WebServiceException(WebServiceExceptionType type, String customDescription) {
        this(type, null, customDescription, null);
    }

    public WebServiceException(WebServiceExceptionType type, Throwable sourceException) {
        this(type, sourceException, null, null);
    }

    public WebServiceException(WebServiceExceptionType type, HttpURLConnection connection) {
        this(type, null, null, connection);
    }

    public WebServiceException(WebServiceExceptionType type, Throwable sourceException, String customDescription) {
        this(type, sourceException, customDescription, null);
    }

    public WebServiceException(WebServiceExceptionType type, String customDescription, HttpURLConnection connection) {
        this(type, null, customDescription, connection);
    }

    public WebServiceException(WebServiceExceptionType type, Throwable sourceException, HttpURLConnection connection) {
        this(type, sourceException, null, connection);
    }

    /**
     * Any of sourceException, customDescription and connection may be null. The getters return
     * them unchanged.
     */
    public WebServiceException(WebServiceExceptionType type, Throwable sourceException, String customDescription, HttpURLConnection connection) {
        this._exceptionType = type;
        this._sourceException = sourceException;
        this._customDescription = customDescription;
        this._connection = connection;
        // The report is made during construction, so creating an exception that is never thrown
        // still sends one.
        if(!isUnitTesting) {
            ReportableIssue reportableIssue = new ReportableIssue(this);
            reportableIssue.prepareAndSend();
        }

    }

    public HttpURLConnection getConnection() {
        return this._connection;
    }

    public String getCustomDescription() {
        return this._customDescription;
    }

    /**
     * Combines the type's enum name with the description. For example, type X with description
     * "bad" gives "X: bad", and a null description gives just "X".
     */
    public String getMessage() {
        String rc = this._exceptionType.name();
        if(this._customDescription != null) {
            rc = rc + ": " + this._customDescription;
        }

        return rc;
    }

    public Throwable getSourceException() {
        return this._sourceException;
    }

    public WebServiceExceptionType getType() {
        return this._exceptionType;
    }
}
