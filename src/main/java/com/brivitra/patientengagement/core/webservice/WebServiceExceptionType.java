package com.brivitra.patientengagement.core.webservice;

/**
 * Kinds of failure a web service request can end in.
 */
public enum WebServiceExceptionType {
    CallInformationError,
    NoNetworkConnectionError,
    RequestParsingError,
    ResponseParsingError,
    TooManyRequestsError,
    WebClientBadRequestError,
    WebClientConnectionError,
    WebClientError,
    WebClientUnauthorizedError,
    WebSecurityError,
    WebServerError,
    WebUnknownError
}
